/*
 * Connects a HomeFragment to its layout. It finds twenty-six view fields by id, among them a
 * banner, four recycler views, a refresh layout and the no-network and loading panels, and sends
 * clicks from eight of them to the fragment's single onViewClicked. Each clicked view is also held
 * in a field of its own, so unbind can null every fragment field and still detach the eight
 * listeners. The constructor must run on the UI thread, and unbind may run only once.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import hc.wancun.com.R;
import hc.wancun.com.view.MyNestedScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to refuse a second call.
   */
  private HomeFragment target;

  /**
   * The eight ClickView fields exist only so unbind can remove listeners; none is read anywhere
   * else.
   */
  private View activityImgClickView;

  private View activityBtnClickView;

  private View refreshTvClickView;

  private View adImgClickView;

  private View offLineImgClickView;

  private View caseCarBtnClickView;

  private View timeCarBtnClickView;

  private View settingTvClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Lookups run in this order, so the first id absent from the layout throws
    // IllegalStateException and leaves the later fields unset.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.homeTitleIcon = Utils.findRequiredViewAsType(source, R.id.home_title_icon, "field 'homeTitleIcon'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", XBanner.class);
    target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recycler_view, "field 'tagRecyclerView'", RecyclerView.class);
    // Reused for every clicked view: each is looked up once, cast into the fragment field, copied
    // into its ClickView field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.activity_img, "field 'activityImg' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not of the given class, and names
    // the field in the message.
    target.activityImg = Utils.castView(view, R.id.activity_img, "field 'activityImg'", ImageView.class);
    activityImgClickView = view;
    // Every listener passes the clicked view on, so onViewClicked must branch on its id.
    // Debouncing drops any further click, on this or another debounced view, until the main thread
    // runs the reset posted by the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityNameTv = Utils.findRequiredViewAsType(source, R.id.activity_name_tv, "field 'activityNameTv'", TextView.class);
    target.activityDescTv = Utils.findRequiredViewAsType(source, R.id.activity_desc_tv, "field 'activityDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_btn, "field 'activityBtn' and method 'onViewClicked'");
    target.activityBtn = Utils.castView(view, R.id.activity_btn, "field 'activityBtn'", TextView.class);
    activityBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recycler_view, "field 'newsRecyclerView'", RecyclerView.class);
    // The scroll view is cast to MyNestedScrollView, so the fragment field must be that type or a
    // supertype of it.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noNetWork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetWork'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
    target.refreshTv = Utils.castView(view, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    refreshTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    view = Utils.findRequiredView(source, R.id.ad_img, "field 'adImg' and method 'onViewClicked'");
    target.adImg = Utils.castView(view, R.id.ad_img, "field 'adImg'", ImageView.class);
    adImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RecyclerView fields are only found and cast here; adapters and layout managers are left to
    // the fragment.
    target.timeCarRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_car_recycler_view, "field 'timeCarRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.off_line_img, "field 'offLineImg' and method 'onViewClicked'");
    target.offLineImg = Utils.castView(view, R.id.off_line_img, "field 'offLineImg'", ImageView.class);
    offLineImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.offLineName = Utils.findRequiredViewAsType(source, R.id.off_line_name, "field 'offLineName'", TextView.class);
    target.offLineDesc = Utils.findRequiredViewAsType(source, R.id.off_line_desc, "field 'offLineDesc'", TextView.class);
    target.caseRecyclerView = Utils.findRequiredViewAsType(source, R.id.case_recycler_view, "field 'caseRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.case_car_btn, "field 'caseCarBtn' and method 'onViewClicked'");
    target.caseCarBtn = Utils.castView(view, R.id.case_car_btn, "field 'caseCarBtn'", TextView.class);
    caseCarBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_car_btn, "field 'timeCarBtn' and method 'onViewClicked'");
    target.timeCarBtn = Utils.castView(view, R.id.time_car_btn, "field 'timeCarBtn'", TextView.class);
    timeCarBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv gets no listener; only the eight views looked up with findRequiredView and castView
    // receive one.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_tv, "field 'settingTv' and method 'onViewClicked'");
    target.settingTv = Utils.castView(view, R.id.setting_tv, "field 'settingTv'", TextView.class);
    settingTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two lookups bind the loading panel and its image; a missing id here still fails the
    // whole bind.
    target.loadingCar = Utils.findRequiredViewAsType(source, R.id.loading_car, "field 'loadingCar'", LinearLayout.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The check runs before anything is nulled, so a repeated unbind changes nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; the fragment must not use them after
    // this.
    target.topView = null;
    target.homeTitleIcon = null;
    target.banner = null;
    target.tagRecyclerView = null;
    target.activityImg = null;
    target.activityNameTv = null;
    target.activityDescTv = null;
    target.activityBtn = null;
    target.newsRecyclerView = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.noNetWork = null;
    target.refreshTv = null;
    target.group = null;
    target.adImg = null;
    target.timeCarRecyclerView = null;
    target.offLineImg = null;
    target.offLineName = null;
    target.offLineDesc = null;
    target.caseRecyclerView = null;
    target.caseCarBtn = null;
    target.timeCarBtn = null;
    target.tv = null;
    target.settingTv = null;
    target.loadingCar = null;
    target.loadingImg = null;

    // Listeners are removed through the saved views, not the fragment fields, which are already
    // null at this point.
    activityImgClickView.setOnClickListener(null);
    activityImgClickView = null;
    activityBtnClickView.setOnClickListener(null);
    activityBtnClickView = null;
    refreshTvClickView.setOnClickListener(null);
    refreshTvClickView = null;
    adImgClickView.setOnClickListener(null);
    adImgClickView = null;
    offLineImgClickView.setOnClickListener(null);
    offLineImgClickView = null;
    caseCarBtnClickView.setOnClickListener(null);
    caseCarBtnClickView = null;
    timeCarBtnClickView.setOnClickListener(null);
    timeCarBtnClickView = null;
    // settingTv is the last of the eight; after this the binding holds no views and no fragment.
    settingTvClickView.setOnClickListener(null);
    settingTvClickView = null;
  }
}
