/*
 * Binds the views of RealCompanyActivity's layout to the activity's fields by resource id, and
 * clears them again. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root. Each lookup goes through Butterknife's
 * findRequiredViewAsType, which fails when the id is missing or the view has another type. The
 * lifecycle is one bind followed by at most one unbind; a second unbind throws, and afterwards
 * every bound field is null.
 */
package hc.wancun.com.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingEditTextBar;

import hc.wancun.com.R;

public class RealCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings are already cleared.
   */
  private RealCompanyActivity target;

  @UiThread
  public RealCompanyActivity_ViewBinding(RealCompanyActivity target) {
    // The decor view only holds the layout after the activity's content view is set, so
    // constructing this earlier makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealCompanyActivity_ViewBinding(RealCompanyActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleBar.class);
    target.realCompanyName = Utils.findRequiredViewAsType(source, R.id.real_company_name, "field 'realCompanyName'", SettingEditTextBar.class);
    target.bindCardCode = Utils.findRequiredViewAsType(source, R.id.bind_card_code, "field 'bindCardCode'", SettingEditTextBar.class);
    target.bindCardBoss = Utils.findRequiredViewAsType(source, R.id.bind_card_boss, "field 'bindCardBoss'", SettingEditTextBar.class);
    target.bindCardBossId = Utils.findRequiredViewAsType(source, R.id.bind_card_boss_id, "field 'bindCardBossId'", SettingEditTextBar.class);
    target.businessImg = Utils.findRequiredViewAsType(source, R.id.business_img, "field 'businessImg'", AppCompatImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    target.businessBankImg = Utils.findRequiredViewAsType(source, R.id.business_bank_img, "field 'businessBankImg'", AppCompatImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
    target.bossIdFront = Utils.findRequiredViewAsType(source, R.id.boss_id_front, "field 'bossIdFront'", AppCompatImageView.class);
    target.bossIdBack = Utils.findRequiredViewAsType(source, R.id.boss_id_back, "field 'bossIdBack'", AppCompatImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", AppCompatTextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", AppCompatTextView.class);
    target.realCompanyBtn = Utils.findRequiredViewAsType(source, R.id.real_company_btn, "field 'realCompanyBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated call hits the null check instead of clearing twice.
    RealCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.realCompanyName = null;
    target.bindCardCode = null;
    target.bindCardBoss = null;
    target.bindCardBossId = null;
    target.businessImg = null;
    target.tv2 = null;
    target.businessBankImg = null;
    target.tv3 = null;
    target.bossIdFront = null;
    target.bossIdBack = null;
    target.tv4 = null;
    target.tv5 = null;
    target.realCompanyBtn = null;
  }
}
