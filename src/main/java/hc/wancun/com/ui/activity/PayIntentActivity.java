/*
 * Runs the payment screen for an order's deposit. It loads the price and the time left, then the
 * account balance, shows a per-second countdown, and lets the user pay from the account (password
 * dialog) or through WeChat. Control flows in a chain: onCreate asks for the time; getTimeSuccess
 * stores the price, requests the account, and starts the countdown; getAccountInfoSuccess compares
 * the balance with that price to preselect a method or force WeChat. The confirm button then
 * either opens the dialog or asks the presenter for WeChat order data, which arrives in
 * getPaymentInfo. A static field points to the live instance, and the shared Handler drives the
 * countdown until it is destroyed.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.order.GetIntentTimePresenter;
import hc.wancun.com.mvp.ipresenter.order.GetPaymentInfoPresenter;
import hc.wancun.com.mvp.ipresenter.user.AccountInfoPresenter;
import hc.wancun.com.mvp.iview.order.GetIntentTimeView;
import hc.wancun.com.mvp.iview.order.GetPaymentInfoView;
import hc.wancun.com.mvp.iview.user.AccountInfoView;
import hc.wancun.com.mvp.model.AccountInfo;
import hc.wancun.com.mvp.model.IntentTime;
import hc.wancun.com.mvp.model.WeChatPayInfo;
import hc.wancun.com.mvp.presenterimpl.order.GetIntentTimePresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetPaymentInfoPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.user.AccountInfoPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.TimeUtil;
import hc.wancun.com.utils.ToastUtils;
import hc.wancun.com.view.PayPwdDialog;

public class PayIntentActivity extends BaseActivity implements GetPaymentInfoView, GetIntentTimeView, AccountInfoView {

    /**
     * Points to the live instance; onDestroy clears it only if it still points to the instance
     * being destroyed, so an older screen's destroy does not wipe a newer one.
     */
    public static PayIntentActivity activity = null;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.pay_name_tv)
    TextView payNameTv;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.pay_69_img)
    ImageView pay69Img;
    @BindView(R.id.pay_69_tv)
    TextView pay69Tv;
    @BindView(R.id.wx_img)
    ImageView wxImg;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    private GetPaymentInfoPresenter getPaymentInfoPresenter;
    private String orderId;
    private GetIntentTimePresenter timePresenter;
    /**
     * Seconds left to pay: set from the server, lowered by one on each countdown tick, and checked
     * by the confirm button.
     */
    private long time;
    private Handler handler = new Handler();
    private AccountInfo accountInfo;
    private String price;
    private String orderType;
    private AccountInfoPresenter accountInfoPresenter;
    private String amount;
    /**
     * Set when the balance is below the price; it makes taps on the account option do nothing.
     */
    private boolean must_wx = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_intent);
        ButterKnife.bind(this);
        activity = this;
        textViewTitle.setText("在线支付");
        orderId = getIntent().getStringExtra("orderId");
        getPaymentInfoPresenter = new GetPaymentInfoPresenterImpl(this);
        getPaymentInfoPresenter.attachView(this);
        timePresenter = new GetIntentTimePresenterImpl(this);
        timePresenter.attachView(this);
        timePresenter.getIntentTime(orderId);
        accountInfoPresenter = new AccountInfoPresenterImpl(this);
        accountInfoPresenter.attachView(this);
        // A stored pay_type of "intent" gives order type "1"; anything else, including the empty
        // default, gives "3" and the deposit tip.
        if (SharedPreferenceUtils.get(this, "pay_type", "").equals("intent")) {
            payNameTv.setText("寻车意向金");
            orderType = "1";
        } else {
            orderType = "3";
            payNameTv.setText("寻车定金");
            tipTv.setVisibility(View.VISIBLE);
            SpannableStringBuilder textSpan = new SpannableStringBuilder(tipTv.getText());
            // LinkMovementMethod is needed so that taps on the TextView reach the ClickableSpan.
            tipTv.setMovementMethod(LinkMovementMethod.getInstance());
            // The tappable part runs from character 6 to the end of the tip text, so that text
            // must be at least 6 characters long or setSpan throws.
            textSpan.setSpan(new TextClick(), 6,
                            tipTv.getText().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipTv.setText(textSpan);
        }
    }


    @Override
    public void onError() {

    }

    @Override
    public void getAccountInfoSuccess(AccountInfo accountInfo) {
        // The raw amount is divided by 100 to two decimals before formatting; for example, "12345"
        // shows as 123.45.
        amount = StringUtils.formatPrice(ArithmeticUtil.strDiv(accountInfo.getAmount(), "100", 2));
        pay69Tv.setText("69购车账户 （剩余：¥" + amount + "）");
        // Needs price, which getTimeSuccess sets before asking for the account.
        if (Double.valueOf(ArithmeticUtil.strDiv(accountInfo.getAmount(), "100", 2)) >= Double.valueOf(price)) {
            // For example, a balance of 123.45 against a price of "100" preselects the account; a
            // balance of 50.00 greys the account out and selects WeChat.
            pay69Img.setSelected(true);
        } else {
            pay69Tv.setText("69购车账户 （剩余：¥" + amount + " 余额不足）");
            pay69Tv.setTextColor(getResources().getColor(R.color.text_hint));
            wxImg.setSelected(true);
            // Disabling the image does not block taps on the account label, so must_wx also guards
            // the click handler.
            pay69Img.setEnabled(false);
            must_wx = true;
        }

    }

    /**
     * Makes the tail of the tip text a link that opens a web page in WebActivity with an empty
     * title.
     */
    class TextClick extends ClickableSpan {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(PayIntentActivity.this,
                    WebActivity.class).putExtra("title", "")
                    .putExtra("content", "https://web.example/events/earnestMoney"));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link look; setting the colour after it replaces only the
            // colour.
            super.updateDrawState(ds);
            //固定颜色
            ds.setColor(getResources().getColor(R.color.order_state));
        }
    }

    @OnClick({R.id.img_back_ll, R.id.pay_69_tv, R.id.pay_69_img, R.id.pay_wx_tv, R.id.wx_img, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.pay_69_tv:
            case R.id.pay_69_img:
                // Refuses to switch to the account when the balance was found too low.
                if (must_wx){
                    return;
                }
                wxImg.setSelected(false);
                pay69Img.setSelected(true);
                break;
            case R.id.pay_wx_tv:
            case R.id.wx_img:
                wxImg.setSelected(true);
                pay69Img.setSelected(false);
                break;
            case R.id.ok_btn:

                // time reaches 0 as the countdown runs, so a confirm after expiry only shows a
                // toast.
                if (time > 0) {
                    // With the account selected, the password dialog gets the price, the order id
                    // and the order type. Otherwise, WeChat order data is requested from the
                    // presenter.
                    if (pay69Img.isSelected()) {
                        new XPopup.Builder(PayIntentActivity.this)
                                .autoOpenSoftInput(true)
                                .asCustom(new PayPwdDialog(PayIntentActivity.this)
                                        .setPrice(price)
                                        .setOrderId(orderId)
                                        .setOrderType(orderType)).show();
                    } else {
                        getPaymentInfoPresenter.getPaymentInfo(orderId);
                    }
                } else {
                    showToast("订单支付已超时");
                }
                break;
        }
    }


    @Override
    public void getPaymentInfo(WeChatPayInfo weChatPayInfo) {
        // Registers with the WeChat SDK first, and then launches payment only if the WeChat app is
        // installed; otherwise a toast is shown.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            PayReq request = new PayReq(); //调起微信APP的对象
            request.appId = weChatPayInfo.getAppid();
            request.partnerId = weChatPayInfo.getPartnerid();
            request.prepayId = weChatPayInfo.getPrepayid();
            request.nonceStr = weChatPayInfo.getNoncestr();
            request.timeStamp = weChatPayInfo.getTimestamp();
            // The WeChat SDK expects this fixed package value for app payments.
            request.packageValue = "Sign=WXPay";
            request.sign = weChatPayInfo.getSign();
            // extData is returned by the SDK with the pay response, so the order id comes back
            // with the result.
            request.extData = orderId;
            api.sendReq(request);
        } else {
            ToastUtils.toast(this, "你尚未安装微信");
        }
    }


    @Override
    public void getTimeSuccess(IntentTime intentTime) {
        // The price is stored before the account is requested, because getAccountInfoSuccess
        // compares the balance with it.
        price = intentTime.getIntention();
        accountInfoPresenter.getAccountInfo(true);
        payMoneyTv.setText("¥" + StringUtils.formatPrice(intentTime.getIntention()));
        okBtn.setText("确认支付 ¥ " + intentTime.getIntention());
        time = intentTime.getLeftTime();
        // If no time is left, the timed-out text is shown and no countdown starts.
        if (time <= 0) {
            timeTv.setText("已超时");
        } else {
            // post runs the first tick right away; each tick then schedules the next one.
            handler.post(runnable);
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling if the countdown label is null.
            if (timeTv != null) {
                if (time <= 0) {
                    timeTv.setText("已超时");
                    return;
                }
                // Shows the current value, then decrements it. Starting at 2, the ticks show 2 and
                // then 1, and the third tick shows the timed-out text and stops.
                timeTv.setText(TimeUtil.formatLongToTimeStr(time));
                time--;
                handler.postDelayed(this, 1000);
            } else {
                handler.removeCallbacks(this);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the runnable stops posting itself after the screen is gone.
        handler.removeCallbacks(runnable);
        if (activity == this) {
            activity = null;
        }
    }
}
