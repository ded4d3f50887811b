/*
 * Connects UploadPayImgActivity's annotated fields to the views in its layout and wires five
 * clickable views to its onViewClicked. The constructor looks up each id under the source view,
 * casts the view to the field's type, and stores the clickable ones so unbind can detach their
 * listeners. unbind nulls every field and listener and may run only once.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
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

public class UploadPayImgActivity_ViewBinding implements Unbinder {
  private UploadPayImgActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View imgBackLlViewRef;
  private View copyUserNameViewRef;
  private View copyAccountViewRef;
  private View copyBankNameViewRef;
  private View okBtnViewRef;

  @UiThread
  public UploadPayImgActivity_ViewBinding(UploadPayImgActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPayImgActivity_ViewBinding(final UploadPayImgActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an error naming the field when the id is absent or has another type, so a
    // layout that lacks any of these views breaks binding.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Clickable views are found first, cast separately, and then given a listener that forwards to
    // onViewClicked, where the view id decides the action.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlViewRef = view;
    // The debouncing listener drops further clicks until the main thread has handled the previous
    // one, so a quick double tap on the confirm button reaches onViewClicked only once.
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
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.payNameTv = Utils.findRequiredViewAsType(source, R.id.pay_name_tv, "field 'payNameTv'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_user_name, "field 'copyUserName' and method 'onViewClicked'");
    target.copyUserName = Utils.castView(view, R.id.copy_user_name, "field 'copyUserName'", TextView.class);
    copyUserNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_account, "field 'copyAccount' and method 'onViewClicked'");
    target.copyAccount = Utils.castView(view, R.id.copy_account, "field 'copyAccount'", TextView.class);
    copyAccountViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_bank_name, "field 'copyBankName' and method 'onViewClicked'");
    target.copyBankName = Utils.castView(view, R.id.copy_bank_name, "field 'copyBankName'", TextView.class);
    copyBankNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnViewRef = view;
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
    UploadPayImgActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once timeTv is null, the activity's countdown runnable removes itself instead of updating
    // the text.
    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.timeTv = null;
    target.payNameTv = null;
    target.payMoneyTv = null;
    target.copyUserName = null;
    target.userName = null;
    target.copyAccount = null;
    target.account = null;
    target.copyBankName = null;
    target.bankName = null;
    target.recyclerView = null;
    target.okBtn = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference to the target,
    // from these views.
    imgBackLlViewRef.setOnClickListener(null);
    imgBackLlViewRef = null;
    copyUserNameViewRef.setOnClickListener(null);
    copyUserNameViewRef = null;
    copyAccountViewRef.setOnClickListener(null);
    copyAccountViewRef = null;
    copyBankNameViewRef.setOnClickListener(null);
    copyBankNameViewRef = null;
    okBtnViewRef.setOnClickListener(null);
    okBtnViewRef = null;
  }
}
