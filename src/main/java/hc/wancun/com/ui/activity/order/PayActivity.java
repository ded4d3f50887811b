/*
 * Runs the payment screen for one step of an order. start() packs the order number, flow id,
 * caller name and final-payment flag into the intent. initData starts a chain of requests: order
 * detail, then coupons for a final payment, then user mileage, then the wallet. Each step narrows
 * allPrice, couponPrice and WCPrice before the next one reads them. Taps on wallet, mileage,
 * WeChat and bank transfer, and edits in the mileage text watcher, rerun buyCarChange or
 * mileageChange to show the top-up row and enable confirm. Confirm dispatches on payType to a
 * password-checked wallet payment, the WeChat SDK, or a bank transfer record, and success is
 * broadcast through EventBusUtils.
 */
package hc.wancun.com.ui.activity.order;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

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
import hc.wancun.com.http.request.ExchangeCouponListBean;
import hc.wancun.com.http.request.HyperCarPayApi;
import hc.wancun.com.http.request.HyperCarWalletApi;
import hc.wancun.com.http.request.OrderCouponApi;
import hc.wancun.com.http.request.UserInfoApi;
import hc.wancun.com.http.request.order.OrderDetailApi;
import hc.wancun.com.http.request.order.PaymentInfoApi;
import hc.wancun.com.http.request.order.SelectPayTypeApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.http.response.UserInfoBean;
import hc.wancun.com.http.response.WalletInfoBean;
import hc.wancun.com.http.response.WeChatBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.ui.activity.BrowserActivity;
import hc.wancun.com.ui.activity.user.PayPasswordActivity;
import hc.wancun.com.ui.dialog.PayPasswordDialog;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * desc   : 支付页面
 */
public class PayActivity extends MyActivity {

    private static final String Zero = "0";
    /**
     * Compared in afterTextChanged to detect input that is only a decimal point.
     */
    private static final String Period = ".";
    //小数点位数
    private int decimalDigits = 1;


    /**
     * Every extra is read back by key later on. "id" is the order number sent with every request.
     * "code" is the flow id matched against detail entries. "name" is the caller's simple class
     * name, which picks how the price is read and which events fire. "isLast" switches on the
     * coupon section.
     */
    public static void start(Context context, String orderId, int flowId, String name,boolean isLast) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("code", flowId);
        intent.putExtra("name", name);
        intent.putExtra("isLast", isLast);
        context.startActivity(intent);
    }

    /**
     * View references looked up once in initView; every handler below assumes initView has already
     * run.
     */
    private AppCompatTextView mPayPrice;
    private AppCompatTextView mDiscountsHint;
    private NestedScrollView mScrollView;
    private CardView mCouponCardView;
    private AppCompatImageView mCouponIcon;
    private AppCompatImageView mCouponBackIcon;
    private LinearLayout mPayTypeLayout;
    private SettingBar mPayTitle;
    private LinearLayout mWanCunPay;
    private SettingBar mMileagePayBar;
    private AppCompatImageView mMileageIcon;
    private AppCompatImageView mMileageBox;
    private AppCompatEditText mMileageEt;
    private SettingBar mPayBalanceBar;
    private SettingBar mChargeBar;
    private SettingBar mCouponBar;
    private SettingBar mPayWeChatBar;
    private SettingBar mPayBankBar;
    private LinearLayout mBankInfoLayout;
    private AppCompatTextView mBankPayHint;
    private ConstraintLayout mBankNameLayout;
    private SettingBar mBankNameBar;
    private AppCompatTextView mBankNameCopy;
    private ConstraintLayout mCreateBankNameLayout;
    private SettingBar mCreateBankNameBar;
    private AppCompatTextView mCreateBankNameCopy;
    private ConstraintLayout mBankNumberLayout;
    private SettingBar mBankNumberBar;
    private AppCompatTextView mBankNumberCopy;
    private ConstraintLayout mBottomBtnLayout;
    private AppCompatButton mGroupBtn;
    private AppCompatButton mBottomBtn;
    private LinearLayout mCouponLayout;
    private AppCompatTextView mCouponPrice;

    /**
     * True while the bank transfer details are expanded. It is updated from the animator's frames
     * in showBankInfo, and balancePay and bankPay read it so they only animate when the state has
     * to change.
     */
    private boolean isShowReal = false;
    /**
     * Holds the latest height animation; each call to showBankInfo replaces it with a new one.
     */
    private ValueAnimator animator;

    /**
     * One of "balance_pay", "wechat_pay" or "bank_pay", matched in payBtn. It starts as the wallet
     * option, so confirming without choosing anything pays from the wallet.
     */
    private String payType = "balance_pay";

    /**
     * Set by getOrderDetail. getCoupon and the coupon picker read its category id, so they must
     * run after the detail has arrived.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Filled by getWalletInfo, the last step of the loading chain. buyCarChange, mileageChange,
     * setBoxState, onActivityResult and payBtn read it, so they expect the chain to have finished.
     */
    private WalletInfoBean walletInfoBean;
    /**
     * Filled by getUserInfo and holds the member's mileage balance used to cap the mileage field.
     * The text watcher skips its cap checks while this is still null.
     */
    private UserInfoBean userInfoBean;
    /**
     * Kept so payWallet's callbacks can clear the entered password on failure or dismiss the
     * dialog on success.
     */
    private PayPasswordDialog.Builder passwordDialog;

    /**
     * Copied from price once the detail has been read and not changed afterwards; coupon, mileage
     * and wallet are all measured against it.
     */
    private double allPrice = 0;//总价格
    /**
     * getWalletInfo compares the wallet balance with this value. Example: allPrice 1000, a 200
     * coupon and 3000 mileage (worth 300) leave 500.
     */
    private double WCPrice = 0;//使用完卡券里程所需付款的价格
    /**
     * Amount read from the matching detail entry. It is also sent as the order price when listing
     * coupons and passed to the coupon picker as "car_price".
     */
    private double price = 0;
    private double mileage = 0;//里程（1元等于10公里）
    /**
     * Empty until getCoupon or the picker sets it. payWallet sends it only while the coupon
     * section is visible.
     */
    private String couponId = "";//选中的优惠券ID
    /**
     * Always subtracted as a whole; when it is at least allPrice, the code treats the step as
     * fully covered.
     */
    private double couponPrice = 0;//优惠券价格
    /**
     * Set before leaving for the top-up page or the password setup screen, so onResume reloads the
     * wallet once and then clears the flag.
     */
    private boolean isRefresh = false;

    @SingleClick
    @Override
    public void onClick(View view) {
        // Each id handled here is one registered in initView; ids that are not listed fall through
        // with no action.
        switch (view.getId()) {
            case R.id.pay_balance_bar://余额支付
                balancePay();
                break;
            case R.id.charge_bar://去充值
                // Marked before the page opens so the balance is fetched again on return.
                isRefresh = true;
                // The top-up page gets the stored token and an isApp flag as query parameters.
                BrowserActivity.start(this, ReleaseServer.getHtmlUrl() + "topUp?token=" + SharedPreferenceUtils.getToken(this) + "&isApp=1", false);
                break;
            case R.id.coupon_bar://选择优惠券
                // Uses request code 0. The picker gets the category, this step's price and the
                // current coupon id, and its result lands in onActivityResult, which reads
                // "car_price" and "id".
                startActivityForResult(new Intent(this, SelectCouponActivity.class).putExtra("id",String.valueOf(orderDetailBean.getOrderCategoryId()))
                        .putExtra("car_price",String.valueOf(price)).putExtra("index",couponId),0);
                break;
            case R.id.pay_weChat_bar://微信支付
                weChatPay();
                break;
            case R.id.pay_bank_bar://线下转账
                bankPay();
                break;
            case R.id.bank_name_layout://开户行
                // The three copy rows copy the right-hand text of their bar, which getOrderDetail
                // filled from the matching detail entry.
                StringUtils.copyInfo(this, mBankNameBar.getRightText().toString());
                break;
            case R.id.create_bank_name_layout://开户名
                StringUtils.copyInfo(this, mCreateBankNameBar.getRightText().toString());
                break;
            case R.id.bank_number_layout://银行卡号
                StringUtils.copyInfo(this, mBankNumberBar.getRightText().toString());
                break;
            case R.id.bottom_btn://确认支付
                payBtn();
                break;
            case R.id.mileage_pay_bar://里程支付
                // Flips the checkbox first so mileageChange sees the new state.
                mMileageBox.setSelected(!mMileageBox.isSelected());
                mileageChange();
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Another screen can close this one by posting code PAY_CLOSE.
        if (message.getCode() == EventCode.PAY_CLOSE) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Needed so onReceiveEvent gets the PAY_CLOSE message.
        return true;
    }

    @Override
    protected void initView() {
        // Registers the ten clickable ids that onClick dispatches.
        this.setOnClickListener(R.id.pay_balance_bar, R.id.charge_bar, R.id.coupon_bar, R.id.pay_weChat_bar, R.id.pay_bank_bar, R.id.bank_name_layout, R.id.create_bank_name_layout, R.id.bank_number_layout,
                R.id.mileage_pay_bar, R.id.bottom_btn);
        mPayPrice = findViewById(R.id.pay_price);
        mDiscountsHint = findViewById(R.id.discounts_hint);
        mScrollView = findViewById(R.id.scroll_view);
        mCouponCardView = findViewById(R.id.coupon_card_view);
        mCouponIcon = findViewById(R.id.coupon_icon);
        mCouponBackIcon = findViewById(R.id.coupon_back_icon);
        mPayTypeLayout = findViewById(R.id.pay_type_layout);
        mPayTitle = findViewById(R.id.pay_title);
        mWanCunPay = findViewById(R.id.wan_cun_pay);
        mMileagePayBar = findViewById(R.id.mileage_pay_bar);
        mMileageIcon = findViewById(R.id.mileage_icon);
        mMileageBox = findViewById(R.id.mileage_box);
        mMileageEt = findViewById(R.id.mileage_et);
        mPayBalanceBar = findViewById(R.id.pay_balance_bar);
        mChargeBar = findViewById(R.id.charge_bar);
        mCouponBar = findViewById(R.id.coupon_bar);
        mPayWeChatBar = findViewById(R.id.pay_weChat_bar);
        mPayBankBar = findViewById(R.id.pay_bank_bar);
        mBankInfoLayout = findViewById(R.id.bank_info_layout);
        mBankPayHint = findViewById(R.id.bank_pay_hint);
        mBankNameLayout = findViewById(R.id.bank_name_layout);
        mBankNameBar = findViewById(R.id.bank_name_bar);
        mBankNameCopy = findViewById(R.id.bank_name_copy);
        mCreateBankNameLayout = findViewById(R.id.create_bank_name_layout);
        mCreateBankNameBar = findViewById(R.id.create_bank_name_bar);
        mCreateBankNameCopy = findViewById(R.id.create_bank_name_copy);
        mBankNumberLayout = findViewById(R.id.bank_number_layout);
        mBankNumberBar = findViewById(R.id.bank_number_bar);
        mBankNumberCopy = findViewById(R.id.bank_number_copy);
        mBottomBtnLayout = findViewById(R.id.bottom_btn_layout);
        mGroupBtn = findViewById(R.id.group_btn);
        mBottomBtn = findViewById(R.id.bottom_btn);
        mCouponLayout = findViewById(R.id.coupon_layout);
        mCouponPrice = findViewById(R.id.coupon_price);
    }

    @Override
    protected void initData() {

        // The coupon section is shown only for a final payment. Later code uses this visibility,
        // not the extra, to decide whether coupons count.
        if (getBoolean("isLast")){
            mCouponLayout.setVisibility(View.VISIBLE);
        }else{
            mCouponLayout.setVisibility(View.GONE);
        }

        // Starts the loading chain: detail, then coupons when isLast, then user info, then wallet.
        getOrderDetail();
        mBottomBtn.setText("确认支付");
        // The watcher is added after the chain starts, but the replies arrive later, so the text
        // that getUserInfo writes still passes through it.
        myTextWatcher = new MyTextWatcher();
        mMileageEt.addTextChangedListener(myTextWatcher);
    }

    /**
     * Recomputes the top-up row and the confirm button from the selected payment sources. It runs
     * after each mileage edit and when the wallet option is toggled. Mileage counts as a tenth of
     * its value in money. Unlike mileageChange, it never enables or disables the wallet option
     * itself.
     */
    private void buyCarChange(){
        if (mCouponLayout.getVisibility() == View.VISIBLE){
            if (mMileageBox.isSelected()){
                //里程被使用
                if (mPayBalanceBar.isSelected()){
                    // The wallet must cover what coupon and mileage leave. With allPrice 1000, a
                    // 200 coupon and 3000 mileage, 500 remains: a balance of 600 enables confirm,
                    // while 400 shows the top-up row.
                    if (Double.parseDouble(walletInfoBean.getMemberAccountAmount()) >= allPrice  - couponPrice - Double.parseDouble(mMileageEt.getText().toString()) / 10) {
                        mChargeBar.setVisibility(View.GONE);
                        mBottomBtn.setEnabled(true);
                    } else {
                        mChargeBar.setVisibility(View.VISIBLE);
                        mBottomBtn.setEnabled(false);
                    }
                }else{
                    // Without the wallet, confirm is possible only when coupon and mileage
                    // together reach allPrice; this branch leaves the top-up row as it was.
                    if (allPrice > couponPrice + Double.parseDouble(mMileageEt.getText().toString()) / 10){
                        mBottomBtn.setEnabled(false);
                    }else{
                        mBottomBtn.setEnabled(true);
                    }
                }
            }else{
                //里程未被使用
                //先初始化余额支付部分
                if (mPayBalanceBar.isSelected()){
                    if (Double.parseDouble(walletInfoBean.getMemberAccountAmount()) >= allPrice  - couponPrice) {
                        mChargeBar.setVisibility(View.GONE);
                        mBottomBtn.setEnabled(true);
                    } else {
                        mChargeBar.setVisibility(View.VISIBLE);
                        mBottomBtn.setEnabled(false);
                    }
                }else{
                    // The coupon alone has to cover the whole amount here.
                    if (couponPrice >= allPrice){
                        mBottomBtn.setEnabled(true);
                    }else{
                        mBottomBtn.setEnabled(false);
                    }
                }
            }
        }else{
            if (mMileageBox.isSelected()){
                //里程被使用
                if (mPayBalanceBar.isSelected()){
                    // Without a coupon, wallet plus mileage/10 must reach allPrice. For example,
                    // 100 due with 500 mileage (worth 50) needs a balance of at least 50.
                    if (Double.parseDouble(walletInfoBean.getMemberAccountAmount()) + Double.parseDouble(mMileageEt.getText().toString()) / 10 >= allPrice) {
                        mChargeBar.setVisibility(View.GONE);
                        mBottomBtn.setEnabled(true);
                    } else {
                        mChargeBar.setVisibility(View.VISIBLE);
                        mBottomBtn.setEnabled(false);
                    }
                }else{
                    //不使用余额支付
                    if (Double.parseDouble(mMileageEt.getText().toString()) / 10 >= allPrice) {
                        mBottomBtn.setEnabled(true);
                    }else{
                        mBottomBtn.setEnabled(false);
                    }
                }
            }else{
                //里程未被使用
                //先初始化余额支付部分
                if (mPayBalanceBar.isSelected()){
                    if (Double.parseDouble(walletInfoBean.getMemberAccountAmount()) >= allPrice) {
                        mChargeBar.setVisibility(View.GONE);
                        mBottomBtn.setEnabled(true);
                    } else {
                        mChargeBar.setVisibility(View.VISIBLE);
                        mBottomBtn.setEnabled(false);
                    }
                }else{
                    // No source selected and no coupon leaves nothing to pay with, so confirm
                    // stays off.
                    mBottomBtn.setEnabled(false);
                }
            }
        }
    }

    /**
     * Runs when the mileage checkbox is toggled. Besides the top-up row and confirm button, it
     * also enables, disables or reselects the wallet option, because mileage that covers the whole
     * remainder leaves the wallet nothing to pay.
     */
    private void mileageChange() {
        //使用了优惠券
        if (mCouponLayout.getVisibility() == View.VISIBLE){
            if (mPayBalanceBar.isSelected()){
                //是否使用里程
                if (mMileageBox.isSelected()){
                    //使用余额 使用里程 使用卡券
                    if (couponPrice + Double.parseDouble(mMileageEt.getText().toString()) / 10 + Double.parseDouble(walletInfoBean.getMemberAccountAmount())  >= allPrice) {
                        mChargeBar.setVisibility(View.GONE);
                        mBottomBtn.setEnabled(true);
                    } else {
                        mChargeBar.setVisibility(View.VISIBLE);
                        mBottomBtn.setEnabled(false);
                    }
                    // Exact equality test. When mileage equals the remainder times ten, for
                    // example (500 - 100) * 10 = 4000, the wallet option is cleared and locked.
                    // Any other value re-enables the option without reselecting it.
                    if ((allPrice - couponPrice) * 10 == Double.parseDouble(mMileageEt.getText().toString())){
                        mPayBalanceBar.setSelected(false);
                        mPayBalanceBar.setEnabled(false);
                        mPayBalanceBar.getRightView().setEnabled(false);
                    }else{
                        mPayBalanceBar.setEnabled(true);
                        mPayBalanceBar.getRightView().setEnabled(true);
                    }
                }else{
                    //只使用余额 使用卡券
                    if (couponPrice + Double.parseDouble(walletInfoBean.getMemberAccountAmount()) >= allPrice) {
                        mChargeBar.setVisibility(View.GONE);
                        mBottomBtn.setEnabled(true);
                    } else {
                        mChargeBar.setVisibility(View.VISIBLE);
                        mBottomBtn.setEnabled(false);
                    }
                    // Turning mileage off reselects the wallet whenever it holds any money.
                    if (Double.parseDouble(walletInfoBean.getMemberAccountAmount()) > 0){
                        mPayBalanceBar.setEnabled(true);
                        mPayBalanceBar.setSelected(true);
                        mPayBalanceBar.getRightView().setEnabled(true);
                    }
                }

            }else{
                //不使用余额
                if (mMileageBox.isSelected()){
                    //不使用余额 使用里程 使用卡券
                    if (couponPrice + (Double.parseDouble(mMileageEt.getText().toString()) / 10) >= allPrice){
                        // Coupon plus mileage cover the amount, so the wallet option is cleared
                        // and locked. If they fall short, only confirm is disabled and the wallet
                        // keeps its state.
                        mBottomBtn.setEnabled(true);
                        mChargeBar.setVisibility(View.GONE);
                        mPayBalanceBar.setEnabled(false);
                        mPayBalanceBar.setSelected(false);
                        mPayBalanceBar.getRightView().setEnabled(false);
                    }else{
                        mBottomBtn.setEnabled(false);
                    }
                }else{
                    //不使用余额 不使用里程 使用卡券
                    if (couponPrice >= allPrice){
                        mBottomBtn.setEnabled(true);
                    }else{
                        mBottomBtn.setEnabled(false);
                    }
                    // The raw balance string is compared with "0", so only that exact text locks
                    // the wallet option at this step.
                    if (walletInfoBean.getMemberAccountAmount().equals("0")){
                        mPayBalanceBar.setSelected(false);
                        mPayBalanceBar.setEnabled(false);
                        mPayBalanceBar.getRightView().setEnabled(false);
                    }else {
                        mPayBalanceBar.setEnabled(true);
                        mPayBalanceBar.getRightView().setEnabled(true);
                    }
                    if (Double.parseDouble(walletInfoBean.getMemberAccountAmount()) > allPrice - couponPrice) {//购车里程账户 > 购车金额 - 优惠券
                        mChargeBar.setVisibility(View.GONE);
                    } else {
                        // This check runs after the string test above, so a balance not above
                        // allPrice - couponPrice leaves the wallet option disabled whatever that
                        // test decided.
                        mChargeBar.setVisibility(View.VISIBLE);
                        mPayBalanceBar.setEnabled(false);
                        mPayBalanceBar.getRightView().setEnabled(false);
                    }
                }

            }

        }else{
            if (mPayBalanceBar.isSelected()){
                //使用了余额
                //判断里程有没有被使用
                if (mMileageBox.isSelected()){
                    //使用余额支付和里程支付
                    if (Double.parseDouble(mMileageEt.getText().toString()) / 10 + Double.parseDouble(walletInfoBean.getMemberAccountAmount()) >= allPrice) {
                        mChargeBar.setVisibility(View.GONE);
                        mBottomBtn.setEnabled(true);
                    } else {
                        mChargeBar.setVisibility(View.VISIBLE);
                        mBottomBtn.setEnabled(false);
                    }
                    // Same exact-match rule as in the coupon case, using allPrice alone: 200 due
                    // needs exactly 2000 mileage.
                    if ( allPrice * 10 == Double.parseDouble(mMileageEt.getText().toString())){
                        mPayBalanceBar.setSelected(false);
                        mPayBalanceBar.setEnabled(false);
                        mPayBalanceBar.getRightView().setEnabled(false);
                    }else{
                        mPayBalanceBar.setEnabled(true);
                        mPayBalanceBar.getRightView().setEnabled(true);
                    }
                }else{
                    //只使用余额支付 没有里程支付
                    if (Double.parseDouble(walletInfoBean.getMemberAccountAmount()) >= allPrice) {//购车里程账户 >= 购车金额
                        mChargeBar.setVisibility(View.GONE);
                        mBottomBtn.setEnabled(true);
                    } else {
                        mChargeBar.setVisibility(View.VISIBLE);
                        mBottomBtn.setEnabled(false);
                    }
                }
            }else{
                //不使用余额支付
                //判断里程被使用
                if (mMileageBox.isSelected()){
                    //不使用余额 使用里程支付
                    if (Double.parseDouble(mMileageEt.getText().toString()) / 10 >= allPrice) {
                        mBottomBtn.setEnabled(true);
                        mChargeBar.setVisibility(View.GONE);
                        mPayBalanceBar.setEnabled(false);
                        mPayBalanceBar.setSelected(false);
                        mPayBalanceBar.getRightView().setEnabled(false);
                    }else{
                        mBottomBtn.setEnabled(false);
                    }
                }else{
                    //里程未被使用
                    mBottomBtn.setEnabled(false);
                    // Nothing is selected, so confirm stays off. The wallet option is unlocked
                    // only if its balance text is not "0" and it exceeds allPrice - couponPrice,
                    // the same two tests as in the coupon branch.
                    if (walletInfoBean.getMemberAccountAmount().equals("0")){
                        mPayBalanceBar.setSelected(false);
                        mPayBalanceBar.setEnabled(false);
                        mPayBalanceBar.getRightView().setEnabled(false);
                    }else {
                        mPayBalanceBar.setEnabled(true);
                        mPayBalanceBar.getRightView().setEnabled(true);
                    }
                    if (Double.parseDouble(walletInfoBean.getMemberAccountAmount()) > allPrice - couponPrice) {//购车里程账户 > 购车金额 - 优惠券
                        mChargeBar.setVisibility(View.GONE);
                    } else {
                        mChargeBar.setVisibility(View.VISIBLE);
                        mPayBalanceBar.setEnabled(false);
                        mPayBalanceBar.getRightView().setEnabled(false);
                    }

                }

            }

        }
    }

    /**
     * 余额支付
     */
    private void balancePay() {
        // Collapses the bank details from 194dp to 0 if they are open.
        if (isShowReal) {
            showBankInfo(false, AutoSizeUtils.dp2px(this, 194), 0);
        }
        // Toggles rather than sets, so a second tap deselects the wallet; the other two options
        // are cleared either way.
        mPayBalanceBar.setSelected(!mPayBalanceBar.isSelected());
        mPayWeChatBar.setSelected(false);
        mPayBankBar.setSelected(false);
        payType = "balance_pay";
        mBottomBtn.setText("确认支付");
        // Confirm then depends on whether the remaining sources still cover the amount.
        buyCarChange();
    }

    /**
     * 微信支付
     */
    private void weChatPay() {
        if (isShowReal) {
            showBankInfo(false, AutoSizeUtils.dp2px(this, 194), 0);
        }
        mPayBalanceBar.setSelected(false);
        mPayWeChatBar.setSelected(true);
        mPayBankBar.setSelected(false);
        payType = "wechat_pay";
        mBottomBtn.setText("确认支付");
        // No balance check is made for this option, so confirm is enabled straight away.
        mBottomBtn.setEnabled(true);
    }

    /**
     * 线下转账
     */
    private void bankPay() {
        if (!isShowReal) {
            // Expands the details from 0 to 194dp only when they are hidden, so repeated taps do
            // not animate again.
            showBankInfo(true, 0, AutoSizeUtils.dp2px(this, 194));
        }
        mPayBalanceBar.setSelected(false);
        mPayWeChatBar.setSelected(false);
        mPayBankBar.setSelected(true);
        payType = "bank_pay";
        mBottomBtn.setText("确认使用银行卡转账");
        mBottomBtn.setEnabled(true);
    }

    /**
     * 展示收款信息
     */
    private void showBankInfo(boolean showReal, float... values) {
        // values are the start and end heights in pixels. Each frame rebuilds the LinearLayout
        // params with the rounded height.
        animator = ValueAnimator.ofFloat(values);
        animator.setDuration(500);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mBankInfoLayout.getLayoutParams());
                // Reads the animator field, which holds this same animation unless a later call
                // has replaced it.
                params.height = Math.round((float) animator.getAnimatedValue());
                mBankInfoLayout.setLayoutParams(params);
                // Keeps the scroll view at the bottom while expanding so the details stay in view,
                // and at the top while collapsing.
                if (showReal) {
                    mScrollView.fullScroll(View.FOCUS_DOWN);
                } else {
                    mScrollView.fullScroll(View.FOCUS_UP);
                }
                // The flag changes on the first frame, not at the end, so a tap during the
                // animation already sees the new state.
                isShowReal = showReal;
            }
        });
    }


    private void payBtn() {
        // Dispatches on the option recorded by the last balancePay, weChatPay or bankPay call.
        switch (payType) {
            case "balance_pay":
                // Only wallets with a payment password get the dialog. setAutoDismiss(false) keeps
                // it open through the request so payWallet can clear or close it.
                if (walletInfoBean.isPayPasswd()) {
                    passwordDialog = new PayPasswordDialog.Builder(this);
                    passwordDialog.setAutoDismiss(false)
                            .setListener(new PayPasswordDialog.OnListener() {
                                @Override
                                public void onCompleted(BaseDialog dialog, String password) {
                                    payWallet(password);

                                }
                            })
                            .show();
                } else {
                    // Without a password the user is sent to set one. isRefresh makes onResume
                    // reload the wallet on return, so isPayPasswd is read again.
                    PayPasswordActivity.start(this, true);
                    isRefresh = true;
                }
                break;
            case "wechat_pay":
                paymentInfo();
                break;
            case "bank_pay":
                setBankPay();
                break;
        }
    }

    /**
     * 微信支付
     */
    private void paymentInfo() {
        // Asks the server for WeChat pay parameters for this order and flow, then hands them to
        // the installed WeChat app through the open SDK.
        EasyHttp.post(this)
                .api(new PaymentInfoApi().setOrderNumber(getString("id"))
                        .setFlowId(getInt("code")))
                .request(new HttpCallback<HttpData<WeChatBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WeChatBean> data) {
                        //微信支付
                        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, null);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        if (api.isWXAppInstalled()) {
                            PayReq request = new PayReq();
                            request.appId = data.getData().getAppid();
                            request.partnerId = data.getData().getPartnerid();
                            request.prepayId = data.getData().getPrepayid();
                            request.nonceStr = data.getData().getNoncestr();
                            request.timeStamp = data.getData().getTimestamp();
                            // Fixed package value that the WeChat app payment request expects; the
                            // other fields come from the server's signed reply.
                            request.packageValue = "Sign=WXPay";
                            request.sign = data.getData().getSign();
                            // The order id is sent as extData, which the SDK returns with the
                            // payment response.
                            request.extData = getString("id");
                            api.sendReq(request);
                        } else {
                            toast("您未安装微信");
                        }
                    }
                });
    }

    /**
     * 银行支付
     */
    private void setBankPay() {
        // Records bank transfer as the chosen method for this order and flow with the server. The
        // screen moves on only after the server accepts the request.
        EasyHttp.post(this)
                .api(new SelectPayTypeApi().setOrderNumber(getString("id"))
                        .setFlowId(getInt("code"))
                        .setMethod("bankpay"))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        // List, detail and plan callers are refreshed with events PAY_PLAN and ORDER_DETAIL.
                        // Other callers get CREATE_CLOSE with the order id, and CreateAdvanceActivity is
                        // closed if it is still open.
                        if (getString("name").equals("OrderListActivity") || getString("name").equals("OrderDetailActivity") || getString("name").equals("PayPlanActivity2")) {
                            PayBillActivity.start(PayActivity.this, getString("id"));
                            EventBusUtils.post(new EventMessage<String>(EventCode.PAY_PLAN, ""));
                            EventBusUtils.post(new EventMessage<String>(EventCode.ORDER_DETAIL, ""));
                        } else {
                            PayBillActivity.start(PayActivity.this, getString("id"));
                            EventBusUtils.post(new EventMessage<String>(EventCode.CREATE_CLOSE, getString("id")));
                            if (CreateAdvanceActivity.activity != null) {
                                CreateAdvanceActivity.activity.finish();
                            }
                        }
                        // Finishes in both branches, after the bill screen has been started.
                        finish();
                    }
                });
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        // Loads the order and derives price from the entry that matches the caller. It fills the
        // bank transfer rows from the same entry and then continues the loading chain.
        PostRequest api = EasyHttp.post(this);
        api.api(new OrderDetailApi().setOrderNumber(getString("id"))
        );
        api.request(new HttpCallback<HttpData<OrderDetailBean>>(this) {
            @Override
            public void onSucceed(HttpData<OrderDetailBean> o) {
                orderDetailBean = o.getData();
                mPayTypeLayout.setVisibility(View.VISIBLE);
                // No flow entries and no service entries mark an intentional-deposit order. Its
                // amount is parsed with Integer.parseInt and bank transfer is hidden.
                if (o.getData().getFlow().size() == 0 && o.getData().getService().size() == 0) {
                    price = Integer.parseInt(o.getData().getIntentional().getOrderFlowAmount());//意向金订单
                    mPayBankBar.setVisibility(View.GONE);
                }
                // The caller's name picks the list. CreateBuyCarActivity uses the first flow
                // entry, PayPlanActivity2 uses the service entry whose flow id equals "code", and
                // any other caller uses the flow entry with that id.
                if (getString("name").equals("CreateBuyCarActivity")) {
                    //购车
                    if (o.getData().getFlow().size() > 0) {
                        mPayPrice.setText(StringUtils.num2thousand00(String.valueOf(o.getData().getFlow().get(0).getOrderFlowAmount())));
                        price = o.getData().getFlow().get(0).getOrderFlowAmount();
                        // An empty bank user means the entry has no transfer account, so the bank
                        // option is hidden.
                        if  (!StringUtils.isEmpty(o.getData().getFlow().get(0).getOrderFlowBankUser())){
                                mBankNameBar.setRightText(o.getData().getFlow().get(0).getOrderFlowBankUser());
                                mCreateBankNameBar.setRightText(o.getData().getFlow().get(0).getOrderFlowBankName());
                                mBankNumberBar.setRightText(o.getData().getFlow().get(0).getOrderFlowBankNumber());
                                // Bank type 2 leaves bank transfer as the only visible option: the
                                // hint, the mWanCunPay section and the WeChat row are all hidden.
                                if (o.getData().getFlow().get(0).getOrderFlowBankType() == 2){
                                    mBankPayHint.setVisibility(View.GONE);
                                    mWanCunPay.setVisibility(View.GONE);
                                    mPayWeChatBar.setVisibility(View.GONE);
                                    mPayBankBar.setVisibility(View.VISIBLE);
                                }

                        }else{
                            mPayBankBar.setVisibility(View.GONE);
                        }
                    }
                } else if (getString("name").equals("PayPlanActivity2")) {
                    if (o.getData().getService().size() > 0) {
                        for (int i = 0;i < o.getData().getService().size();i++){
                            if (o.getData().getService().get(i).getOrderFlowId() == getInt("code")){
                                // Here price is taken only from an entry that has a bank user.
                                // Otherwise price keeps its earlier value, either 0 or the
                                // intentional amount.
                                if (!StringUtils.isEmpty(o.getData().getService().get(i).getOrderFlowBankUser())){
                                    price = o.getData().getService().get(i).getOrderFlowAmount();
                                    mBankNameBar.setRightText(o.getData().getService().get(i).getOrderFlowBankUser());
                                    mCreateBankNameBar.setRightText(o.getData().getService().get(i).getOrderFlowBankName());
                                    mBankNumberBar.setRightText(o.getData().getService().get(i).getOrderFlowBankNumber());
                                    if (o.getData().getService().get(i).getOrderFlowBankType() == 2){
                                        mBankPayHint.setVisibility(View.GONE);
                                        mWanCunPay.setVisibility(View.GONE);
                                        mPayWeChatBar.setVisibility(View.GONE);
                                        mPayBankBar.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    mPayBankBar.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    if (o.getData().getFlow().size() > 0) {
                        for (int i = 0; i < o.getData().getFlow().size(); i++) {
                            if (o.getData().getFlow().get(i).getOrderFlowId() == getInt("code")) {
                                if (!StringUtils.isEmpty(o.getData().getFlow().get(i).getOrderFlowBankUser())) {
                                    price = o.getData().getFlow().get(i).getOrderFlowAmount();
                                    mBankNameBar.setRightText(o.getData().getFlow().get(i).getOrderFlowBankUser());
                                    mCreateBankNameBar.setRightText(o.getData().getFlow().get(i).getOrderFlowBankName());
                                    mBankNumberBar.setRightText(o.getData().getFlow().get(i).getOrderFlowBankNumber());
                                    if (o.getData().getFlow().get(i).getOrderFlowBankType() == 2){
                                        mBankPayHint.setVisibility(View.GONE);
                                        mWanCunPay.setVisibility(View.GONE);
                                        mPayWeChatBar.setVisibility(View.GONE);
                                        mPayBankBar.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mPayBankBar.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                }
                // allPrice and WCPrice start out equal; the coupon and mileage steps that follow
                // lower WCPrice.
                allPrice = price;
                WCPrice = price;
                mPayPrice.setText(StringUtils.num2thousand00(String.valueOf(price)));
                // Final payments check coupons first, and that step then calls getUserInfo; other
                // payments go straight to user info.
                if (getBoolean("isLast")){//是尾款
                    getCoupon();
                }else{
                    getUserInfo();
                }
            }
        });
    }

    /**
     * Last step of the loading chain, also run from onResume after a top-up or password setup. It
     * compares the balance with WCPrice, which the earlier steps have already reduced.
     */
    private void getWalletInfo() {
        EasyHttp.post(this)
                .api(new HyperCarWalletApi())
                .request(new HttpCallback<HttpData<WalletInfoBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<WalletInfoBean> data) {
                        if (data.getData() != null) {
                            walletInfoBean = data.getData();
                            mPayBalanceBar.setLeftText("购车账户支付（" + StringUtils.num2thousand00(data.getData().getMemberAccountAmount()) + "元）");
                            // Example: WCPrice 500 and a balance of 600 hide the top-up row and
                            // preselect the wallet. WCPrice 0 means coupon or mileage already
                            // cover everything, so the wallet option is locked instead.
                            if (Double.parseDouble(data.getData().getMemberAccountAmount()) >= WCPrice) {
                                mChargeBar.setVisibility(View.GONE);
                                mBottomBtn.setEnabled(true);
                                if (WCPrice <= 0) {//剩余待支付金额=0
                                    mPayBalanceBar.setSelected(false);
                                    mPayBalanceBar.setEnabled(false);
                                    mPayBalanceBar.getRightView().setEnabled(false);
                                } else {
                                    mPayBalanceBar.setSelected(true);
                                    mPayBalanceBar.setEnabled(true);
                                    mPayBalanceBar.getRightView().setEnabled(true);
                                }
                            } else {
                                mChargeBar.setVisibility(View.VISIBLE);
                                mPayBalanceBar.setSelected(false);
                                mPayBalanceBar.setEnabled(false);
                                mPayBalanceBar.getRightView().setEnabled(false);
                                mBottomBtn.setEnabled(false);
                            }
                        } else {
                            // A missing wallet reads as a zero balance; the confirm button is left
                            // as it was.
                            mPayBalanceBar.setLeftText("购车账户支付（0元）");
                            mPayBalanceBar.setSelected(false);
                            mPayBalanceBar.setEnabled(false);
                            mPayBalanceBar.getRightView().setEnabled(false);
                            mChargeBar.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Kept in a field so the watcher can detach itself around its own setText calls and not
     * re-enter.
     */
    private MyTextWatcher myTextWatcher;
    /**
     * Set just before the prefill writes the mileage field, so the watcher's cap checks do not
     * show toasts; the watcher clears it after one pass.
     */
    private boolean isFirstInput = false;

    /**
     * Prefills the mileage field with as much mileage as the remaining amount can use, then loads
     * the wallet.
     */
    private void getUserInfo() {
        EasyHttp.post(this).api(new UserInfoApi())
                .request(new HttpCallback<HttpData<UserInfoBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserInfoBean> data) {
                        userInfoBean = data.getData();
                        if (mCouponLayout.getVisibility() == View.VISIBLE){
                            // With the coupon section on, a coupon that already covers allPrice
                            // disables mileage and sets WCPrice to zero.
                            if (couponPrice < allPrice){
                                if (Double.parseDouble(data.getData().getMemberIntegral()) > 0) {//剩余里程>0
                                    mMileageBox.setSelected(true);
                                    isFirstInput = true;
                                    //待支付金额 > 剩余里程账户价值
                                    if (WCPrice > Double.parseDouble(data.getData().getMemberIntegral()) / 10) {
                                        // All mileage is used when it is worth less than WCPrice.
                                        // With allPrice 1000, a 200 coupon and 3000 mileage,
                                        // WCPrice becomes 1000 - 300 - 200 = 500.
                                        WCPrice = allPrice - Double.parseDouble(data.getData().getMemberIntegral()) / 10 - couponPrice;
                                        mMileageEt.setText(StringUtils.formatTwoPrice(data.getData().getMemberIntegral(),"0.0"));
                                    } else {
                                        // Otherwise only the remainder is used: 9000 mileage
                                        // against 800 due fills 8000, and the wallet is locked
                                        // because nothing is left to pay.
                                        mMileageEt.setText(StringUtils.formatTwoPrice(String.valueOf((allPrice - couponPrice) * 10),"0.0"));
                                        mPayBalanceBar.setEnabled(false);
                                        mPayBalanceBar.setSelected(false);
                                        mPayBalanceBar.getRightView().setEnabled(false);
                                        WCPrice = 0;
                                    }
                                } else {
                                    // No mileage available: the checkbox, field and row are
                                    // disabled, and the field shows a grey 0.
                                    mMileageBox.setSelected(false);
                                    mMileageBox.setEnabled(false);
                                    mMileageEt.setText("0");
                                    mMileageEt.setTextColor(Color.parseColor("#CCCCCC"));
                                    mMileageEt.setEnabled(false);
                                    mMileagePayBar.setEnabled(false);
                                }
                            }else{
                                WCPrice = 0;
                                mMileageEt.setText("0");
                                mMileageEt.setTextColor(Color.parseColor("#CCCCCC"));
                                mMileageBox.setSelected(false);
                                mMileagePayBar.setEnabled(false);
                            }
                        }else{
                            if (Double.parseDouble(data.getData().getMemberIntegral()) > 0) {//剩余里程>0
                                mMileageBox.setSelected(true);
                                isFirstInput = true;
                                //待支付金额 > 剩余里程账户价值
                                if (WCPrice > Double.parseDouble(data.getData().getMemberIntegral()) / 10) {
                                    // Same split without a coupon: allPrice 1000 and 3000 mileage
                                    // leave 700.
                                    WCPrice = allPrice - Double.parseDouble(data.getData().getMemberIntegral()) / 10;
                                    mMileageEt.setText(StringUtils.formatTwoPrice(data.getData().getMemberIntegral(),"0.0"));
                                } else {
                                    // Mileage covers everything. This branch does not lock the
                                    // wallet itself; getWalletInfo does, because it then sees
                                    // WCPrice 0.
                                    WCPrice = 0;
                                    mMileageEt.setText(StringUtils.formatTwoPrice(String.valueOf(allPrice * 10),"0.0"));
                                }
                            } else {
                                mMileageBox.setEnabled(false);
                                mMileageBox.setSelected(false);
                                mMileageEt.setText("0");
                                mMileageEt.setTextColor(Color.parseColor("#CCCCCC"));
                                mMileageEt.setEnabled(false);
                                mMileagePayBar.setEnabled(false);
                            }
                        }
                        // Chained here so the wallet check sees the WCPrice computed above.
                        getWalletInfo();
                    }
                });

    }

    /**
     * Asks for coupons usable on this category and price. The first entry flagged
     * ismCardCouponMemberUse is applied as the default.
     */
    private void getCoupon(){
        EasyHttp.post(this)
                .api(new OrderCouponApi().setCategoriesId(String.valueOf(orderDetailBean.getOrderCategoryId()))
                .setOrderPrice(String.valueOf(price)))
                .request(new HttpCallback<HttpData<ExchangeCouponListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ExchangeCouponListBean> data) {
                        if (mCouponLayout.getVisibility() == View.VISIBLE) {
                            if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                                for (int i = 0; i < data.getData().getList().size(); i++) {
                                    if (data.getData().getList().get(i).ismCardCouponMemberUse()) {
                                        couponPrice = Double.parseDouble(data.getData().getList().get(i).getCardCouponAmount());
                                        couponId = data.getData().getList().get(i).getmCardCouponMemberId();
                                        mCouponPrice.setText("-\u00A5" + data.getData().getList().get(i).getCardCouponAmount());
                                        // Example: allPrice 1000 and a 200 coupon set WCPrice to
                                        // 800 and show 800 due with 1000 struck through; a 1200
                                        // coupon shows 0.00.
                                        WCPrice = allPrice - Double.parseDouble(data.getData().getList().get(i).getCardCouponAmount());
                                        if (allPrice - Double.parseDouble(data.getData().getList().get(i).getCardCouponAmount()) <= 0){
                                            mPayPrice.setText("0.00");
                                        }else{
                                            mPayPrice.setText(StringUtils.num2thousand00(String.valueOf(allPrice - Double.parseDouble(data.getData().getList().get(i).getCardCouponAmount()))));
                                        }
                                        mDiscountsHint.setText("\u00A5" + StringUtils.num2thousand00(String.valueOf(allPrice)));
                                        mDiscountsHint.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        if (couponPrice >= allPrice){//优惠券>=订单总金额
                                            WCPrice = 0;
                                            mMileageEt.setText("0");
                                            mMileageEt.setTextColor(Color.parseColor("#CCCCCC"));
                                            mMileagePayBar.setEnabled(false);
                                            mMileageEt.setEnabled(false);
                                            mMileageBox.setEnabled(false);
                                            mPayBalanceBar.setSelected(false);
                                            mPayBalanceBar.setEnabled(false);
                                            mPayBalanceBar.getRightView().setEnabled(false);
                                            // A coupon that covers everything leaves nothing for
                                            // mileage or wallet, so confirm is enabled directly.
                                            mBottomBtn.setEnabled(true);
                                        }
                                        getUserInfo();
                                        // Returning here skips the fallback call below, so
                                        // getUserInfo runs once per load.
                                        return;
                                    }
                                }
                            } else {

                                // An empty list changes only the label. A non-empty list with no
                                // flagged coupon leaves the label untouched. Both paths continue
                                // the chain.
                                mCouponPrice.setText("暂无可用优惠券");
                                mCouponPrice.setTextColor(getResources().getColor(R.color.colorBlack));
                            }
                        }
                        getUserInfo();
                    }
                });
    }

    /**
     * 钱包支付
     */
    private void payWallet(String password) {
        // Pays from the wallet with the entered password. Mileage is sent only while its box is
        // checked and the coupon id only while the coupon section shows; otherwise empty strings
        // are sent.
        EasyHttp.post(this)
                .api(new HyperCarPayApi().setOrderNumber(getString("id"))
                        .setFlowId(getInt("code"))
                        .setMileage(mMileageBox.isSelected() ? mMileageEt.getText().toString() : "")
                        .setCouponId(mCouponLayout.getVisibility() == View.VISIBLE ?  couponId : "")
                        .setPayPassword(password))
                .request(new HttpCallback<HttpData<CopyBean>>(PayActivity.this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        hideDialog();
                        //支付成功
                        if (getString("name").equals("CreateBuyCarActivity")) {
                            // Payments started from CreateBuyCarActivity ask for the order detail
                            // to open; all other payments refresh the list, detail and plan
                            // screens.
                            EventBusUtils.post(new EventMessage<String>(EventCode.START_ORDER_DETAIL, getString("id")));
                        } else {
                            EventBusUtils.post(new EventMessage<String>(EventCode.ORDER_LIST, ""));
                            EventBusUtils.post(new EventMessage<String>(EventCode.ORDER_DETAIL, ""));
                            EventBusUtils.post(new EventMessage<String>(EventCode.PAY_PLAN, ""));
                        }
                        toast("支付成功");
                        // The password dialog is dismissed after finish; setAutoDismiss(false) had
                        // kept it open until now.
                        finish();
                        if (passwordDialog.isShowing()) {
                            passwordDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The dialog stays open on failure, and clearing it lets the user type the
                        // password again.
                        passwordDialog.cleanText();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the picker returned nothing, so the current coupon stays. The
        // request code is not checked; the coupon picker is started with code 0 in onClick.
        if (data == null ){
            return;
        }
        // "car_price" carries the coupon amount and "id" the coupon id. WCPrice starts as whatever
        // the coupon leaves.
        WCPrice = allPrice - Double.parseDouble(data.getStringExtra("car_price"));
        couponPrice = Double.parseDouble(data.getStringExtra("car_price"));
        couponId = data.getStringExtra("id");
        mCouponPrice.setText("-\u00A5" + data.getStringExtra("car_price"));
        mChargeBar.setVisibility(View.GONE);
        // A coupon that covers allPrice disables mileage and the wallet; this branch does not
        // touch confirm.
        if (couponPrice >= allPrice){
            WCPrice = 0;
            mPayPrice.setText(null);
            mMileageEt.setText("0");
            mMileageEt.setTextColor(Color.parseColor("#CCCCCC"));
            mMileageEt.setEnabled(false);
            mMileagePayBar.setEnabled(false);
            mMileageBox.setEnabled(false);
            mPayBalanceBar.setSelected(false);
            mPayBalanceBar.setEnabled(false);
            mPayBalanceBar.getRightView().setEnabled(false);
        }else{
            mPayPrice.setText(StringUtils.num2thousand00(String.valueOf(allPrice - Double.parseDouble(data.getStringExtra("car_price")))));
            // Reads userInfoBean from the loading chain and refills mileage by the same rule as
            // getUserInfo.
            if (Double.parseDouble(userInfoBean.getMemberIntegral()) > 0) {//剩余里程>0
                mMileageEt.setEnabled(true);
                mMileagePayBar.setEnabled(true);
                mMileageBox.setEnabled(true);
                mMileageBox.setSelected(true);
                //待支付金额 > 剩余里程账户价值
                if (WCPrice > Double.parseDouble(userInfoBean.getMemberIntegral()) / 10) {
                    WCPrice = allPrice - Double.parseDouble(userInfoBean.getMemberIntegral()) / 10 - couponPrice;
                    mMileageEt.setText(StringUtils.formatTwoPrice(userInfoBean.getMemberIntegral(),"0.0"));
                } else {
                    // At this point WCPrice is still allPrice - couponPrice, so 800 due fills
                    // 8000.
                    mMileageEt.setText(StringUtils.formatTwoPrice(String.valueOf(WCPrice * 10),"0.0"));
                    mPayBalanceBar.setSelected(false);
                    mPayBalanceBar.setEnabled(false);
                    mPayBalanceBar.getRightView().setEnabled(false);
                }
            } else {
                mMileageBox.setEnabled(false);
                mMileageEt.setEnabled(false);
                mMileagePayBar.setEnabled(false);
                mMileageEt.setText("0");
                mMileageEt.setTextColor(Color.parseColor("#CCCCCC"));
            }
            // The wallet must cover allPrice - couponPrice - mileage/10. Example: 1000 - 200 - 300
            // = 500.
            if (Double.parseDouble(walletInfoBean.getMemberAccountAmount()) >= allPrice - couponPrice - Double.parseDouble(mMileageEt.getText().toString()) / 10) {
                mChargeBar.setVisibility(View.GONE);
                if (allPrice - couponPrice - Double.parseDouble(mMileageEt.getText().toString()) / 10 <= 0){//待支付金额<=0
                    mBottomBtn.setEnabled(true);
                    mPayBalanceBar.setSelected(false);
                    mPayBalanceBar.setEnabled(false);
                    mPayBalanceBar.getRightView().setEnabled(false);
                    mChargeBar.setVisibility(View.GONE);
                }else{
                    mBottomBtn.setEnabled(true);
                    mChargeBar.setVisibility(View.GONE);
                    // setBoxState then works out the checkbox and wallet selection again from the
                    // values just filled in.
                    setBoxState();
                }
            } else {
                mChargeBar.setVisibility(View.VISIBLE);
                mPayBalanceBar.setSelected(false);
                mPayBalanceBar.setEnabled(false);
                mPayBalanceBar.getRightView().setEnabled(false);
                mBottomBtn.setEnabled(false);
            }
        }
        // The struck-through original and the amount due are reset at the end of every path,
        // replacing the texts set above. The amount due never shows below 0.00.
        mDiscountsHint.setText("\u00A5" + StringUtils.num2thousand00(String.valueOf(allPrice)));
        mDiscountsHint.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (allPrice - couponPrice < 0){
            mPayPrice.setText("0.00");
        }else{
            mPayPrice.setText(StringUtils.num2thousand00(String.valueOf(allPrice - couponPrice)));
        }
    }

    /**
     * Sets the mileage checkbox and wallet option from the current field text and balance text. A
     * field of exactly "0" disables mileage, and a balance of exactly "0" disables the wallet. The
     * wallet is selected only when mileage leaves part of allPrice - couponPrice unpaid; 8000
     * mileage against 800 due leaves nothing and locks it.
     */
    private void setBoxState(){
        if (mMileageEt.getText().toString().equals("0")){
            mMileageBox.setSelected(false);
            mMileageBox.setEnabled(false);
            mMileagePayBar.setEnabled(false);
        }else {
            mMileageBox.setSelected(true);
            mMileageBox.setEnabled(true);
            mMileagePayBar.setEnabled(true);
        }
        if (walletInfoBean.getMemberAccountAmount().equals("0")){
            mPayBalanceBar.setSelected(false);
            mPayBalanceBar.setEnabled(false);
            mPayBalanceBar.getRightView().setEnabled(false);
        }else{
            if (mMileageBox.isSelected()){
                if ((allPrice - couponPrice) * 10 > Double.parseDouble(mMileageEt.getText().toString())){
                    mPayBalanceBar.setSelected(true);
                    mPayBalanceBar.setEnabled(true);
                    mPayBalanceBar.getRightView().setEnabled(true);
                }else{
                    mPayBalanceBar.setSelected(false);
                    mPayBalanceBar.setEnabled(false);
                    mPayBalanceBar.getRightView().setEnabled(false);
                }
            }else{
                mPayBalanceBar.setSelected(true);
                mPayBalanceBar.setEnabled(true);
                mPayBalanceBar.getRightView().setEnabled(true);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Posts START_ORDER_DETAIL with the order id when leaving a CreateBuyCarActivity flow, the same event a
        // successful wallet payment sends.
        if (getString("name").equals("CreateBuyCarActivity")) {
            EventBusUtils.post(new EventMessage<String>(EventCode.START_ORDER_DETAIL, getString("id")));
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the wallet once after returning from the top-up page or password setup, then
        // clears the flag so ordinary resumes do not fetch it again.
        if (isRefresh) {
            getWalletInfo();
            isRefresh = false;
        }
    }

    /**
     * Normalizes the mileage text and caps it by the amount due and by the member's mileage, then
     * reruns buyCarChange. It detaches itself around each setText so those writes do not call it
     * again.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field or ".0" becomes a grey "0", with the cursor moved to the end.
            if (StringUtils.isEmpty(mMileageEt.getText().toString()) || mMileageEt.getText().toString().equals(".0")) {
                mMileageEt.removeTextChangedListener(myTextWatcher);
                mMileageEt.setText("0");
                mMileageEt.setTextColor(Color.parseColor("#CCCCCC"));
                mMileageEt.addTextChangedListener(myTextWatcher);
                mMileageEt.setSelection(mMileageEt.getText().toString().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString();
            // 限制小数点后的位数
            if (temp.contains(".") && (temp.length() - 1 - temp.indexOf(".")) > decimalDigits) {
                // Keeps decimalDigits digits after the point, so "12.345" becomes "12.3".
                // s.replace notifies this watcher again with the shorter text, and that pass finds
                // nothing left to trim.
                temp = temp.substring(0, temp.indexOf(".") + decimalDigits + 1);
                s.replace(0, s.length(), temp.trim());
            }
            // 只输入了“.”时，在前面补一个"0"
            if (temp.trim().equals(Period)) {
                temp = "0" + temp;
                s.replace(0, s.length(), temp.trim());
            }
            // Leading-zero rules: "00" collapses to a grey "0", "05" becomes "5", and "0.5" is
            // kept as it is. The text turns blue once it is no longer a lone zero.
            if (mMileageEt.getText().length() > 1 && mMileageEt.getText().toString().substring(0, 1).equals("0")) {
                if (mMileageEt.getText().toString().substring(1, 2).equals("0")) {
                    mMileageEt.removeTextChangedListener(myTextWatcher);
                    mMileageEt.setText("0");
                    mMileageEt.setTextColor(Color.parseColor("#CCCCCC"));
                    mMileageEt.addTextChangedListener(myTextWatcher);
                    mMileageEt.setSelection(mMileageEt.getText().toString().length());
                } else {
                    if (!mMileageEt.getText().toString().substring(1, 2).equals(".")) {
                        mMileageEt.removeTextChangedListener(myTextWatcher);
                        mMileageEt.setText(mMileageEt.getText().toString().substring(1));
                        mMileageEt.addTextChangedListener(myTextWatcher);
                        mMileageEt.setTextColor(getResources().getColor(R.color.colorBtnBlue));
                        mMileageEt.setSelection(mMileageEt.getText().toString().length());
                    }
                }
            } else {
                mMileageEt.setTextColor(getResources().getColor(R.color.colorBtnBlue));
            }
            // The cap checks need the member's mileage, so they wait until getUserInfo has stored
            // it.
            if (userInfoBean != null) {
                if (mCouponLayout.getVisibility() == View.VISIBLE) {
                    if (allPrice > couponPrice){
                        // The cap by amount due applies only when the member holds more mileage
                        // than that cap. With allPrice 100 and a 20 coupon the cap is 800, so
                        // typing 1000 resets the field to 800 and, if the box is checked, locks
                        // the wallet.
                        if ( Double.parseDouble(userInfoBean.getMemberIntegral()) > (allPrice - couponPrice) * 10) {
                            if (Double.parseDouble(mMileageEt.getText().toString()) > (allPrice - couponPrice) * 10) {
                                // Toasts are suppressed during the prefill from getUserInfo.
                                if (!isFirstInput) {
                                    toast("输入里程超过当前商品支持的最大里程");
                                }
                                mMileageEt.removeTextChangedListener(myTextWatcher);
                                mMileageEt.setText(StringUtils.formatTwoPrice(String.valueOf((allPrice - couponPrice) * 10),"0.0"));
                                mMileageEt.addTextChangedListener(myTextWatcher);
                                if (mMileageBox.isSelected()){
                                    mPayBalanceBar.setEnabled(false);
                                    mPayBalanceBar.setSelected(false);
                                    mPayBalanceBar.getRightView().setEnabled(false);
                                }
                            } else if (Double.parseDouble(mMileageEt.getText().toString()) < (allPrice - couponPrice) * 10) {
                                // Below the cap the wallet option is re-enabled but not
                                // reselected.
                                mPayBalanceBar.setEnabled(true);
                                mPayBalanceBar.getRightView().setEnabled(true);
                            }
                        }
                    }

                }else{
                    // Without the coupon section the cap is allPrice * 10.
                    if (Double.parseDouble(userInfoBean.getMemberIntegral()) > allPrice * 10){
                        if (Double.parseDouble(mMileageEt.getText().toString()) > allPrice * 10) {
                            if (!isFirstInput) {
                                toast("输入里程超过当前商品支持的最大里程");
                            }
                            mMileageEt.removeTextChangedListener(myTextWatcher);
                            mMileageEt.setText(StringUtils.formatTwoPrice(String.valueOf(allPrice * 10),"0.0"));
                            mMileageEt.addTextChangedListener(myTextWatcher);
                            if (mMileageBox.isSelected()){
                                mPayBalanceBar.setEnabled(false);
                                mPayBalanceBar.setSelected(false);
                                mPayBalanceBar.getRightView().setEnabled(false);
                            }
                        } else if (Double.parseDouble(mMileageEt.getText().toString()) < allPrice * 10) {
                            mPayBalanceBar.setEnabled(true);
                            mPayBalanceBar.getRightView().setEnabled(true);
                        }
                    }

                }
                // The member's own mileage then caps the field: with 500 available, 600 is reset
                // to 500.
                if (Double.parseDouble(mMileageEt.getText().toString()) > Double.parseDouble(userInfoBean.getMemberIntegral())) {
                    if (!isFirstInput) {
                        toast("输入里程超过可用最大里程");
                    }
                    mMileageEt.removeTextChangedListener(myTextWatcher);
                    mMileageEt.setText(StringUtils.formatTwoPrice(userInfoBean.getMemberIntegral(),"0.0"));
                    mMileageEt.addTextChangedListener(myTextWatcher);
                }
                // One pass is enough to absorb the prefill, so later edits show toasts as usual.
                isFirstInput = false;
                mMileageEt.setSelection(mMileageEt.getText().toString().length());
            }
            // Runs at the end of each pass so the top-up row and confirm button follow the final
            // value.
            buyCarChange();
        }
    }
}
