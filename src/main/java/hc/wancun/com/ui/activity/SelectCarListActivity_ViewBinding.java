/*
 * Fills SelectCarListActivity's view fields by looking up each id under a root view, and wires the
 * back container's clicks to the activity's onViewClicked. Construction does all the binding at
 * once, and unbind reverses it by clearing every field and detaching the click listener. Each
 * lookup is a required one, so an id missing from the layout fails at bind time rather than
 * leaving a null field.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;
import hc.wancun.com.widget.MyDrawerLayout;

public class SelectCarListActivity_ViewBinding implements Unbinder {
  private SelectCarListActivity target;

  /**
   * Keeps the back container so unbind can remove the click listener set on it.
   */
  private View view7f0901bb;

  @UiThread
  public SelectCarListActivity_ViewBinding(SelectCarListActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarListActivity_ViewBinding(final SelectCarListActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Fetched first as a plain View because the same view is both a field and the target of the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    view7f0901bb = view;
    // The debouncing listener drops a second click that arrives in quick succession, so one tap
    // triggers only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textView_right, "field 'textViewRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    target.selectCarTitle = Utils.findRequiredViewAsType(source, R.id.select_car_title, "field 'selectCarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", MyDrawerLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.dl_ll, "field 'll'", LinearLayout.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.selectCarImg = Utils.findRequiredViewAsType(source, R.id.select_car_img, "field 'selectCarImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partial failure leaves this binding
    // marked as used.
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.selectCarTitle = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.drawerLayout = null;
    target.ll = null;
    target.carName = null;
    target.selectCarImg = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
