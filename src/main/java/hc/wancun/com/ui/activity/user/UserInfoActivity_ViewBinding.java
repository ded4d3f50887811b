/*
 * Binds the user-info screen's title bar, avatar row and avatar image, and its name, id, real-name
 * and address rows, to their views in the layout, and later releases them. A binding is made once
 * for an activity. unbind may run only once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package hc.wancun.com.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;

import hc.wancun.com.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * Looks up the views from the window's decor view, so the activity's content view must already
     * be set when this runs.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or if the view found is not of the
        // given class.
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleBar.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", SettingBar.class);
        target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", AppCompatImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", SettingBar.class);
        target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", SettingBar.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", SettingBar.class);
        target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", SettingBar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the fields drops the activity's references to its views even if the activity
        // object itself is still held.
        target.top = null;
        target.userAvatar = null;
        target.userAvatarImg = null;
        target.userName = null;
        target.userId = null;
        target.realName = null;
        target.userAddress = null;
    }
}
