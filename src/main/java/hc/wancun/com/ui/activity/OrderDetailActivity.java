/*
 * Shows one order's details and offers the next action the user can take on it. onCreate reads the
 * "orderId" and "type" extras, attaches five presenters to this view, and sends the detail,
 * contract and pay-info requests. The car-config request is sent from getOrderDetailSuccess
 * instead, because getConfigSuccess reads orderDetail's type. Each detail load fills the header,
 * address, car, plan and expense sections, rebuilds the expense list, and passes the status code
 * to orderState, which sets the bottom bar's labels, visibility and click targets.
 * Pull-to-refresh, a confirmed delivery and onResume with the refresh flag all reload the detail
 * through the same presenter.
 */
package hc.wancun.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.R;
import hc.wancun.com.adapter.OrderDetailServiceAdapter;
import hc.wancun.com.mvp.ipresenter.order.GetOrderContractPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetOrderDetailPresenter;
import hc.wancun.com.mvp.ipresenter.order.OrderCarConfigPresenter;
import hc.wancun.com.mvp.ipresenter.order.OrderConfig;
import hc.wancun.com.mvp.ipresenter.order.PayInfoPersenter;
import hc.wancun.com.mvp.ipresenter.order.UpdateCarPresenter;
import hc.wancun.com.mvp.iview.order.GetOrderContractView;
import hc.wancun.com.mvp.iview.order.GetOrderDetailView;
import hc.wancun.com.mvp.iview.order.OrderCarConfigView;
import hc.wancun.com.mvp.iview.order.PayInfoView;
import hc.wancun.com.mvp.iview.order.UpdateCarView;
import hc.wancun.com.mvp.model.OrderContract;
import hc.wancun.com.mvp.model.OrderDetail;
import hc.wancun.com.mvp.model.OrderServiceList;
import hc.wancun.com.mvp.model.PayInfo;
import hc.wancun.com.mvp.presenterimpl.order.GetOrderContractPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetOrderDetailPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.OrderCarConfigPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.PayInfoPersenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.UpdateCarPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.OrderStatusCode;
import hc.wancun.com.utils.ServiceUtil;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.ToastUtils;
import hc.wancun.com.view.ConfirmDialog;
import hc.wancun.com.view.MyNestedScrollView;
import hc.wancun.com.view.RefreshHeaderView.MyRefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for all five presenters: each request's success arrives in its own callback
 * below. onError only ends the pull-to-refresh animation.
 */
public class OrderDetailActivity extends BaseActivity implements GetOrderContractView, GetOrderDetailView, UpdateCarView, OrderCarConfigView, PayInfoView {

    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.sever_name)
    TextView severName;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.shipping_service)
    TextView shippingService;
    @BindView(R.id.delivery_center)
    TextView deliveryCenter;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.order_car_img)
    ImageView orderCarImg;
    @BindView(R.id.order_car_name_tv)
    TextView orderCarNameTv;
    @BindView(R.id.order_car_color_tv)
    TextView orderCarColorTv;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.create_time_tv)
    TextView createTimeTv;
    @BindView(R.id.order_id_tv)
    TextView orderIdTv;
    @BindView(R.id.copy_id)
    TextView copyId;
    /**
     * Second action button. Only the 100009 and 300009 states make it visible, and only for orders
     * whose type is not 3.
     */
    @BindView(R.id.pay_order_btn)
    TextView payOrderBtn;
    /**
     * orderState gives this button whatever action a state needs, not only cancelling. It can pay
     * a deposit, upload documents, confirm delivery or submit a review.
     */
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    /**
     * Wraps the bottom action bar. orderState hides it to remove both buttons at once, for example
     * in the default case and for the codes with nothing to do.
     */
    @BindView(R.id.pay_btn)
    ConstraintLayout payBtn;
    /**
     * No code in this class makes this visible. Every state that touches it hides it.
     */
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.order_state_desc)
    TextView orderStateDesc;
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.order_money_tv)
    TextView orderMoneyTv;
    /**
     * Visible only when the car price is not "0" and the order type is not 1.
     */
    @BindView(R.id.quote_info_group)
    Group quoteInfoGroup;
    /**
     * Its visibility is set only in getConfigSuccess, from the order type and the returned
     * configuration.
     */
    @BindView(R.id.config_group)
    Group configGroup;
    @BindView(R.id.name_group)
    Group nameGroup;
    @BindView(R.id.phone_group)
    Group phoneGroup;
    /**
     * Visible only when the detail carries a plan; the six plan fields below are filled from it.
     */
    @BindView(R.id.plan_group)
    Group planGroup;
    @BindView(R.id.money_name_tv)
    TextView moneyNameTv;
    @BindView(R.id.first_fee)
    TextView firstFee;
    @BindView(R.id.fee_period_tv)
    TextView feePeriodTv;
    @BindView(R.id.period_tv)
    TextView periodTv;
    @BindView(R.id.ratio_year_tv)
    TextView ratioYearTv;
    @BindView(R.id.fee_monthly)
    TextView feeMonthly;
    @BindView(R.id.scroll_view)
    MyNestedScrollView scrollView;
    @BindView(R.id.call_phone)
    TextView callPhone;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.order_type_tv)
    TextView orderTypeTv;
    /**
     * Lists the expense rows built in initRecyclerView. Tapping a row that has detail text opens
     * ServiceDetailActivity.
     */
    @BindView(R.id.service_recycler_view)
    RecyclerView serviceRecyclerView;
    /**
     * Pulling down reloads the detail. Each success or error path calls finishRefresh to stop the
     * header.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress_time)
    TextView progressTime;
    @BindView(R.id.progress_title)
    TextView progressTitle;
    @BindView(R.id.logistics_status)
    ConstraintLayout logisticsStatus;
    @BindView(R.id.order_id_ll)
    TextView orderIdLl;
    @BindView(R.id.intent_money_ll)
    TextView intentMoneyLl;
    @BindView(R.id.create_time_ll)
    TextView createTimeLl;
    @BindView(R.id.car_config_ll)
    TextView carConfigLl;
    @BindView(R.id.pay_info_ll)
    TextView payInfoLl;
    @BindView(R.id.order_contract_ll)
    TextView orderContractLl;
    @BindView(R.id.intent_state_tv)
    TextView intentStateTv;
    /**
     * Visible only when the detail has a process entry, which also fills progressTitle and
     * progressTime.
     */
    @BindView(R.id.logistics_group)
    Group logisticsGroup;
    /**
     * Shown as soon as any pay-info record has a non-empty bank; hidden otherwise, including for
     * an empty list.
     */
    @BindView(R.id.not_pay_info_group)
    Group notPayInfoGroup;
    /**
     * Hidden only for order type 1.
     */
    @BindView(R.id.intent_money_group)
    Group intentMoneyGroup;
    /**
     * Shown only when the returned contract has non-empty content.
     */
    @BindView(R.id.not_contract_group)
    Group notContractGroup;


    /**
     * Comes from the "orderId" extra. Every presenter request and every screen opened from here is
     * keyed by it.
     */
    private String orderId;
    /**
     * Static handle to the live instance. Set in onCreate and cleared in onDestroy only if it
     * still points to this instance, so a newer instance is not cleared by an older one being
     * destroyed.
     */
    public static OrderDetailActivity activity;
    /**
     * Backs the expense adapter. getOrderDetailSuccess clears it before initRecyclerView appends
     * to it; otherwise each reload would duplicate every row.
     */
    private List<OrderDetail.DetailBean.ExpensesBean.OtherBean> otherBean = new ArrayList<>();
    /**
     * Copied from the detail's shipping fee and sent as the "money" extra whenever
     * CreateContractActivity is opened.
     */
    public String feeShipping;
    private String centerPhone;
    /**
     * While true, each onResume reloads the detail. Nothing in this class sets or resets it.
     */
    public static boolean refresh = false;
    private GetOrderDetailPresenter getOrderDetailPresenter;
    private UpdateCarPresenter updateCarPresenter;
    private OrderDetailServiceAdapter serviceAdapter;
    /**
     * Null until the first detail arrives. The two click cases that may run earlier check it for
     * null; the other readers run only after a load.
     */
    private OrderDetail orderDetail;
    /**
     * Request code that links requestPermissions in checkReadPermission to the branch in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL_PERMISSION = 100;
    private OrderCarConfigPresenter carConfigPresenter;
    private OrderConfig orderConfig;
    private GetOrderContractPresenter getOrderContractPresenter;
    private PayInfoPersenter payInfoPersenter;
    /**
     * From the "type" extra. When it equals "find", leaving this screen first opens
     * OrderListActivity in find mode.
     */
    private String type;
    /**
     * Set by getOrderContractSuccess and read when the contract row is tapped.
     */
    private OrderContract orderContract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // Published before any request starts, so the static handle is available while responses
        // are pending.
        activity = this;
        scrollView.canRefresh = false;
        imgRight.setImageResource(R.drawable.service_icon);
        textViewTitle.setText(R.string.order_detail_title);
        refreshLayout.setRefreshHeader(new MyRefreshHeader(this));
        // Read once here; the requests in this method and the config request re-read the same
        // extra, so they use the same id.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        getOrderDetailPresenter = new GetOrderDetailPresenterImpl(this);
        getOrderDetailPresenter.attachView(this);
        // First detail load. onResume and updateCarSiccess also pass true; only pull-to-refresh
        // passes false.
        getOrderDetailPresenter.getOrderDetail(orderId, true);

        updateCarPresenter = new UpdateCarPresenterImpl(this);
        updateCarPresenter.attachView(this);
        carConfigPresenter = new OrderCarConfigPresenterImpl(this);
        carConfigPresenter.attachView(this);
        getOrderContractPresenter = new GetOrderContractPresenterImpl(this);
        getOrderContractPresenter.attachView(this);
        // The contract and pay-info requests don't need the detail, so they start right away. The
        // config request waits for the detail.
        getOrderContractPresenter.getOrderContract(getIntent().getStringExtra("orderId"));
        payInfoPersenter = new PayInfoPersenterImpl(this);
        payInfoPersenter.attachView(this);
        payInfoPersenter.getPayInfo(getIntent().getStringExtra("orderId"));

    }


    /**
     * Rebuilds the expense rows and the total from the current orderDetail. Rows end up in this
     * order: shipping first, then the server's other items, then the coupon last. It only appends
     * to otherBean, so the caller must clear the list first. It also reattaches the row-click and
     * refresh listeners on every call.
     */
    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        serviceRecyclerView.setLayoutManager(layoutManager);
        // Turns off nested scrolling so the list scrolls with the outer MyNestedScrollView rather
        // than on its own.
        serviceRecyclerView.setNestedScrollingEnabled(false);
        if (orderDetail.getDetail().getExpenses().getOther() != null) {
            otherBean.addAll(orderDetail.getDetail().getExpenses().getOther());
        }
        // Exact string match: only "0" counts as no shipping fee. The row is inserted at index 0
        // after the server's items were added, so it heads the list.
        if (!orderDetail.getDetail().getExpenses().getFeeShipping().equals("0")) {
            OrderDetail.DetailBean.ExpensesBean.OtherBean shipping = new OrderDetail.DetailBean.ExpensesBean.OtherBean();
            shipping.setName("运费");
            shipping.setAmount(orderDetail.getDetail().getExpenses().getFeeShipping());
            shipping.setDetail("");
            otherBean.add(0, shipping);
        }
        // The coupon row is appended last with the coupon amount as it arrives. The total below
        // accounts for its sign.
        if (!orderDetail.getDetail().getCar().getCoupon().equals("0")) {
            OrderDetail.DetailBean.ExpensesBean.OtherBean shipping = new OrderDetail.DetailBean.ExpensesBean.OtherBean();
            shipping.setName("优惠券");
            shipping.setAmount(orderDetail.getDetail().getCar().getCoupon());
            shipping.setDetail("");
            otherBean.add(shipping);
        }

        // A new adapter is created on each load over the same otherBean list object.
        serviceAdapter = new OrderDetailServiceAdapter(R.layout.order_detail_service_item, otherBean);
        serviceRecyclerView.setAdapter(serviceAdapter);

        // A price of exactly "0" hides the total. The same test makes getOrderDetailSuccess show a
        // placeholder price and hide the quote group.
        if (!orderDetail.getDetail().getCar().getPrice().equals("0")) {
            orderMoney.setVisibility(View.VISIBLE);
            // Sums the amount of every row, including the shipping and coupon rows added above.
            String otherMoeny = "0";    //费用单项外的合计费用
            for (int i = 0; i < otherBean.size(); i++) {
                otherMoeny = ArithmeticUtil.add(otherBean.get(i).getAmount(), otherMoeny);
            }

            // otherMoeny already contains the coupon once, so the code subtracts coupon plus
            // coupon to leave one deduction. Reading add as a sum and strSub as a two-decimal
            // difference: price 200000, shipping 1000, one item 500, coupon 3000 gives otherMoeny
            // 4500, then 204500 - 6000 = 198500, which is 200000 + 1000 + 500 - 3000. Without a
            // coupon, the total is otherMoeny plus price.
            String otherTotal = !orderDetail.getDetail().getCar().getCoupon().equals("0") ? "已优惠：<font color=\"#F43600\">¥" + StringUtils.formatPrice(orderDetail.getDetail().getCar().getCoupon()) + "</font>" +
                    "&nbsp; &nbsp; &nbsp; " + "合计：¥ <big><b>" + StringUtils.formatPrice(ArithmeticUtil.strSub(ArithmeticUtil.add(otherMoeny, orderDetail.getDetail().getCar().getPrice()), ArithmeticUtil.add(orderDetail.getDetail().getCar().getCoupon(), orderDetail.getDetail().getCar().getCoupon()), 2)) + "</big></b>" :
                    "合计：¥ <big><b>" + StringUtils.formatPrice(ArithmeticUtil.add(otherMoeny, orderDetail.getDetail().getCar().getPrice())) + "</big></b>";
            // Html.fromHtml renders the font color, big and bold markup built above into styled
            // text.
            orderMoney.setText(Html.fromHtml(otherTotal));
        } else {
            orderMoney.setVisibility(View.GONE);
        }


        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with detail or desc text open a page. The shipping and coupon rows
                // built above have an empty detail, so only a desc could make them open.
                if (!StringUtils.isEmpty(otherBean.get(position).getDetail()) || !StringUtils.isEmpty(otherBean.get(position).getDesc())) {
                    // Copies the row into the OrderServiceList item type that is sent as the
                    // "service" extra.
                    OrderServiceList.OtherBean other = new OrderServiceList.OtherBean();
                    other.setName(otherBean.get(position).getName());
                    other.setAmount(otherBean.get(position).getAmount());
                    other.setDesc(otherBean.get(position).getDesc());
                    other.setDetail(otherBean.get(position).getDetail());
                    startActivity(new Intent(OrderDetailActivity.this, ServiceDetailActivity.class).putExtra("service", other));
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads with false; the success or error callback ends the
                // animation.
                getOrderDetailPresenter.getOrderDetail(orderId, false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return while the static flag is set, so changes made on screens opened from
        // here appear.
        if (refresh) {
            getOrderDetailPresenter.getOrderDetail(orderId, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true to consume the back key, so the default handling doesn't run as well.
        // Non-back keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Checks emptiness first so a missing "type" extra never reaches equals.
            if (!StringUtils.isEmpty(type) && type.equals("find")) {
                startActivity(new Intent(OrderDetailActivity.this, OrderListActivity.class).putExtra("type", "find"));
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onError() {
        // Without this call, a failed request after a pull would leave the refresh header
        // spinning.
        refreshLayout.finishRefresh();

    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }


    @Override
    public void getOrderDetailSuccess(OrderDetail orderDetail) {
        refreshLayout.finishRefresh();
        this.orderDetail = orderDetail;
        // The config request starts only after the detail is stored, so getConfigSuccess can read
        // the order type from it.
        carConfigPresenter.getCarConfig(getIntent().getStringExtra("orderId"));
        // Clears before initRecyclerView appends, so a reload replaces the expense rows instead of
        // adding to them.
        otherBean.clear();
        initRecyclerView();
        // The phone that the call_phone click dials; callPhone is hidden below when it is empty.
        phone = orderDetail.getDetail().getPhone();
        feeShipping = orderDetail.getDetail().getExpenses().getFeeShipping();
        centerPhone = orderDetail.getDetail().getAddr().getPhone();
        orderTypeTv.setText(OrderStatusCode.getOrderType(orderDetail.getDetail().getOrder().getType()));
        orderCarNameTv.setText(orderDetail.getDetail().getCar().getTitle());
        // Types 0 and 3 get their own labels. Any other type keeps the label from the layout or a
        // previous load.
        if (orderDetail.getDetail().getOrder().getType() == 0) {
            intentMoneyLl.setText("寻车意向金");
        } else if (orderDetail.getDetail().getOrder().getType() == 3) {
            intentMoneyLl.setText("寻车定金");
        }
        intentMoneyGroup.setVisibility(orderDetail.getDetail().getOrder().getType() == 1 ? View.GONE : View.VISIBLE);
        if (orderDetail.getProcess() != null) {
            progressTitle.setText(orderDetail.getProcess().getDesc());
            progressTime.setText(orderDetail.getProcess().getTime());
        }
        // An empty color hides the line. The non-empty branch doesn't reset visibility, so a line
        // hidden on an earlier load stays hidden.
        if (StringUtils.isEmpty(orderDetail.getDetail().getCar().getColor())) {
            orderCarColorTv.setVisibility(View.GONE);
        } else {
            orderCarColorTv.setText("车辆颜色：" + orderDetail.getDetail().getCar().getColor());
        }
        // A price of exactly "0" shows a placeholder string and hides the quote info. Otherwise
        // the formatted price is shown, and the quote info is hidden only for type 1.
        if (orderDetail.getDetail().getCar().getPrice().equals("0")) {
            orderMoneyTv.setText(R.string.order_car_money_null);
            quoteInfoGroup.setVisibility(View.GONE);
        } else {
            orderMoneyTv.setText("¥" + StringUtils.formatPrice(orderDetail.getDetail().getCar().getPrice()));
            quoteInfoGroup.setVisibility(orderDetail.getDetail().getOrder().getType() == 1 ? View.GONE : View.VISIBLE);
        }
        Glide.with(this).load(orderDetail.getDetail().getCar().getImage()).transition(DrawableTransitionOptions.withCrossFade()).into(orderCarImg);

        // Hidden on every load; the state is shown through orderState, orderStateDesc and the
        // bottom bar instead.
        orderStateTv.setVisibility(View.GONE);
        callPhone.setVisibility(StringUtils.isEmpty(orderDetail.getDetail().getPhone()) ? View.GONE : View.VISIBLE);
        // For address type 0, the name and phone groups each depend on their own value being
        // non-empty. Other types hide the phone group and leave nameGroup as it was.
        if (orderDetail.getDetail().getAddr().getType() == 0) {
            nameGroup.setVisibility(StringUtils.isEmpty(orderDetail.getDetail().getAddr().getName()) ? View.GONE : View.VISIBLE);
            phoneGroup.setVisibility(StringUtils.isEmpty(orderDetail.getDetail().getAddr().getPhone()) ? View.GONE : View.VISIBLE);
            severName.setText("收货人");
            phoneTv.setText(orderDetail.getDetail().getAddr().getPhone());
        } else {
            phoneGroup.setVisibility(View.GONE);
            severName.setText("交付中心");
        }
        shippingService.setText(orderDetail.getDetail().getAddr().getTypeName());
        deliveryCenter.setText(orderDetail.getDetail().getAddr().getName());
        addressTv.setText(orderDetail.getDetail().getAddr().getAddress());
        createTimeTv.setText(orderDetail.getDetail().getOrder().getSeekPriceTime());
        orderIdTv.setText(orderDetail.getDetail().getOrder().getOrderNumber());

        // The process entry drives the logistics section; it is null-checked above before its text
        // is read.
        if (orderDetail.getProcess() != null) {
            logisticsGroup.setVisibility(View.VISIBLE);
        } else {
            logisticsGroup.setVisibility(View.GONE);
        }
        // A plan fills six fields. Period is shown with a 期 suffix and yearly ratio with a percent
        // sign; the three amounts are formatted as prices.
        if (orderDetail.getDetail().getPlan() != null) {
            planGroup.setVisibility(View.VISIBLE);
            moneyNameTv.setText(orderDetail.getDetail().getPlan().getName());
            firstFee.setText("¥" + StringUtils.formatPrice(orderDetail.getDetail().getPlan().getFeeDownPayment()));
            feePeriodTv.setText("¥" + StringUtils.formatPrice(orderDetail.getDetail().getPlan().getFeePeriod()));
            periodTv.setText(orderDetail.getDetail().getPlan().getPeriod() + "期");
            ratioYearTv.setText(orderDetail.getDetail().getPlan().getRatioYear() + "%");
            feeMonthly.setText("¥" + StringUtils.formatPrice(orderDetail.getDetail().getPlan().getFeeMonthly()));
        } else {
            planGroup.setVisibility(View.GONE);
        }
        orderState.setText(orderDetail.getStatus().getTitle());
        orderStateDesc.setText(orderDetail.getStatus().getDesc());
        intentStateTv.setText(OrderStatusCode.getIntentStatus(orderDetail.getDetail().getOrder().getIntentionStatus()));
        // Runs last so every case in orderState sees this load's orderDetail.
        orderState(orderDetail.getStatus().getCode());


    }

    private String phone;

    /**
     * One handler for all listed ids. The config, contract and copy cases assume their data has
     * already arrived.
     */
    @OnClick({R.id.car_desc, R.id.call_phone, R.id.img_back_ll, R.id.img_right_l, R.id.copy_id, R.id.logistics_status,
            R.id.car_config_ll, R.id.pay_info_ll, R.id.order_contract_ll, R.id.quote_info_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_config_ll:
                // Sends the order type as an int extra together with the order id.
                startActivity(new Intent(OrderDetailActivity.this, OrderCarConfigActivity.class).putExtra("orderId", orderId).putExtra("type", orderDetail.getDetail().getOrder().getType()));
                break;
            case R.id.logistics_status:
                startActivity(new Intent(OrderDetailActivity.this, OrderProcessActivity.class).putExtra("orderId", orderId));
                break;
            case R.id.copy_id:
                // Copies the order number currently displayed, so it is empty until the first
                // detail load fills it.
                StringUtils.copyInfo(this, orderIdTv.getText().toString(), null);
                break;
            case R.id.call_phone:
                // Dials the detail's phone. An empty value shows a toast instead of starting the
                // permission flow.
                if (!StringUtils.isEmpty(phone)) {
                    call(phone);
                } else {
                    ToastUtils.toast(this, "客服电话为空");
                }
                break;
            case R.id.pay_info_ll:
                startActivity(new Intent(OrderDetailActivity.this, PayInfoActivity.class).putExtra("orderId", orderId));
                break;
            case R.id.order_contract_ll:
                // Opens PDFWebActivity with the contract's name, content and type. The contract
                // row is shown only when the content is non-empty.
                startActivity(new Intent(OrderDetailActivity.this, PDFWebActivity.class).putExtra("title", orderContract.getName()).putExtra("content", orderContract.getContent()).putExtra("type", orderContract.getType()));
                break;
            case R.id.quote_info_ll:
                startActivity(new Intent(OrderDetailActivity.this, PayDetailActivity.class).putExtra("orderId", orderId));
                break;
            case R.id.img_back_ll:
                // Same rule as the back key: an origin of "find" reopens the order list in find
                // mode before finishing.
                if (!StringUtils.isEmpty(type) && type.equals("find")) {
                    startActivity(new Intent(OrderDetailActivity.this, OrderListActivity.class).putExtra("type", "find"));
                }
                finish();
                break;
            case R.id.img_right_l:
                // Guards against taps before the first detail arrives, since the map below reads
                // it.
                if (orderDetail == null) {
                    return;
                }
                // Logged-out users are sent to login. Logged-in users open customer service with
                // the order number, car title, image and price.
                if (!HyPerCarApplication.isIsLogin()) {
                    startActivity(new Intent(OrderDetailActivity.this, LoginActivity.class));
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("title", "订单号：" + orderDetail.getDetail().getOrder().getOrderNumber());
                    map.put("desc", orderDetail.getDetail().getCar().getTitle());
                    map.put("picture", orderDetail.getDetail().getCar().getImage());
                    // Divides the price by 10000 to two decimals for the 万 unit: for example,
                    // 268000 becomes about 26.80.
                    map.put("note", "¥" + ArithmeticUtil.strDiv(orderDetail.getDetail().getCar().getPrice(), "10000", 2) + "万");
                    ServiceUtil.initService(this, "", "订单详情", map);
                }
                break;
            case R.id.car_desc:
                if (orderDetail == null) {
                    return;
                }
                // Opens the product page only for order type 1 with a non-empty product id;
                // otherwise the tap does nothing.
                if (orderDetail.getDetail().getOrder().getType() == 1 && !StringUtils.isEmpty(orderDetail.getDetail().getCar().getProductId())) {
                    startActivity(new Intent(OrderDetailActivity.this, NowCarDetailActivity.class).putExtra("id", orderDetail.getDetail().getCar().getProductId()));
                }
                break;
        }
    }

    /**
     * 订单状态
     */


    private void orderState(int code) {
        // Each case sets only the views it names, so text, visibility and click listeners from an
        // earlier call stay wherever a case doesn't overwrite them. Codes with no case hide the
        // whole bar.
        switch (code) {


            // Shows a single cancel button when the order allows cancelling; otherwise the whole
            // bar is hidden.
            case 100008:
                payBtn.setVisibility(View.VISIBLE);
                if (orderDetail.getDetail().isCancel()) {
                    cancelOrderBtn.setText("取消订单");
                    tipTv.setVisibility(View.GONE);
                    cancelOrderBtn.setVisibility(View.VISIBLE);
                    payOrderBtn.setVisibility(View.GONE);
                    cancelOrderBtn.setOnClickListener(view -> {
                        startActivity(new Intent(OrderDetailActivity.this, CloseOrderActivity.class).putExtra("orderId", orderId).putExtra("tag", "detail"));
                    });
                } else {
                    payBtn.setVisibility(View.GONE);
                }


                break;

            case 100009:    //待支付意向金
                payBtn.setVisibility(View.VISIBLE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                // Type 3 gets one button that pays the deposit. Other types get cancel plus a
                // separate pay button.
                if (orderDetail.getDetail().getOrder().getType() == 3) {
                    payOrderBtn.setVisibility(View.GONE);
                    cancelOrderBtn.setText("支付寻车定金");
                    cancelOrderBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // These preference values are written before PayIntentActivity starts.
                            // Type 3 stores "appoint_intent", and the other branch stores
                            // "intent".
                            SharedPreferenceUtils.put(OrderDetailActivity.this, "pay_type", "appoint_intent");
                            SharedPreferenceUtils.put(OrderDetailActivity.this, "activity", "detail");
                            startActivity(new Intent(OrderDetailActivity.this, PayIntentActivity.class).putExtra("orderId", orderId));
                        }
                    });

                } else {
                    payOrderBtn.setVisibility(View.VISIBLE);
                    cancelOrderBtn.setText("取消订单");
                    payOrderBtn.setText("支付寻车意向金");
                    cancelOrderBtn.setOnClickListener(view -> {
                        startActivity(new Intent(OrderDetailActivity.this, CloseOrderActivity.class).putExtra("orderId", orderId).putExtra("tag", "detail"));
                    });
                    payOrderBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            SharedPreferenceUtils.put(OrderDetailActivity.this, "pay_type", "intent");
                            SharedPreferenceUtils.put(OrderDetailActivity.this, "activity", "detail");
                            startActivity(new Intent(OrderDetailActivity.this, PayIntentActivity.class).putExtra("orderId", orderId));
                        }
                    });
                }


                break;
            // A cancellable order shows only the cancel button; otherwise the bar is hidden. Both
            // type branches set the same text and hide the tip.
            case 200009:
                if (orderDetail.getDetail().isCancel()) {
                    payBtn.setVisibility(View.VISIBLE);
                    payOrderBtn.setVisibility(View.GONE);
                    cancelOrderBtn.setVisibility(View.VISIBLE);
                    if (orderDetail.getDetail().getOrder().getType() == 0) {
                        cancelOrderBtn.setText("取消订单");
                        tipTv.setVisibility(View.GONE);
                    } else {
                        cancelOrderBtn.setText("取消订单");
                        tipTv.setVisibility(View.GONE);
                    }

                    cancelOrderBtn.setOnClickListener(view -> {
                        startActivity(new Intent(OrderDetailActivity.this, CloseOrderActivity.class).putExtra("orderId", orderId).putExtra("tag", "detail"));
                    });
                } else {
                    payBtn.setVisibility(View.GONE);
                }


                break;
            case 300009:    //待上传合同
                payBtn.setVisibility(View.VISIBLE);
                tipTv.setVisibility(View.GONE);
                // Type 3 puts the upload action on the single button. Other types show cancel plus
                // an upload button that opens the same contract screen.
                if (orderDetail.getDetail().getOrder().getType() == 3) {
                    cancelOrderBtn.setVisibility(View.VISIBLE);
                    payOrderBtn.setVisibility(View.GONE);
                    cancelOrderBtn.setText("上传证件");
                    cancelOrderBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends feeShipping, copied from the latest detail, as the "money"
                            // extra.
                            startActivity(new Intent(OrderDetailActivity.this, CreateContractActivity.class).putExtra("orderId", orderId).putExtra("money", feeShipping).putExtra("tag", "detail"));
                        }
                    });
                } else {
                    cancelOrderBtn.setVisibility(View.VISIBLE);
                    payOrderBtn.setText("上传证件");
                    cancelOrderBtn.setText("取消订单");
                    payOrderBtn.setVisibility(View.VISIBLE);
                    cancelOrderBtn.setOnClickListener(view -> {
                        startActivity(new Intent(OrderDetailActivity.this, CloseOrderActivity.class).putExtra("orderId", orderId).putExtra("tag", "detail"));
                    });
                    payOrderBtn.setOnClickListener(view -> {
                        startActivity(new Intent(OrderDetailActivity.this, CreateContractActivity.class).putExtra("orderId", orderId).putExtra("money", feeShipping).putExtra("tag", "detail"));
                    });
                }


                break;

            case 700009:      //待 交车
                payBtn.setVisibility(View.VISIBLE);
                payOrderBtn.setVisibility(View.GONE);
                cancelOrderBtn.setText("确认交付");
                tipTv.setVisibility(View.GONE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                // Asks for confirmation before calling updateCar. On success, updateCarSiccess
                // reloads the detail, which moves the bar to the next state.
                cancelOrderBtn.setOnClickListener(view -> {
                    new XPopup.Builder(OrderDetailActivity.this)
                            .asCustom(new ConfirmDialog(this)
                                    .setShowTitle(false)
                                    .setContent("是否确认收货？")
                                    .setListener(() -> updateCarPresenter.updateCar(orderId)))
                            .show();

                });
                break;

            case 810009:
                payBtn.setVisibility(View.VISIBLE);
                cancelOrderBtn.setText("提交评价");
                tipTv.setVisibility(View.GONE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                payOrderBtn.setVisibility(View.GONE);
                cancelOrderBtn.setOnClickListener(view -> {
                    startActivity(new Intent(OrderDetailActivity.this, EvaluationActivity.class).putExtra("orderId", orderId).putExtra("tag", "detail"));
                });
                break;
            // UploadPayImgActivity's type extra depends on the state: 1 here and in 500002 for
            // orders not of type 1, 0 in 310009 and 400002, 2 in 500009 and 600002, and 4 for
            // type-1 orders in 310009, 400002 and 500002.
            case 400009:    //待上传采购凭证
                payBtn.setVisibility(View.VISIBLE);
                payOrderBtn.setVisibility(View.GONE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                cancelOrderBtn.setText("上传凭证");
                tipTv.setVisibility(View.GONE);
                cancelOrderBtn.setOnClickListener(view -> {
                    startActivity(new Intent(OrderDetailActivity.this, UploadPayImgActivity.class).putExtra("orderId", orderId).putExtra("type", 1).putExtra("tag", "detail"));
                });
                break;
            // These codes have no action: the bar and the tip are hidden.
            case 310001:
            case 400001:
            case 500001:
            case 600001:
            case 700001:
                payBtn.setVisibility(View.GONE);
                tipTv.setVisibility(View.GONE);
                break;

            // Reopens the contract screen with the same extras as the 300009 upload.
            case 310002:
                payBtn.setVisibility(View.VISIBLE);
                cancelOrderBtn.setText("重新上传");
                tipTv.setVisibility(View.GONE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                payOrderBtn.setVisibility(View.GONE);
                cancelOrderBtn.setOnClickListener(view -> {
                    startActivity(new Intent(OrderDetailActivity.this, CreateContractActivity.class).putExtra("orderId", orderId).putExtra("money", feeShipping).putExtra("tag", "detail"));
                });
                break;
            case 310009:
                payBtn.setVisibility(View.VISIBLE);
                payOrderBtn.setVisibility(View.GONE);
                cancelOrderBtn.setText("上传凭证");
                tipTv.setVisibility(View.GONE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                // Order type 1 sends upload type 4; other order types send 0.
                if (orderDetail.getDetail().getOrder().getType() == 1) {
                    cancelOrderBtn.setOnClickListener(view -> {
                        startActivity(new Intent(OrderDetailActivity.this, UploadPayImgActivity.class).putExtra("orderId", orderId).putExtra("type", 4).putExtra("tag", "detail"));
                    });
                } else {
                    cancelOrderBtn.setOnClickListener(view -> {
                        startActivity(new Intent(OrderDetailActivity.this, UploadPayImgActivity.class).putExtra("orderId", orderId).putExtra("type", 0).putExtra("tag", "detail"));
                    });
                }

                break;

            case 400002:
                payBtn.setVisibility(View.VISIBLE);
                payOrderBtn.setVisibility(View.GONE);
                cancelOrderBtn.setText("重新上传");
                tipTv.setVisibility(View.GONE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                // Same split as 310009: type 4 for order type 1, otherwise 0.
                if (orderDetail.getDetail().getOrder().getType() == 1) {
                    cancelOrderBtn.setOnClickListener(view -> {
                        startActivity(new Intent(OrderDetailActivity.this, UploadPayImgActivity.class).putExtra("orderId", orderId).putExtra("type", 4).putExtra("tag", "detail"));
                    });
                } else {
                    cancelOrderBtn.setOnClickListener(view -> {
                        startActivity(new Intent(OrderDetailActivity.this, UploadPayImgActivity.class).putExtra("orderId", orderId).putExtra("type", 0).putExtra("tag", "detail"));
                    });
                }

                break;
            // Re-upload here opens the service selection screen, not the image upload screen.
            case 700002:
                payBtn.setVisibility(View.VISIBLE);
                payOrderBtn.setVisibility(View.GONE);
                cancelOrderBtn.setText("重新上传");
                tipTv.setVisibility(View.GONE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                cancelOrderBtn.setOnClickListener(view -> {
                    startActivity(new Intent(OrderDetailActivity.this, SelectServiceActivity.class).putExtra("orderId", orderId).putExtra("tag", "detail"));
                });
                break;

            case 500002:
                payBtn.setVisibility(View.VISIBLE);
                payOrderBtn.setVisibility(View.GONE);
                cancelOrderBtn.setText("重新上传");
                tipTv.setVisibility(View.GONE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                // Order type 1 sends upload type 4; other order types send 1.
                if (orderDetail.getDetail().getOrder().getType() == 1) {
                    cancelOrderBtn.setOnClickListener(view -> {
                        startActivity(new Intent(OrderDetailActivity.this, UploadPayImgActivity.class).putExtra("orderId", orderId).putExtra("type", 4).putExtra("tag", "detail"));
                    });
                } else {
                    cancelOrderBtn.setOnClickListener(view -> {
                        startActivity(new Intent(OrderDetailActivity.this, UploadPayImgActivity.class).putExtra("orderId", orderId).putExtra("type", 1).putExtra("tag", "detail"));
                    });
                }

                break;

            case 600002:
                payBtn.setVisibility(View.VISIBLE);
                payOrderBtn.setVisibility(View.GONE);
                cancelOrderBtn.setText("重新上传");
                tipTv.setVisibility(View.GONE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                cancelOrderBtn.setOnClickListener(view -> {
                    startActivity(new Intent(OrderDetailActivity.this, UploadPayImgActivity.class).putExtra("orderId", orderId).putExtra("type", 2).putExtra("tag", "detail"));
                });
                break;
            // Like 700002, this opens service selection, although the label is the upload one.
            case 600009:
                payBtn.setVisibility(View.VISIBLE);
                payOrderBtn.setVisibility(View.GONE);
                cancelOrderBtn.setText("上传凭证");
                tipTv.setVisibility(View.GONE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                cancelOrderBtn.setOnClickListener(view -> {
                    startActivity(new Intent(OrderDetailActivity.this, SelectServiceActivity.class).putExtra("orderId", orderId).putExtra("tag", "detail"));
                });
                break;
            case 500009:

                payBtn.setVisibility(View.VISIBLE);
                payOrderBtn.setVisibility(View.GONE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                cancelOrderBtn.setText("上传凭证");
                tipTv.setVisibility(View.GONE);
                cancelOrderBtn.setOnClickListener(view -> {
                    startActivity(new Intent(OrderDetailActivity.this, UploadPayImgActivity.class).putExtra("orderId", orderId).putExtra("type", 2).putExtra("tag", "detail"));
                });

                break;


            default:
                // Only the container is hidden; the inner buttons keep their last text and
                // listeners for when a later state shows the bar.
                payBtn.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Returns true if the permission is already granted. Otherwise it starts an asynchronous
     * request and returns false; the answer arrives in onRequestPermissionsResult with the same
     * code.
     */
    public boolean checkReadPermission(String permisson, int permissonCode) {
        //检测是否已经授权
        int per = ContextCompat.checkSelfPermission(this, permisson);
        if (per != PackageManager.PERMISSION_GRANTED) {//未授权的，申请授权
            ActivityCompat.requestPermissions(this, new String[]{permisson}, permissonCode);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes are ignored here.
        if (requestCode == REQUEST_CALL_PERMISSION) {//申请授权后的回调
            // On denial, it shows a toast and still opens the dialer with the stored number. An
            // empty permissions array takes the else branch, so call checks the permission again.
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("请允许拨号权限后再试");
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
            } else {
                call(phoneNumber);
            }
        }
    }

    /**
     * Set by call before the permission check, so the callback can retry or dial the same number.
     */
    private String phoneNumber;

    /**
     * Stores the number, then opens the dialer only if the permission check passes. Otherwise the
     * dial is deferred to onRequestPermissionsResult.
     */
    public void call(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
    }


    @Override
    public void updateCarSiccess() {
        getOrderDetailPresenter.getOrderDetail(orderId, true);
    }

    @Override
    public void getConfigSuccess(OrderConfig orderConfig) {
        this.orderConfig = orderConfig;
        if (orderDetail.getDetail().getOrder().getType() == 0) {
            if (StringUtils.isEmpty(orderConfig.getConfigure()) && orderConfig.getImages().size() == 0) {
                configGroup.setVisibility(View.GONE);
            } else {
                configGroup.setVisibility(View.VISIBLE);
            }
        } else if (orderDetail.getDetail().getOrder().getType() == 3) {
            configGroup.setVisibility(View.VISIBLE);
        } else {
            configGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPayInfoSuccess(List<PayInfo> payInfos) {

        for (int i = 0; i < payInfos.size(); i++) {
            if (!StringUtils.isEmpty(payInfos.get(i).getBank())) {
                notPayInfoGroup.setVisibility(View.VISIBLE);
                return;
            }
        }
        notPayInfoGroup.setVisibility(View.GONE);
    }

    @Override
    public void getOrderContractSuccess(OrderContract orderContract) {
        this.orderContract = orderContract;
        if (StringUtils.isEmpty(orderContract.getContent())) {
            notContractGroup.setVisibility(View.GONE);
        } else {
            notContractGroup.setVisibility(View.VISIBLE);
        }
    }
}
