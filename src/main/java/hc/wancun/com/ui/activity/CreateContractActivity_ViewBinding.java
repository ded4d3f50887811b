/*
 * Connects CreateContractActivity to its layout. The constructor looks up each required view by id
 * and casts it into the activity's field. For nine of those views it also installs a debouncing
 * click listener that passes the clicked view to the activity's single onViewClicked(View)
 * handler. Those nine views are also kept in this object's own fields, because unbind needs them
 * after the activity fields have been cleared. The constructor must run once the layout is in
 * place, and unbind may run only once: it drops the target, nulls the activity fields and detaches
 * every listener.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;

public class CreateContractActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, so a null value means
   * the bindings were already released and a second unbind throws.
   */
  private CreateContractActivity target;

  /**
   * One field per view that receives a click listener, kept so unbind can remove that listener.
   * These are separate from the activity fields for the same views, which unbind clears first.
   */
  private View imgBackLlClickView;

  private View tvClickView;

  private View frontImgClickView;

  private View frontImg02ClickView;

  private View backImgClickView;

  private View backImg02ClickView;

  private View feeShippingBtnClickView;

  private View feeShippingBtn02ClickView;

  private View okBtnClickView;

  /**
   * Searches the activity's whole window starting from its decor view, so the content view has to
   * be set before this runs or the required lookups fail.
   */
  @UiThread
  public CreateContractActivity_ViewBinding(CreateContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched. findRequiredView and
   * findRequiredViewAsType throw an IllegalStateException naming the field when the id is absent,
   * and castView throws when the view found is not of the expected class. A layout change that
   * drops or retypes any of these ids therefore fails here at bind time, not later as a null
   * field.
   */
  @UiThread
  public CreateContractActivity_ViewBinding(final CreateContractActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once, cast into the
    // activity field, remembered for unbind and given its listener.
    View view;
    target.contentlayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentlayout'", ConstraintLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
    target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
    imgBackLlClickView = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind clears the listener. The debouncing base class ignores repeat clicks that arrive in
    // quick succession, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so one handler serves all nine clickable views and must
        // tell them apart from its argument.
        target.onViewClicked(clicked);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textView_right, "field 'textViewRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
    // Each clickable view below follows the same four steps as img_back_ll. Adding another one
    // means adding a click-view field here and the matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.cardNumberEt = Utils.findRequiredViewAsType(source, R.id.card_number_et, "field 'cardNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.front_img, "field 'frontImg' and method 'onViewClicked'");
    target.frontImg = Utils.castView(view, R.id.front_img, "field 'frontImg'", ImageView.class);
    frontImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.front_img_02, "field 'frontImg02' and method 'onViewClicked'");
    target.frontImg02 = Utils.castView(view, R.id.front_img_02, "field 'frontImg02'", ImageView.class);
    frontImg02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.frontTv = Utils.findRequiredViewAsType(source, R.id.front_tv, "field 'frontTv'", TextView.class);
    // backGroup and feeShippingGroup are ConstraintLayout Group helpers; setting a Group's
    // visibility shows or hides all the views it references at once.
    target.backGroup = Utils.findRequiredViewAsType(source, R.id.back_group, "field 'backGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img_02, "field 'backImg02' and method 'onViewClicked'");
    target.backImg02 = Utils.castView(view, R.id.back_img_02, "field 'backImg02'", ImageView.class);
    backImg02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fee_shipping_btn, "field 'feeShippingBtn' and method 'onViewClicked'");
    target.feeShippingBtn = Utils.castView(view, R.id.fee_shipping_btn, "field 'feeShippingBtn'", ImageView.class);
    feeShippingBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fee_shipping_btn_02, "field 'feeShippingBtn02' and method 'onViewClicked'");
    target.feeShippingBtn02 = Utils.castView(view, R.id.fee_shipping_btn_02, "field 'feeShippingBtn02'", ImageView.class);
    feeShippingBtn02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.feeShippingTv = Utils.findRequiredViewAsType(source, R.id.fee_shipping_tv, "field 'feeShippingTv'", TextView.class);
    // The field name, underscore included, must match the activity's field exactly as written.
    target.feeShippingTv_02 = Utils.findRequiredViewAsType(source, R.id.fee_shipping_tv_02, "field 'feeShippingTv_02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
    target.feeShippingGroup = Utils.findRequiredViewAsType(source, R.id.fee_shipping_group, "field 'feeShippingGroup'", Group.class);
    // The _02 name and card-number inputs are EditTexts distinct from nameEt and cardNumberEt and
    // are bound independently of them.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.nameEt02 = Utils.findRequiredViewAsType(source, R.id.name_et_02, "field 'nameEt02'", EditText.class);
    target.cardNumberEt02 = Utils.findRequiredViewAsType(source, R.id.card_number_et_02, "field 'cardNumberEt02'", EditText.class);
  }

  /**
   * Runs in a fixed order. The target is read into a local and the field nulled first, so a
   * repeated call hits the IllegalStateException. Then the activity's view fields are nulled, and
   * then each listener is removed from its stored view.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be collected even if the activity object itself lives
    // on.
    target.contentlayout = null;
    target.imgBack = null;
    target.imgBackLl = null;
    target.textViewTitle = null;
    target.textViewBack = null;
    target.textViewRight = null;
    target.imgRight = null;
    target.imgRightL = null;
    target.tv = null;
    target.cardType = null;
    target.nameEt = null;
    target.cardNumberEt = null;
    target.frontImg = null;
    target.frontImg02 = null;
    target.frontTv = null;
    target.backGroup = null;
    target.backImg = null;
    target.backImg02 = null;
    target.backTv = null;
    target.feeShippingBtn = null;
    target.feeShippingBtn02 = null;
    target.feeShippingTv = null;
    target.feeShippingTv_02 = null;
    target.okBtn = null;
    target.nameTitle = null;
    target.feeShippingGroup = null;
    target.viewFlipper = null;
    target.nameEt02 = null;
    target.cardNumberEt02 = null;

    // Removing each listener breaks the reference from the view back to the activity that the
    // anonymous listener captured. None of these fields can be null here, because the constructor
    // either set all nine or threw.
    imgBackLlClickView.setOnClickListener(null);
    imgBackLlClickView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    frontImgClickView.setOnClickListener(null);
    frontImgClickView = null;
    frontImg02ClickView.setOnClickListener(null);
    frontImg02ClickView = null;
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    backImg02ClickView.setOnClickListener(null);
    backImg02ClickView = null;
    feeShippingBtnClickView.setOnClickListener(null);
    feeShippingBtnClickView = null;
    feeShippingBtn02ClickView.setOnClickListener(null);
    feeShippingBtn02ClickView = null;
    okBtnClickView.setOnClickListener(null);
    okBtnClickView = null;
  }
}
