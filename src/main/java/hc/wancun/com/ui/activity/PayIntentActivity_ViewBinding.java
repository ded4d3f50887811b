/*
 * Binds PayIntentActivity's views to its fields through ButterKnife and wires six clickable views
 * to the activity's single onViewClicked(View) handler. The constructor looks up each view by id
 * under a source view and casts it into the matching activity field. For each clickable view it
 * also keeps a private reference, so unbind can later detach that view's listener. unbind nulls
 * every bound field in the activity and removes every listener this class set, and it may run only
 * once per binding.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class PayIntentActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets this to null, so it also serves as the
   * flag showing whether the binding is still live.
   */
  private PayIntentActivity target;

  /**
   * These six View fields are kept apart from the activity's fields so unbind can clear the click
   * listeners; they match the six views that get a listener.
   */
  private View imgBackLlView;

  private View wxImgView;

  private View okBtnView;

  private View pay69TvView;

  private View pay69ImgView;

  /**
   * pay_wx_tv gets a click listener but has no matching activity field, so this reference is the
   * only handle on it.
   */
  private View payWxTvView;

  /**
   * Binds against the window's decor view, so each id is searched across the whole activity
   * layout; setContentView must already have run or the required lookups throw.
   */
  @UiThread
  public PayIntentActivity_ViewBinding(PayIntentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayIntentActivity_ViewBinding(final PayIntentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView or castView call throws IllegalStateException naming the field when
    // the id is absent or the view has the wrong type. A layout change that drops one of these ids
    // therefore fails at bind time instead of leaving a null field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the earlier one has
    // been handled on the main thread, so rapid taps reach onViewClicked once. The clicked view is
    // passed through because it is the only thing that distinguishes the six sources calling the
    // same handler.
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
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.payNameTv = Utils.findRequiredViewAsType(source, R.id.pay_name_tv, "field 'payNameTv'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_img, "field 'wxImg' and method 'onViewClicked'");
    target.wxImg = Utils.castView(view, R.id.wx_img, "field 'wxImg'", ImageView.class);
    wxImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_69_tv, "field 'pay69Tv' and method 'onViewClicked'");
    target.pay69Tv = Utils.castView(view, R.id.pay_69_tv, "field 'pay69Tv'", TextView.class);
    pay69TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_69_img, "field 'pay69Img' and method 'onViewClicked'");
    target.pay69Img = Utils.castView(view, R.id.pay_69_img, "field 'pay69Img'", ImageView.class);
    pay69ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the listener is attached here; the description names just the method because no
    // activity field takes this view.
    view = Utils.findRequiredView(source, R.id.pay_wx_tv, "method 'onViewClicked'");
    payWxTvView = view;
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
    PayIntentActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds its views, and any later use of these
    // fields inside it throws NullPointerException.
    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.timeTv = null;
    target.payNameTv = null;
    target.payMoneyTv = null;
    target.wxImg = null;
    target.okBtn = null;
    target.tipTv = null;
    target.tv = null;
    target.pay69Tv = null;
    target.pay69Img = null;

    // Removing each listener drops the activity reference captured by the anonymous listener
    // class.
    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
    wxImgView.setOnClickListener(null);
    wxImgView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    pay69TvView.setOnClickListener(null);
    pay69TvView = null;
    pay69ImgView.setOnClickListener(null);
    pay69ImgView = null;
    payWxTvView.setOnClickListener(null);
    payWxTvView = null;
  }
}
