/*
 * Binds RealNameActivity's type bar, two input bars and submit button to its fields by id, and
 * nulls them on unbind. Every lookup is required and type-checked, so a layout without one of
 * these ids, or with a view of another class, fails at bind time.
 */
package hc.wancun.com.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.SettingEditTextBar;

import hc.wancun.com.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target, View source) {
    this.target = target;

    target.realNameType = Utils.findRequiredViewAsType(source, R.id.real_name_type, "field 'realNameType'", SettingBar.class);
    target.realNameUser = Utils.findRequiredViewAsType(source, R.id.real_name_user, "field 'realNameUser'", SettingEditTextBar.class);
    target.realNameNumber = Utils.findRequiredViewAsType(source, R.id.real_name_number, "field 'realNameNumber'", SettingEditTextBar.class);
    target.realNameBtn = Utils.findRequiredViewAsType(source, R.id.real_name_btn, "field 'realNameBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // A second unbind throws because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realNameType = null;
    target.realNameUser = null;
    target.realNameNumber = null;
    target.realNameBtn = null;
  }
}
