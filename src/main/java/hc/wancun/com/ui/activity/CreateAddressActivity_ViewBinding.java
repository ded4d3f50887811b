/*
 * Looks up each annotated view of CreateAddressActivity by id under a root view and stores it in
 * the matching field. The four clickable views are wired to the activity's onViewClicked. unbind
 * reverses this by nulling every field and detaching those click listeners. A second unbind call
 * fails.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;
import hc.wancun.com.view.SwitchButton;

public class CreateAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings are already cleared.
   */
  private CreateAddressActivity target;

  /**
   * References to the clickable views are kept so unbind can remove their listeners after the
   * target fields are nulled.
   */
  private View imgBackLlClickable;
  private View textViewRightClickable;
  private View cityTvClickable;
  private View okBtnClickable;

  @UiThread
  public CreateAddressActivity_ViewBinding(CreateAddressActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAddressActivity_ViewBinding(final CreateAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the id is missing or the view has
    // another type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlClickable = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all four listeners call the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_right, "field 'textViewRight' and method 'onViewClicked'");
    target.textViewRight = Utils.castView(view, R.id.textView_right, "field 'textViewRight'", TextView.class);
    textViewRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
    cityTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ConstraintLayout.class);
    target.addrDescEt = Utils.findRequiredViewAsType(source, R.id.addr_desc_et, "field 'addrDescEt'", EditText.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
    target.btnCl = Utils.findRequiredViewAsType(source, R.id.btn_cl, "field 'btnCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAddressActivity target = this.target;
    // Fails fast on a second call rather than unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.view = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.tv2 = null;
    target.cityTv = null;
    target.okBtn = null;
    target.contentView = null;
    target.addrDescEt = null;
    target.switchBtn = null;
    target.btnCl = null;

    // Detaching the listeners stops the views from holding the activity through the listener
    // closures.
    imgBackLlClickable.setOnClickListener(null);
    imgBackLlClickable = null;
    textViewRightClickable.setOnClickListener(null);
    textViewRightClickable = null;
    cityTvClickable.setOnClickListener(null);
    cityTvClickable = null;
    okBtnClickable.setOnClickListener(null);
    okBtnClickable = null;
  }
}
