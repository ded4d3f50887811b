/*
 * Binds NoSpeakActivity's @BindView fields to views found by id and routes clicks on the back
 * container to onViewClicked. Every lookup is required, so the layout must hold all twelve ids or
 * construction throws. Only the back container gets a listener, and its view is kept in
 * imgBackLlView so unbind can remove that listener after nulling the activity's fields. The two
 * SwitchButton fields are only bound here; their change listeners are installed by the activity
 * itself in initView.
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
import hc.wancun.com.view.SwitchButton;

public class NoSpeakActivity_ViewBinding implements Unbinder {
  private NoSpeakActivity target;

  /**
   * Separate copy of the back container view, needed because unbind nulls target.imgBackLl before
   * clearing the listener.
   */
  private View imgBackLlView;

  @UiThread
  public NoSpeakActivity_ViewBinding(NoSpeakActivity target) {
    // The decor view is the search root, so this must run after setContentView, as the activity
    // does by calling ButterKnife.bind after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoSpeakActivity_ViewBinding(final NoSpeakActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Looked up as a plain View first so the same reference serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
    // Debounced, so a quick double tap on back calls onViewClicked and finish once.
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
    target.topTip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'topTip'", TextView.class);
    target.noCallPhone = Utils.findRequiredViewAsType(source, R.id.no_call_phone, "field 'noCallPhone'", TextView.class);
    // The cast fails with ButterKnife's error if the layout holds a different widget type at this
    // id.
    target.callPhoneBtn = Utils.findRequiredViewAsType(source, R.id.call_phone_btn, "field 'callPhoneBtn'", SwitchButton.class);
    target.noWeChat = Utils.findRequiredViewAsType(source, R.id.no_we_chat, "field 'noWeChat'", TextView.class);
    target.weChatBtn = Utils.findRequiredViewAsType(source, R.id.we_chat_btn, "field 'weChatBtn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoSpeakActivity target = this.target;
    // A second unbind call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.topTip = null;
    target.noCallPhone = null;
    target.callPhoneBtn = null;
    target.noWeChat = null;
    target.weChatBtn = null;

    // Clearing the listener releases the anonymous listener's captured reference to the activity.
    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
  }
}
