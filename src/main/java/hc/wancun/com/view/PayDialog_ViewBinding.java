/*
 * Binds PayDialog's annotated views and click handler by resource id. The constructor looks up
 * each required view in source, stores the four view fields on the target, and routes clicks on
 * all six ids to onViewClicked through a debouncing listener. The views are also kept here so that
 * unbind can remove their listeners. unbind clears everything and may run only once; a second call
 * throws IllegalStateException.
 */
package hc.wancun.com.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View pay69BtnView;

  private View payWxBtnView;

  private View payBtnView;

  private View pay69TvView;

  private View backImgView;

  private View payWxTvView;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    // The dialog serves as its own root view, because the popup is a View.
    this(target, target);
  }

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.pay_69_btn, "field 'pay69Btn' and method 'onViewClicked'");
    target.pay69Btn = Utils.castView(view, R.id.pay_69_btn, "field 'pay69Btn'", RadioButton.class);
    pay69BtnView = view;
    // The debouncing listener ignores rapid repeat clicks before passing the tapped view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wx_btn, "field 'payWxBtn' and method 'onViewClicked'");
    target.payWxBtn = Utils.castView(view, R.id.pay_wx_btn, "field 'payWxBtn'", RadioButton.class);
    payWxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_69_tv, "field 'pay69Tv' and method 'onViewClicked'");
    target.pay69Tv = Utils.castView(view, R.id.pay_69_tv, "field 'pay69Tv'", TextView.class);
    pay69TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_img and pay_wx_tv have no field on the dialog; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    PayDialog target = this.target;
    // target is nulled before anything else, so a repeated unbind fails fast instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay69Btn = null;
    target.payWxBtn = null;
    target.payBtn = null;
    target.pay69Tv = null;

    // Removing the listeners drops the references the anonymous listeners hold to the dialog.
    pay69BtnView.setOnClickListener(null);
    pay69BtnView = null;
    payWxBtnView.setOnClickListener(null);
    payWxBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    pay69TvView.setOnClickListener(null);
    pay69TvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    payWxTvView.setOnClickListener(null);
    payWxTvView = null;
  }
}
