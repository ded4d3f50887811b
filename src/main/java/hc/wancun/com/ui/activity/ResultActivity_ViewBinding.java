/*
 * Binds ResultActivity's views for ButterKnife: the constructor looks up each view by id in a
 * source view and assigns it to the activity's fields. It also routes clicks on textView_right to
 * onViewClicked. unbind reverses all of this, nulling the fields and removing the click listener.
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

import hc.wancun.com.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View textViewRightClickView;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // Uses the window's decor view as the lookup root, so it is meaningful only after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type raises an error whose message quotes the given field
    // description, e.g. "field 'imgBack'".
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgBackLl = Utils.findRequiredViewAsType(source, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    // Looked up as a plain View first because the same view serves both a field and a click
    // binding; the cast to TextView follows.
    view = Utils.findRequiredView(source, R.id.textView_right, "field 'textViewRight' and method 'onViewClicked'");
    target.textViewRight = Utils.castView(view, R.id.textView_right, "field 'textViewRight'", TextView.class);
    // Kept so unbind can detach the listener after the activity's field has been cleared.
    textViewRightClickView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, then forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.orderDescBtn = Utils.findRequiredViewAsType(source, R.id.order_desc_btn, "field 'orderDescBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // A second call to unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.img = null;
    target.titleTv = null;
    target.descTv = null;
    target.orderDescBtn = null;

    // Clearing the listener drops its captured reference to the activity.
    textViewRightClickView.setOnClickListener(null);
    textViewRightClickView = null;
  }
}
