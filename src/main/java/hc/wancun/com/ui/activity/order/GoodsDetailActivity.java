/*
 * Loads one mileage order from the server, renders it, and turns its state into actions. start()
 * stores the order number, and initData() reads it and calls getGoodsDetail(). The success
 * callback of getGoodsDetail() fills every view, keeps the order in detailBean and picks buttons
 * by state. The pay, cancel and confirm-receipt buttons call goodsPay(), closeOrder() and
 * confirmReceipt(). Each of these posts GOODS_ORDER when its request succeeds, and
 * onReceiveEvent() answers with another getGoodsDetail(), so the screen changes only after the
 * server accepts the action. Refund and logistics buttons hand detailBean or its order number to
 * other screens and dialogs.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.GoodsCloseApi;
import hc.wancun.com.http.request.GoodsOkApi;
import hc.wancun.com.http.request.order.GoodsDetailApi;
import hc.wancun.com.http.request.order.GoodsDetailBean;
import hc.wancun.com.http.request.order.GoodsPayApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.other.OrderStatusCode;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.ui.dialog.LogisticsDialog;
import hc.wancun.com.ui.dialog.PayPasswordDialog;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.StringUtils;

import okhttp3.Call;

/**
 * Shows one mileage store order, looked up by the order number passed to start(). It reloads on
 * pull-to-refresh and whenever event GOODS_ORDER arrives. The three bottom buttons are rebuilt from the
 * order state on every load.
 */
public class GoodsDetailActivity extends MyActivity {

    /**
     * Puts the order number under the extra key "id". initData() and goodsPay() both read it back
     * with getString("id"), so the key must match in all three places.
     */
    public static void start(Context context, String id){
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }


    private AppCompatTextView mOrderStatus;//订单状态

    private AppCompatImageView mGoodsImage;//商品图片

    /**
     * Order number taken from the "id" extra in initData(). Every getGoodsDetail() request sends
     * it, including those set off by pull-to-refresh and by events.
     */
    private String orderId;
    private AppCompatTextView mGoodsPrice;//商品价格
    private AppCompatTextView mGoodsNumber;//商品数量
    private AppCompatTextView mGoodsName;//商品名字
    private AppCompatTextView mGoodsInfo;//商品规格
    private SettingBar mFreightBar;//运费
    private SettingBar mIntegralPayBar;//积分支付
    private SettingBar mBuyCarPayBar;//在线支付
    /**
     * Kept in a field so goodsPay() can dismiss the dialog once payment succeeds. It is replaced
     * by a new builder each time the pay button is tapped.
     */
    private PayPasswordDialog.Builder passwordDialog;

    private SettingBar mOrderNoteBar;//订单备注
    private AppCompatTextView mPayPrice;//订单实付款
    private SettingBar mAddressBar;//商品地址详情
    private SettingBar mOrderIdBar;//订单编号
    private SettingBar mPayIdBar;//支付编号
    private SettingBar mPayTimeBar;//订单支付时间
    private SettingBar mSuccessTimeBar;//交易成功时间
    private AppCompatTextView mRightBtn;//右边按钮
    private AppCompatTextView mCenterBtn;//中间按钮
    private AppCompatTextView mLeftBtn;//左边按钮
    /**
     * Latest order returned by getGoodsDetail(). Click listeners read this field when tapped, not
     * when they are set, so after a reload they act on the new order. It stays null until the
     * first load succeeds, and no listener exists before then.
     */
    private  GoodsDetailBean detailBean;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // GOODS_ORDER is posted after a successful pay, close or confirm-receipt call (see below), so
        // any of them makes this screen reload the order.
        if (event.getCode() == EventCode.GOODS_ORDER){
            getGoodsDetail();
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_detail_activity;
    }

    /**
     * Only looks views up. No data or listeners are attached until initData() runs.
     */
    @Override
    protected void initView() {
        mOrderStatus = (AppCompatTextView) findViewById(R.id.order_status);
        mGoodsImage = (AppCompatImageView) findViewById(R.id.goods_image);
        mGoodsPrice = (AppCompatTextView) findViewById(R.id.goods_price);
        mGoodsNumber = (AppCompatTextView) findViewById(R.id.goods_number);
        mGoodsName = (AppCompatTextView) findViewById(R.id.goods_name);
        mGoodsInfo = (AppCompatTextView) findViewById(R.id.goods_info);
        mFreightBar = (SettingBar) findViewById(R.id.freight_bar);
        mIntegralPayBar = (SettingBar) findViewById(R.id.integral_pay_bar);
        mBuyCarPayBar = (SettingBar) findViewById(R.id.buy_car_pay_bar);
        mOrderNoteBar = (SettingBar) findViewById(R.id.order_note_bar);
        mPayPrice = (AppCompatTextView) findViewById(R.id.pay_price);
        mAddressBar = (SettingBar) findViewById(R.id.address_bar);
        mOrderIdBar = (SettingBar) findViewById(R.id.order_id_bar);
        mPayIdBar = (SettingBar) findViewById(R.id.pay_id_bar);
        mPayTimeBar = (SettingBar) findViewById(R.id.pay_time_bar);
        mSuccessTimeBar = (SettingBar) findViewById(R.id.success_time_bar);
        mRightBtn = (AppCompatTextView) findViewById(R.id.right_btn);
        mCenterBtn = (AppCompatTextView) findViewById(R.id.center_btn);
        mLeftBtn = (AppCompatTextView) findViewById(R.id.left_btn);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
    }

    @Override
    protected void initData() {
        // getUniMP() may return null, so the instance is closed only when one is held.
        if (HomeActivity.getUniMP() != null) HomeActivity.getUniMP().closeUniMP();
        orderId = getString("id");
        // The first load happens here. Later loads come from pull-to-refresh and from GOODS_ORDER
        // events.
        getGoodsDetail();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGoodsDetail();
            }
        });
        // Only pull-down refresh is used, since the screen holds a single order and has nothing
        // more to page in.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollDrag(true);
    }


    /**
     * Fetches the order for orderId and rebuilds the screen from it. Each call rewrites the texts,
     * visibilities and click listeners that its branches touch, replacing what the previous load
     * set. The refresh spinner is stopped in onEnd(), whether the request succeeded or failed.
     */
    private void getGoodsDetail() {
        EasyHttp.post(this)
                .api(new GoodsDetailApi()
                .setMileageOrderNumber(orderId))
                .request(new HttpCallback<HttpData<GoodsDetailBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<GoodsDetailBean> data) {
                        // detailBean is replaced before any view is set. Listeners wired below,
                        // and listeners left from earlier loads, then all read this order.
                        detailBean  = data.getData();
                        // getMileageOrderState() also drives the cancelled check and the switch
                        // below, and it must not be null: both equals() and a switch on a null
                        // String throw NullPointerException.
                        mOrderStatus.setText(OrderStatusCode.getGoodsLogisticsStatus(detailBean.getMileageOrderState()));
                        GlideApp.with(GoodsDetailActivity.this).load(detailBean.getMileageOrderImage()).into(mGoodsImage);
                        mGoodsName.setText(detailBean.getMileageOrderTitle());
                        mGoodsPrice.setText("¥"+ StringUtils.num2thousand00(detailBean.getMileageOrderPrice()));
                        mGoodsInfo.setText(detailBean.getMileageOrderParameters());
                        mGoodsNumber.setText("x"+detailBean.getMileageOrderQuantity());
                        mFreightBar.setRightText("¥"+ StringUtils.num2thousand00(detailBean.getMileageOrderFreight()));
                        mIntegralPayBar.setRightText(StringUtils.num2thousand0(detailBean.getMileageOrderMileage())+"里程");
                        mBuyCarPayBar.setRightText("¥"+ StringUtils.num2thousand00(detailBean.getMileageOrderAccount()));
                        mOrderNoteBar.setRightText(detailBean.getMileageOrderRemark());
                        // Price and quantity go to strMul2 and the freight is added with strAdd,
                        // each call given 2 as its last argument, before formatting. For example,
                        // price 12.5, quantity 3 and freight 5 give 37.5 plus 5, so 42.5 is passed
                        // to num2thousand00.
                        mPayPrice.setText("¥"+ StringUtils.num2thousand00(ArithmeticUtil.strAdd(ArithmeticUtil.strMul2(detailBean.getMileageOrderPrice(),detailBean.getMileageOrderQuantity(),2),detailBean.getMileageOrderFreight(),2)));
                        // Address reads name, phone, province, city, district, street, in that
                        // order. getMileageOrderAddress() must not be null.
                        mAddressBar.setRightText(detailBean.getMileageOrderAddress().getName()+", "+detailBean.getMileageOrderAddress().getPhone()+", "+detailBean.getMileageOrderAddress().getProvince()+" "+detailBean.getMileageOrderAddress().getCity()+" "+detailBean.getMileageOrderAddress().getDistrict()+" "+detailBean.getMileageOrderAddress().getAddress());
                        mOrderIdBar.setRightText(detailBean.getMileageOrderNumber());
                        mPayTimeBar.setRightText(detailBean.getMileageOrderAccountAt());
                        mSuccessTimeBar.setRightText(detailBean.getMileageOrderSuccessfulAt());

                        // A bar is hidden only when its amount equals the exact string "0". A
                        // value such as "0.00" or "" keeps the bar visible, and a null amount
                        // throws here.
                        mFreightBar.setVisibility(detailBean.getMileageOrderFreight().equals("0")? View.GONE : View.VISIBLE);
                        mIntegralPayBar.setVisibility(detailBean.getMileageOrderMileage().equals("0")? View.GONE : View.VISIBLE);
                        mBuyCarPayBar.setVisibility(detailBean.getMileageOrderAccount().equals("0") ?View.GONE : View.VISIBLE);
                        // The two time bars hide when StringUtils.isEmpty() reports their value as
                        // empty. For a cancelled order the block below can override the pay-time
                        // bar.
                        mSuccessTimeBar.setVisibility(StringUtils.isEmpty(detailBean.getMileageOrderSuccessfulAt())? View.GONE : View.VISIBLE);
                        mPayTimeBar.setVisibility(StringUtils.isEmpty(detailBean.getMileageOrderAccountAt())? View.GONE : View.VISIBLE);

                        // Runs after the visibility lines above, so it can force the pay-time bar
                        // visible even when no pay time was set. The bar is relabelled as the
                        // cancel time and shows getMileageOrderCancelledAt() instead.
                        if (detailBean.getMileageOrderState().equals("cancelled")){
                            mPayTimeBar.setLeftText("取消时间");
                            mPayTimeBar.setVisibility(View.VISIBLE);
                            mPayTimeBar.setRightText(detailBean.getMileageOrderCancelledAt());
                        }
                        // Each case sets visibility for the buttons it handles and wires their
                        // listeners. setOnClickListener replaces any listener from an earlier
                        // load. A state with no matching case leaves the buttons as the previous
                        // load set them.
                        switch (detailBean.getMileageOrderState()){
                            // Pay on the right and cancel in the centre, with the left button
                            // hidden.
                            case "pending"://待付款
                                mRightBtn.setVisibility(View.VISIBLE);
                                mCenterBtn.setVisibility(View.VISIBLE);
                                mLeftBtn.setVisibility(View.GONE);
                                mRightBtn.setText("立即支付");
                                mCenterBtn.setText("取消订单");
                                mRightBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A fresh dialog is built on each tap.
                                        // setAutoDismiss(false) keeps it open after the password
                                        // is entered, so it stays up while goodsPay() runs. It
                                        // closes only in the success callback of goodsPay().
                                        passwordDialog = new PayPasswordDialog.Builder(GoodsDetailActivity.this);
                                        passwordDialog.setAutoDismiss(false)
                                                .setListener(new PayPasswordDialog.OnListener() {
                                                    @Override
                                                    public void onCompleted(BaseDialog dialog, String password) {
                                                        goodsPay(password);
                                                    }
                                                }).show();
                                    }
                                });
                                mCenterBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new CheckAdvanceDialog.Builder(GoodsDetailActivity.this)
                                                .setContent("确认取消订单吗？")
                                                .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {

                                                    @Override
                                                    public void onClick(BaseDialog dialog, View view) {
                                                        // The close request goes out first, then the confirm
                                                        // dialog is dismissed. The screen refreshes only
                                                        // when the close succeeds and GOODS_ORDER comes back.
                                                        closeOrder(detailBean.getMileageOrderNumber());
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                    }
                                });
                                break;
                            // Right and centre buttons are hidden. The left refund button shows
                            // only when getMileageOrderType() is 2.
                            case "delivered"://待收货

                                mCenterBtn.setVisibility(View.GONE);
                                mRightBtn.setVisibility(View.GONE);
                                if (detailBean.getMileageOrderType() == 2){
                                    mLeftBtn.setVisibility(View.VISIBLE);
                                    mLeftBtn.setText("申请退款");
                                    mLeftBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Hands the whole detailBean to the refund screen
                                            // rather than just the order number.
                                            RefundGoodsActivity.start(GoodsDetailActivity.this,detailBean);
                                        }
                                    });
                                }else {
                                    mLeftBtn.setVisibility(View.GONE);
                                }
                                break;
                            // Confirm receipt is always offered here. Logistics is offered only
                            // when the logistics list has entries, and getLogistics() must not be
                            // null for the size() check.
                            case "shipped"://已发货

                                mRightBtn.setVisibility(View.VISIBLE);
                                mRightBtn.setText("确认收货");
                                mRightBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Success posts GOODS_ORDER, which reloads this order and
                                        // switches the buttons to the new state.
                                        confirmReceipt(detailBean.getMileageOrderNumber());
                                    }
                                });
                                if (detailBean.getLogistics().size() > 0){
                                    mCenterBtn.setVisibility(View.VISIBLE);
                                    mCenterBtn.setText("查看物流");
                                    mCenterBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The dialog receives only the order number, not the
                                            // logistics list already held in detailBean.
                                            new LogisticsDialog.Builder(GoodsDetailActivity.this).setId(detailBean.getMileageOrderNumber()).show();
                                        }
                                    });
                                }else {
                                    mCenterBtn.setVisibility(View.GONE);
                                }
                                // Same refund rule as the delivered case: the left button shows
                                // only for order type 2.
                                if (detailBean.getMileageOrderType() == 2){
                                    mLeftBtn.setVisibility(View.VISIBLE);
                                    mLeftBtn.setText("申请退款");
                                    mLeftBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            RefundGoodsActivity.start(GoodsDetailActivity.this,detailBean);
                                        }
                                    });
                                }else {
                                    mLeftBtn.setVisibility(View.GONE);
                                }
                                break;
                            // Only the right button can show, and only when there are logistics
                            // entries to view.
                            case "successful"://交易成功

                                mCenterBtn.setVisibility(View.GONE);
                                mLeftBtn.setVisibility(View.GONE);
                                if (detailBean.getLogistics().size() > 0){
                                    mRightBtn.setVisibility(View.VISIBLE);
                                    mRightBtn.setText("查看物流");
                                    mRightBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new LogisticsDialog.Builder(GoodsDetailActivity.this).setId(detailBean.getMileageOrderNumber()).show();
                                        }
                                    });
                                }else {
                                    mRightBtn.setVisibility(View.GONE);
                                }
                                break;
                            // No action is offered, so all three buttons are hidden.
                            case "cancelled"://已取消

                                mRightBtn.setVisibility(View.GONE);
                                mCenterBtn.setVisibility(View.GONE);
                                mLeftBtn.setVisibility(View.GONE);
                                break;
                            // The left button always opens the refund detail here. The right
                            // button shows logistics only when the list is non-empty.
                            case "refunded"://已退款
                                mCenterBtn.setVisibility(View.GONE);
                                mLeftBtn.setVisibility(View.VISIBLE);
                                if (detailBean.getLogistics().size() > 0){
                                    mRightBtn.setVisibility(View.VISIBLE);
                                    mRightBtn.setText("查看物流");
                                    mRightBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new LogisticsDialog.Builder(GoodsDetailActivity.this).setId(detailBean.getMileageOrderNumber()).show();
                                        }
                                    });
                                }else {
                                    mRightBtn.setVisibility(View.GONE);
                                }
                                mLeftBtn.setText("查看退款");
                                mLeftBtn.setOnClickListener(new View.OnClickListener() {//退款成功查看退款详情
                                    @Override
                                    public void onClick(View v) {
                                        RefundDetailActivity.start( GoodsDetailActivity.this,detailBean);
                                    }
                                });
                                break;
                            // Refund detail moves to the centre button in this state, and the left
                            // button is hidden.
                            case "refunding"://退款中

                                mCenterBtn.setVisibility(View.VISIBLE);
                                mLeftBtn.setVisibility(View.GONE);
                                mCenterBtn.setText("查看退款");
                                mCenterBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RefundDetailActivity.start( GoodsDetailActivity.this,detailBean);
                                    }
                                });
                                if (detailBean.getLogistics().size() > 0){
                                    mRightBtn.setVisibility(View.VISIBLE);
                                    mRightBtn.setText("查看物流");
                                    mRightBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new LogisticsDialog.Builder(GoodsDetailActivity.this).setId(detailBean.getMileageOrderNumber()).show();
                                        }
                                    });
                                }else {
                                    mRightBtn.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 商城订单支付
     */
    private void goodsPay(String payPassword) {
        // Reads the order number from the "id" extra again, which holds the same value as orderId,
        // and sends it with the entered password.
        EasyHttp.post(this)
                .api(new GoodsPayApi().setMileageOrderNumber(getString("id"))
                        .setPayPassword(payPassword))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {

                            @Override
                            public void onSucceed(HttpData<CopyBean> data) {
                                // Posting GOODS_ORDER reloads this screen through onReceiveEvent, and
                                // also any other subscriber listening for that code.
                                EventBusUtils.post(new EventMessage<>(EventCode.GOODS_ORDER));
                                // Dismissed only here. If payment fails, nothing in this class
                                // closes the dialog, so the user can enter the password again.
                                passwordDialog.dismiss();
                                toast("支付成功");
                            }
                        });
    }

    /**
     * 订单关闭
     */
    private void closeOrder(String code) {
        // The code passed in is detailBean's order number, read when the confirm button of the
        // dialog is tapped.
        EasyHttp.post(this)
                .api(new GoodsCloseApi().setMileageOrderNumber(code))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {


                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        // No toast on success; the reload triggered by GOODS_ORDER shows the cancelled
                        // state.
                        EventBusUtils.post(new EventMessage<>(EventCode.GOODS_ORDER));
                    }
                });
    }

    /**
     * 确认收货
     */
    private void confirmReceipt(String mileageOrderNumber) {
        // Sent on a single tap, with no confirmation dialog. On success it posts GOODS_ORDER, like
        // the other two actions.
        EasyHttp.post(this)
                .api(new GoodsOkApi().setMileageOrderNumber(mileageOrderNumber))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        EventBusUtils.post(new EventMessage<>(EventCode.GOODS_ORDER));
                    }
                });
    }

}
