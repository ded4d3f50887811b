/*
 * Wires CountersignOrderActivity's annotated view fields and click handlers to views from its
 * layout. The constructor resolves each ID under the source view. It casts each to its field's
 * type and assigns it to the activity, and a missing or mistyped view fails at bind time. Nine
 * views get debounced click listeners that all call the activity's single onViewClicked with the
 * clicked view. Each of those nine is also held in its own field here, so unbind can detach its
 * listener after nulling every bound field. unbind must be called at most once.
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

import hc.wancun.com.R;

public class CountersignOrderActivity_ViewBinding implements Unbinder {
  private CountersignOrderActivity target;

  /**
   * Each *ClickView field holds a view that has a listener, and unbind clears it with its
   * listener.
   */
  private View imgBackLlClickView;

  private View imgRightLClickView;

  private View deliveryHomeClickView;

  private View deliveryOneselfClickView;

  private View wechatPatTvClickView;

  private View addressClClickView;

  private View okBtnClickView;

  private View couponTvClickView;

  private View getCouponClickView;

  @UiThread
  public CountersignOrderActivity_ViewBinding(CountersignOrderActivity target) {
    // Binding through the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountersignOrderActivity_ViewBinding(final CountersignOrderActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    // findRequiredView returns the raw view, and castView then checks it against the field type,
    // so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlClickView = view;
    // Every listener forwards to the same onViewClicked, so telling clicks apart is left to the
    // view passed in.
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
    view = Utils.findRequiredView(source, R.id.img_right_l, "field 'imgRightL' and method 'onViewClicked'");
    target.imgRightL = Utils.castView(view, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    imgRightLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two delivery options are separate clickable views, each with its own listener.
    view = Utils.findRequiredView(source, R.id.delivery_home, "field 'deliveryHome' and method 'onViewClicked'");
    target.deliveryHome = Utils.castView(view, R.id.delivery_home, "field 'deliveryHome'", TextView.class);
    deliveryHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_oneself, "field 'deliveryOneself' and method 'onViewClicked'");
    target.deliveryOneself = Utils.castView(view, R.id.delivery_oneself, "field 'deliveryOneself'", TextView.class);
    deliveryOneselfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nullTv is bound for display only and gets no listener.
    target.nullTv = Utils.findRequiredViewAsType(source, R.id.null_tv, "field 'nullTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_pat_tv, "field 'wechatPatTv' and method 'onViewClicked'");
    target.wechatPatTv = Utils.castView(view, R.id.wechat_pat_tv, "field 'wechatPatTv'", TextView.class);
    wechatPatTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderCarImg = Utils.findRequiredViewAsType(source, R.id.order_car_img, "field 'orderCarImg'", ImageView.class);
    target.orderCarNameTv = Utils.findRequiredViewAsType(source, R.id.order_car_name_tv, "field 'orderCarNameTv'", TextView.class);
    target.orderCatColorTv = Utils.findRequiredViewAsType(source, R.id.order_cat_color_tv, "field 'orderCatColorTv'", TextView.class);
    target.orderMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_money_tv, "field 'orderMoneyTv'", TextView.class);
    // The field name does not match its ID, car_config_detail_tv, so renaming either side needs
    // care.
    target.configTextTv = Utils.findRequiredViewAsType(source, R.id.car_config_detail_tv, "field 'configTextTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The address container is clickable, while the name, phone and address text views inside it
    // are bound without listeners.
    view = Utils.findRequiredView(source, R.id.address_cl, "field 'addressCl' and method 'onViewClicked'");
    target.addressCl = Utils.castView(view, R.id.address_cl, "field 'addressCl'", ConstraintLayout.class);
    addressClClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both address containers are bound so the activity can switch between the empty and filled
    // address layouts.
    target.addrNull = Utils.findRequiredViewAsType(source, R.id.addr_null, "field 'addrNull'", ConstraintLayout.class);
    target.userAddr = Utils.findRequiredViewAsType(source, R.id.user_addr, "field 'userAddr'", ConstraintLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.addrDesc = Utils.findRequiredViewAsType(source, R.id.addr_desc, "field 'addrDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.intentMoneyTip = Utils.findRequiredViewAsType(source, R.id.intent_money_tip, "field 'intentMoneyTip'", TextView.class);
    // Bound to ID car_config_detail_cl despite the field name.
    target.configCl = Utils.findRequiredViewAsType(source, R.id.car_config_detail_cl, "field 'configCl'", ConstraintLayout.class);
    // view6 is kept as a plain View, so no type cast is checked.
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ConstraintLayout.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_tv, "field 'couponTv' and method 'onViewClicked'");
    target.couponTv = Utils.castView(view, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    couponTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponIcon = Utils.findRequiredViewAsType(source, R.id.coupon_icon, "field 'couponIcon'", ImageView.class);
    target.configImgCl = Utils.findRequiredViewAsType(source, R.id.config_img_cl, "field 'configImgCl'", ConstraintLayout.class);
    // A Group is bound so several coupon views can have their visibility set together.
    target.appointCouponGroup = Utils.findRequiredViewAsType(source, R.id.appoint_coupon_group, "field 'appointCouponGroup'", Group.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    // get_coupon has no field on the activity; this listener and getCouponClickView are its only
    // references.
    view = Utils.findRequiredView(source, R.id.get_coupon, "method 'onViewClicked'");
    getCouponClickView = view;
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
    CountersignOrderActivity target = this.target;
    // Throws on a repeat call because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in binding order, and the list must track the constructor when a binding
    // is added or removed.
    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.deliveryHome = null;
    target.deliveryOneself = null;
    target.nullTv = null;
    target.wechatPatTv = null;
    target.orderCarImg = null;
    target.orderCarNameTv = null;
    target.orderCatColorTv = null;
    target.orderMoneyTv = null;
    target.configTextTv = null;
    target.recyclerView = null;
    target.addressCl = null;
    target.addrNull = null;
    target.userAddr = null;
    target.userName = null;
    target.userPhone = null;
    target.addrDesc = null;
    target.okBtn = null;
    target.intentMoneyTip = null;
    target.configCl = null;
    target.view6 = null;
    target.contentView = null;
    target.coupon = null;
    target.couponTv = null;
    target.couponIcon = null;
    target.configImgCl = null;
    target.appointCouponGroup = null;
    target.couponName = null;

    // Each listener is removed before its view reference is dropped, for all nine clickable views
    // including get_coupon.
    imgBackLlClickView.setOnClickListener(null);
    imgBackLlClickView = null;
    imgRightLClickView.setOnClickListener(null);
    imgRightLClickView = null;
    deliveryHomeClickView.setOnClickListener(null);
    deliveryHomeClickView = null;
    deliveryOneselfClickView.setOnClickListener(null);
    deliveryOneselfClickView = null;
    wechatPatTvClickView.setOnClickListener(null);
    wechatPatTvClickView = null;
    addressClClickView.setOnClickListener(null);
    addressClClickView = null;
    okBtnClickView.setOnClickListener(null);
    okBtnClickView = null;
    couponTvClickView.setOnClickListener(null);
    couponTvClickView = null;
    getCouponClickView.setOnClickListener(null);
    getCouponClickView = null;
  }
}
