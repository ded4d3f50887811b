/*
 * Connects a BuyNowCarActivity to the views of its layout. The constructor looks up each required
 * view by resource id and stores it in the matching field of the activity. It also attaches
 * debounced click listeners to six views, and each of them calls the activity's
 * onViewClicked(View). unbind reverses this by nulling every bound field and detaching the six
 * listeners. It works only once per binding, because a second call finds the target already
 * cleared and throws.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

/**
 * Holds the activity plus each clickable view. unbind can then remove the exact listener it set
 * even after the activity's own fields are nulled.
 */
public class BuyNowCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null as its
   * already-cleared marker.
   */
  private BuyNowCarActivity target;

  /**
   * Kept apart from target.imgBackLl because unbind nulls the activity field before it removes the
   * listener from this view.
   */
  private View imgBackLlView;

  private View deliveryHomeView;

  private View deliveryOneselfView;

  private View addressClView;

  private View okBtnView;

  private View couponTvView;

  @UiThread
  public BuyNowCarActivity_ViewBinding(BuyNowCarActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyNowCarActivity_ViewBinding(final BuyNowCarActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent under source or the view has another type, the lookup throws an
    // IllegalStateException that names the quoted field. A layout missing any of these ids
    // therefore fails at bind time rather than leaving a null field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Clickable views are first fetched as a plain View, so one reference can be cast into the
    // activity field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, so the activity must tell them apart by
        // the passed view's id.
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textView_right, "field 'textViewRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    // The two delivery choices are bound the same way, each keeping its own view reference for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.delivery_home, "field 'deliveryHome' and method 'onViewClicked'");
    target.deliveryHome = Utils.castView(view, R.id.delivery_home, "field 'deliveryHome'", TextView.class);
    deliveryHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_oneself, "field 'deliveryOneself' and method 'onViewClicked'");
    target.deliveryOneself = Utils.castView(view, R.id.delivery_oneself, "field 'deliveryOneself'", TextView.class);
    deliveryOneselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nullTv = Utils.findRequiredViewAsType(source, R.id.null_tv, "field 'nullTv'", TextView.class);
    target.orderCarImg = Utils.findRequiredViewAsType(source, R.id.order_car_img, "field 'orderCarImg'", ImageView.class);
    target.orderCarNameTv = Utils.findRequiredViewAsType(source, R.id.order_car_name_tv, "field 'orderCarNameTv'", TextView.class);
    target.orderCatColorTv = Utils.findRequiredViewAsType(source, R.id.order_cat_color_tv, "field 'orderCatColorTv'", TextView.class);
    target.orderMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_money_tv, "field 'orderMoneyTv'", TextView.class);
    target.orderConfigTitle = Utils.findRequiredViewAsType(source, R.id.order_config_title, "field 'orderConfigTitle'", TextView.class);
    target.configTextTv = Utils.findRequiredViewAsType(source, R.id.config_text_tv, "field 'configTextTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The whole address ConstraintLayout is clickable; addrNull and userAddr below are only
    // referenced and get no listener.
    view = Utils.findRequiredView(source, R.id.address_cl, "field 'addressCl' and method 'onViewClicked'");
    target.addressCl = Utils.castView(view, R.id.address_cl, "field 'addressCl'", ConstraintLayout.class);
    addressClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addrNull = Utils.findRequiredViewAsType(source, R.id.addr_null, "field 'addrNull'", ConstraintLayout.class);
    target.userAddr = Utils.findRequiredViewAsType(source, R.id.user_addr, "field 'userAddr'", ConstraintLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.addrDesc = Utils.findRequiredViewAsType(source, R.id.addr_desc, "field 'addrDesc'", TextView.class);
    // The bottom button follows the same find, cast, store and listen sequence as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    // These four are bound as plain View with no cast, so any view type under those ids is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    // The coupon row is the last of the six listener-bearing views; unbind must clear each of
    // them.
    view = Utils.findRequiredView(source, R.id.coupon_tv, "field 'couponTv' and method 'onViewClicked'");
    target.couponTv = Utils.castView(view, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    couponTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    target.couponIcon = Utils.findRequiredViewAsType(source, R.id.coupon_icon, "field 'couponIcon'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ConstraintLayout.class);
  }

  /**
   * Must run at most once. After it, the activity's bound fields are null, so any later access to
   * them from the activity fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyNowCarActivity target = this.target;
    // A second call arrives with a null target and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity no longer holds
    // references to the view hierarchy.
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
    target.orderCarImg = null;
    target.orderCarNameTv = null;
    target.orderCatColorTv = null;
    target.orderMoneyTv = null;
    target.orderConfigTitle = null;
    target.configTextTv = null;
    target.recyclerView = null;
    target.addressCl = null;
    target.addrNull = null;
    target.userAddr = null;
    target.userName = null;
    target.userPhone = null;
    target.addrDesc = null;
    target.okBtn = null;
    target.img1 = null;
    target.img = null;
    target.img2 = null;
    target.view1 = null;
    target.view2 = null;
    target.view5 = null;
    target.view6 = null;
    target.coupon = null;
    target.couponTv = null;
    target.couponName = null;
    target.couponIcon = null;
    target.contentView = null;

    // Listeners are removed through the stored views because the activity fields for the same
    // views were just cleared. This also releases the anonymous listeners, which capture the
    // activity.
    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
    deliveryHomeView.setOnClickListener(null);
    deliveryHomeView = null;
    deliveryOneselfView.setOnClickListener(null);
    deliveryOneselfView = null;
    addressClView.setOnClickListener(null);
    addressClView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    couponTvView.setOnClickListener(null);
    couponTvView = null;
  }
}
