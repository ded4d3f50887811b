/*
 * Wires ContractActivity's annotated fields and click handler to views from its layout. The
 * one-argument constructor uses the activity's window decor view as the search root. Each field is
 * looked up by ID and cast to its declared type. The back row and the confirm button get debounced
 * listeners that call onViewClicked. Those two views are also kept so that unbind can detach their
 * listeners. unbind nulls every field and may run only once.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  private View imgBackLlClickView;

  private View okBtnClickView;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // The decor view is the root, so the layout must already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    // A required lookup fails with an exception naming the field and method if the ID is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    // Kept only so unbind can remove this listener.
    imgBackLlClickView = view;
    // Repeated rapid taps are filtered before reaching onViewClicked.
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
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractActivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.webView = null;
    target.okBtn = null;
    target.btnGroup = null;

    // Listeners are detached so the views no longer reference the activity through the anonymous
    // listeners.
    imgBackLlClickView.setOnClickListener(null);
    imgBackLlClickView = null;
    okBtnClickView.setOnClickListener(null);
    okBtnClickView = null;
  }
}
