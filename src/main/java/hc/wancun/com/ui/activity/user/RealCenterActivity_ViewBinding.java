/*
 * ButterKnife binding for RealCenterActivity: the constructor looks up every bound view by id
 * under a root view and writes it into the activity's package-visible fields, and unbind nulls
 * those same fields. It must be constructed after the activity's content view is set, and unbind
 * may run only once.
 */
package hc.wancun.com.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;

import hc.wancun.com.R;

public class RealCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the binding as
   * cleared.
   */
  private RealCenterActivity target;

  @UiThread
  public RealCenterActivity_ViewBinding(RealCenterActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealCenterActivity_ViewBinding(RealCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleBar.class);
    target.realNameBar = Utils.findRequiredViewAsType(source, R.id.real_name_bar, "field 'realNameBar'", SettingBar.class);
    target.realNameStatus = Utils.findRequiredViewAsType(source, R.id.real_name_status, "field 'realNameStatus'", AppCompatTextView.class);
    target.realNameUser = Utils.findRequiredViewAsType(source, R.id.real_name_user, "field 'realNameUser'", AppCompatTextView.class);
    target.realNameCardId = Utils.findRequiredViewAsType(source, R.id.real_name_card_id, "field 'realNameCardId'", AppCompatTextView.class);
    target.realNameType = Utils.findRequiredViewAsType(source, R.id.real_name_type, "field 'realNameType'", AppCompatTextView.class);
    target.realNamePrivacy = Utils.findRequiredViewAsType(source, R.id.real_name_privacy, "field 'realNamePrivacy'", AppCompatTextView.class);
    target.realNameCardItemLayout = Utils.findRequiredViewAsType(source, R.id.real_name_card_item_layout, "field 'realNameCardItemLayout'", ConstraintLayout.class);
    target.bindCardBar = Utils.findRequiredViewAsType(source, R.id.bind_card_bar, "field 'bindCardBar'", SettingBar.class);
    target.bindCardUpdate = Utils.findRequiredViewAsType(source, R.id.bind_card_update, "field 'bindCardUpdate'", SettingBar.class);
    target.bindCardName = Utils.findRequiredViewAsType(source, R.id.bind_card_name, "field 'bindCardName'", SettingBar.class);
    target.bindCardBankName = Utils.findRequiredViewAsType(source, R.id.bind_card_bank_name, "field 'bindCardBankName'", SettingBar.class);
    target.bindCardBank = Utils.findRequiredViewAsType(source, R.id.bind_card_bank, "field 'bindCardBank'", SettingBar.class);
    target.bindCardPhone = Utils.findRequiredViewAsType(source, R.id.bind_card_phone, "field 'bindCardPhone'", SettingBar.class);
    target.bindCardItemLayout = Utils.findRequiredViewAsType(source, R.id.bind_card_item_layout, "field 'bindCardItemLayout'", LinearLayout.class);
    target.realCompanyBar = Utils.findRequiredViewAsType(source, R.id.real_company_bar, "field 'realCompanyBar'", SettingBar.class);
    target.realCompanyAdd = Utils.findRequiredViewAsType(source, R.id.real_company_add, "field 'realCompanyAdd'", SettingBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.realCompanyItemLayout = Utils.findRequiredViewAsType(source, R.id.real_company_item_layout, "field 'realCompanyItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealCenterActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the activity.
    this.target = null;

    // Nulling every bound field drops the activity's references to views of the layout it was
    // bound to.
    target.top = null;
    target.realNameBar = null;
    target.realNameStatus = null;
    target.realNameUser = null;
    target.realNameCardId = null;
    target.realNameType = null;
    target.realNamePrivacy = null;
    target.realNameCardItemLayout = null;
    target.bindCardBar = null;
    target.bindCardUpdate = null;
    target.bindCardName = null;
    target.bindCardBankName = null;
    target.bindCardBank = null;
    target.bindCardPhone = null;
    target.bindCardItemLayout = null;
    target.realCompanyBar = null;
    target.realCompanyAdd = null;
    target.recyclerView = null;
    target.realCompanyItemLayout = null;
  }
}
