/*
 * Binds CarConfigActivity's annotated fields to views in its layout and wires the back row to the
 * activity's no-argument onViewClicked through a debouncing click listener. unbind clears all
 * seven fields and removes that single listener. It works once and throws if called again.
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

public class CarConfigActivity_ViewBinding implements Unbinder {
  private CarConfigActivity target;

  /**
   * Only the back row gets a listener, so it is the only view kept for listener removal in unbind.
   */
  private View imgBackLlView;

  @UiThread
  public CarConfigActivity_ViewBinding(CarConfigActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarConfigActivity_ViewBinding(final CarConfigActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
    // Repeated taps in quick succession reach the handler once, so finish is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textView_right, "field 'textViewRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // Throws at bind time if the layout has no RecyclerView under this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarConfigActivity target = this.target;
    // A null target means unbind already ran; this call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.recyclerView = null;

    // The listener is detached through the stored view because the activity's field for it was
    // nulled just above.
    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
  }
}
