/*
 * Binds the four view fields of PayPlanActivity to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's whole decor view. The two-argument
 * form can search any source view that contains the ids. A view that cannot be found, or has the
 * wrong type, makes the lookup throw, so the activity's layout must already be set when a binding
 * is built.
 */
package hc.wancun.com.ui.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;

import hc.wancun.com.R;

public class PayPlanActivity_ViewBinding implements Unbinder {

    private PayPlanActivity target;

    @UiThread
    public PayPlanActivity_ViewBinding(PayPlanActivity target) {
        // Searching the decor view only works after the content view is set; before that every
        // required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayPlanActivity_ViewBinding(PayPlanActivity target, View source) {
        this.target = target;

        // The quoted field name only goes into the error raised when the id is missing from the
        // source view.
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'",
                TitleBar.class);
        target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'",
               AppCompatTextView.class);
        target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title,
                "field 'recyclerViewTitle'", RecyclerView.class);
        target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recycler_view_detail,
                "field 'recyclerViewDetail'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PayPlanActivity target = this.target;
        // A binding can be unbound once: the target is cleared on the first call, so a second call
        // reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's bound fields are null, so code in PayPlanActivity that touches
        // them later needs a new binding first.
        target.top = null;
        target.carPrice = null;
        target.recyclerViewTitle = null;
        target.recyclerViewDetail = null;
    }
}
