/*
 * Connects PDFWebActivity's toolbar views, its WebView, its progress bar and a ConstraintLayout
 * Group to views in its layout, and routes back-button clicks to onViewClicked through
 * ButterKnife's Utils helpers. unbind reverses every assignment and removes the click listener.
 * Both constructors expect the content view to be set already. Calling unbind twice throws
 * IllegalStateException because target is cleared on the first call.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class PDFWebActivity_ViewBinding implements Unbinder {
  private PDFWebActivity target;

  /**
   * Saved so unbind can detach the back-button listener.
   */
  private View view7f0901bb;

  @UiThread
  public PDFWebActivity_ViewBinding(PDFWebActivity target) {
    // Finds the views starting from the window's decor view. A missing required id throws, naming
    // the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFWebActivity_ViewBinding(final PDFWebActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // One lookup serves both the imgBackLl field and the click binding.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    view7f0901bb = view;
    // Debounced, so rapid repeat taps call onViewClicked only once.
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
    // webView, progressBar1 and titleGroup are required like the others, so the layout must
    // contain all three ids.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    // A Group applies its visibility to all the views it references, so titleGroup can show or
    // hide several title views at once.
    target.titleGroup = Utils.findRequiredViewAsType(source, R.id.title_group, "field 'titleGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFWebActivity target = this.target;
    // Fails fast on a second unbind instead of touching fields that were already cleared.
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
    target.progressBar1 = null;
    target.titleGroup = null;

    // Detaching the listener removes the last reference from the view back to the activity.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
