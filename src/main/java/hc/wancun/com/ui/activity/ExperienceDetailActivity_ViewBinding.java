/*
 * Connects an ExperienceDetailActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also attaches click listeners to four of those
 * views, and each listener forwards to the activity's onViewClicked with the clicked view. Those
 * four clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. Binding needs the activity's content view to be set already, and unbind may run
 * only once; it clears the activity's fields and the listeners.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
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

public class ExperienceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ExperienceDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next three view fields serve
   * the same purpose for the other clickable views.
   */
  private View view2131296699;

  private View view2131296644;

  private View view2131297299;

  private View view2131296916;

  @UiThread
  public ExperienceDetailActivity_ViewBinding(ExperienceDetailActivity target) {
    // Uses the window's decor view as the search root, so every view in the window can be found;
    // setContentView must already have run or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException, quoting the given description, when the
   * id is absent from source or the view has another type. So a layout missing any of these ids
   * fails here instead of leaving a null field for later.
   */
  @UiThread
  public ExperienceDetailActivity_ViewBinding(final ExperienceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Looked up as a plain View first because the same object is needed twice: once cast into the
    // field, once kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    view2131296699 = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // released on the main thread, so a fast double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the single activity method must tell the four
        // buttons apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textView_right, "field 'textViewRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    target.moneyIcon = Utils.findRequiredViewAsType(source, R.id.money_icon, "field 'moneyIcon'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.desc02 = Utils.findRequiredViewAsType(source, R.id.desc_02, "field 'desc02'", TextView.class);
    target.historyCouponIcon = Utils.findRequiredViewAsType(source, R.id.history_coupon_icon, "field 'historyCouponIcon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // No type is given, so view3, view1 and view2 stay plain Views.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // ConstraintLayout Groups let the activity show or hide several referenced views at once
    // through one field.
    target.phoneGroup = Utils.findRequiredViewAsType(source, R.id.phone_group, "field 'phoneGroup'", Group.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.use_btn, "field 'useBtn' and method 'onViewClicked'");
    target.useBtn = Utils.castView(view, R.id.use_btn, "field 'useBtn'", TextView.class);
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giving_btn, "field 'givingBtn' and method 'onViewClicked'");
    target.givingBtn = Utils.castView(view, R.id.giving_btn, "field 'givingBtn'", TextView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_img, "field 'openImg' and method 'onViewClicked'");
    target.openImg = Utils.castView(view, R.id.open_img, "field 'openImg'", ImageView.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a repeated call
    // throws instead of running twice.
    ExperienceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are dropped from the activity so it no longer holds them after unbinding.
    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.moneyIcon = null;
    target.money = null;
    target.time = null;
    target.desc = null;
    target.more = null;
    target.desc02 = null;
    target.historyCouponIcon = null;
    target.name = null;
    target.view3 = null;
    target.tv4 = null;
    target.phone = null;
    target.view1 = null;
    target.tv1 = null;
    target.ruleTv = null;
    target.view2 = null;
    target.tv3 = null;
    target.phoneGroup = null;
    target.btnGroup = null;
    target.useBtn = null;
    target.givingBtn = null;
    target.detailTv = null;
    target.openImg = null;

    // Listeners are removed because each anonymous listener captured target; leaving them would
    // keep the activity reachable from these views.
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
  }
}
