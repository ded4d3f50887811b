/*
 * Connects the AppointConfigActivity layout to the activity's fields by resource id and routes
 * clicks to the activity. The constructor looks up each view in the source hierarchy and stores it
 * on the target. Five of those views (imgBackLl, imgRightL, changeBtn, okBtn and addrTv) also get
 * a debounced click listener, and every one of these listeners calls the same
 * target.onViewClicked. unbind reverses both steps and may run only once.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class AppointConfigActivity_ViewBinding implements Unbinder {
  /**
   * Owning activity; set to null by unbind, and that null is how a second unbind call is detected.
   */
  private AppointConfigActivity target;

  /**
   * The views that carry click listeners are kept here, separate from the target's fields, because
   * unbind nulls those fields before it detaches the listeners.
   */
  private View imgBackLlClickView;
  private View imgRightLClickView;
  private View changeBtnClickView;
  private View okBtnClickView;
  private View addrTvClickView;

  @UiThread
  public AppointConfigActivity_ViewBinding(AppointConfigActivity target) {
    // The activity's window decor view is used as the search root, so the activity must already
    // have set its content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointConfigActivity_ViewBinding(final AppointConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class; the quoted text is used only in that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlClickView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive right after one it has just
    // handled. Because onViewClicked is shared, the activity tells these clicks apart by view id.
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
    // Same lookup, cast and listener pattern as imgBackLl; the same view object is stored both on
    // the target field and in the local click-view field.
    view = Utils.findRequiredView(source, R.id.img_right_l, "field 'imgRightL' and method 'onViewClicked'");
    target.imgRightL = Utils.castView(view, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    imgRightLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carIcon = Utils.findRequiredViewAsType(source, R.id.car_icon, "field 'carIcon'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_btn, "field 'changeBtn' and method 'onViewClicked'");
    target.changeBtn = Utils.castView(view, R.id.change_btn, "field 'changeBtn'", ImageView.class);
    changeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.configEt = Utils.findRequiredViewAsType(source, R.id.config_et, "field 'configEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addr_tv, "field 'addrTv' and method 'onViewClicked'");
    target.addrTv = Utils.castView(view, R.id.addr_tv, "field 'addrTv'", TextView.class);
    addrTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeNameEt = Utils.findRequiredViewAsType(source, R.id.store_name_et, "field 'storeNameEt'", EditText.class);
    target.saleNameEt = Utils.findRequiredViewAsType(source, R.id.sale_name_et, "field 'saleNameEt'", EditText.class);
    target.salePhoneEt = Utils.findRequiredViewAsType(source, R.id.sale_phone_et, "field 'salePhoneEt'", EditText.class);
    target.carMoneyTitle = Utils.findRequiredViewAsType(source, R.id.car_money_title, "field 'carMoneyTitle'", TextView.class);
    target.carMoneyEt = Utils.findRequiredViewAsType(source, R.id.car_money_et, "field 'carMoneyEt'", EditText.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointConfigActivity target = this.target;
    // Only the first call proceeds; any later call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field clean-up, so unbind cannot run twice even if a later step
    // fails.
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.carIcon = null;
    target.carName = null;
    target.changeBtn = null;
    target.configEt = null;
    target.recyclerView = null;
    target.okBtn = null;
    target.recyclerView2 = null;
    target.addrTv = null;
    target.storeNameEt = null;
    target.saleNameEt = null;
    target.salePhoneEt = null;
    target.carMoneyTitle = null;
    target.carMoneyEt = null;
    target.contentView = null;

    // Listeners are removed through the saved click-view fields, because the target's matching
    // fields are already null at this point.
    imgBackLlClickView.setOnClickListener(null);
    imgBackLlClickView = null;
    imgRightLClickView.setOnClickListener(null);
    imgRightLClickView = null;
    changeBtnClickView.setOnClickListener(null);
    changeBtnClickView = null;
    okBtnClickView.setOnClickListener(null);
    okBtnClickView = null;
    addrTvClickView.setOnClickListener(null);
    addrTvClickView = null;
  }
}
