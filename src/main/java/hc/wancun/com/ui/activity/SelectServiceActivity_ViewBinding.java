/*
 * Binds the views of a SelectServiceActivity under a given root and routes clicks on the back area
 * and the OK button to the activity's onViewClicked(View). Other views, including the shipping
 * fee, the group and the total text, are only looked up and stored. The two clicked views are also
 * held here, so unbind() can remove their listeners. unbind() clears the activity's fields first
 * and throws if called again.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class SelectServiceActivity_ViewBinding implements Unbinder {
  private SelectServiceActivity target;

  private View imgBackLlClickView;

  private View okBtnClickView;

  @UiThread
  public SelectServiceActivity_ViewBinding(SelectServiceActivity target) {
    // The decor view root means setContentView must have run first, as it does in the activity's
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectServiceActivity_ViewBinding(final SelectServiceActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlClickView = view;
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
    // Bound as a field only; no listener is attached here, so clicks on this area reach nothing
    // through this binding.
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    target.shippingMoney = Utils.findRequiredViewAsType(source, R.id.shipping_money, "field 'shippingMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnClickView = view;
    // Both listeners pass the clicked view on, which the activity's switch on its id needs to tell
    // back from OK.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Group is a ConstraintLayout helper; hiding it in the activity hides the views it references.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.allMoneyTv = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectServiceActivity target = this.target;
    // A second unbind() fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.shippingMoney = null;
    target.recyclerView = null;
    target.okBtn = null;
    target.group = null;
    target.allMoneyTv = null;

    // Listeners are removed so clicks after unbind no longer reach the activity through the
    // captured target.
    imgBackLlClickView.setOnClickListener(null);
    imgBackLlClickView = null;
    okBtnClickView.setOnClickListener(null);
    okBtnClickView = null;
  }
}
