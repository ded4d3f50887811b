/*
 * Loads one car-purchase order by the order number passed in the "id" extra, fills the detail
 * cards from it, and sends the user to payment, signing, delivery, refund, subsidy and group-buy
 * screens. getOrderDetail posts the request; on success it stores the response in orderDetailBean
 * and runs the setters in a fixed order. It then shows or hides the title bar's right view using
 * the subsidy and isShowRefund, which setOrderInfo has just set. Pull-to-refresh, the LOGIN and
 * ORDER_DETAIL events and a successful carDelivery all reload through getOrderDetail. Most click
 * handlers and the title-bar popup read orderDetailBean, so they depend on a load having already
 * succeeded.
 */
package hc.wancun.com.ui.activity.order;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import hc.wancun.com.R;
import hc.wancun.com.aop.Permissions;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.order.BankPayApi;
import hc.wancun.com.http.request.order.OrderDetailApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.other.OrderStatusCode;
import hc.wancun.com.ui.activity.BrowserActivity;
import hc.wancun.com.ui.activity.user.RealNameActivity;
import hc.wancun.com.ui.adapter.BuyCarPriceAdapter;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.ui.popup.OrderDetailPopup;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.StringUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.Call;

/**
 * describe:    订单详情
 */
public class OrderDetailActivity extends MyActivity {

    @BindView(R.id.top)
    TitleBar top;

    @BindView(R.id.order_detail_state_layout)
    ConstraintLayout orderDetailStateLayout;
    @BindView(R.id.order_detail_top)
    LinearLayout orderDetailTop;
    @BindView(R.id.order_detail_state)
    AppCompatTextView orderDetailState;
    @BindView(R.id.order_detail_state_hint)
    AppCompatTextView orderDetailStateHint;
    @BindView(R.id.order_logistics_back)
    AppCompatImageView orderLogisticsBack;
    @BindView(R.id.order_logistics_state)
    AppCompatTextView orderLogisticsState;

    @BindView(R.id.real_name_layout)
    ConstraintLayout realNameLayout;

    @BindView(R.id.order_list_item_layout)
    CardView orderListItemLayout;
    @BindView(R.id.order_state)
    AppCompatTextView orderState;
    @BindView(R.id.car_name)
    AppCompatTextView carName;
    @BindView(R.id.car_brand)
    AppCompatTextView carBrand;
    @BindView(R.id.car_Img)
    AppCompatImageView carImg;
    @BindView(R.id.car_official_price)
    AppCompatTextView carOfficialPrice;
    @BindView(R.id.order_type)
    AppCompatTextView orderType;

    @BindView(R.id.car_offer_price)
    AppCompatTextView carOfferPrice;
    @BindView(R.id.ok_btn)
    AppCompatButton okBnt;

    @BindView(R.id.line2)
    View line2;

    @BindView(R.id.order_detail_price_layout)
    CardView orderDetailPriceLayout;
    @BindView(R.id.price_detail_bar)
    SettingBar priceDetailBar;
    @BindView(R.id.price_total_paid_bar)
    SettingBar priceTotalPaidBar;
    @BindView(R.id.price_total_pay_bar)
    SettingBar priceTotalPayBar;

    @BindView(R.id.user_info_layout)
    CardView userInfoLayout;
    @BindView(R.id.user_info_type_bar)
    SettingBar userInfoTypeBar;
    @BindView(R.id.user_info_time_bar)
    SettingBar userInfoTimeBar;
    @BindView(R.id.user_info_name_bar)
    SettingBar userInfoNameBar;
    @BindView(R.id.user_info_address_bar)
    SettingBar userInfoAddressBar;
    @BindView(R.id.user_info_phone_bar)
    SettingBar userInfoPhoneBar;

    @BindView(R.id.order_info_layout)
    CardView orderInfoLayout;
    @BindView(R.id.order_id_bar)
    SettingBar orderIdBar;
    @BindView(R.id.order_create_time_bar)
    SettingBar orderCreateTimeBar;
    @BindView(R.id.intention_state_bar)
    SettingBar intentionStateBar;
    @BindView(R.id.contract_bar)
    SettingBar contractBar;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.user_info_switch)
    ConstraintLayout userInfoSwitch;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.bottom_btn_layout)
    ConstraintLayout bottomBtnLayout;

    @BindView(R.id.bottom_btn)
    AppCompatButton bottomBtn;

    @BindView(R.id.group_btn)
    AppCompatButton mGroupBtn;

    /**
     * Latest real-name animator; each setRealView call replaces it, and the update listener reads
     * its value through this field rather than through its callback argument.
     */
    private ValueAnimator animator;

    /**
     * Whether the real-name banner is in its shown state; written from the animation's update
     * callback, not when the animation is requested, and read by setRealName to skip animating to
     * the state it is already in.
     */
    private boolean isShowReal = false;

    /**
     * True only when the order has an intention payment record; written by setOrderInfo and read
     * afterwards by the title-bar check and the popup.
     */
    private boolean isShowRefund = false;

    private boolean isShowSub = false;

    /**
     * Response of the last successful detail request; null until the first one succeeds.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Rebuilt on every load that carries a quote.
     */
    private BuyCarPriceAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registering on the event bus is what makes onReceiveEvent receive the LOGIN and
        // ORDER_DETAIL reload events.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Event codes LOGIN and ORDER_DETAIL reload the order so the page reflects changes made elsewhere.
        if (message.getCode() == EventCode.LOGIN || message.getCode() == EventCode.ORDER_DETAIL)
            getOrderDetail();
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.real_name_layout, R.id.order_detail_state_layout, R.id.order_state
                , R.id.ok_btn, R.id.price_detail_bar, R.id.user_info_switch, R.id.order_id_bar,
                R.id.contract_bar, R.id.group_btn, R.id.bottom_btn);
    }

    @Override
    protected void initData() {
        // The right view stays hidden until a successful load decides to show it, so onRightClick
        // cannot run before orderDetailBean is set.
        getTitleBar().getRightView().setVisibility(View.GONE);
        getOrderDetail();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOrderDetail();
            }
        });
        // The list is refresh-only: pulling down reloads the order, and loading more is turned
        // off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);

    }


    @Override
    public void onRightClick(View view) {
        // The popup's refund entry follows isShowRefund from the last load, and its subsidy entry
        // appears only when the order has a subsidy.
        new OrderDetailPopup.Builder(this)
                .isShowRefund(isShowRefund)
                .isShowSub(orderDetailBean.getSubsidy() != null)
                .setListener(new OrderDetailPopup.OnListener() {

                    @Override
                    public void onRefund() {
                        // Only the last decimal digit of the payment status is checked: a status
                        // such as 300001 gives 1 and opens the confirm dialog, while 300002 gives
                        // 2 and goes straight to BuyCarSubActivity in mode 0.
                        if (orderDetailBean.getIntentional().getPayment().getOrderPaymentStatus() % 10 == 1) {
                            // The mileage note is appended only when the mileage string is not
                            // exactly "0".
                            new CheckAdvanceDialog.Builder(OrderDetailActivity.this).setTitle("确认退意向金吗？")
                                    .setContent(orderDetailBean.getIntentional().getPayment().getOrderPaymentMileage().equals("0") ? "待审核通过后，将退回意向金¥" + orderDetailBean.getIntentional().getOrderFlowAmount() : "待审核通过后，将退回意向金¥" + orderDetailBean.getIntentional().getOrderFlowAmount() + "（包含" + orderDetailBean.getIntentional().getPayment().getOrderPaymentMileage() + "里程）")
                                    .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View view) {
                                            dialog.dismiss();
                                            // Status 300002 is not 120001, so carDelivery's
                                            // success branch opens BuyCarSubActivity in mode 0 and
                                            // then reloads the order.
                                            carDelivery(getString("id"), 300002);
                                        }
                                    })
                                    .show();
                        } else {
                            BuyCarSubActivity.start(OrderDetailActivity.this, 0, getString("id"));
                        }
                    }

                    @Override
                    public void onBuyCarSub() {
                        // The subsidy entry opens the same screen as the refund path but in mode
                        // 1.
                        BuyCarSubActivity.start(OrderDetailActivity.this, 1, getString("id"));
                    }
                })
                .showAsDropDown(view);
    }

    /**
     * The "id" extra holds the order number that getString("id") later reads for the detail
     * request, the sub-page launches and group buy.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 获取订单详情 Api*/
    private void getOrderDetail() {
        // Each call posts a new detail request, whichever of refresh, event, start or delivery
        // success triggered it.
        EasyHttp.post(this).api(new OrderDetailApi().setOrderNumber(getString("id"))).request(new HttpCallback<HttpData<OrderDetailBean>>(this) {
            @Override
            public void onSucceed(HttpData<OrderDetailBean> data) {
                orderDetailBean = data.getData();
                // setOrderInfo must run before the right-view check below, because that check
                // reads the isShowRefund value it sets.
                setRealName();
                setOrderState();
                setCarInfo();
                setBuyCarPrice();
                setUserInfo();
                setOrderInfo();

            // Right view shown when a subsidy exists or a refund is allowed, otherwise hidden;
            // e.g. no subsidy and no intention payment leaves it gone.
            if(orderDetailBean.getSubsidy() != null){
                getTitleBar().getRightView().setVisibility(View.VISIBLE);
            }else
                if(isShowRefund){
                getTitleBar().getRightView().setVisibility(View.VISIBLE);
            } else
                getTitleBar().getRightView().setVisibility(View.GONE);

            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // Runs when the request ends, so the pull-down indicator stops even when the load
                // fails.
                refreshLayout.finishRefresh();
            }

        });
    }


    /**
     * 设置实名认证状态 抽屉
     */
    private void setRealName() {
        // 36 dp in pixels is both the banner's travel distance and the state card's top margin
        // while the banner is shown.
        float height = AutoSizeUtils.dp2px(OrderDetailActivity.this, 36);

        // A certificate count of exactly 1 hides the banner; any other count shows it. E.g. the
        // first load with count 0 and isShowReal false animates 0 to height, and a later reload
        // with count 0 returns early.
        if (orderDetailBean.getCertificateCount() == 1) {
            if (!isShowReal)
                return;

            setRealView(false, height, 0);

        } else {
            if (isShowReal)
                return;

            setRealView(true, 0, height);
        }
    }

    /**
     * 设置实名认证状态 动画
     */
    private void setRealView(final boolean showReal, float... values) {
        // The varargs are the animation's start and end values, e.g. (0, height) to show and
        // (height, 0) to hide.
        animator = ValueAnimator.ofFloat(values);
        animator.setDuration(600);
        // Each change waits 500 ms and then runs for 600 ms.
        animator.setStartDelay(500);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The banner's translation and the state card's top margin follow the same value,
                // so the card moves down by the same distance the banner slides.
                realNameLayout.setTranslationY((float) animator.getAnimatedValue());
                // A new LinearLayout.LayoutParams is built from the current params on every frame,
                // and its top margin is set to the rounded animated value.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(orderDetailStateLayout.getLayoutParams());

                params.topMargin = Math.round((float) animator.getAnimatedValue());
                orderDetailStateLayout.setLayoutParams(params);

                isShowReal = showReal;
            }
        });
    }

    /**
     * 设置订单状态 */
    private void setOrderState() {
        // The headline is the pay text; the logistics arrow and label are made visible only when
        // the order has logistics entries.
        orderDetailState.setText(orderDetailBean.getPay().getText());
        if (orderDetailBean.getLogistics().size() > 0) {
            orderLogisticsBack.setVisibility(View.VISIBLE);
            orderLogisticsState.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置车辆信息 */
    private void setCarInfo() {

        // With no payment flow, the bill button and its divider are hidden. They are shown again
        // by a later load that has a payment flow.
        if (orderDetailBean.getFlow().size() == 0) {
            okBnt.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            okBnt.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }

        // The advisor label is set only when a clerk exists; onClick dials only in that case too.
        if (orderDetailBean.getClerk() != null) {
            orderState.setText("联系购车顾问");
        }
        okBnt.setText("车费账单");

        orderType.setText(orderDetailBean.getOrderCarTypeText());
        carBrand.setText(orderDetailBean.getBrand().getBrandName() + " " + orderDetailBean.getBrand().getBrandShort());
        carName.setText(orderDetailBean.getBrand().getModelName());
        // The model price is passed to strDiv with the divisor "10000" and a scale of 2, and shown
        // with the 万 unit.
        carOfficialPrice.setText("官方指导价：" + ArithmeticUtil.strDiv(orderDetailBean.getBrand().getModelPrice(), "10000", 2) + "万");

        // With no product, the offer reads as pending instead of a divided price.
        if (orderDetailBean.getProduct() != null)
            carOfferPrice.setText("69报价：" + ArithmeticUtil.strDiv(String.valueOf(orderDetailBean.getProduct().getOrderProductQuotationHypercar()), "10000", 2) + "万");
        else carOfferPrice.setText("69报价：待报价");


        GlideApp.with(this).load(orderDetailBean.getBrand().getModelImage()).into(carImg);
    }

    /**
     * 设置购车费用列表 */
    private void setBuyCarPrice() {
        // Without a quote the whole price card is hidden; with one, its total, item list, amount
        // to pay and amount paid are filled.
        if (orderDetailBean.getQuote() == null) {
            orderDetailPriceLayout.setVisibility(View.GONE);
        } else {
            priceDetailBar.setRightText(orderDetailBean.getQuote().getTotal());
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
            // A new adapter wraps the quote's other-fee list on every load.
            adapter = new BuyCarPriceAdapter(R.layout.buy_car_price_item, orderDetailBean.getQuote().getOther());

            recyclerView.setAdapter(adapter);

            priceTotalPayBar.setRightText(orderDetailBean.getQuote().getTotalPay());
            priceTotalPaidBar.setRightText(orderDetailBean.getQuote().getTotalPaid());

        }
    }

    /**
     * 设置用户信息 */
    private void setUserInfo() {
        // The user card is hidden only when both delivery and address are missing; either one
        // alone keeps it.
        if (orderDetailBean.getDelivery() == null && orderDetailBean.getCustomerAddress() == null) {
            userInfoLayout.setVisibility(View.GONE);
            return;
        }


        // When both delivery and address are present, the address branch runs second and its type
        // text wins; the time stays the delivery's. The name, address and phone bars hidden here
        // are shown again by the address branch.
        if (orderDetailBean.getDelivery() != null) {
            userInfoAddressBar.setVisibility(View.GONE);
            userInfoPhoneBar.setVisibility(View.GONE);
            userInfoNameBar.setVisibility(View.GONE);
            userInfoTypeBar.setRightText(orderDetailBean.getDelivery().getDeliveryTitle());
            userInfoTimeBar.setRightText(orderDetailBean.getDelivery().getDeliveryUpdatedAt());

        }

        if (orderDetailBean.getCustomerAddress() != null) {
            userInfoTypeBar.setRightText("送货上门");
            userInfoAddressBar.setVisibility(View.VISIBLE);
            userInfoPhoneBar.setVisibility(View.VISIBLE);
            userInfoNameBar.setVisibility(View.VISIBLE);
            userInfoNameBar.setRightText(orderDetailBean.getCustomerAddress().getMemberAddressName());

            // The four address parts are joined with no separators.
            userInfoAddressBar.setRightText(orderDetailBean.getCustomerAddress().getMemberAddressProvince() +
                    orderDetailBean.getCustomerAddress().getMemberAddressCity() +
                    orderDetailBean.getCustomerAddress().getMemberAddressDistrict() +
                    orderDetailBean.getCustomerAddress().getMemberAddressAddress());
            userInfoPhoneBar.setRightText(orderDetailBean.getCustomerAddress().getMemberAddressPhone());

        }
    }

    /**
     * 设置订单信息 * */
    private void setOrderInfo() {
        orderIdBar.setRightText(orderDetailBean.getOrderNumber());
        orderCreateTimeBar.setRightText(orderDetailBean.getOrderCreatedAt());

        if (orderDetailBean.getIntentional() != null) {
            if (orderDetailBean.getIntentional().getPayment() != null) {
                // The payment status code is turned into display text by OrderStatusCode; having
                // any payment record also enables the refund entry.
                intentionStateBar.setRightText(OrderStatusCode.getIntentionPayStatus(orderDetailBean.getIntentional().getPayment().getOrderPaymentStatus()));
                isShowRefund = true;
            } else {
                intentionStateBar.setRightText("待支付");
                isShowRefund = false;
            }
        } else {
            intentionStateBar.setRightText("无需支付");
            isShowRefund = false;
        }

        // The contract row shows only when the sign URL is non-empty; the bottom button's 700001
        // path uses the same URL.
        contractBar.setVisibility(StringUtils.isEmpty(orderDetailBean.getSign().getOrderSignSignUrl()) ? View.GONE : View.VISIBLE);

        bottomBtn.setText(orderDetailBean.getPay().getButton());
        // The layout hides only when the button text is empty and the car type is not 4, while the
        // button follows the text alone; e.g. empty text with type 4 leaves the layout visible and
        // the button gone.
        bottomBtnLayout.setVisibility(StringUtils.isEmpty(bottomBtn.getText().toString()) && orderDetailBean.getOrderCarType() != 4 ? View.GONE : View.VISIBLE);
        bottomBtn.setVisibility(StringUtils.isEmpty(bottomBtn.getText().toString()) ? View.GONE : View.VISIBLE);


        //团购按钮
        mGroupBtn.setVisibility(orderDetailBean.getOrderCarType() == 4 ? View.VISIBLE : View.GONE);

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.real_name_layout: {
                startActivity(RealNameActivity.class);
                break;
            }

            case R.id.order_detail_state_layout: {

                // Returning here has the same effect as break: the state card does nothing without
                // logistics entries.
                if (orderDetailBean.getLogistics().size() == 0) return;

                LogisticsActivity.start(this, orderDetailBean.getLogistics());

                break;
            }

            case R.id.order_state: {
                // 没有购车顾问时无电话可拨
                if (orderDetailBean.getClerk() == null) break;
                call(orderDetailBean.getClerk().getAdminUsersPhone());
                break;
            }

            case R.id.price_detail_bar: {
                // The price row opens the quote's detail list, so it relies on the quote loaded
                // with the visible price card.
                PriceDetailActivity.start(this, orderDetailBean.getQuote().getDetail());
                break;
            }
            case R.id.ok_btn: {
                PayBillActivity.start(this, orderDetailBean.getOrderNumber());
                break;
            }

            case R.id.order_id_bar: {
                // The order number is passed to copyInfo with this activity as the context.
                StringUtils.copyInfo(this, orderDetailBean.getOrderNumber());
                break;
            }

            case R.id.contract_bar: {
                BrowserActivity.start(this, orderDetailBean.getSign().getOrderSignSignUrl(), true);
                break;
            }

            case R.id.bottom_btn: {
                // The pay status picks the action: 100001 pays, 700001 signs, 110001 confirms
                // delivery by sending 120001, 500000 opens real-name, 120001 opens
                // OrderStarActivity, and any other status opens the bill page.
                if (orderDetailBean.getPay().getStatus() == 100001) {
                    if (orderDetailBean.getIntentional() != null) {
                        // An intention payment is paid first. Otherwise the first flow entry
                        // decides, with "bankpay" going to the bill page. An empty flow list does
                        // nothing.
                        PayActivity.start(this, orderDetailBean.getOrderNumber(), orderDetailBean.getIntentional().getOrderFlowId(), "OrderDetailActivity", false);
                    } else {
                        if (orderDetailBean.getFlow().isEmpty()) break;
                        // Only the first flow entry's payment method is checked; "bankpay" opens
                        // the bill page and any other method opens PayActivity with that entry's
                        // flow id.
                        if (orderDetailBean.getFlow().get(0).getPayment().getOrderPaymentMethod().equals("bankpay"))
                            PayBillActivity.start(this, orderDetailBean.getOrderNumber());
                        else
                            PayActivity.start(this, orderDetailBean.getOrderNumber(), orderDetailBean.getFlow().get(0).getOrderFlowId(), "OrderDetailActivity", false);
                    }
                } else if (orderDetailBean.getPay().getStatus() == 700001) {
                    goSign(orderDetailBean.getSign().getOrderSignSignUrl());
                } else if (orderDetailBean.getPay().getStatus() == 110001) {
                    // On success carDelivery shows the delivery toast and reloads, so the button
                    // then reflects the new pay status.
                    carDelivery(orderDetailBean.getOrderNumber(), 120001);
                } else if (orderDetailBean.getPay().getStatus() == 500000) {
                    startActivity(RealNameActivity.class);
                } else if (orderDetailBean.getPay().getStatus() == 120001)
                    OrderStarActivity.start(this,orderDetailBean.getOrderNumber());
                else {
                    PayBillActivity.start(this, orderDetailBean.getOrderNumber());
                }

                break;
            }

            case R.id.group_btn: {
                // Group buy uses the launch extra rather than the loaded bean, so it does not read
                // orderDetailBean.
                OrderGroupBuyActivity.start(this,getString("id"));

                break;
            }

        }
    }


    /**
     * ACTION_DIAL opens the dialer with the clerk's number filled in; the CALL_PHONE annotation is
     * the app's own permission aspect.
     */
    @Permissions(Manifest.permission.CALL_PHONE)
    public void call(String telPhone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhone)));
    }

    /**
     * The sign page opens in BrowserActivity with the true flag, the same call the contract row
     * makes, under the listed permissions annotation.
     */
    @Permissions({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    private void goSign(String url) {
        BrowserActivity.start(this, url, true);
    }

    /**
     * 购车交付
     */
    private void carDelivery(String orderId, int status) {
        // Sends the order number with the status as a string; status 120001 confirms delivery, and
        // 300002 comes from the refund dialog.
        EasyHttp.post(this).api(new BankPayApi()
                .setOrderNumber(orderId)
                .setStatus(String.valueOf(status))
        ).request(new HttpCallback<HttpData<CopyBean>>(this) {
            @Override
            public void onSucceed(HttpData<CopyBean> data) {
                // Only 120001 shows the delivery toast; any other status opens BuyCarSubActivity
                // in mode 0. Both paths then reload the order.
                if (status == 120001) toast("车辆交付成功");
                else {
                    BuyCarSubActivity.start(OrderDetailActivity.this, 0, getString("id"));
                }
                getOrderDetail();
            }
        });
    }
}
