/*
 * Finds each view of the address form in a root view, casts it, and stores it in the activity's
 * package-visible fields. unbind clears those fields again.
 */
package hc.wancun.com.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.SettingEditTextBar;
import com.hjq.widget.view.SwitchButton;

import hc.wancun.com.R;

/**
 * 添加地址
 */
public class UserAddressAddActivity_ViewBinding implements Unbinder {

    private UserAddressAddActivity target;

    /**
     * Uses the window's decor view as the root, so it can only find views once the activity's
     * content has been set.
     */
    public UserAddressAddActivity_ViewBinding(UserAddressAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType fails if an id is missing or has the wrong type. The quoted text
     * names the field in that error.
     */
    public UserAddressAddActivity_ViewBinding(UserAddressAddActivity target, View source) {
        this.target = target;

        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleBar.class);
        target.userAddressName = Utils.findRequiredViewAsType(source, R.id.user_address_name, "field 'userAddressName'", SettingEditTextBar.class);
        target.userAddressPhone = Utils.findRequiredViewAsType(source, R.id.user_address_phone, "field 'userAddressPhone'", SettingEditTextBar.class);
        target.userAddressCity = Utils.findRequiredViewAsType(source, R.id.user_address_city, "field 'userAddressCity'", SettingBar.class);
        target.userAddressDetail = Utils.findRequiredViewAsType(source, R.id.user_address_detail, "field 'userAddressDetail'", SettingEditTextBar.class);
        target.settingSwitch = Utils.findRequiredViewAsType(source, R.id.setting_switch, "field 'settingSwitch'", SwitchButton.class);
        target.userAddressDefault = Utils.findRequiredViewAsType(source, R.id.user_address_default, "field 'userAddressDefault'", SettingBar.class);
        target.deleteAddress = Utils.findRequiredViewAsType(source, R.id.delete_address, "field 'deleteAddress'", AppCompatTextView.class);
        target.userAddressSaveBtn = Utils.findRequiredViewAsType(source, R.id.user_address_save_btn, "field 'userAddressSaveBtn'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        UserAddressAddActivity target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call is caught by the check above.
        this.target = null;

        // Drops each view reference so the activity stops pointing at views after unbind.
        target.top = null;
        target.userAddressName = null;
        target.userAddressPhone = null;
        target.userAddressCity = null;
        target.userAddressDetail = null;
        target.settingSwitch = null;
        target.userAddressDefault = null;
        target.deleteAddress = null;
        target.userAddressSaveBtn = null;
    }
}
