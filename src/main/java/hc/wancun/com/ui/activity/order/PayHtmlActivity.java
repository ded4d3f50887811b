/*
 * Runs the checkout screen for one payment step of an order. The order number, step id and caller
 * name arrive as intent extras. An order-detail request sets the amount and the transfer account,
 * and a wallet request then decides whether the top-up row shows. Tapping a payment row sets
 * payType and, for bank transfer, animates the account panel open or shut. The bottom button then
 * dispatches on payType to a password-checked wallet charge, a WeChat prepay request handed to the
 * WeChat SDK, or a server call that records bank transfer, and the wallet and bank paths finish
 * the screen after posting refresh events.
 */
package hc.wancun.com.ui.activity.order;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.layout.SettingBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.HyperCarPayApi;
import hc.wancun.com.http.request.HyperCarWalletApi;
import hc.wancun.com.http.request.order.OrderDetailApi;
import hc.wancun.com.http.request.order.PaymentInfoApi;
import hc.wancun.com.http.request.order.SelectPayTypeApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.http.response.WalletInfoBean;
import hc.wancun.com.http.response.WeChatBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.ui.activity.BrowserActivity;
import hc.wancun.com.ui.dialog.PayPasswordDialog;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 *    desc   : 支付页面
 */
public class PayHtmlActivity extends MyActivity {

    @BindView(R.id.top)
    TitleBar top;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv)
    AppCompatTextView tv;
    @BindView(R.id.pay_price)
    AppCompatTextView payPrice;
    @BindView(R.id.discounts_hint)
    AppCompatTextView discountsHint;
    @BindView(R.id.pay_balance_bar)
    SettingBar payBalanceBar;
    @BindView(R.id.charge_bar)
    SettingBar chargeBar;
    @BindView(R.id.coupon_bar)
    SettingBar couponBar;
    @BindView(R.id.pay_weChat_bar)
    SettingBar payWeChatBar;
    @BindView(R.id.pay_bank_bar)
    SettingBar payBankBar;
    @BindView(R.id.bank_name_bar)
    SettingBar bankNameBar;
    @BindView(R.id.bank_name_copy)
    AppCompatTextView bankNameCopy;
    @BindView(R.id.bank_name_layout)
    ConstraintLayout bankNameLayout;
    @BindView(R.id.create_bank_name_bar)
    SettingBar createBankNameBar;
    @BindView(R.id.create_bank_name_copy)
    AppCompatTextView createBankNameCopy;
    @BindView(R.id.create_bank_name_layout)
    ConstraintLayout createBankNameLayout;
    @BindView(R.id.bank_number_bar)
    SettingBar bankNumberBar;
    @BindView(R.id.bank_number_copy)
    AppCompatTextView bankNumberCopy;
    @BindView(R.id.bank_number_layout)
    ConstraintLayout bankNumberLayout;
    @BindView(R.id.bank_info_layout)
    LinearLayout bankInfoLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.bottom_btn)
    AppCompatButton bottomBtn;
    @BindView(R.id.pay_type_layout)
    LinearLayout payTypeLayout;
    @BindView(R.id.wan_cun_pay)
    LinearLayout wanCunPay;
    @BindView(R.id.bank_pay_hint)
    AppCompatTextView bankPayHint;

    /**
     * Only one height animation is kept at a time; showBankInfo cancels the previous one before
     * replacing it.
     */
    private ValueAnimator animator;

    /**
     * Whether the bank panel is open or opening. It is set from the animation's update callback
     * and checked by the three row handlers, so they animate only when the panel must change
     * state.
     */
    private boolean isShowReal = false;

    /**
     * Kept so the payWallet callbacks can dismiss the dialog on success or clear the typed digits
     * on failure. It is built only in the balance branch of payBtn.
     */
    private PayPasswordDialog.Builder passwordDialog;

    /**
     * payBtn switches on exactly these three strings, so a new method needs its own case there. It
     * starts on balance to match initData selecting the balance row.
     */
    private String payType = "balance_pay";

    /**
     * 支付总金额
     */
    private int price = 0;

    /**
     * Stores the order number under "id", the order step id under "code" and the caller's class
     * name under "name". The requests read these back, and "name" decides whether the wallet and
     * bank paths open the bill screen after paying.
     */
    public static void start(Context context, String id, int code, String name) {
        Intent intent = new Intent(context, PayHtmlActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("code", code);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }


    /**
     * Opting in to the event bus is what lets onReceiveEvent below get PAY_CLOSE.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Any event with code PAY_CLOSE closes this screen, whoever posts it.
        if (event.getCode() == EventCode.PAY_CLOSE) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        // Every listed id routes to onClick. For the three bank fields the surrounding layouts are
        // clickable, not the bars themselves.
        setOnClickListener(R.id.pay_balance_bar, R.id.charge_bar, R.id.coupon_bar,
                R.id.pay_weChat_bar, R.id.pay_bank_bar, R.id.bank_name_layout,
                R.id.create_bank_name_layout, R.id.bank_number_layout, R.id.bottom_btn);
    }

    @Override
    protected void initData() {
        // The detail request is asynchronous, so the balance row is selected and labelled straight
        // away, and payTypeLayout is made visible only when the response arrives.
        getOrderDetail();
        payBalanceBar.setSelected(true);
        bottomBtn.setText("确认支付");
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_balance_bar:
                balancePay();
                break;
            case R.id.charge_bar:
                // Opens the web top-up page with the saved token and isApp=1 in the query string.
                // The coupon row below is registered but does nothing.
                BrowserActivity.start(this, ReleaseServer.getHtmlUrl() + "topUp?token=" + SharedPreferenceUtils.getToken(this)
                        + "&isApp=1", false);
                break;
            case R.id.coupon_bar:
                break;
            case R.id.pay_weChat_bar:
                weChatPay();
                break;
            case R.id.pay_bank_bar:
                bankPay();
                break;
            case R.id.bank_name_layout:
                // Each copy row copies the right-hand text of its bar, which is whatever
                // getOrderDetail put there, or the layout default if no flow entry matched.
                StringUtils.copyInfo(this, bankNameBar.getRightText().toString());
                break;
            case R.id.create_bank_name_layout:
                StringUtils.copyInfo(this, createBankNameBar.getRightText().toString());
                break;
            case R.id.bank_number_layout:
                StringUtils.copyInfo(this, bankNumberBar.getRightText().toString());
                break;
            case R.id.bottom_btn:
                payBtn();
                break;
            default:
                break;
        }
    }

    /**
     * 余额支付
     */
    private void balancePay() {
        // Collapses the panel from 194dp to 0 only if it is open, so tapping the row again replays
        // no animation; weChatPay does the same.
        if (isShowReal) {
            showBankInfo(false, AutoSizeUtils.dp2px(this, 194), 0);
        }
        payBalanceBar.setSelected(true);
        payWeChatBar.setSelected(false);
        payBankBar.setSelected(false);
        payType = "balance_pay";
        bottomBtn.setText("确认支付");
    }

    /**
     * 微信支付
     */
    private void weChatPay() {
        if (isShowReal) {
            showBankInfo(false, AutoSizeUtils.dp2px(this, 194), 0);
        }
        payBalanceBar.setSelected(false);
        payWeChatBar.setSelected(true);
        payBankBar.setSelected(false);
        payType = "wechat_pay";
        bottomBtn.setText("确认支付");
    }

    /**
     * 银行卡支付
     */
    private void bankPay() {
        // Opens the panel from 0 to a fixed 194dp, converted to pixels for the screen density,
        // only if it is not already open.
        if (!isShowReal) {
            showBankInfo(true, 0, AutoSizeUtils.dp2px(this, 194));
        }
        payBalanceBar.setSelected(false);
        payWeChatBar.setSelected(false);
        payBankBar.setSelected(true);
        payType = "bank_pay";
        bottomBtn.setText("确认使用银行卡转账");
    }

    /**
     * 展示隐藏银卡卡信息
     */
    private void showBankInfo(boolean realInfo, float... values) {
        // Cancelling first stops an earlier animation from writing heights while this one runs,
        // for example when rows are tapped quickly.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(values);
        animator.setDuration(500);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame copies the current params, sets the height to the rounded animated
                // value (97.4 becomes 97), and reassigns them so the layout is redone. Scrolling
                // down while opening keeps the revealed account details in view.
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(bankInfoLayout.getLayoutParams());
                //设置动画结束后的属性操作
                linearLayoutParams.height = Math.round((float) animation.getAnimatedValue());
                bankInfoLayout.setLayoutParams(linearLayoutParams);
                if (realInfo) {
                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                } else {
                    scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                }
                // The flag takes its new value on the first frame rather than at the end, so a tap
                // during the animation already sees the new state.
                isShowReal = realInfo;
            }
        });
    }

    /**
     * 支付
     */
    private void payBtn() {
        // Balance payment waits for a password. Auto-dismiss is off, so the dialog stays open
        // while payWallet runs, and onCompleted passes the entered text straight to it.
        switch (payType) {
            case "balance_pay":
                passwordDialog = new PayPasswordDialog.Builder(this);
                passwordDialog.setAutoDismiss(false)
                        // 监听事件
                        .setListener(new PayPasswordDialog.OnListener() {

                            @Override
                            public void onCompleted(BaseDialog dialog, String data) {
                                payWallet(data);
                            }
                        })
                        .show();
                break;
            case "wechat_pay":
                paymentInfo();
                break;
            case "bank_pay":
                setBankPay();
                break;
            default:
                break;
        }
    }

    /**
     * 微信支付
     */
    private void paymentInfo() {
        EasyHttp.post(this)
                .api(new PaymentInfoApi()
                        .setOrderNumber(getString("id"))
                        .setFlowId(getInt("code")))
                .request(new HttpCallback<HttpData<WeChatBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WeChatBean> data) {
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(PayHtmlActivity.this, null);
                        msgApi.registerApp("YOUR_WECHAT_APP_ID");// 注册到微信
                        // If WeChat is not installed, only a toast is shown and the screen stays
                        // as it is. Otherwise the server's prepay fields are copied into the
                        // request, packageValue takes the fixed value the WeChat SDK uses for app
                        // payments, and extData carries the order number with the request. This
                        // path does not finish the screen itself.
                        if (msgApi.isWXAppInstalled()) {
                            PayReq request = new PayReq();
                            request.appId = data.getData().getAppid();
                            request.partnerId = data.getData().getPartnerid();
                            request.prepayId = data.getData().getPrepayid();
                            request.nonceStr = data.getData().getNoncestr();
                            request.timeStamp = data.getData().getTimestamp();
                            request.packageValue = "Sign=WXPay";
                            request.sign = data.getData().getSign();
                            request.extData = getString("id");
                            msgApi.sendReq(request);
                        } else {
                            toast("您未安装微信");
                        }
                    }
                });
    }

    /**
     * 银行卡支付
     */
    private void setBankPay() {
        EasyHttp.post(this)
                .api(new SelectPayTypeApi()
                        .setOrderNumber(getString("id"))
                        .setFlowId(getInt("code"))
                        .setMethod("bankpay"))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        // Only callers named OrderListActivity or OrderDetailActivity go on to
                        // PayBillActivity. For every caller, the two events are posted and the
                        // screen finishes.
                        if (getString("name").equals("OrderListActivity") || getString("name").equals("OrderDetailActivity")) {
                            PayBillActivity.start(PayHtmlActivity.this, getString("id"));
                        }
                        EventBusUtils.post(new EventMessage<>(EventCode.PAY_PLAN, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.ORDER_DETAIL, ""));
                        finish();
                    }
                });
    }

    /**
     * 订单详情
     */
    private void getOrderDetail() {
        // getWalletInfo runs after this response, so price is set before the balance is compared.
        PostRequest postRequest = EasyHttp.post(this);
        postRequest.api(new OrderDetailApi().setOrderNumber(getString("id")));
        postRequest.request(new HttpCallback<HttpData<OrderDetailBean>>(this) {
            @Override
            public void onSucceed(HttpData<OrderDetailBean> data) {
                payTypeLayout.setVisibility(View.VISIBLE);
                // With no flow entries, the amount is parsed from the intentional record's string
                // and bank transfer is hidden. With entries, a CreateBuyCarActivity caller takes
                // the first entry's amount and returns early, skipping the bank fields. Other
                // callers look for the entry whose id equals the "code" extra, and if none
                // matches, price stays as it was (0 at first).
                if (data.getData().getFlow().size() == 0) {
                    price = Integer.parseInt(data.getData().getIntentional().getOrderFlowAmount());
                    payBankBar.setVisibility(View.GONE);
                } else if (data.getData().getFlow().size() > 0) {
                    //新车购买首款 特殊情况
                    if (getString("name").equals("CreateBuyCarActivity")) {
                        payBankBar.setVisibility(View.GONE);
                        price = data.getData().getFlow().get(0).getOrderFlowAmount();
                        payPrice.setText(StringUtils.formatPrice(String.valueOf(price)));
                        getWalletInfo();
                        return;
                    }
                    // The loop doesn't break, so if several entries share the id, the last one
                    // sets price and the bank text.
                    for (int i = 0; i < data.getData().getFlow().size(); i++) {
                        if (data.getData().getFlow().get(i).getOrderFlowId() == getInt("code")) {
                            price = data.getData().getFlow().get(i).getOrderFlowAmount();
                            bankNameBar.setRightText(data.getData().getFlow().get(i).getOrderFlowBankUser());
                            createBankNameBar.setRightText(data.getData().getFlow().get(i).getOrderFlowBankName());
                            bankNumberBar.setRightText(data.getData().getFlow().get(i).getOrderFlowBankNumber());
                            // Bank type 2 hides the transfer hint, the wanCunPay block and the
                            // bank row, leaving balance and WeChat.
                            if (data.getData().getFlow().get(i).getOrderFlowBankType() == 2) {
                                bankPayHint.setVisibility(View.GONE);
                                wanCunPay.setVisibility(View.GONE);
                                payBankBar.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Both non-early paths reach here, so the label shows whatever price the branch
                // above chose.
                payPrice.setText(StringUtils.formatPrice(String.valueOf(price)));
                getWalletInfo();
            }
        });
    }

    /**
     * 车力钱包
     */
    private void getWalletInfo() {
        EasyHttp.post(this)
                .api(new HyperCarWalletApi())
                .request(new HttpCallback<HttpData<WalletInfoBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WalletInfoBean> data) {
                        // The balance string is parsed as an integer and must be strictly greater
                        // than price to hide the top-up row: a balance of 5000 against a price of
                        // 5000 still shows it. A null payload is shown as balance 0 with the
                        // top-up row visible.
                        if (data.getData() != null) {
                            final String myPrice = StringUtils.formatPrice(data.getData().getMemberAccountAmount());
                            payBalanceBar.setLeftText("购车账户余额（" + myPrice + "元）");
                            if (Integer.parseInt(data.getData().getMemberAccountAmount()) > price) {
                                chargeBar.setVisibility(View.GONE);
                            } else {
                                chargeBar.setVisibility(View.VISIBLE);
                            }
                        } else {
                            payBalanceBar.setLeftText("购车账户余额（0）");
                            chargeBar.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 余额支付
     */
    private void payWallet(String password) {
        EasyHttp.post(this)
                .api(new HyperCarPayApi()
                        .setOrderNumber(getString("id"))
                        .setFlowId(getInt("code"))
                        .setPayPassword(password))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        // Dismissal is explicit because auto-dismiss is off. The follow-up mirrors
                        // setBankPay: bill screen for the two order callers, two events, then
                        // finish.
                        if (passwordDialog.isShowing()) {
                            passwordDialog.dismiss();
                        }
                        if (getString("name").equals("OrderListActivity") || getString("name").equals("OrderDetailActivity")) {
                            PayBillActivity.start(PayHtmlActivity.this, getString("id"));
                        }
                        EventBusUtils.post(new EventMessage<>(EventCode.PAY_PLAN, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.ORDER_DETAIL, ""));
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The base callback handles the error first. Clearing the digits then lets
                        // the user retype the password in the still-open dialog.
                        super.onFail(e);
                        passwordDialog.cleanText();
                    }
                });
    }
}
