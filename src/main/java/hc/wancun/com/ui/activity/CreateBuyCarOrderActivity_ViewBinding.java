/*
 * Connects a car-purchase order screen to its layout by looking up each required view by resource
 * id, storing it in the activity's fields, and attaching click listeners. The two-argument
 * constructor does all the binding, and every listener forwards to the activity's single
 * onViewClicked(View) handler, which has to tell clicks apart by the view passed in. Each
 * clickable view is also kept in a field here so that unbind() can later detach its listener.
 * unbind() then clears both the activity's view fields and these listener holders, and it may be
 * called only once.
 */
package hc.wancun.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hc.wancun.com.R;
import hc.wancun.com.view.CheckableLinearLayout;

public class CreateBuyCarOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set to null by unbind(), and that null is what makes a second
     * unbind() fail.
     */
    private CreateBuyCarOrderActivity target;

    /**
     * Views that received a click listener are kept here only so unbind() can remove the listener.
     * Some of them, such as selectCouponTvView and cityLlView, have no matching field on the
     * activity.
     */
    private View imgBackLlView;
    private View tab1LlView;
    private View tab2LlView;
    private View tab3LlView;
    private View getCouponRlView;
    private View hasPriceBtnView;
    private View noPriceBtnView;
    private View needBtnView;
    private View noNeedBtnView;
    private View addItemTvView;
    private View okBtnView;
    private View selectCouponTvView;
    private View cityLlView;

    /**
     * Convenience form that searches the activity's window decor view. The layout must already be
     * set on the activity, or the first required lookup throws.
     */
    @UiThread
    public CreateBuyCarOrderActivity_ViewBinding(CreateBuyCarOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root searched for every id. All lookups are "required": Butter
     * Knife's Utils throws IllegalStateException when an id is missing or the view is not of the
     * requested class. The description string (for example "field 'imgBack'") is what that
     * exception message names.
     */
    @UiThread
    public CreateBuyCarOrderActivity_ViewBinding(final CreateBuyCarOrderActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, so that the same instance can be cast
        // into the field, kept for unbind(), and given a listener.
        View view;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // The view is found once and then cast separately, rather than found as a typed view,
        // because both the typed field and the raw View holder need this same instance.
        view = Utils.findRequiredView(source, R.id.img_back_ll, "field 'imgBackLl' and method 'onViewClicked'");
        target.imgBackLl = Utils.castView(view, R.id.img_back_ll, "field 'imgBackLl'", LinearLayout.class);
        imgBackLlView = view;
        // Butter Knife's debouncing listener runs doClick for one click and then ignores clicks on
        // any debounced view until a reset it posts to the view has run. Rapid double taps
        // therefore reach onViewClicked only once. The anonymous class captures the final target,
        // which is why unbind() must clear the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
        target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
        target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textView_right, "field 'textViewRight'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.imgRightL = Utils.findRequiredViewAsType(source, R.id.img_right_l, "field 'imgRightL'", LinearLayout.class);
        target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
        target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
        target.guidePrice = Utils.findRequiredViewAsType(source, R.id.guide_price, "field 'guidePrice'", TextView.class);
        target.tab1Title = Utils.findRequiredViewAsType(source, R.id.tab1_title, "field 'tab1Title'", TextView.class);
        target.tab1Price = Utils.findRequiredViewAsType(source, R.id.tab1_price, "field 'tab1Price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tab1_ll, "field 'tab1Ll' and method 'onViewClicked'");
        // The tab containers are cast to the project's CheckableLinearLayout. A layout that
        // declares a different class for tab1_ll, tab2_ll or tab3_ll fails here at bind time, not
        // later at use.
        target.tab1Ll = Utils.castView(view, R.id.tab1_ll, "field 'tab1Ll'", CheckableLinearLayout.class);
        tab1LlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tab2Title = Utils.findRequiredViewAsType(source, R.id.tab2_title, "field 'tab2Title'", TextView.class);
        target.tab2Price = Utils.findRequiredViewAsType(source, R.id.tab2_price, "field 'tab2Price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tab2_ll, "field 'tab2Ll' and method 'onViewClicked'");
        target.tab2Ll = Utils.castView(view, R.id.tab2_ll, "field 'tab2Ll'", CheckableLinearLayout.class);
        tab2LlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tab3Title = Utils.findRequiredViewAsType(source, R.id.tab3_title, "field 'tab3Title'", TextView.class);
        target.tab3Price = Utils.findRequiredViewAsType(source, R.id.tab3_price, "field 'tab3Price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tab3_ll, "field 'tab3Ll' and method 'onViewClicked'");
        target.tab3Ll = Utils.castView(view, R.id.tab3_ll, "field 'tab3Ll'", CheckableLinearLayout.class);
        tab3LlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Coupon display fields are bound before the get_coupon_rl click area that holds them. The
        // order of lookups does not matter for correctness, since each one searches the whole
        // source view.
        target.couponIconTv = Utils.findRequiredViewAsType(source, R.id.coupon_icon_tv, "field 'couponIconTv'", TextView.class);
        target.couponMoneyTv = Utils.findRequiredViewAsType(source, R.id.coupon_money_tv, "field 'couponMoneyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.get_coupon_rl, "field 'getCouponRl' and method 'onViewClicked'");
        target.getCouponRl = Utils.castView(view, R.id.get_coupon_rl, "field 'getCouponRl'", RelativeLayout.class);
        getCouponRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // hasPriceBtn and noPriceBtn, like needBtn and noNeedBtn further down, are RadioButtons
        // whose clicks also go through onViewClicked. Any mutual exclusion between a pair depends
        // on the layout or on the activity's handler, not on this binding.
        view = Utils.findRequiredView(source, R.id.has_price_btn, "field 'hasPriceBtn' and method 'onViewClicked'");
        target.hasPriceBtn = Utils.castView(view, R.id.has_price_btn, "field 'hasPriceBtn'", RadioButton.class);
        hasPriceBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_price_btn, "field 'noPriceBtn' and method 'onViewClicked'");
        target.noPriceBtn = Utils.castView(view, R.id.no_price_btn, "field 'noPriceBtn'", RadioButton.class);
        noPriceBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain typed lookups: these views are only read or updated by the activity and get no
        // listener.
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        target.noPriceTipTv = Utils.findRequiredViewAsType(source, R.id.no_price_tip_tv, "field 'noPriceTipTv'", TextView.class);
        target.buyCarInfo = Utils.findRequiredViewAsType(source, R.id.buy_car_info, "field 'buyCarInfo'", ConstraintLayout.class);
        target.carStoreEt = Utils.findRequiredViewAsType(source, R.id.car_store_et, "field 'carStoreEt'", EditText.class);
        target.getPriceEt = Utils.findRequiredViewAsType(source, R.id.get_price_et, "field 'getPriceEt'", EditText.class);
        target.hasPriceCl = Utils.findRequiredViewAsType(source, R.id.has_price_cl, "field 'hasPriceCl'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.need_btn, "field 'needBtn' and method 'onViewClicked'");
        target.needBtn = Utils.castView(view, R.id.need_btn, "field 'needBtn'", RadioButton.class);
        needBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_need_btn, "field 'noNeedBtn' and method 'onViewClicked'");
        target.noNeedBtn = Utils.castView(view, R.id.no_need_btn, "field 'noNeedBtn'", RadioButton.class);
        noNeedBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.noPriceCl = Utils.findRequiredViewAsType(source, R.id.no_price_cl, "field 'noPriceCl'", ConstraintLayout.class);
        target.offerInfo = Utils.findRequiredViewAsType(source, R.id.offer_info, "field 'offerInfo'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.newOfferDetail = Utils.findRequiredViewAsType(source, R.id.new_offer_detail, "field 'newOfferDetail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_item_tv, "field 'addItemTv' and method 'onViewClicked'");
        target.addItemTv = Utils.castView(view, R.id.add_item_tv, "field 'addItemTv'", TextView.class);
        addItemTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
        target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", LinearLayout.class);
        okBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ConstraintLayout.class);
        target.tabTipTv = Utils.findRequiredViewAsType(source, R.id.tab_tip_tv, "field 'tabTipTv'", TextView.class);
        target.btnTv = Utils.findRequiredViewAsType(source, R.id.btn_tv, "field 'btnTv'", TextView.class);
        target.btnTipTv = Utils.findRequiredViewAsType(source, R.id.btn_tip_tv, "field 'btnTipTv'", TextView.class);
        // The layout id img2 is bound to the field noCouponImg, so renaming either the id or the
        // field must keep the two paired.
        target.noCouponImg = Utils.findRequiredViewAsType(source, R.id.img2, "field 'noCouponImg'", ImageView.class);
        // select_coupon_tv and city_ll are bound for clicks only. The description names just the
        // method, and no activity field receives these views.
        view = Utils.findRequiredView(source, R.id.select_coupon_tv, "method 'onViewClicked'");
        selectCouponTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.city_ll, "method 'onViewClicked'");
        cityLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // reaches the activity's fields.
        CreateBuyCarOrderActivity target = this.target;
        // Calling unbind() twice throws instead of silently doing nothing, because the first call
        // has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every view it received in the constructor. After
        // this, those fields are null, and activity code that runs after unbinding must not use
        // them.
        target.imgBack = null;
        target.imgBackLl = null;
        target.textViewTitle = null;
        target.textViewBack = null;
        target.textViewRight = null;
        target.imgRight = null;
        target.imgRightL = null;
        target.carImg = null;
        target.carName = null;
        target.guidePrice = null;
        target.tab1Title = null;
        target.tab1Price = null;
        target.tab1Ll = null;
        target.tab2Title = null;
        target.tab2Price = null;
        target.tab2Ll = null;
        target.tab3Title = null;
        target.tab3Price = null;
        target.tab3Ll = null;
        target.couponIconTv = null;
        target.couponMoneyTv = null;
        target.getCouponRl = null;
        target.hasPriceBtn = null;
        target.noPriceBtn = null;
        target.nameEt = null;
        target.cityTv = null;
        target.noPriceTipTv = null;
        target.buyCarInfo = null;
        target.carStoreEt = null;
        target.getPriceEt = null;
        target.hasPriceCl = null;
        target.needBtn = null;
        target.noNeedBtn = null;
        target.noPriceCl = null;
        target.offerInfo = null;
        target.recyclerView = null;
        target.newOfferDetail = null;
        target.addItemTv = null;
        target.okBtn = null;
        target.contentView = null;
        target.tabTipTv = null;
        target.btnTv = null;
        target.btnTipTv = null;
        target.noCouponImg = null;

        // Removing each listener breaks the link from the view back to the activity, which is
        // captured by the anonymous listener. Nulling the holder afterwards means these calls
        // cannot be repeated, and the guard on target stops a second pass from reaching them.
        imgBackLlView.setOnClickListener(null);
        imgBackLlView = null;
        tab1LlView.setOnClickListener(null);
        tab1LlView = null;
        tab2LlView.setOnClickListener(null);
        tab2LlView = null;
        tab3LlView.setOnClickListener(null);
        tab3LlView = null;
        getCouponRlView.setOnClickListener(null);
        getCouponRlView = null;
        hasPriceBtnView.setOnClickListener(null);
        hasPriceBtnView = null;
        noPriceBtnView.setOnClickListener(null);
        noPriceBtnView = null;
        needBtnView.setOnClickListener(null);
        needBtnView = null;
        noNeedBtnView.setOnClickListener(null);
        noNeedBtnView = null;
        addItemTvView.setOnClickListener(null);
        addItemTvView = null;
        okBtnView.setOnClickListener(null);
        okBtnView = null;
        selectCouponTvView.setOnClickListener(null);
        selectCouponTvView = null;
        // cityLlView is handled last, in the same way as the others. Every holder assigned in the
        // constructor has its listener removed here, so a clickable view added there needs a
        // matching pair of lines in this method.
        cityLlView.setOnClickListener(null);
        cityLlView = null;
    }
}
