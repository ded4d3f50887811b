/*
 * Binds FindPwdActivity's annotated fields to views found under a root view and routes clicks from
 * seven of them to onViewClicked. Each clickable view is kept in its own field so unbind can
 * detach its listener. unbind nulls every bound field and the target, and a second call throws.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hc.wancun.com.R;

/**
 * Implements Unbinder, so a holder can release all bindings through the single unbind call.
 */
public class FindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it and uses that as the already-cleared marker.
   */
  private FindPwdActivity target;

  /**
   * Holds each clickable view separately from the target's fields, so listeners can still be
   * removed after those fields are nulled.
   */
  private View imgBackLlClick;
  private View deletePhoneImgClick;
  private View nextBtnClick;
  private View timeTvClick;
  private View deletePwdImgClick;
  private View findPwdBtnClick;
  private View goLoginBtnClick;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    // A required lookup fails with the quoted field description when the id is absent or the view
    // has another type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    // Clickable views are found once as a plain View and then cast, so the same instance fills the
    // field and gets the listener.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlClick = view;
    // A debouncing listener drops a click that follows another too closely, so one tap cannot run
    // onViewClicked twice.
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
    target.phoneTiet = Utils.findRequiredViewAsType(source, R.id.phone_tiet, "field 'phoneTiet'", TextInputEditText.class);
    target.phoneTil = Utils.findRequiredViewAsType(source, R.id.phone_til, "field 'phoneTil'", TextInputLayout.class);
    // Bound as a plain View with no cast, under the id named "view".
    target.phone_line = Utils.findRequiredView(source, R.id.view, "field 'phone_line'");
    view = Utils.findRequiredView(source, R.id.delete_phone_img, "field 'deletePhoneImg' and method 'onViewClicked'");
    target.deletePhoneImg = Utils.castView(view, R.id.delete_phone_img, "field 'deletePhoneImg'", ImageView.class);
    deletePhoneImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.codeTiet = Utils.findRequiredViewAsType(source, R.id.code_tiet, "field 'codeTiet'", TextInputEditText.class);
    target.codeTil = Utils.findRequiredViewAsType(source, R.id.code_til, "field 'codeTil'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    timeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountLine = Utils.findRequiredView(source, R.id.account_line, "field 'accountLine'");
    target.pwdTiet = Utils.findRequiredViewAsType(source, R.id.pwd_tiet, "field 'pwdTiet'", TextInputEditText.class);
    target.pwdTil = Utils.findRequiredViewAsType(source, R.id.pwd_til, "field 'pwdTil'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_pwd_img, "field 'deletePwdImg' and method 'onViewClicked'");
    target.deletePwdImg = Utils.castView(view, R.id.delete_pwd_img, "field 'deletePwdImg'", ImageView.class);
    deletePwdImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdLine = Utils.findRequiredView(source, R.id.pwd_line, "field 'pwdLine'");
    view = Utils.findRequiredView(source, R.id.find_pwd_btn, "field 'findPwdBtn' and method 'onViewClicked'");
    target.findPwdBtn = Utils.castView(view, R.id.find_pwd_btn, "field 'findPwdBtn'", TextView.class);
    findPwdBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_login_btn, "field 'goLoginBtn' and method 'onViewClicked'");
    target.goLoginBtn = Utils.castView(view, R.id.go_login_btn, "field 'goLoginBtn'", TextView.class);
    goLoginBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The flipper drives the activity's page logic, so a missing id fails here during binding.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdActivity target = this.target;
    // Guards against a second unbind, since the fields below would otherwise be cleared again on a
    // detached target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the object reads as unbound from this point.
    this.target = null;

    // Nulls every bound field on the activity so it no longer holds references to the views.
    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.phoneTiet = null;
    target.phoneTil = null;
    target.phone_line = null;
    target.deletePhoneImg = null;
    target.nextBtn = null;
    target.tipTv = null;
    target.codeTiet = null;
    target.codeTil = null;
    target.timeTv = null;
    target.accountLine = null;
    target.pwdTiet = null;
    target.pwdTil = null;
    target.deletePwdImg = null;
    target.pwdLine = null;
    target.findPwdBtn = null;
    target.goLoginBtn = null;
    target.viewFlipper = null;

    // Removing listeners drops the anonymous listeners, which each hold a reference to the target,
    // and then the stored views are released.
    imgBackLlClick.setOnClickListener(null);
    imgBackLlClick = null;
    deletePhoneImgClick.setOnClickListener(null);
    deletePhoneImgClick = null;
    nextBtnClick.setOnClickListener(null);
    nextBtnClick = null;
    timeTvClick.setOnClickListener(null);
    timeTvClick = null;
    deletePwdImgClick.setOnClickListener(null);
    deletePwdImgClick = null;
    findPwdBtnClick.setOnClickListener(null);
    findPwdBtnClick = null;
    goLoginBtnClick.setOnClickListener(null);
    goLoginBtnClick = null;
  }
}
