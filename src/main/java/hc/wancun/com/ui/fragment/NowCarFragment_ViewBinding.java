/*
 * Connects NowCarFragment's bound fields and its click handler to the inflated layout, and can
 * undo that connection. The constructor looks up each view by id, failing with the quoted field or
 * method name if a required view is missing. It also attaches debounced listeners that forward
 * clicks to onViewClicked. unbind clears the fragment's fields and detaches those listeners, and
 * can succeed only once.
 */
package hc.wancun.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hc.wancun.com.R;

public class NowCarFragment_ViewBinding implements Unbinder {
  private NowCarFragment target;

  /**
   * Kept so unbind can remove the click listener from the right_img view.
   */
  private View view7f090315;

  /**
   * Kept so unbind can remove the click listener from the img view.
   */
  private View view7f0901ae;

  @UiThread
  public NowCarFragment_ViewBinding(final NowCarFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.nowCarTitle = Utils.findRequiredViewAsType(source, R.id.now_car_title, "field 'nowCarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.loadingCar = Utils.findRequiredViewAsType(source, R.id.loading_car, "field 'loadingCar'", LinearLayout.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
    view7f090315 = view;
    // DebouncingOnClickListener routes clicks through doClick and filters out rapid repeat clicks
    // before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NowCarFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.nowCarTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.loadingCar = null;
    target.loadingImg = null;

    // Detaching the listeners drops the reference to the fragment that each anonymous listener
    // holds.
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
  }
}
