/*
 * Connects an OrderDetailActivity to the views of its layout through ButterKnife helpers. The
 * constructor finds each view by resource id and casts it to its field's type, including
 * ConstraintLayout groups, a refresh layout and a custom scroll view. It attaches debounced click
 * listeners to eleven views, and every one of them forwards the clicked view to the single
 * onViewClicked(View) method. unbind clears every view field, then detaches the eleven listeners
 * through private references kept for that purpose. The constructor must run with the layout
 * already inflated, and unbind may run only once.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hc.wancun.com.R;
import hc.wancun.com.view.MyNestedScrollView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call. Each
   * anonymous listener captures the activity separately, so clearing this field alone does not
   * free it.
   */
  private OrderDetailActivity target;

  /**
   * This and the ten fields after it hold the views that got click listeners. unbind nulls the
   * activity's own fields first, and two of these views have no activity field at all, so these
   * copies are the only way to reach them for detaching.
   */
  private View imgBackLlView;

  private View imgRightLView;

  private View callPhoneView;

  private View logisticsStatusView;

  private View copyIdView;

  private View orderContractLlView;

  private View payInfoLlView;

  private View carConfigLlView;

  private View cancelOrderBtnView;

  private View carDescView;

  private View quoteInfoLlView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // Each lookup below is required. A missing id, or a view whose class differs from the
    // requested type, throws IllegalStateException naming the quoted field or method. Binding
    // stops there, and fields after that view stay unset.
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is fetched once as a plain View and then cast, so one instance both fills the
    // activity field and gets the listener. The same pattern repeats for every clickable view
    // below.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
    // All eleven listeners call the same onViewClicked(View) and pass the clicked view, so the
    // activity must tell the clicks apart from that argument. The debouncing base class drops a
    // click that arrives while an earlier debounced click in the same frame is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textView_right, "field 'textViewRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // The right-hand container is both stored in imgRightL and made clickable. The plain ImageView
    // inside it, bound just above, gets no listener.
    view = Utils.findRequiredView(source, R.id.img_right_l, "field 'imgRightL' and method 'onViewClicked'");
    target.imgRightL = Utils.castView(view, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    imgRightLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.orderStateDesc = Utils.findRequiredViewAsType(source, R.id.order_state_desc, "field 'orderStateDesc'", TextView.class);
    target.progressTitle = Utils.findRequiredViewAsType(source, R.id.progress_title, "field 'progressTitle'", TextView.class);
    target.progressTime = Utils.findRequiredViewAsType(source, R.id.progress_time, "field 'progressTime'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    // callPhone is stored as a TextView, and its clicks still go through the shared handler rather
    // than a dedicated one.
    view = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onViewClicked'");
    target.callPhone = Utils.castView(view, R.id.call_phone, "field 'callPhone'", TextView.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderCarImg = Utils.findRequiredViewAsType(source, R.id.order_car_img, "field 'orderCarImg'", ImageView.class);
    target.orderCarNameTv = Utils.findRequiredViewAsType(source, R.id.order_car_name_tv, "field 'orderCarNameTv'", TextView.class);
    target.orderCarColorTv = Utils.findRequiredViewAsType(source, R.id.order_car_color_tv, "field 'orderCarColorTv'", TextView.class);
    target.orderMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_money_tv, "field 'orderMoneyTv'", TextView.class);
    // Clicks on the logistics container go to the shared handler. The logistics Group bound
    // further down is a separate view object found by its own id.
    view = Utils.findRequiredView(source, R.id.logistics_status, "field 'logisticsStatus' and method 'onViewClicked'");
    target.logisticsStatus = Utils.castView(view, R.id.logistics_status, "field 'logisticsStatus'", ConstraintLayout.class);
    logisticsStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.service_recycler_view, "field 'serviceRecyclerView'", RecyclerView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.shippingService = Utils.findRequiredViewAsType(source, R.id.shipping_service, "field 'shippingService'", TextView.class);
    target.deliveryCenter = Utils.findRequiredViewAsType(source, R.id.delivery_center, "field 'deliveryCenter'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.orderIdLl = Utils.findRequiredViewAsType(source, R.id.order_id_ll, "field 'orderIdLl'", TextView.class);
    // copyId is bound the same way as callPhone: the casted TextView fills the field and the same
    // instance gets the shared listener.
    view = Utils.findRequiredView(source, R.id.copy_id, "field 'copyId' and method 'onViewClicked'");
    target.copyId = Utils.castView(view, R.id.copy_id, "field 'copyId'", TextView.class);
    copyIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIdTv'", TextView.class);
    // The contract, payment-info and car-config views below are each cast to TextView for their
    // fields and get the shared listener, one after another.
    view = Utils.findRequiredView(source, R.id.order_contract_ll, "field 'orderContractLl' and method 'onViewClicked'");
    target.orderContractLl = Utils.castView(view, R.id.order_contract_ll, "field 'orderContractLl'", TextView.class);
    orderContractLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_info_ll, "field 'payInfoLl' and method 'onViewClicked'");
    target.payInfoLl = Utils.castView(view, R.id.pay_info_ll, "field 'payInfoLl'", TextView.class);
    payInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_config_ll, "field 'carConfigLl' and method 'onViewClicked'");
    target.carConfigLl = Utils.castView(view, R.id.car_config_ll, "field 'carConfigLl'", TextView.class);
    carConfigLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.intentMoneyLl = Utils.findRequiredViewAsType(source, R.id.intent_money_ll, "field 'intentMoneyLl'", TextView.class);
    target.intentStateTv = Utils.findRequiredViewAsType(source, R.id.intent_state_tv, "field 'intentStateTv'", TextView.class);
    target.createTimeLl = Utils.findRequiredViewAsType(source, R.id.create_time_ll, "field 'createTimeLl'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
    // Group views are looked up and cast like any other view. Nothing here connects them to the
    // views they reference; that comes from the layout.
    target.logisticsGroup = Utils.findRequiredViewAsType(source, R.id.logistics_group, "field 'logisticsGroup'", Group.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", ConstraintLayout.class);
    target.notContractGroup = Utils.findRequiredViewAsType(source, R.id.not_contract_group, "field 'notContractGroup'", Group.class);
    target.notPayInfoGroup = Utils.findRequiredViewAsType(source, R.id.not_pay_info_group, "field 'notPayInfoGroup'", Group.class);
    // The cancel button is clickable, while payOrderBtn just after it and payBtn above are only
    // stored. Clicks on those two are not handled here.
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onViewClicked'");
    target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", TextView.class);
    cancelOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payOrderBtn = Utils.findRequiredViewAsType(source, R.id.pay_order_btn, "field 'payOrderBtn'", TextView.class);
    target.planGroup = Utils.findRequiredViewAsType(source, R.id.plan_group, "field 'planGroup'", Group.class);
    target.firstFee = Utils.findRequiredViewAsType(source, R.id.first_fee, "field 'firstFee'", TextView.class);
    target.feePeriodTv = Utils.findRequiredViewAsType(source, R.id.fee_period_tv, "field 'feePeriodTv'", TextView.class);
    target.periodTv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'periodTv'", TextView.class);
    target.ratioYearTv = Utils.findRequiredViewAsType(source, R.id.ratio_year_tv, "field 'ratioYearTv'", TextView.class);
    target.feeMonthly = Utils.findRequiredViewAsType(source, R.id.fee_monthly, "field 'feeMonthly'", TextView.class);
    // The refresh layout and scroll view are cast to their concrete classes. If the layout
    // declares a different class for either id, the cast throws instead of binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.configGroup = Utils.findRequiredViewAsType(source, R.id.config_group, "field 'configGroup'", Group.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.phoneGroup = Utils.findRequiredViewAsType(source, R.id.phone_group, "field 'phoneGroup'", Group.class);
    target.severName = Utils.findRequiredViewAsType(source, R.id.sever_name, "field 'severName'", TextView.class);
    target.moneyNameTv = Utils.findRequiredViewAsType(source, R.id.money_name_tv, "field 'moneyNameTv'", TextView.class);
    target.nameGroup = Utils.findRequiredViewAsType(source, R.id.name_group, "field 'nameGroup'", Group.class);
    target.intentMoneyGroup = Utils.findRequiredViewAsType(source, R.id.intent_money_group, "field 'intentMoneyGroup'", Group.class);
    target.quoteInfoGroup = Utils.findRequiredViewAsType(source, R.id.quote_info_group, "field 'quoteInfoGroup'", Group.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyNestedScrollView.class);
    // car_desc is wanted only for its click, so the description names just the method. No activity
    // field is set, and carDescView is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.car_desc, "method 'onViewClicked'");
    carDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // quote_info_ll is handled like car_desc: only a listener is attached, and quoteInfoLlView is
    // kept so unbind can detach it later. The activity's quoteInfoGroup is a different view.
    view = Utils.findRequiredView(source, R.id.quote_info_ll, "method 'onViewClicked'");
    quoteInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and clears it first, so a repeated unbind fails fast with the
    // "already cleared" error instead of touching views twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer keeps its view
    // hierarchy reachable. Fields left unset by a failed constructor are simply nulled again.
    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.orderState = null;
    target.orderStateDesc = null;
    target.progressTitle = null;
    target.progressTime = null;
    target.orderTypeTv = null;
    target.orderStateTv = null;
    target.callPhone = null;
    target.orderCarImg = null;
    target.orderCarNameTv = null;
    target.orderCarColorTv = null;
    target.orderMoneyTv = null;
    target.logisticsStatus = null;
    target.serviceRecyclerView = null;
    target.orderMoney = null;
    target.shippingService = null;
    target.deliveryCenter = null;
    target.addressTv = null;
    target.orderIdLl = null;
    target.copyId = null;
    target.orderIdTv = null;
    target.orderContractLl = null;
    target.payInfoLl = null;
    target.carConfigLl = null;
    target.intentMoneyLl = null;
    target.intentStateTv = null;
    target.createTimeLl = null;
    target.createTimeTv = null;
    target.logisticsGroup = null;
    target.payBtn = null;
    target.notContractGroup = null;
    target.notPayInfoGroup = null;
    target.cancelOrderBtn = null;
    target.payOrderBtn = null;
    target.planGroup = null;
    target.firstFee = null;
    target.feePeriodTv = null;
    target.periodTv = null;
    target.ratioYearTv = null;
    target.feeMonthly = null;
    target.refreshLayout = null;
    target.configGroup = null;
    target.phoneTv = null;
    target.phoneGroup = null;
    target.severName = null;
    target.moneyNameTv = null;
    target.nameGroup = null;
    target.intentMoneyGroup = null;
    target.quoteInfoGroup = null;
    target.tipTv = null;
    target.scrollView = null;

    // Listeners are detached after the fields are cleared, through the private copies. Each detach
    // removes the anonymous listener's captured reference to the activity. A view left attached
    // would keep the activity reachable.
    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
    imgRightLView.setOnClickListener(null);
    imgRightLView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    logisticsStatusView.setOnClickListener(null);
    logisticsStatusView = null;
    copyIdView.setOnClickListener(null);
    copyIdView = null;
    orderContractLlView.setOnClickListener(null);
    orderContractLlView = null;
    payInfoLlView.setOnClickListener(null);
    payInfoLlView = null;
    carConfigLlView.setOnClickListener(null);
    carConfigLlView = null;
    cancelOrderBtnView.setOnClickListener(null);
    cancelOrderBtnView = null;
    // These last two views exist only in the private fields. If their listeners were not cleared
    // here, nothing else would remove them.
    carDescView.setOnClickListener(null);
    carDescView = null;
    quoteInfoLlView.setOnClickListener(null);
    quoteInfoLlView = null;
  }
}
