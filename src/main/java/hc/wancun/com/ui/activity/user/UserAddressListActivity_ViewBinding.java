/*
 * Finds the list screen's title bar, list, refresh layout, add button and hint view in a root view
 * and assigns them to the activity. unbind clears them.
 */
package hc.wancun.com.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hc.wancun.com.R;
import hc.wancun.com.widget.HintLayout;

public class UserAddressListActivity_ViewBinding implements Unbinder {
    private UserAddressListActivity target;

    public UserAddressListActivity_ViewBinding(UserAddressListActivity target) {
        // The one-argument form searches the window's decor view, so it needs the content view to
        // be set already.
        this(target, target.getWindow().getDecorView());
    }

    public UserAddressListActivity_ViewBinding(UserAddressListActivity target, View source) {
        this.target = target;

        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.userAddressAddBtn = Utils.findRequiredViewAsType(source, R.id.user_address_add_btn, "field 'userAddressAddBtn'", AppCompatButton.class);
        // A missing or wrongly typed view fails the binding, and the quoted text names the field.
        target.statusHint = Utils.findRequiredViewAsType(source, R.id.status_hint, "field 'statusHint'", HintLayout.class);
    }

    @Override
    public void unbind() {
        UserAddressListActivity target = this.target;
        // Repeating unbind fails because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.userAddressAddBtn = null;
        target.statusHint = null;
    }
}
