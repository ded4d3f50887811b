/*
 * A bottom sheet that lets the user pay an order either from the 69 account balance or through
 * WeChat. setPrice, setPayInfo and setAccountInfo must be called before the popup is shown,
 * because onCreate reads price and accountInfo, and the pay click reads weChatPayInfo and orderId.
 * onCreate divides the stored balance by 100 to two decimals and compares it with price. When the
 * balance is short, it disables the account option and sets must_wx. Paying from the account opens
 * PayPwdDialog for the password; paying by WeChat builds a PayReq from the prepay data and sends
 * it to the WeChat app.
 */
package hc.wancun.com.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.AccountInfo;
import hc.wancun.com.mvp.model.WeChatPayInfo;
import hc.wancun.com.ui.activity.CreateBuyCarOrderActivity;
import hc.wancun.com.ui.activity.OrderDetailActivity;
import hc.wancun.com.ui.activity.SelectCarListActivity;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.ToastUtils;

public class PayDialog extends BottomPopupView {
    /**
     * A decimal string that is both parsed with Double.valueOf and shown after formatPrice, so it
     * must be numeric.
     */
    private String price;
    @BindView(R.id.pay_69_btn)
    RadioButton pay69Btn;
    @BindView(R.id.pay_wx_btn)
    RadioButton payWxBtn;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.pay_69_tv)
    TextView pay69Tv;
    private AccountInfo accountInfo;
    private WeChatPayInfo weChatPayInfo;
    private String orderId;
    private String amount;
    /**
     * Set only in onCreate, when the balance is below price. It then keeps the account option from
     * being reselected.
     */
    private boolean must_wx = false;
    /**
     * Kept to build the nested password popup, to create the WeChat API and to start activities.
     */
    private Context context;
    //试图创建的时候.都会调用现成方法onCreate方法
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // For example, an account amount of "6900" becomes "69.00" before formatting for display.
        amount = StringUtils.formatPrice(ArithmeticUtil.strDiv(accountInfo.getAmount(), "100", 2));
        pay69Tv.setText("69购车账户 （剩余：¥" + amount + "）");
        //判断69车账户金额够不够支付这笔订单
        if (Double.valueOf(ArithmeticUtil.strDiv(accountInfo.getAmount(), "100", 2)) >= Double.valueOf(price)) {
            pay69Btn.setChecked(true);
        } else {
            pay69Tv.setText("69购车账户 （剩余：¥" + amount + " 余额不足）");
            pay69Tv.setTextColor(getResources().getColor(R.color.text_hint));
            // WeChat is preselected because the account option is about to be disabled.
            payWxBtn.setChecked(true);
            pay69Btn.setEnabled(false);
            must_wx = true;
        }
        payBtn.setText("确认支付¥" + StringUtils.formatPrice(price) + "元");
    }

    public PayDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Each setter returns this so the calls can be chained before show.
     */
    public PayDialog setPrice(String price) {
        this.price = price;
        return this;
    }

    public PayDialog setPayInfo(WeChatPayInfo weChatPayInfo) {
        this.weChatPayInfo = weChatPayInfo;
        // orderId comes from the WeChat pay info, yet the account path, PayReq.extData and the
        // back action all use it, so this setter is needed for every payment method.
        orderId = weChatPayInfo.getOrderId();
        return this;
    }

    public PayDialog setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pay_dialog_layout;
    }

    @OnClick({R.id.pay_69_btn, R.id.pay_wx_btn, R.id.pay_btn, R.id.pay_69_tv, R.id.pay_wx_tv, R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_69_btn:
                // The two RadioButtons are kept mutually exclusive by hand: clicking one unchecks
                // the other, and under must_wx the account button is forced back off.
                if (must_wx) { //必须使用微信支付
                    pay69Btn.setChecked(false);
                } else {
                    payWxBtn.setChecked(false);
                }
                break;
            case R.id.pay_wx_btn:
                pay69Btn.setChecked(false);
                break;
            case R.id.pay_btn:
                // If the account button is not checked, the WeChat path runs, even when neither
                // button is checked.
                if (pay69Btn.isChecked()) {
                    // The soft keyboard opens at once for the password field. The order type is
                    // read from a static field of CreateBuyCarOrderActivity.
                    XPopup.Builder dialog = new XPopup.Builder(context)
                            .autoOpenSoftInput(true);
                    PayPwdDialog payPwdDialog = new PayPwdDialog(context).setPrice(price).setOrderId(orderId).setOrderType(CreateBuyCarOrderActivity.orderType);
                    dialog.asCustom(payPwdDialog).show();
                } else {
                    IWXAPI api = WXAPIFactory.createWXAPI(context, null);
                    // The app is registered before isWXAppInstalled and sendReq are called on the
                    // same api instance.
                    api.registerApp("YOUR_WX_APP_ID");
                    if (!api.isWXAppInstalled()) {
                        ToastUtils.toast(context, getResources().getString(R.string.uninstalled_wx));
                    } else {
                        final PayReq req = new PayReq();
                        req.appId = weChatPayInfo.getAppid();
                        req.partnerId = weChatPayInfo.getPartnerid();
                        req.prepayId = weChatPayInfo.getPrepayid();
                        req.nonceStr = weChatPayInfo.getNoncestr();
                        req.timeStamp = weChatPayInfo.getTimestamp();
                        // "Sign=WXPay" is the fixed package value that WeChat app payments expect.
                        req.packageValue = "Sign=WXPay";
                        req.sign = weChatPayInfo.getSign();
                        // extData carries the order id along with the request.
                        req.extData = orderId;/*orderId 账单号*/
                        api.sendReq(req);
                        // These leave shared flags (the "find" preference value and isCheckPay)
                        // for code outside this class to read, then close the sheet.
                        SharedPreferenceUtils.put(context, "activity", "find");
                        CreateBuyCarOrderActivity.isCheckPay = true;
                        dismiss();
                    }
                }

                break;
            case R.id.back_img:
                // Back closes the sheet, opens the order detail for this order, and finishes
                // either order screen that is still referenced.
                dismiss();
                context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderId", orderId));
                if (CreateBuyCarOrderActivity.activity != null) {
                    CreateBuyCarOrderActivity.activity.finish();
                }
                if (SelectCarListActivity.activity != null) {
                    SelectCarListActivity.activity.finish();
                }
                break;
            case R.id.pay_wx_tv:
                pay69Btn.setChecked(false);
                payWxBtn.setChecked(true);
                break;
            // Tapping the label mirrors tapping its button; under must_wx the tap is ignored.
            case R.id.pay_69_tv:
                if (must_wx) {
                    return;
                } else {
                    pay69Btn.setChecked(true);
                    payWxBtn.setChecked(false);
                }
                break;
        }
    }
}
