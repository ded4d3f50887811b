/*
 * Connects SettingsActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each view by id, casts it to the field type and stores it in the activity.
 * It also gives nine views a debounced click listener that forwards to onViewClicked. The
 * listened-to views are also kept here so that unbind can detach their listeners and null the
 * activity's fields, and unbind may run only once.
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

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is also how a second unbind is detected.
   */
  private SettingsActivity target;

  /**
   * Each view that got a click listener, kept only so unbind can remove that listener.
   */
  private View imgBackLlView;
  private View clearCacheTvView;
  private View privacyAgreementTvView;
  private View serviceAgreementTvView;
  private View okBtnView;
  private View noSpeakTvView;
  private View changePwdView;
  private View checkVersionView;
  private View appStoreTvView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Activity overload: binds against the window's decor view, so every id in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error that names the quoted field or method if the id is
    // missing or the view has another type, so a layout change shows up at bind time.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // One view serves both as a field and as a click source: it is found once, cast for the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlView = view;
    // The debouncing listener drops rapid repeat taps before onViewClicked sees them, so a double
    // tap cannot, for example, start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textView_right, "field 'textViewRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_cache_tv, "field 'clearCacheTv' and method 'onViewClicked'");
    target.clearCacheTv = Utils.castView(view, R.id.clear_cache_tv, "field 'clearCacheTv'", TextView.class);
    clearCacheTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agreement_tv, "field 'privacyAgreementTv' and method 'onViewClicked'");
    target.privacyAgreementTv = Utils.castView(view, R.id.privacy_agreement_tv, "field 'privacyAgreementTv'", TextView.class);
    privacyAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreement_tv, "field 'serviceAgreementTv' and method 'onViewClicked'");
    target.serviceAgreementTv = Utils.castView(view, R.id.service_agreement_tv, "field 'serviceAgreementTv'", TextView.class);
    serviceAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.no_speak_tv, "field 'noSpeakTv' and method 'onViewClicked'");
    target.noSpeakTv = Utils.castView(view, R.id.no_speak_tv, "field 'noSpeakTv'", TextView.class);
    noSpeakTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.speakGroup = Utils.findRequiredViewAsType(source, R.id.speak_group, "field 'speakGroup'", Group.class);
    target.pwdGroup = Utils.findRequiredViewAsType(source, R.id.pwd_group, "field 'pwdGroup'", Group.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_version, "field 'checkVersion' and method 'onViewClicked'");
    target.checkVersion = Utils.castView(view, R.id.check_version, "field 'checkVersion'", TextView.class);
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appStoreGroup = Utils.findRequiredViewAsType(source, R.id.app_store_group, "field 'appStoreGroup'", Group.class);
    // change_pwd and app_store_tv have no field in the activity, so they are only found and given
    // listeners, never cast or stored in it.
    view = Utils.findRequiredView(source, R.id.change_pwd, "method 'onViewClicked'");
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_store_tv, "method 'onViewClicked'");
    appStoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the guard above already holds even if a later step
    // throws.
    this.target = null;

    // Nulling the fields releases the views the activity holds; the activity must not touch them
    // after unbind.
    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.clearCacheTv = null;
    target.privacyAgreementTv = null;
    target.serviceAgreementTv = null;
    target.cacheSize = null;
    target.okBtn = null;
    target.btnGroup = null;
    target.noSpeakTv = null;
    target.speakGroup = null;
    target.pwdGroup = null;
    target.img1 = null;
    target.versionCode = null;
    target.checkVersion = null;
    target.appStoreGroup = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    imgBackLlView.setOnClickListener(null);
    imgBackLlView = null;
    clearCacheTvView.setOnClickListener(null);
    clearCacheTvView = null;
    privacyAgreementTvView.setOnClickListener(null);
    privacyAgreementTvView = null;
    serviceAgreementTvView.setOnClickListener(null);
    serviceAgreementTvView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    noSpeakTvView.setOnClickListener(null);
    noSpeakTvView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    appStoreTvView.setOnClickListener(null);
    appStoreTvView = null;
  }
}
