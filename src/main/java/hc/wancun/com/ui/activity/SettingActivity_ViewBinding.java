/*
 * Fills the seven @BindView fields of SettingActivity from a root view and clears them again in
 * unbind. The one-argument constructor uses the activity's decor view as that root. A binding can
 * be cleared only once.
 */
package hc.wancun.com.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;

import hc.wancun.com.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the field
    // name string is used in that error message.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleBar.class);
    target.settingLogo = Utils.findRequiredViewAsType(source, R.id.setting_logo, "field 'settingLogo'", AppCompatImageView.class);
    target.settingVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'settingVersion'", AppCompatTextView.class);
    target.settingCheckUpdate = Utils.findRequiredViewAsType(source, R.id.setting_check_update, "field 'settingCheckUpdate'", AppCompatTextView.class);
    target.settingUserInfo = Utils.findRequiredViewAsType(source, R.id.setting_user_info, "field 'settingUserInfo'", SettingBar.class);
    target.settingAgreementInfo = Utils.findRequiredViewAsType(source, R.id.setting_agreement_info, "field 'settingAgreementInfo'", SettingBar.class);
    target.settingPrivacyInfo = Utils.findRequiredViewAsType(source, R.id.setting_privacy_info, "field 'settingPrivacyInfo'", SettingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding.
    target.top = null;
    target.settingLogo = null;
    target.settingVersion = null;
    target.settingCheckUpdate = null;
    target.settingUserInfo = null;
    target.settingAgreementInfo = null;
    target.settingPrivacyInfo = null;
  }
}
