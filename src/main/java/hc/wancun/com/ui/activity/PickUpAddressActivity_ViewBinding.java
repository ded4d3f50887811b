/*
 * Binds PickUpAddressActivity's title bar and recycler view into its fields through ButterKnife,
 * and routes clicks on the back container to onViewClicked(). unbind nulls those fields, removes
 * the listener, and throws IllegalStateException if it runs a second time.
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

public class PickUpAddressActivity_ViewBinding implements Unbinder {
  private PickUpAddressActivity target;

  private View imgBackLlView;

  /**
   * Searches the whole window's decor view, so the activity's content view must be set before this
   * runs.
   */
  @UiThread
  public PickUpAddressActivity_ViewBinding(PickUpAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpAddressActivity_ViewBinding(final PickUpAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so layout mismatches show up during binding.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
    // Debounced so a quick double tap on back triggers onViewClicked once; the view argument is
    // not passed on because the target method takes none.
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
    // Copying target into a local lets the field be cleared first, so a repeat call fails fast on
    // the null check.
    PickUpAddressActivity target = this.target;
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

    // Dropping the listener releases the activity captured by the anonymous listener class.
    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
  }
}
