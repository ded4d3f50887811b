/*
 * Binds PayPwdDialog's back image, price text and password field by id, and routes back-image
 * clicks to onViewClicked; unbind clears these references once and throws if called again.
 */
package hc.wancun.com.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class PayPwdDialog_ViewBinding implements Unbinder {
  private PayPwdDialog target;

  private View backImgView;

  @UiThread
  public PayPwdDialog_ViewBinding(PayPwdDialog target) {
    this(target, target);
  }

  @UiThread
  public PayPwdDialog_ViewBinding(final PayPwdDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType finds and casts in one step. These two views have no click handler,
    // so no reference to them is kept here.
    target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'payPriceTv'", TextView.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.payPriceTv = null;
    target.pwdEt = null;

    // Only the back image got a listener, so it is the only one removed.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
