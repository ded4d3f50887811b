/*
 * Connects OrderProcessActivity's bound views (toolbar parts and the recycler view) and its
 * back-button click using ButterKnife's Utils lookups. unbind reverses that. The constructor must
 * run after the activity's content view is set, because it searches the decor view. unbind may be
 * called once: it clears target, nulls each field, removes the click listener, and a later call
 * throws IllegalStateException.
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

public class OrderProcessActivity_ViewBinding implements Unbinder {
  private OrderProcessActivity target;

  /**
   * Holds the back-button container so its listener can be removed in unbind.
   */
  private View view7f0901bb;

  @UiThread
  public OrderProcessActivity_ViewBinding(OrderProcessActivity target) {
    // Searches the whole window from its decor view. A required view that is missing throws, with
    // the field name in the message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderProcessActivity_ViewBinding(final OrderProcessActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The same view object serves as both the field value and the click source.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    view7f0901bb = view;
    // The debouncing listener skips clicks that come too soon after a handled one, so finish is
    // not triggered twice by a double tap.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProcessActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.recyclerView = null;

    // Dropping the listener releases the reference it holds to the activity.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
