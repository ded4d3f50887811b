/*
 * Binds the five annotated views of BindCardActivity. The constructor looks each one up by id in
 * the source view and assigns it to the matching activity field, and the lookup fails if a view is
 * missing or has the wrong type. unbind clears those fields and can run only once.
 */
package hc.wancun.com.ui.activity.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingEditTextBar;

import hc.wancun.com.R;

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleBar.class);
    target.bindCardName = Utils.findRequiredViewAsType(source, R.id.bind_card_name, "field 'bindCardName'", SettingEditTextBar.class);
    target.bindCardBank = Utils.findRequiredViewAsType(source, R.id.bind_card_bank, "field 'bindCardBank'", SettingEditTextBar.class);
    target.bindCardPhone = Utils.findRequiredViewAsType(source, R.id.bind_card_phone, "field 'bindCardPhone'", SettingEditTextBar.class);
    target.bindCardBtn = Utils.findRequiredViewAsType(source, R.id.bind_card_btn, "field 'bindCardBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    BindCardActivity target = this.target;
    // A second unbind throws, because the first one clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.bindCardName = null;
    target.bindCardBank = null;
    target.bindCardPhone = null;
    target.bindCardBtn = null;
  }
}
