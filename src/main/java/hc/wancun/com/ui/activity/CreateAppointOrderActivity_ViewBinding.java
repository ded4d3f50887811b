/*
 * Looks up the views of the appointment order screen and stores them in fields of a
 * CreateAppointOrderActivity, then undoes all of that in unbind. The constructor fills the
 * target's fields, checking each view's type. For nine of the views it also attaches a debouncing
 * click listener that forwards to target.onViewClicked, and keeps the raw view in a private field
 * of its own. Those private fields and the target reference are the only state; unbind reads them
 * to clear the activity's fields and detach the listeners. Create the binding once and call unbind
 * at most once, because a second call throws.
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

public class CreateAppointOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the bindings are live; unbind sets it to null, and that null is what
   * marks the bindings as already cleared.
   */
  private CreateAppointOrderActivity target;

  /**
   * This and the other eight private View fields keep the clickable views only so that unbind can
   * remove their listeners, after the target's own fields have already been set to null.
   */
  private View imgBackLlView;

  private View imgRightLView;

  private View deliveryHomeView;

  private View deliveryOneselfView;

  private View wechatPatTvView;

  private View addressClView;

  private View okBtnView;

  private View couponTvView;

  private View getCouponView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity window; the
   * layout must already be set by then, or the first required lookup throws.
   */
  @UiThread
  public CreateAppointOrderActivity_ViewBinding(CreateAppointOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that contains these ids works as source. Each findRequired call throws
   * IllegalStateException when the id is missing, and the cast helpers throw when the view has
   * another class. The quoted field text goes into the error message, so a layout change shows up
   * at bind time, not as a later NullPointerException.
   */
  @UiThread
  public CreateAppointOrderActivity_ViewBinding(final CreateAppointOrderActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Fetches the raw View first because it serves three uses: castView checks that it is a
    // LinearLayout, it gets the listener, and it is saved for unbind.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
    // All nine listeners call the same target.onViewClicked, so the activity must tell the clicks
    // apart by v.getId(). The debouncing base class passes a tap to doClick only if no click from
    // an earlier tap is still being handled, which keeps a quick double tap from running the
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textView_right, "field 'textViewRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_right_l, "field 'imgRightL' and method 'onViewClicked'");
    target.imgRightL = Utils.castView(view, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    imgRightLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_home, "field 'deliveryHome' and method 'onViewClicked'");
    target.deliveryHome = Utils.castView(view, R.id.delivery_home, "field 'deliveryHome'", TextView.class);
    deliveryHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_oneself, "field 'deliveryOneself' and method 'onViewClicked'");
    target.deliveryOneself = Utils.castView(view, R.id.delivery_oneself, "field 'deliveryOneself'", TextView.class);
    deliveryOneselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, unlike the delivery and payment text views around it.
    target.nullTv = Utils.findRequiredViewAsType(source, R.id.null_tv, "field 'nullTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_pat_tv, "field 'wechatPatTv' and method 'onViewClicked'");
    target.wechatPatTv = Utils.castView(view, R.id.wechat_pat_tv, "field 'wechatPatTv'", TextView.class);
    wechatPatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderCarImg = Utils.findRequiredViewAsType(source, R.id.order_car_img, "field 'orderCarImg'", ImageView.class);
    target.orderCarNameTv = Utils.findRequiredViewAsType(source, R.id.order_car_name_tv, "field 'orderCarNameTv'", TextView.class);
    target.orderCatColorTv = Utils.findRequiredViewAsType(source, R.id.order_cat_color_tv, "field 'orderCatColorTv'", TextView.class);
    // The listener goes on the root of the address block, so a tap anywhere in it reaches
    // onViewClicked with this id, not the id of a child view.
    view = Utils.findRequiredView(source, R.id.address_cl, "field 'addressCl' and method 'onViewClicked'");
    target.addressCl = Utils.castView(view, R.id.address_cl, "field 'addressCl'", ConstraintLayout.class);
    addressClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addrNull = Utils.findRequiredViewAsType(source, R.id.addr_null, "field 'addrNull'", ConstraintLayout.class);
    target.userAddr = Utils.findRequiredViewAsType(source, R.id.user_addr, "field 'userAddr'", ConstraintLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.addrDesc = Utils.findRequiredViewAsType(source, R.id.addr_desc, "field 'addrDesc'", TextView.class);
    // Bound the same way as the other clickable views; taps on this view reach onViewClicked with
    // R.id.ok_btn as v.getId().
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no type check, as are line1 and line2 below.
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ConstraintLayout.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_tv, "field 'couponTv' and method 'onViewClicked'");
    target.couponTv = Utils.castView(view, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    couponTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.couponIcon = Utils.findRequiredViewAsType(source, R.id.coupon_icon, "field 'couponIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.get_coupon, "field 'getCoupon' and method 'onViewClicked'");
    target.getCoupon = Utils.castView(view, R.id.get_coupon, "field 'getCoupon'", TextView.class);
    getCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.getCouponTv = Utils.findRequiredViewAsType(source, R.id.get_coupon_tv, "field 'getCouponTv'", TextView.class);
    target.getCouponIcon = Utils.findRequiredViewAsType(source, R.id.get_coupon_icon, "field 'getCouponIcon'", ImageView.class);
    target.addrTv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addrTv'", TextView.class);
    target.addrCl = Utils.findRequiredViewAsType(source, R.id.addr_cl, "field 'addrCl'", ConstraintLayout.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.storeCl = Utils.findRequiredViewAsType(source, R.id.store_cl, "field 'storeCl'", ConstraintLayout.class);
    target.salesNameTv = Utils.findRequiredViewAsType(source, R.id.sales_name_tv, "field 'salesNameTv'", TextView.class);
    target.salesCl = Utils.findRequiredViewAsType(source, R.id.sales_cl, "field 'salesCl'", ConstraintLayout.class);
    target.salesPhoneTv = Utils.findRequiredViewAsType(source, R.id.sales_phone_tv, "field 'salesPhoneTv'", TextView.class);
    target.salesPhoneCl = Utils.findRequiredViewAsType(source, R.id.sales_phone_cl, "field 'salesPhoneCl'", ConstraintLayout.class);
    target.carMoneyTv = Utils.findRequiredViewAsType(source, R.id.car_money_tv, "field 'carMoneyTv'", TextView.class);
    target.carMoneyCl = Utils.findRequiredViewAsType(source, R.id.car_money_cl, "field 'carMoneyCl'", ConstraintLayout.class);
    target.carMoneyDetailTv = Utils.findRequiredViewAsType(source, R.id.car_money_detail_tv, "field 'carMoneyDetailTv'", TextView.class);
    target.carMoneyDetailCl = Utils.findRequiredViewAsType(source, R.id.car_money_detail_cl, "field 'carMoneyDetailCl'", ConstraintLayout.class);
    // The two RecyclerView fields are only looked up here; adapters and layout managers are not
    // set anywhere in this binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.quotationImgCl = Utils.findRequiredViewAsType(source, R.id.quotation_img_cl, "field 'quotationImgCl'", ConstraintLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", RecyclerView.class);
    target.configImgCl = Utils.findRequiredViewAsType(source, R.id.config_img_cl, "field 'configImgCl'", ConstraintLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    // A ConstraintLayout Group applies visibility to all the views it references at once, so this
    // one field can show or hide the whole coupon row.
    target.appointCouponGroup = Utils.findRequiredViewAsType(source, R.id.appoint_coupon_group, "field 'appointCouponGroup'", Group.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAppointOrderActivity target = this.target;
    // Reached on a second unbind, or on a call after a constructor that threw before assigning
    // target is impossible because target is set first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to the view tree, so code
    // that reads them after unbind gets null instead of a stale view.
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
    target.addressCl = null;
    target.addrNull = null;
    target.userAddr = null;
    target.userName = null;
    target.userPhone = null;
    target.addrDesc = null;
    target.okBtn = null;
    target.view6 = null;
    target.contentView = null;
    target.coupon = null;
    target.couponTv = null;
    target.couponIcon = null;
    target.getCoupon = null;
    target.getCouponTv = null;
    target.getCouponIcon = null;
    target.addrTv = null;
    target.addrCl = null;
    target.storeNameTv = null;
    target.storeCl = null;
    target.salesNameTv = null;
    target.salesCl = null;
    target.salesPhoneTv = null;
    target.salesPhoneCl = null;
    target.carMoneyTv = null;
    target.carMoneyCl = null;
    target.carMoneyDetailTv = null;
    target.carMoneyDetailCl = null;
    target.recyclerView = null;
    target.quotationImgCl = null;
    target.recyclerView2 = null;
    target.configImgCl = null;
    target.line1 = null;
    target.line2 = null;
    target.appointCouponGroup = null;
    target.couponName = null;

    // Each anonymous listener captured the final target parameter, so leaving a listener attached
    // keeps the activity reachable from its view. A click that arrived after unbind would also run
    // onViewClicked on an activity whose view fields are now null.
    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
    imgRightLView.setOnClickListener(null);
    imgRightLView = null;
    deliveryHomeView.setOnClickListener(null);
    deliveryHomeView = null;
    deliveryOneselfView.setOnClickListener(null);
    deliveryOneselfView = null;
    wechatPatTvView.setOnClickListener(null);
    wechatPatTvView = null;
    addressClView.setOnClickListener(null);
    addressClView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    couponTvView.setOnClickListener(null);
    couponTvView = null;
    getCouponView.setOnClickListener(null);
    getCouponView = null;
  }
}
