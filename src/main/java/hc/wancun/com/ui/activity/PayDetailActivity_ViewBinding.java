/*
 * Wires the views of a PayDetailActivity layout into the activity's fields, and hooks the back
 * row's click to the activity's onViewClicked. The one-argument constructor passes the window's
 * decor view to the two-argument constructor, which does the lookups. Every lookup uses a
 * required-view helper, so a missing id or a view of the wrong class fails while the binding is
 * being built. unbind undoes the work: it nulls each bound field and removes the one click
 * listener it set. It can run once per binding; a second call throws.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null here is how a repeated unbind
   * is detected.
   */
  private PayDetailActivity target;

  /**
   * Kept so unbind can detach the listener even after the activity's own imgBackLl field has been
   * nulled.
   */
  private View imgBackLlView;

  @UiThread
  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // The decor view is the root of the whole window, so this form only finds the views once
    // setContentView has put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Fetched as a plain View because the same view gets both the field and the click listener;
    // the description names both, so a missing-id error mentions both uses.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled it,
    // so a fast double tap calls onViewClicked once.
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
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.feeManufacturer = Utils.findRequiredViewAsType(source, R.id.fee_manufacturer, "field 'feeManufacturer'", TextView.class);
    // The divider views view1 to view8 are bound as plain View with no type check, since the field
    // needs nothing more specific.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.feeCash = Utils.findRequiredViewAsType(source, R.id.fee_cash, "field 'feeCash'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.fee69 = Utils.findRequiredViewAsType(source, R.id.fee_69, "field 'fee69'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.feeTax = Utils.findRequiredViewAsType(source, R.id.fee_tax, "field 'feeTax'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.feeInsurance = Utils.findRequiredViewAsType(source, R.id.fee_insurance, "field 'feeInsurance'", TextView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.feeLicense = Utils.findRequiredViewAsType(source, R.id.fee_license, "field 'feeLicense'", TextView.class);
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.feeOther = Utils.findRequiredViewAsType(source, R.id.fee_other, "field 'feeOther'", TextView.class);
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.feeAll = Utils.findRequiredViewAsType(source, R.id.fee_all, "field 'feeAll'", TextView.class);
    target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailActivity target = this.target;
    // A second unbind fails loudly here instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to views after unbind; this list must
    // match every assignment in the constructor.
    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.tv1 = null;
    target.feeManufacturer = null;
    target.view1 = null;
    target.tv2 = null;
    target.feeCash = null;
    target.view2 = null;
    target.tv3 = null;
    target.fee69 = null;
    target.view3 = null;
    target.tv4 = null;
    target.feeTax = null;
    target.view4 = null;
    target.tv5 = null;
    target.feeInsurance = null;
    target.view5 = null;
    target.tv6 = null;
    target.feeLicense = null;
    target.view6 = null;
    target.tv7 = null;
    target.feeOther = null;
    target.view7 = null;
    target.tv8 = null;
    target.feeAll = null;
    target.view8 = null;
    target.time = null;

    // Removing the listener drops the anonymous class, which holds the activity through the
    // captured target.
    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
  }
}
