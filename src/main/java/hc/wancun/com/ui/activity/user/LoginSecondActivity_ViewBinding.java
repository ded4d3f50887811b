/*
 * ButterKnife binding for LoginSecondActivity: the constructor finds each of the five annotated
 * views by id under a source view and assigns them to the activity's fields, and unbind sets those
 * fields back to null. It has to run after the layout is set, because the lookups need the views
 * to exist.
 */
package hc.wancun.com.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.SplitEditTextView.SplitEditTextView;

import hc.wancun.com.R;

public class LoginSecondActivity_ViewBinding implements Unbinder {
  private LoginSecondActivity target;

  @UiThread
  public LoginSecondActivity_ViewBinding(LoginSecondActivity target) {
    // Uses the window's decor view as the search root, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSecondActivity_ViewBinding(LoginSecondActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type; the quoted
    // field name is used in that error message.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleBar.class);
    target.loginSecondTitleTv = Utils.findRequiredViewAsType(source, R.id.login_second_title_tv, "field 'loginSecondTitleTv'", AppCompatTextView.class);
    target.loginSecondDescTv = Utils.findRequiredViewAsType(source, R.id.login_second_desc_tv, "field 'loginSecondDescTv'", AppCompatTextView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", SplitEditTextView.class);
    target.cvRegisterCountdown = Utils.findRequiredViewAsType(source, R.id.cv_register_countdown, "field 'cvRegisterCountdown'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSecondActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.loginSecondTitleTv = null;
    target.loginSecondDescTv = null;
    target.phoneCode = null;
    target.cvRegisterCountdown = null;
  }
}
