/*
 * Binds the title bar and the list of an OrderPriceDetailActivity to its fields by resource id,
 * and sets them back to null on unbind. The one-argument constructor searches the activity's decor
 * view.
 */
package hc.wancun.com.ui.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;

import hc.wancun.com.R;

public class OrderPriceDetailActivity_ViewBinding implements Unbinder {
  private OrderPriceDetailActivity target;

  public OrderPriceDetailActivity_ViewBinding(OrderPriceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPriceDetailActivity_ViewBinding(OrderPriceDetailActivity target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderPriceDetailActivity target = this.target;
    // unbind works once: the target reference is cleared first, so a second call throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.recyclerView = null;
  }
}
