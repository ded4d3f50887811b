/*
 * Connects a FindCarFragment to its layout. Seven view fields are found by id, clicks on the help
 * icon and the find-car image both go to the fragment's onViewClicked, and unbind reverses all of
 * it.
 */
package hc.wancun.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class FindCarFragment_ViewBinding implements Unbinder {
  private FindCarFragment target;

  /**
   * Held apart from the fragment's fields so unbind can still detach the listener after those
   * fields are nulled.
   */
  private View helpIconClickView;

  private View findCarImgClickView;

  @UiThread
  public FindCarFragment_ViewBinding(final FindCarFragment target, View source) {
    this.target = target;

    // Any id missing from the layout stops binding with an IllegalStateException that names the
    // quoted field.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.findCarTitle = Utils.findRequiredViewAsType(source, R.id.find_car_title, "field 'findCarTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click hook; castView then checks that the view is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.help_icon, "field 'helpIcon' and method 'onViewClicked'");
    target.helpIcon = Utils.castView(view, R.id.help_icon, "field 'helpIcon'", ImageView.class);
    helpIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_car_img, "field 'findCarImg' and method 'onViewClicked'");
    target.findCarImg = Utils.castView(view, R.id.find_car_img, "field 'findCarImg'", ImageView.class);
    findCarImgClickView = view;
    // Both listeners call the same method, which tells the two sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCarFragment target = this.target;
    // Guards against a second unbind: target is cleared right after this, so the next call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.findCarTitle = null;
    target.helpIcon = null;
    target.findCarImg = null;
    target.tv = null;
    target.tv1 = null;
    target.tv2 = null;

    // Removing the listeners also drops, from the views, their captured reference to the fragment.
    helpIconClickView.setOnClickListener(null);
    helpIconClickView = null;
    findCarImgClickView.setOnClickListener(null);
    findCarImgClickView = null;
  }
}
