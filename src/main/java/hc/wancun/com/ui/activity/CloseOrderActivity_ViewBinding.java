/*
 * Binds a CloseOrderActivity's fields to the views in its layout. It wires the back area and the
 * confirm button to the activity's onViewClicked, passing the tapped view so the activity can
 * branch on its id. The two clickable views are kept in fields of this class so unbind can detach
 * their listeners. unbind nulls every activity field set here and throws if it is called again.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class CloseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeat call.
   */
  private CloseOrderActivity target;

  private View imgBackLlView;

  private View okBtnView;

  @UiThread
  public CloseOrderActivity_ViewBinding(CloseOrderActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseOrderActivity_ViewBinding(final CloseOrderActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is found once and then used both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnView = view;
    // Debouncing drops a second tap that lands before the main thread re-enables clicks, which
    // stops one double tap from sending the close request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseOrderActivity target = this.target;
    // Fails at once on a second unbind, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.recyclerView = null;
    target.inputEt = null;
    target.textNumber = null;
    target.okBtn = null;
    target.scrollView = null;

    // The listeners are removed so the views stop referencing the activity after unbinding.
    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
