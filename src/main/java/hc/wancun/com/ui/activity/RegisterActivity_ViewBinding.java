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
 * Binds the register screen's views into RegisterActivity's fields and sends their clicks to its
 * onViewClicked; unbind undoes both.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These fields hold only the views that got a click listener, so unbind can detach them. Views
   * bound without a listener have no entry here.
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
    // Searches the window's decor view, so the content view must already be set; any id missing
    // from it makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The icon only gets a field; clicks are taken by its container below.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Found once as a plain View and then cast, so the same reference gets both the typed field
    // and the listener. A view of the wrong class makes the cast throw.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
    // Every clickable view routes to the same onViewClicked, so the activity must tell them apart
    // by the id of the view it receives. The debouncing listener drops a repeated click that
    // arrives before the previous one's reset has run.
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
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    target.regIcon = Utils.findRequiredViewAsType(source, R.id.reg_icon, "field 'regIcon'", ImageView.class);
    target.phoneTiet = Utils.findRequiredViewAsType(source, R.id.phone_tiet, "field 'phoneTiet'", TextInputEditText.class);
    target.phoneTil = Utils.findRequiredViewAsType(source, R.id.phone_til, "field 'phoneTil'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_phone_img, "field 'deletePhoneImg' and method 'onViewClicked'");
    target.deletePhoneImg = Utils.castView(view, R.id.delete_phone_img, "field 'deletePhoneImg'", ImageView.class);
    deletePhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_img, "field 'checkImg' and method 'onViewClicked'");
    target.checkImg = Utils.castView(view, R.id.check_img, "field 'checkImg'", ImageView.class);
    checkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.codeTiet = Utils.findRequiredViewAsType(source, R.id.code_tiet, "field 'codeTiet'", TextInputEditText.class);
    target.codeTil = Utils.findRequiredViewAsType(source, R.id.code_til, "field 'codeTil'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    timeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pwdTiet = Utils.findRequiredViewAsType(source, R.id.pwd_tiet, "field 'pwdTiet'", TextInputEditText.class);
    target.pwdTil = Utils.findRequiredViewAsType(source, R.id.pwd_til, "field 'pwdTil'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_pwd_img, "field 'deletePwdImg' and method 'onViewClicked'");
    target.deletePwdImg = Utils.castView(view, R.id.delete_pwd_img, "field 'deletePwdImg'", ImageView.class);
    deletePwdImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'onViewClicked'");
    target.regBtn = Utils.castView(view, R.id.reg_btn, "field 'regBtn'", TextView.class);
    regBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Kept as a plain View with no cast, so any view class with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onViewClicked'");
    target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call through, or these fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views of a layout that has been torn
    // down.
    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.regIcon = null;
    target.phoneTiet = null;
    target.phoneTil = null;
    target.deletePhoneImg = null;
    target.checkImg = null;
    target.nextBtn = null;
    target.viewFlipper = null;
    target.tipTv = null;
    target.codeTiet = null;
    target.codeTil = null;
    target.timeTv = null;
    target.pwdTiet = null;
    target.pwdTil = null;
    target.deletePwdImg = null;
    target.regBtn = null;
    target.view = null;
    target.service = null;
    target.privacy = null;

    // Each anonymous listener captures the activity, so the listener is removed from every
    // clickable view to keep the views from holding the activity after unbind.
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
