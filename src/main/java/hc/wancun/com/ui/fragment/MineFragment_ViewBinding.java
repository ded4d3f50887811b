/*
 * Connects MineFragment's fields and click handler to the views in its inflated layout, and later
 * undoes that connection. The constructor looks up each id in source, casts the view to the
 * field's type and stores it on the fragment. Views the fragment reacts to also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and those views are kept in this
 * object's own fields. unbind clears the fragment fields and removes those listeners, so it must
 * follow the constructor and may run only once.
 */
package hc.wancun.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hc.wancun.com.R;
import hc.wancun.com.view.MyNestedScrollView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null and uses that null to detect a second call.
   */
  private MineFragment target;

  /**
   * Every clickable view is kept here, including those with no fragment field such as service_tv,
   * so that unbind can remove its listener.
   */
  private View avatarClView;
  private View myOrderTvView;
  private View shippingAddressTvView;
  private View helpCenterTvView;
  private View feedbackTvView;
  private View aboutUsTvView;
  private View systemSettingsTvView;
  private View experienceNumberView;
  private View couponNumberView;
  private View friendPlanView;
  private View serviceTvView;
  private View experienceTvView;
  private View couponTvView;
  private View buyCarPlanTvView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the layout or the view has another type. A layout change that breaks a field therefore
    // fails here, at bind time, rather than later.
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind and given the listener; the description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.avatar_cl, "field 'avatarCl' and method 'onViewClicked'");
    target.avatarCl = Utils.castView(view, R.id.avatar_cl, "field 'avatarCl'", ConstraintLayout.class);
    avatarClView = view;
    // ButterKnife's debouncing listener ignores further taps on any debounced view until a reset
    // it posts to the main thread has run, so a quick double tap does not start two activities.
    // doClick passes the tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_tv, "field 'myOrderTv' and method 'onViewClicked'");
    target.myOrderTv = Utils.castView(view, R.id.my_order_tv, "field 'myOrderTv'", TextView.class);
    myOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipping_address_tv, "field 'shippingAddressTv' and method 'onViewClicked'");
    target.shippingAddressTv = Utils.castView(view, R.id.shipping_address_tv, "field 'shippingAddressTv'", TextView.class);
    shippingAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center_tv, "field 'helpCenterTv' and method 'onViewClicked'");
    target.helpCenterTv = Utils.castView(view, R.id.help_center_tv, "field 'helpCenterTv'", TextView.class);
    helpCenterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "field 'feedbackTv' and method 'onViewClicked'");
    target.feedbackTv = Utils.castView(view, R.id.feedback_tv, "field 'feedbackTv'", TextView.class);
    feedbackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_tv, "field 'aboutUsTv' and method 'onViewClicked'");
    target.aboutUsTv = Utils.castView(view, R.id.about_us_tv, "field 'aboutUsTv'", TextView.class);
    aboutUsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_settings_tv, "field 'systemSettingsTv' and method 'onViewClicked'");
    target.systemSettingsTv = Utils.castView(view, R.id.system_settings_tv, "field 'systemSettingsTv'", TextView.class);
    systemSettingsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.experience_number, "field 'experienceNumber' and method 'onViewClicked'");
    target.experienceNumber = Utils.castView(view, R.id.experience_number, "field 'experienceNumber'", TextView.class);
    experienceNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_number, "field 'couponNumber' and method 'onViewClicked'");
    target.couponNumber = Utils.castView(view, R.id.coupon_number, "field 'couponNumber'", TextView.class);
    couponNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound only as fields; no click handler is attached to them.
    target.buyCarPlanGroup = Utils.findRequiredViewAsType(source, R.id.buy_car_plan_group, "field 'buyCarPlanGroup'", Group.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyNestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.friend_plan, "field 'friendPlan' and method 'onViewClicked'");
    target.friendPlan = Utils.castView(view, R.id.friend_plan, "field 'friendPlan'", LinearLayout.class);
    friendPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // service_tv, experience_tv, coupon_tv and buy_car_plan_tv have no field on the fragment, so
    // each view is stored only here, for its listener and for unbind.
    view = Utils.findRequiredView(source, R.id.service_tv, "method 'onViewClicked'");
    serviceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.experience_tv, "method 'onViewClicked'");
    experienceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_tv, "method 'onViewClicked'");
    couponTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_car_plan_tv, "method 'onViewClicked'");
    buyCarPlanTvView = view;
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
    // target is copied to a local and the field is nulled first, which marks the binding as
    // cleared; a second call finds null and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view tree, so the
    // fragment holds no old views after onDestroyView.
    target.topBg = null;
    target.avatarImg = null;
    target.phoneTv = null;
    target.avatarCl = null;
    target.myOrderTv = null;
    target.shippingAddressTv = null;
    target.helpCenterTv = null;
    target.feedbackTv = null;
    target.aboutUsTv = null;
    target.systemSettingsTv = null;
    target.experienceNumber = null;
    target.couponNumber = null;
    target.buyCarPlanGroup = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.friendPlan = null;

    // Each anonymous listener captures target, so removing it also drops the view's reference to
    // the fragment; the stored view is then cleared.
    avatarClView.setOnClickListener(null);
    avatarClView = null;
    myOrderTvView.setOnClickListener(null);
    myOrderTvView = null;
    shippingAddressTvView.setOnClickListener(null);
    shippingAddressTvView = null;
    helpCenterTvView.setOnClickListener(null);
    helpCenterTvView = null;
    feedbackTvView.setOnClickListener(null);
    feedbackTvView = null;
    aboutUsTvView.setOnClickListener(null);
    aboutUsTvView = null;
    systemSettingsTvView.setOnClickListener(null);
    systemSettingsTvView = null;
    experienceNumberView.setOnClickListener(null);
    experienceNumberView = null;
    couponNumberView.setOnClickListener(null);
    couponNumberView = null;
    friendPlanView.setOnClickListener(null);
    friendPlanView = null;
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
    experienceTvView.setOnClickListener(null);
    experienceTvView = null;
    couponTvView.setOnClickListener(null);
    couponTvView = null;
    buyCarPlanTvView.setOnClickListener(null);
    buyCarPlanTvView = null;
  }
}
