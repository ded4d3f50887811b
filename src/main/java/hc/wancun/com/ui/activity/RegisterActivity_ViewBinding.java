/*
 * Binds the views of a RegisterActivity layout to the activity's fields and sends clicks on ten of
 * them to the activity's onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each view by resource id under a source view, casts it to the field's type and stores it on the
 * target. Each clickable view is also kept in a field of this object so that unbind can remove its
 * listener later. unbind can run only once after construction, because a second call finds target
 * already null and throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets it to null, which also serves as the flag
   * that the bindings are gone.
   */
  private RegisterActivity target;

  /**
   * Each clickable view is held here, apart from the activity's own fields, so that unbind can
   * still clear its listener after the activity's references are nulled.
   */
  private View imgBackLlView;

  private View textViewRightView;

  private View deletePhoneImgView;

  private View checkImgView;

  private View nextBtnView;

  private View timeTvView;

  private View deletePwdImgView;

  private View regBtnView;

  private View serviceView;

  private View privacyView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root. The activity must therefore have set its
    // content view already, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or if the view has the wrong
   * type. The quoted strings only name the field and method in that error message.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view, so one lookup both fills the activity's field and is
    // remembered for unbind.
    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = Utils.castView(view, R.id.img_back_ll, "field 'll_back'", LinearLayout.class);
    imgBackLlView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession. All
    // ten listeners pass the clicked view to the same onViewClicked, so the activity must tell
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_right, "field 'textViewRight' and method 'onViewClicked'");
    target.textViewRight = Utils.castView(view, R.id.textView_right, "field 'textViewRight'", TextView.class);
    textViewRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // Found under the id img_right_l. Unlike ll_back, ll_right gets no click listener.
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'll_right'", LinearLayout.class);
    target.regIcon = Utils.findRequiredViewAsType(source, R.id.reg_icon, "field 'regIcon'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone_tiet, "field 'etPhone'", TextInputEditText.class);
    target.phoneTil = Utils.findRequiredViewAsType(source, R.id.phone_til, "field 'phoneTil'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_phone_img, "field 'ivDelePhone' and method 'onViewClicked'");
    target.ivDelePhone = Utils.castView(view, R.id.delete_phone_img, "field 'ivDelePhone'", ImageView.class);
    deletePhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_img, "field 'imgCheck' and method 'onViewClicked'");
    target.imgCheck = Utils.castView(view, R.id.check_img, "field 'imgCheck'", ImageView.class);
    checkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.next_btn, "field 'btn_next'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvPhoneHint = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tvPhoneHint'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.code_tiet, "field 'etVerifyCode'", TextInputEditText.class);
    target.codeTil = Utils.findRequiredViewAsType(source, R.id.code_til, "field 'codeTil'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'tv_timer' and method 'onViewClicked'");
    target.tv_timer = Utils.castView(view, R.id.time_tv, "field 'tv_timer'", TextView.class);
    timeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.pwd_tiet, "field 'etPwd'", TextInputEditText.class);
    target.pwdTil = Utils.findRequiredViewAsType(source, R.id.pwd_til, "field 'pwdTil'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_pwd_img, "field 'ivDelePwd' and method 'onViewClicked'");
    target.ivDelePwd = Utils.castView(view, R.id.delete_pwd_img, "field 'ivDelePwd'", ImageView.class);
    deletePwdImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'btn_reg' and method 'onViewClicked'");
    target.btn_reg = Utils.castView(view, R.id.reg_btn, "field 'btn_reg'", TextView.class);
    regBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, so a widget of any type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.service, "field 'tvService'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version, or the listeners and references set
   * up here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before the field is cleared, so the nulling below still reaches
    // the activity.
    RegisterActivity target = this.target;
    // A null target means unbind already ran. Throwing here stops a second pass from calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views. Any later use of them by the activity then
    // fails with a NullPointerException instead of acting on a detached layout.
    target.imgBack = null;
    target.ll_back = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.ll_right = null;
    target.regIcon = null;
    target.etPhone = null;
    target.phoneTil = null;
    target.ivDelePhone = null;
    target.imgCheck = null;
    target.btn_next = null;
    target.viewFlipper = null;
    target.tvPhoneHint = null;
    target.etVerifyCode = null;
    target.codeTil = null;
    target.tv_timer = null;
    target.etPwd = null;
    target.pwdTil = null;
    target.ivDelePwd = null;
    target.btn_reg = null;
    target.view = null;
    target.tvService = null;
    target.tvPrivacy = null;

    // Each listener is an anonymous class that captures the activity. Removing the listeners stops
    // the views from keeping the activity reachable, and each field is nulled after its listener
    // is removed.
    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
    textViewRightView.setOnClickListener(null);
    textViewRightView = null;
    deletePhoneImgView.setOnClickListener(null);
    deletePhoneImgView = null;
    checkImgView.setOnClickListener(null);
    checkImgView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    deletePwdImgView.setOnClickListener(null);
    deletePwdImgView = null;
    regBtnView.setOnClickListener(null);
    regBtnView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
