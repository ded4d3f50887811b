/*
 * Connects a BuyCarFragment to views found in its layout. It assigns seven view fields, sends
 * clicks on the help icon and the top image to the fragment's onViewClicked, and in unbind nulls
 * those fields and detaches both listeners. The two clicked views are kept in fields of their own,
 * so unbind can still reach them after the fragment's fields are cleared.
 */
package hc.wancun.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hc.wancun.com.R;

public class BuyCarFragment_ViewBinding implements Unbinder {
  private BuyCarFragment target;

  private View helpIconClickView;

  private View topImgClickView;

  @UiThread
  public BuyCarFragment_ViewBinding(final BuyCarFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is absent, and the quoted text
    // names the field in that message.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.findCarTitle = Utils.findRequiredViewAsType(source, R.id.find_car_title, "field 'findCarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.help_icon, "field 'helpIcon' and method 'onViewClicked'");
    target.helpIcon = Utils.castView(view, R.id.help_icon, "field 'helpIcon'", ImageView.class);
    helpIconClickView = view;
    // The debouncing listener drops further clicks until the main thread runs the reset posted by
    // the first one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_img, "field 'topImg' and method 'onViewClicked'");
    target.topImg = Utils.castView(view, R.id.top_img, "field 'topImg'", ImageView.class);
    topImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind hits the check above and throws,
    // instead of nulling fields twice.
    this.target = null;

    target.topView = null;
    target.findCarTitle = null;
    target.helpIcon = null;
    target.topImg = null;
    target.listTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    helpIconClickView.setOnClickListener(null);
    helpIconClickView = null;
    topImgClickView.setOnClickListener(null);
    topImgClickView = null;
  }
}
