/*
 * Binds each @BindView field of PayHtmlActivity to its view by id and clears them all again on
 * unbind. The one-argument constructor searches the activity's decor view, so it has to run after
 * the layout is set. Each lookup is required, so a missing id or a view of the wrong type throws,
 * naming the field in the message. unbind nulls the target first, which makes a second call throw
 * instead of clearing twice.
 */
package hc.wancun.com.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;

import hc.wancun.com.R;

public class PayHtmlActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private PayHtmlActivity target;

  @UiThread
  public PayHtmlActivity_ViewBinding(PayHtmlActivity target) {
    // The whole window's decor view is the search root, so it covers every view the activity's
    // layout inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayHtmlActivity_ViewBinding(PayHtmlActivity target, View source) {
    this.target = target;

    // Each field assigned here must also be set to null in unbind, and the two lists follow the
    // field declarations in the same order.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleBar.class);
    // The field is a plain View, so no cast type is checked for it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", AppCompatTextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", AppCompatTextView.class);
    target.discountsHint = Utils.findRequiredViewAsType(source, R.id.discounts_hint, "field 'discountsHint'", AppCompatTextView.class);
    target.payBalanceBar = Utils.findRequiredViewAsType(source, R.id.pay_balance_bar, "field 'payBalanceBar'", SettingBar.class);
    target.chargeBar = Utils.findRequiredViewAsType(source, R.id.charge_bar, "field 'chargeBar'", SettingBar.class);
    target.couponBar = Utils.findRequiredViewAsType(source, R.id.coupon_bar, "field 'couponBar'", SettingBar.class);
    target.payWeChatBar = Utils.findRequiredViewAsType(source, R.id.pay_weChat_bar, "field 'payWeChatBar'", SettingBar.class);
    target.payBankBar = Utils.findRequiredViewAsType(source, R.id.pay_bank_bar, "field 'payBankBar'", SettingBar.class);
    target.bankNameBar = Utils.findRequiredViewAsType(source, R.id.bank_name_bar, "field 'bankNameBar'", SettingBar.class);
    target.bankNameCopy = Utils.findRequiredViewAsType(source, R.id.bank_name_copy, "field 'bankNameCopy'", AppCompatTextView.class);
    target.bankNameLayout = Utils.findRequiredViewAsType(source, R.id.bank_name_layout, "field 'bankNameLayout'", ConstraintLayout.class);
    target.createBankNameBar = Utils.findRequiredViewAsType(source, R.id.create_bank_name_bar, "field 'createBankNameBar'", SettingBar.class);
    target.createBankNameCopy = Utils.findRequiredViewAsType(source, R.id.create_bank_name_copy, "field 'createBankNameCopy'", AppCompatTextView.class);
    target.createBankNameLayout = Utils.findRequiredViewAsType(source, R.id.create_bank_name_layout, "field 'createBankNameLayout'", ConstraintLayout.class);
    target.bankNumberBar = Utils.findRequiredViewAsType(source, R.id.bank_number_bar, "field 'bankNumberBar'", SettingBar.class);
    target.bankNumberCopy = Utils.findRequiredViewAsType(source, R.id.bank_number_copy, "field 'bankNumberCopy'", AppCompatTextView.class);
    target.bankNumberLayout = Utils.findRequiredViewAsType(source, R.id.bank_number_layout, "field 'bankNumberLayout'", ConstraintLayout.class);
    target.bankInfoLayout = Utils.findRequiredViewAsType(source, R.id.bank_info_layout, "field 'bankInfoLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", AppCompatButton.class);
    target.payTypeLayout = Utils.findRequiredViewAsType(source, R.id.pay_type_layout, "field 'payTypeLayout'", LinearLayout.class);
    target.wanCunPay = Utils.findRequiredViewAsType(source, R.id.wan_cun_pay, "field 'wanCunPay'", LinearLayout.class);
    target.bankPayHint = Utils.findRequiredViewAsType(source, R.id.bank_pay_hint, "field 'bankPayHint'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field lets the rest of the method keep clearing views
    // after this.target is already null.
    PayHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so activity code that
    // reads these fields after unbind gets null.
    target.top = null;
    target.view = null;
    target.tv = null;
    target.payPrice = null;
    target.discountsHint = null;
    target.payBalanceBar = null;
    target.chargeBar = null;
    target.couponBar = null;
    target.payWeChatBar = null;
    target.payBankBar = null;
    target.bankNameBar = null;
    target.bankNameCopy = null;
    target.bankNameLayout = null;
    target.createBankNameBar = null;
    target.createBankNameCopy = null;
    target.createBankNameLayout = null;
    target.bankNumberBar = null;
    target.bankNumberCopy = null;
    target.bankNumberLayout = null;
    target.bankInfoLayout = null;
    target.scrollView = null;
    target.bottomBtn = null;
    target.payTypeLayout = null;
    target.wanCunPay = null;
    target.bankPayHint = null;
  }
}
