/*
 * Binds the views of a ServiceDetailActivity under a given root. It attaches a debounced click
 * listener to the back area only, which calls the activity's parameterless onViewClicked(). The
 * text views and the two groups for description and detail are just stored in the activity's
 * fields. unbind() nulls those fields, removes the listener from the kept back view, and throws if
 * the bindings were already cleared.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); its null value is how a repeated unbind() is detected.
   */
  private ServiceDetailActivity target;

  /**
   * Held only so unbind() can detach the listener from the same view it was set on.
   */
  private View imgBackLlClickView;

  @UiThread
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    // Searches under the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Fetched as a plain View because it is both cast into imgBackLl and given the listener.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no parameter.
        target.onViewClicked();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textView_right, "field 'textViewRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so the layout must contain all of these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.descGroup = Utils.findRequiredViewAsType(source, R.id.desc_group, "field 'descGroup'", Group.class);
    target.detailGroup = Utils.findRequiredViewAsType(source, R.id.detail_group, "field 'detailGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind() hits the check above.
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.title = null;
    target.money = null;
    target.desc = null;
    target.detail = null;
    target.descGroup = null;
    target.detailGroup = null;

    imgBackLlClickView.setOnClickListener(null);
    imgBackLlClickView = null;
  }
}
