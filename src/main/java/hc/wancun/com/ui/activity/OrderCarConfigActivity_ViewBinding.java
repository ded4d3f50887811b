/*
 * Connects an OrderCarConfigActivity to the views of its layout through ButterKnife helpers. The
 * constructor finds each view by resource id, casts it to the type the activity's field expects
 * and stores it in that field. It also gives the back container a debounced click handler that
 * calls the activity's onViewClicked. unbind reverses this by clearing every view field and
 * detaching that handler. Each binding can be unbound only once, because a second call throws.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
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

public class OrderCarConfigActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a repeated call. The
   * anonymous click listener keeps its own captured reference to the activity until the listener
   * is detached.
   */
  private OrderCarConfigActivity target;

  /**
   * Holds the clickable back container apart from target.imgBackLl. unbind nulls the activity's
   * field before it detaches the listener, so this copy is how it still reaches the view.
   */
  private View imgBackLlView;

  @UiThread
  public OrderCarConfigActivity_ViewBinding(OrderCarConfigActivity target) {
    // Uses the window's decor view as the lookup root, so the whole window content is searched.
    // The activity's content view must already be set; otherwise the required lookups below find
    // nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCarConfigActivity_ViewBinding(final OrderCarConfigActivity target, View source) {
    // Every lookup below is required. A missing id, or a view of a different class than the field
    // expects, makes the helper throw IllegalStateException naming the quoted field description.
    // Binding then stops at that view, leaving later fields unset.
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    // The back container is fetched once as a plain View and then cast for the field, so one
    // instance both fills imgBackLl and receives the click listener.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click in the
    // same frame is still pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textView_right, "field 'textViewRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    target.addrTv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addrTv'", TextView.class);
    target.addrCl = Utils.findRequiredViewAsType(source, R.id.addr_cl, "field 'addrCl'", ConstraintLayout.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.storeCl = Utils.findRequiredViewAsType(source, R.id.store_cl, "field 'storeCl'", ConstraintLayout.class);
    target.salesNameTv = Utils.findRequiredViewAsType(source, R.id.sales_name_tv, "field 'salesNameTv'", TextView.class);
    target.salesCl = Utils.findRequiredViewAsType(source, R.id.sales_cl, "field 'salesCl'", ConstraintLayout.class);
    target.salesPhoneTv = Utils.findRequiredViewAsType(source, R.id.sales_phone_tv, "field 'salesPhoneTv'", TextView.class);
    target.salesPhoneCl = Utils.findRequiredViewAsType(source, R.id.sales_phone_cl, "field 'salesPhoneCl'", ConstraintLayout.class);
    target.carMoneyTv = Utils.findRequiredViewAsType(source, R.id.car_money_tv, "field 'carMoneyTv'", TextView.class);
    target.carMoneyCl = Utils.findRequiredViewAsType(source, R.id.car_money_cl, "field 'carMoneyCl'", ConstraintLayout.class);
    target.carMoneyDetailTv = Utils.findRequiredViewAsType(source, R.id.car_money_detail_tv, "field 'carMoneyDetailTv'", TextView.class);
    target.carMoneyDetailCl = Utils.findRequiredViewAsType(source, R.id.car_money_detail_cl, "field 'carMoneyDetailCl'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.quotationImgCl = Utils.findRequiredViewAsType(source, R.id.quotation_img_cl, "field 'quotationImgCl'", ConstraintLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", RecyclerView.class);
    target.configImgCl = Utils.findRequiredViewAsType(source, R.id.config_img_cl, "field 'configImgCl'", ConstraintLayout.class);
    target.configTitle = Utils.findRequiredViewAsType(source, R.id.config_title, "field 'configTitle'", TextView.class);
    target.configTv = Utils.findRequiredViewAsType(source, R.id.config_et, "field 'configTv'", TextView.class);
    target.configLl = Utils.findRequiredViewAsType(source, R.id.config_ll, "field 'configLl'", LinearLayout.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", TextView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recyclerView3'", RecyclerView.class);
    target.imgLl = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'imgLl'", LinearLayout.class);
    target.findLl = Utils.findRequiredViewAsType(source, R.id.find_ll, "field 'findLl'", LinearLayout.class);
    target.findLl2 = Utils.findRequiredViewAsType(source, R.id.find_ll2, "field 'findLl2'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and clears it before any other work, so a second unbind sees
    // null and fails at once instead of touching views again.
    OrderCarConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the view hierarchy can
    // be released even while the activity object is still reachable.
    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.addrTv = null;
    target.addrCl = null;
    target.storeNameTv = null;
    target.storeCl = null;
    target.salesNameTv = null;
    target.salesCl = null;
    target.salesPhoneTv = null;
    target.salesPhoneCl = null;
    target.carMoneyTv = null;
    target.carMoneyCl = null;
    target.carMoneyDetailTv = null;
    target.carMoneyDetailCl = null;
    target.recyclerView = null;
    target.quotationImgCl = null;
    target.recyclerView2 = null;
    target.configImgCl = null;
    target.configTitle = null;
    target.configTv = null;
    target.configLl = null;
    target.imgTitle = null;
    target.recyclerView3 = null;
    target.imgLl = null;
    target.findLl = null;
    target.findLl2 = null;
    target.tv3 = null;
    target.line1 = null;
    target.line2 = null;

    // Detaching the listener also drops the reference that the anonymous listener holds to the
    // activity. Without this, the back container would keep the activity reachable after unbind.
    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
  }
}
