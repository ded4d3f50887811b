/*
 * Binds EvaluationActivity's view fields and its two click handlers to the layout, and undoes that
 * in unbind. The one-argument constructor uses the window's decor view as the root; the
 * two-argument one looks up each id, failing through Utils when a view is missing or of the wrong
 * type. The back area and the submit button both route clicks to onViewClicked through
 * DebouncingOnClickListener, and those two views are kept in fields so unbind can detach their
 * listeners.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;
import hc.wancun.com.view.MyRatingBar;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  /**
   * Kept only so unbind can clear the listener set on it.
   */
  private View imgBackLlView;

  private View okBtnView;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    // Looked up as a plain view first because the same view both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
    // The debouncing listener drops repeated taps arriving in quick succession, so one quick
    // double tap calls onViewClicked only once.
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
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    target.allRating = Utils.findRequiredViewAsType(source, R.id.all_rating, "field 'allRating'", MyRatingBar.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.shippingRating = Utils.findRequiredViewAsType(source, R.id.shipping_rating, "field 'shippingRating'", MyRatingBar.class);
    target.salesRating = Utils.findRequiredViewAsType(source, R.id.sales_rating, "field 'salesRating'", MyRatingBar.class);
    target.appRating = Utils.findRequiredViewAsType(source, R.id.app_rating, "field 'appRating'", MyRatingBar.class);
    // Same pattern as the back area: the submit button also reaches onViewClicked, which tells the
    // two apart by view id.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnView = view;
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
    EvaluationActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and detaching both listeners drops the references between the activity
    // and its views.
    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.allRating = null;
    target.inputEt = null;
    target.recyclerView = null;
    target.shippingRating = null;
    target.salesRating = null;
    target.appRating = null;
    target.okBtn = null;

    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
