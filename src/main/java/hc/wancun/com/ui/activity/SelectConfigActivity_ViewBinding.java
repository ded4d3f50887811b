/*
 * Binds the views of a SelectConfigActivity. The constructor looks up each view by id under a root
 * view and stores it in the activity's fields. It attaches debounced click listeners to the back
 * area, the right title-bar area, the change button and the OK button, and all four forward to the
 * activity's onViewClicked(View). The four clicked views are also kept in this object's own
 * fields, so unbind() can detach their listeners after it clears the activity's fields. unbind()
 * may be called once; a second call throws.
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

public class SelectConfigActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the bindings as cleared and makes a later unbind()
   * throw.
   */
  private SelectConfigActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener; the three fields below do the
   * same for their views.
   */
  private View imgBackLlClickView;

  private View imgRightLClickView;

  private View changeBtnClickView;

  private View okBtnClickView;

  @UiThread
  public SelectConfigActivity_ViewBinding(SelectConfigActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectConfigActivity_ViewBinding(final SelectConfigActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception raised when the id is missing from the
    // layout or the view has another type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Looked up as a plain View first because the same instance is both cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; passing the clicked view on lets
    // onViewClicked tell the four sources apart by id.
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
    imgRightLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carIcon = Utils.findRequiredViewAsType(source, R.id.car_icon, "field 'carIcon'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_btn, "field 'changeBtn' and method 'onViewClicked'");
    target.changeBtn = Utils.castView(view, R.id.change_btn, "field 'changeBtn'", ImageView.class);
    changeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.configEt = Utils.findRequiredViewAsType(source, R.id.config_et, "field 'configEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnClickView = view;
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
    SelectConfigActivity target = this.target;
    // Checked before anything is cleared, so a second call fails without touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.carIcon = null;
    target.carName = null;
    target.changeBtn = null;
    target.configEt = null;
    target.recyclerView = null;
    target.okBtn = null;

    // Detaching the listeners stops the anonymous classes, which captured the target parameter,
    // from calling into the activity after unbind.
    imgBackLlClickView.setOnClickListener(null);
    imgBackLlClickView = null;
    imgRightLClickView.setOnClickListener(null);
    imgRightLClickView = null;
    changeBtnClickView.setOnClickListener(null);
    changeBtnClickView = null;
    okBtnClickView.setOnClickListener(null);
    okBtnClickView = null;
  }
}
