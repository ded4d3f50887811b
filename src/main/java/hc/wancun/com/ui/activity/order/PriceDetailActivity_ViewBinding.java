/*
 * Binds the title bar and the list of PriceDetailActivity to views found by id, and sets both
 * fields back to null on unbind. Lookups throw when an id is missing or has another view type.
 */
package hc.wancun.com.ui.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;

import hc.wancun.com.R;

public class PriceDetailActivity_ViewBinding implements Unbinder {

    private PriceDetailActivity target;

    @UiThread
    public PriceDetailActivity_ViewBinding(PriceDetailActivity target) {
        // Uses the decor view, so the activity's layout must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceDetailActivity_ViewBinding(PriceDetailActivity target,View source) {
        this.target = target;

        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'",
                TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
                RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PriceDetailActivity target = this.target;
        // Unbinding is one-shot, because the target reference is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing both fields leaves the activity with no view references after unbind.
        target.top = null;
        target.recyclerView = null;
    }
}
