/*
 * Connects LoginActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id under the given root, casts it to the field's type and
 * writes it into the activity. The six clickable views also get a listener that forwards to
 * onViewClicked. unbind reverses this by nulling every field and detaching every listener, and it
 * may run only once per binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hc.wancun.com.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as released.
   */
  private LoginActivity target;

  /**
   * Each clicked field keeps the view that received a listener, so unbind can detach that same
   * listener later.
   */
  private View clickedImgBackLl;

  private View clickedTextViewRight;

  private View clickedDeleteAccountImg;

  private View clickedDeletePwdImg;

  private View clickedForgotPwdTv;

  private View clickedLoginBtn;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is searched; it contains the whole content
    // layout, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Clickable views are looked up once, then cast for the field and reused as the listener
    // target.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    clickedImgBackLl = view;
    // The debouncing listener ignores a tap that arrives while a previous tap is still being
    // dispatched, then calls onViewClicked with the tapped view.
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
    clickedTextViewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    target.accountTiet = Utils.findRequiredViewAsType(source, R.id.account_tiet, "field 'accountTiet'", TextInputEditText.class);
    target.accountTil = Utils.findRequiredViewAsType(source, R.id.account_til, "field 'accountTil'", TextInputLayout.class);
    target.pwdTiet = Utils.findRequiredViewAsType(source, R.id.pwd_tiet, "field 'pwdTiet'", TextInputEditText.class);
    target.pwdTil = Utils.findRequiredViewAsType(source, R.id.pwd_til, "field 'pwdTil'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_account_img, "field 'deleteAccountImg' and method 'onViewClicked'");
    target.deleteAccountImg = Utils.castView(view, R.id.delete_account_img, "field 'deleteAccountImg'", LinearLayout.class);
    clickedDeleteAccountImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_pwd_img, "field 'deletePwdImg' and method 'onViewClicked'");
    target.deletePwdImg = Utils.castView(view, R.id.delete_pwd_img, "field 'deletePwdImg'", LinearLayout.class);
    clickedDeletePwdImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_pwd_tv, "field 'forgotPwdTv' and method 'onViewClicked'");
    target.forgotPwdTv = Utils.castView(view, R.id.forgot_pwd_tv, "field 'forgotPwdTv'", TextView.class);
    clickedForgotPwdTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    clickedLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two underline views are bound as plain View, so no cast is needed.
    target.accountLine = Utils.findRequiredView(source, R.id.account_line, "field 'accountLine'");
    target.pwdLine = Utils.findRequiredView(source, R.id.pwd_line, "field 'pwdLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.loginIcon = null;
    target.accountTiet = null;
    target.accountTil = null;
    target.pwdTiet = null;
    target.pwdTil = null;
    target.deleteAccountImg = null;
    target.deletePwdImg = null;
    target.forgotPwdTv = null;
    target.loginBtn = null;
    target.accountLine = null;
    target.pwdLine = null;

    // Removing the listeners drops the views' references to the activity, because each anonymous
    // listener captures target.
    clickedImgBackLl.setOnClickListener(null);
    clickedImgBackLl = null;
    clickedTextViewRight.setOnClickListener(null);
    clickedTextViewRight = null;
    clickedDeleteAccountImg.setOnClickListener(null);
    clickedDeleteAccountImg = null;
    clickedDeletePwdImg.setOnClickListener(null);
    clickedDeletePwdImg = null;
    clickedForgotPwdTv.setOnClickListener(null);
    clickedForgotPwdTv = null;
    clickedLoginBtn.setOnClickListener(null);
    clickedLoginBtn = null;
  }
}
