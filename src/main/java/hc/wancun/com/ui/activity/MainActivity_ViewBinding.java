/*
 * Wires MainActivity's views and tab clicks for ButterKnife: the constructor looks up each view by
 * id in the given root, stores it in the activity's fields and routes clicks on the four tab
 * buttons to the activity's onViewClicked. The tab views are also kept in this object's own fields
 * so that unbind can detach their listeners after the activity's fields have been nulled.
 * Construct it once after the content view is set; unbind may run only once.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards is what marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Kept apart from target.tabHome so unbind can still reach the view to remove its listener.
   */
  private View tabHomeView;

  private View tabFindCarView;

  private View tabMineView;

  private View tabNowCarView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    // The description string only feeds the error text ButterKnife throws when the id is not
    // found, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onViewClicked'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", ImageButton.class);
    tabHomeView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled, so rapid taps across tabs reach onViewClicked once; the activity tells the
    // tabs apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_find_car, "field 'tabFindCar' and method 'onViewClicked'");
    target.tabFindCar = Utils.castView(view, R.id.tab_find_car, "field 'tabFindCar'", ImageButton.class);
    tabFindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'tabMine' and method 'onViewClicked'");
    target.tabMine = Utils.castView(view, R.id.tab_mine, "field 'tabMine'", ImageButton.class);
    tabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_now_car, "field 'tabNowCar' and method 'onViewClicked'");
    target.tabNowCar = Utils.castView(view, R.id.tab_now_car, "field 'tabNowCar'", ImageButton.class);
    tabNowCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tutorial image and container are only bound as fields; no listener is attached to them.
    target.teachImg = Utils.findRequiredViewAsType(source, R.id.teach_img, "field 'teachImg'", ImageView.class);
    target.teachLl = Utils.findRequiredViewAsType(source, R.id.teach_ll, "field 'teachLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind fail here rather than touching
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.tabHome = null;
    target.tabFindCar = null;
    target.tabMine = null;
    target.tabNowCar = null;
    target.teachImg = null;
    target.teachLl = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabFindCarView.setOnClickListener(null);
    tabFindCarView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;
    tabNowCarView.setOnClickListener(null);
    tabNowCarView = null;
  }
}
