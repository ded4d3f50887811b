/*
 * Binds UpdateNameActivity's input, its layout wrapper, hint text, button and divider to fields by
 * id, and nulls them on unbind. Every lookup is required; a missing id fails at bind time.
 */
package hc.wancun.com.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hc.wancun.com.R;

public class UpdateNameActivity_ViewBinding implements Unbinder {
  private UpdateNameActivity target;

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target, View source) {
    this.target = target;

    target.updateName = Utils.findRequiredViewAsType(source, R.id.update_name, "field 'updateName'", TextInputEditText.class);
    target.updateNameTil = Utils.findRequiredViewAsType(source, R.id.update_name_til, "field 'updateNameTil'", TextInputLayout.class);
    target.updateNameHint = Utils.findRequiredViewAsType(source, R.id.update_name_hint, "field 'updateNameHint'", AppCompatTextView.class);
    target.updateBtn = Utils.findRequiredViewAsType(source, R.id.update_btn, "field 'updateBtn'", AppCompatButton.class);
    // The divider uses findRequiredView with no class check, because the field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNameActivity target = this.target;
    // The null check makes a second unbind throw instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateName = null;
    target.updateNameTil = null;
    target.updateNameHint = null;
    target.updateBtn = null;
    target.line = null;
  }
}
