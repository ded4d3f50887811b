/*
 * Butter Knife binding that wires GivingCouponActivity's @BindView fields and its @OnClick method
 * to views in a layout. The constructor finds each id under the source view, casts it to the
 * field's type and assigns it to the activity. For the back container and the confirm button it
 * also keeps the view and installs a click listener that forwards to onViewClicked. unbind undoes
 * this: it clears every field and removes both listeners, and it may be called only once.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class GivingCouponActivity_ViewBinding implements Unbinder {
  private GivingCouponActivity target;

  /**
   * Kept only so unbind can remove the back container's click listener.
   */
  private View view7f0901bb;

  /**
   * Kept only so unbind can remove the confirm button's click listener.
   */
  private View view7f090290;

  @UiThread
  public GivingCouponActivity_ViewBinding(GivingCouponActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GivingCouponActivity_ViewBinding(final GivingCouponActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // A click target is fetched as a plain View first, because the same view is also needed for
    // the listener. The description string names the field and method for the error thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    view7f0901bb = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can tell the two buttons apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textView_right, "field 'textViewRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    // phoneEt must be assigned before initView runs, because initView adds the text watcher to it.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnCl = Utils.findRequiredViewAsType(source, R.id.btn_cl, "field 'btnCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GivingCouponActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a failure partway through still marks the
    // bindings as cleared.
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.couponName = null;
    target.phoneEt = null;
    target.messageTv = null;
    target.okBtn = null;
    target.btnCl = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
  }
}
