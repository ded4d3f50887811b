/*
 * Binds the views of a car detail screen into fields of a NowCarDetailActivity, routes taps on
 * seven of them to its onViewClicked method, and undoes all of this in unbind. The constructor
 * finds each view by id in the source tree, casts it to the field's type and stores it on the
 * target. For a clickable view it also keeps the uncast view in one of its own fields, so unbind
 * can remove the listener later. unbind nulls every target field, detaches each listener and drops
 * the target, so it can run only once.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import hc.wancun.com.R;
import hc.wancun.com.view.MyNestedScrollView;
import hc.wancun.com.view.MyRatingBar;

/**
 * The target is non-null from construction until unbind, and a null target is how unbind tells
 * that the bindings were already cleared.
 */
public class NowCarDetailActivity_ViewBinding implements Unbinder {
  private NowCarDetailActivity target;

  /**
   * The bound* fields keep the clickable views apart from the target's fields, because unbind
   * nulls the target's fields before it removes the listeners and needs another way to reach those
   * views.
   */
  private View boundImgBackLl;
  private View boundImgRightL;
  private View boundAllConfigBtn;
  private View boundHelpCenter;
  private View boundServiceBtn;
  private View boundFindCarBtn;
  private View boundBuyCarBtn;

  @UiThread
  public NowCarDetailActivity_ViewBinding(NowCarDetailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window. The activity's content view must already be set, or the required lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NowCarDetailActivity_ViewBinding(final NowCarDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, which is found, cast into the target,
    // remembered in a bound field and then given a listener.
    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is found first and cast separately, instead of with findRequiredViewAsType, because
    // the uncast view is also needed for the bound field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    boundImgBackLl = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a fast double tap calls onViewClicked once. The tapped view is passed through so
    // that the one handler can tell the seven sources apart.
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
    boundImgRightL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.recyclerViewConfig = Utils.findRequiredViewAsType(source, R.id.recycler_view_config, "field 'recyclerViewConfig'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_config_btn, "field 'allConfigBtn' and method 'onViewClicked'");
    target.allConfigBtn = Utils.castView(view, R.id.all_config_btn, "field 'allConfigBtn'", TextView.class);
    boundAllConfigBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carDesc = Utils.findRequiredViewAsType(source, R.id.car_desc, "field 'carDesc'", WebView.class);
    view = Utils.findRequiredView(source, R.id.help_center, "field 'helpCenter' and method 'onViewClicked'");
    target.helpCenter = Utils.castView(view, R.id.help_center, "field 'helpCenter'", TextView.class);
    boundHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewHelp = Utils.findRequiredViewAsType(source, R.id.recycler_view_help, "field 'recyclerViewHelp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.service_btn, "field 'serviceBtn' and method 'onViewClicked'");
    target.serviceBtn = Utils.castView(view, R.id.service_btn, "field 'serviceBtn'", TextView.class);
    boundServiceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_car_btn, "field 'findCarBtn' and method 'onViewClicked'");
    target.findCarBtn = Utils.castView(view, R.id.find_car_btn, "field 'findCarBtn'", TextView.class);
    boundFindCarBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_car_btn, "field 'buyCarBtn' and method 'onViewClicked'");
    target.buyCarBtn = Utils.castView(view, R.id.buy_car_btn, "field 'buyCarBtn'", TextView.class);
    boundBuyCarBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to the end are only looked up and cast, with no listener and no bound
    // field, so unbind just nulls them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.evaluationGroup = Utils.findRequiredViewAsType(source, R.id.evaluation_group, "field 'evaluationGroup'", Group.class);
    target.avatarIcon = Utils.findRequiredViewAsType(source, R.id.avatar_icon, "field 'avatarIcon'", ImageView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MyRatingBar.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.weMoneyTv = Utils.findRequiredViewAsType(source, R.id.we_money_tv, "field 'weMoneyTv'", TextView.class);
    target.oldMoneyTv = Utils.findRequiredViewAsType(source, R.id.old_money_tv, "field 'oldMoneyTv'", TextView.class);
    target.cheapMoneyTv = Utils.findRequiredViewAsType(source, R.id.cheap_money_tv, "field 'cheapMoneyTv'", TextView.class);
    target.moneyGroup = Utils.findRequiredViewAsType(source, R.id.money_group, "field 'moneyGroup'", Group.class);
    target.configGroup = Utils.findRequiredViewAsType(source, R.id.config_group, "field 'configGroup'", Group.class);
    target.cheapMoneyTip = Utils.findRequiredViewAsType(source, R.id.cheap_money_tip, "field 'cheapMoneyTip'", TextView.class);
    target.loadingCar = Utils.findRequiredViewAsType(source, R.id.loading_car, "field 'loadingCar'", LinearLayout.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ImageView.class);
    target.configTitle = Utils.findRequiredViewAsType(source, R.id.config_title, "field 'configTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else. A second call
    // then finds null and throws, instead of nulling fields again on an activity that is already
    // unbound.
    NowCarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.banner = null;
    target.carName = null;
    target.recyclerViewConfig = null;
    target.allConfigBtn = null;
    target.carDesc = null;
    target.helpCenter = null;
    target.recyclerViewHelp = null;
    target.serviceBtn = null;
    target.findCarBtn = null;
    target.buyCarBtn = null;
    target.refreshLayout = null;
    target.evaluationGroup = null;
    target.avatarIcon = null;
    target.userPhone = null;
    target.ratingBar = null;
    target.dateTv = null;
    target.contentTv = null;
    target.recyclerViewImg = null;
    target.weMoneyTv = null;
    target.oldMoneyTv = null;
    target.cheapMoneyTv = null;
    target.moneyGroup = null;
    target.configGroup = null;
    target.cheapMoneyTip = null;
    target.loadingCar = null;
    target.loadingImg = null;
    target.configTitle = null;
    target.scrollView = null;

    // Each anonymous listener captured the final target parameter, so removing the listeners drops
    // the views' last path back to the activity. Only these seven views have listeners to remove.
    boundImgBackLl.setOnClickListener(null);
    boundImgBackLl = null;
    boundImgRightL.setOnClickListener(null);
    boundImgRightL = null;
    boundAllConfigBtn.setOnClickListener(null);
    boundAllConfigBtn = null;
    boundHelpCenter.setOnClickListener(null);
    boundHelpCenter = null;
    boundServiceBtn.setOnClickListener(null);
    boundServiceBtn = null;
    boundFindCarBtn.setOnClickListener(null);
    boundFindCarBtn = null;
    boundBuyCarBtn.setOnClickListener(null);
    boundBuyCarBtn = null;
  }
}
