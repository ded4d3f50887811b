/*
 * Binds PhotoPageActivity's views under a source view into its fields through ButterKnife and
 * routes clicks on the back container to onViewClicked(). unbind clears every bound field and the
 * one listener, and it throws if the binding was already cleared.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopup.widget.HackyViewPager;

import hc.wancun.com.R;

public class PhotoPageActivity_ViewBinding implements Unbinder {
  private PhotoPageActivity target;

  /**
   * The back container is the only clickable view, held here so unbind can remove its listener.
   */
  private View imgBackLlView;

  /**
   * Uses the decor view as the source, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public PhotoPageActivity_ViewBinding(PhotoPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPageActivity_ViewBinding(final PhotoPageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes these lookups throw IllegalStateException at
    // bind time, naming the field concerned.
    target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.hackyViewPager, "field 'hackyViewPager'", HackyViewPager.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
    // The debouncing listener drops repeat taps made before the first one is handled, so the back
    // action runs once per burst; the clicked view is not passed on because onViewClicked takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textView_right, "field 'textViewRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPageActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hackyViewPager = null;
    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.size = null;

    // Removing the listener releases the activity reference captured by the anonymous listener.
    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
  }
}
