/*
 * Looks up the views of the order detail screen and stores each one in a field of an
 * OrderDetailActivity, then clears those fields again on request. The constructor does every
 * lookup at once, with the window's decor view as its default root. unbind() releases the same set
 * of fields and may run only once per binding. All lookups go through ButterKnife's Utils helpers,
 * so any id missing from the layout fails construction instead of leaving a null field.
 */
package hc.wancun.com.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hc.wancun.com.R;

/**
 * Holds the activity between binding and unbinding, and implements Unbinder so that the activity
 * can release its views through one call.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads a null here as proof that the
   * bindings were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * The decor view only contains the layout after the activity has set its content view, so this
   * constructor must run after that point or the first required lookup fails.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view under source that carries a listed id can be bound, so the caller can supply a root
   * other than the decor view.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException, quoting the quoted field
    // text, when the id is missing under source or the found view is not an instance of the given
    // class.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleBar.class);
    target.orderDetailState = Utils.findRequiredViewAsType(source, R.id.order_detail_state, "field 'orderDetailState'", AppCompatTextView.class);
    target.orderDetailStateHint = Utils.findRequiredViewAsType(source, R.id.order_detail_state_hint, "field 'orderDetailStateHint'", AppCompatTextView.class);
    target.orderLogisticsState = Utils.findRequiredViewAsType(source, R.id.order_logistics_state, "field 'orderLogisticsState'", AppCompatTextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", AppCompatTextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", AppCompatTextView.class);
    target.carBrand = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'carBrand'", AppCompatTextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", AppCompatTextView.class);
    target.carOfficialPrice = Utils.findRequiredViewAsType(source, R.id.car_official_price, "field 'carOfficialPrice'", AppCompatTextView.class);
    target.carOfferPrice = Utils.findRequiredViewAsType(source, R.id.car_offer_price, "field 'carOfferPrice'", AppCompatTextView.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_Img, "field 'carImg'", AppCompatImageView.class);
    // The description string names the field okBnt, while the lookup uses the id ok_btn, so error
    // messages quote the field name and not the id.
    target.okBnt = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBnt'", AppCompatButton.class);
    target.priceDetailBar = Utils.findRequiredViewAsType(source, R.id.price_detail_bar, "field 'priceDetailBar'", SettingBar.class);
    target.priceTotalPayBar = Utils.findRequiredViewAsType(source, R.id.price_total_pay_bar, "field 'priceTotalPayBar'", SettingBar.class);
    target.priceTotalPaidBar = Utils.findRequiredViewAsType(source, R.id.price_total_paid_bar, "field 'priceTotalPaidBar'", SettingBar.class);
    // userInfoSwitch is typed as a ConstraintLayout container, not as a switch widget, so the
    // layout must use a ConstraintLayout for this id.
    target.userInfoSwitch = Utils.findRequiredViewAsType(source, R.id.user_info_switch, "field 'userInfoSwitch'", ConstraintLayout.class);
    target.userInfoTypeBar = Utils.findRequiredViewAsType(source, R.id.user_info_type_bar, "field 'userInfoTypeBar'", SettingBar.class);
    target.userInfoTimeBar = Utils.findRequiredViewAsType(source, R.id.user_info_time_bar, "field 'userInfoTimeBar'", SettingBar.class);
    target.userInfoAddressBar = Utils.findRequiredViewAsType(source, R.id.user_info_address_bar, "field 'userInfoAddressBar'", SettingBar.class);
    target.userInfoNameBar = Utils.findRequiredViewAsType(source, R.id.user_info_name_bar, "field 'userInfoNameBar'", SettingBar.class);
    target.userInfoPhoneBar = Utils.findRequiredViewAsType(source, R.id.user_info_phone_bar, "field 'userInfoPhoneBar'", SettingBar.class);
    target.orderIdBar = Utils.findRequiredViewAsType(source, R.id.order_id_bar, "field 'orderIdBar'", SettingBar.class);
    target.orderCreateTimeBar = Utils.findRequiredViewAsType(source, R.id.order_create_time_bar, "field 'orderCreateTimeBar'", SettingBar.class);
    target.intentionStateBar = Utils.findRequiredViewAsType(source, R.id.intention_state_bar, "field 'intentionStateBar'", SettingBar.class);
    target.contractBar = Utils.findRequiredViewAsType(source, R.id.contract_bar, "field 'contractBar'", SettingBar.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", AppCompatButton.class);
    target.bottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'bottomBtnLayout'", ConstraintLayout.class);
    target.realNameLayout = Utils.findRequiredViewAsType(source, R.id.real_name_layout, "field 'realNameLayout'", ConstraintLayout.class);
    target.orderDetailStateLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_state_layout, "field 'orderDetailStateLayout'", ConstraintLayout.class);
    // These four sections are bound as CardView, so the layout must declare each of them as a
    // CardView or subclass for the cast to succeed.
    target.orderListItemLayout = Utils.findRequiredViewAsType(source, R.id.order_list_item_layout, "field 'orderListItemLayout'", CardView.class);
    target.orderDetailPriceLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_price_layout, "field 'orderDetailPriceLayout'", CardView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", CardView.class);
    target.orderInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_info_layout, "field 'orderInfoLayout'", CardView.class);
    target.orderDetailTop = Utils.findRequiredViewAsType(source, R.id.order_detail_top, "field 'orderDetailTop'", LinearLayout.class);
    target.orderLogisticsBack = Utils.findRequiredViewAsType(source, R.id.order_logistics_back, "field 'orderLogisticsBack'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // line2 uses findRequiredView without a type, so it accepts any View class and only fails when
    // the id is absent.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // This is the last lookup; if any earlier lookup throws, the fields before it stay set on the
    // activity while the binding object is never returned.
    target.mGroupBtn = Utils.findRequiredViewAsType(source, R.id.group_btn, "field 'mGroupBtn'", AppCompatButton.class);
  }

  /**
   * The activity calls this when its views should no longer be held, typically as it is destroyed.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws here, so callers must unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so the binding stops pointing at the
    // activity even if a later step were to fail.
    this.target = null;

    // After this point the activity's view fields read null, so any code that touches them after
    // unbind must check for null or it will throw a NullPointerException.
    target.top = null;
    target.orderDetailState = null;
    target.orderDetailStateHint = null;
    target.orderLogisticsState = null;
    target.orderType = null;
    target.orderState = null;
    target.carBrand = null;
    target.carName = null;
    target.carOfficialPrice = null;
    target.carOfferPrice = null;
    target.carImg = null;
    target.okBnt = null;
    target.priceDetailBar = null;
    target.priceTotalPayBar = null;
    target.priceTotalPaidBar = null;
    target.userInfoSwitch = null;
    target.userInfoTypeBar = null;
    target.userInfoTimeBar = null;
    target.userInfoAddressBar = null;
    target.userInfoNameBar = null;
    target.userInfoPhoneBar = null;
    target.orderIdBar = null;
    target.orderCreateTimeBar = null;
    target.intentionStateBar = null;
    target.contractBar = null;
    target.bottomBtn = null;
    target.bottomBtnLayout = null;
    target.realNameLayout = null;
    target.orderDetailStateLayout = null;
    target.orderListItemLayout = null;
    target.orderDetailPriceLayout = null;
    target.userInfoLayout = null;
    target.orderInfoLayout = null;
    target.orderDetailTop = null;
    target.orderLogisticsBack = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    // line2 is reset like the typed fields, so every field set in the constructor, including this
    // untyped one, is released here.
    target.line2 = null;
    target.mGroupBtn = null;
  }
}
