/*
 * Shows an installment-quota panel with two states. When logged out it shows a fixed default
 * amount and a query button; when logged in it shows the estimated quota and car series fetched
 * from StagingReckonApi. A successful fetch swaps which views are visible, stores the result for
 * the buy-car tap, and installs a scroll listener that shows a bottom bar once the buy button
 * scrolls out of view. The STAGING_RECKON event either resets the panel or fetches again,
 * depending on login state. `showView` records which state is shown and gates the scroll listener.
 */
package hc.wancun.com.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.StagingReckonApi;
import hc.wancun.com.http.response.StagingReckonBean;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.StagingReckonActivity;
import hc.wancun.com.ui.activity.user.QuotaCalculateActivity;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.StringUtils;

public final class FoundStagingFragment extends MyFragment<HomeActivity> {

    private NestedScrollView mScrollView;
    private AppCompatImageView mStagingBuyCarBtn;
    private CardView mBottomLayout;

    private AppCompatImageView queryQuotaBtn;
    private AppCompatImageView queryQuotaAgainBtn;
    /**
     * This is the same view as mStagingBuyCarBtn, because both are looked up with
     * R.id.staging_buy_car_btn.
     */
    private AppCompatImageView stagingBuyCarBtn;
    private AppCompatImageView carImg;
    private AppCompatImageView bgImg;
    private AppCompatTextView priceTv;
    private AppCompatImageView bottomCarImg;
    private AppCompatTextView bottomPriceTv;
    private AppCompatTextView stagingHint;
    private AppCompatTextView hintTv;

    /**
     * Set only by a fetch that returned a non-null series; the buy-car tap reads its amount and
     * series.
     */
    private StagingReckonBean stagingReckonBean;

    /**
     * True after a fetch fills the quota view and false after a logged-out reset; while it is
     * false the scroll listener changes nothing.
     */
    private boolean showView = false;

    public static FoundStagingFragment newInstance() {
        return new FoundStagingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.found_staging_layout;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // STAGING_RECKON rebuilds the view for the current login state: logged out resets to the default
        // showcase, logged in fetches the quota again.
        if (message.getCode() == EventCode.STAGING_RECKON) {
            if (!isLogin()) {
                priceTv.setVisibility(View.VISIBLE);
                queryQuotaBtn.setVisibility(View.VISIBLE);
                queryQuotaAgainBtn.setVisibility(View.INVISIBLE);
                stagingBuyCarBtn.setVisibility(View.INVISIBLE);
                bgImg.setVisibility(View.VISIBLE);
                carImg.setVisibility(View.INVISIBLE);
                mBottomLayout.setVisibility(View.INVISIBLE);
                priceTv.setText("5,000,000");
                stagingHint.setText("最高可分期额度（元）");
                // Clearing the flag keeps the already-attached scroll listener from showing the
                // bottom bar again after the reset.
                showView = false;
                hintTv.setVisibility(View.GONE);
            } else {
                getStagingReckon();
            }
        }

    }

    @Override
    protected void initView() {
        mScrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        mStagingBuyCarBtn = (AppCompatImageView) findViewById(R.id.staging_buy_car_btn);
        mBottomLayout = (CardView) findViewById(R.id.bottom_layout);

        queryQuotaBtn = (AppCompatImageView) findViewById(R.id.query_quota_btn);
        queryQuotaAgainBtn = (AppCompatImageView) findViewById(R.id.query_quota_again_btn);
        stagingBuyCarBtn = (AppCompatImageView) findViewById(R.id.staging_buy_car_btn);
        carImg = (AppCompatImageView) findViewById(R.id.car_img);
        bgImg = (AppCompatImageView) findViewById(R.id.img_01);

        priceTv = (AppCompatTextView) findViewById(R.id.price_tv);
        bottomCarImg = (AppCompatImageView) findViewById(R.id.bottom_car_img);
        bottomPriceTv = (AppCompatTextView) findViewById(R.id.bottom_price_tv);
        stagingHint = (AppCompatTextView) findViewById(R.id.staging_hint);
        hintTv = (AppCompatTextView) findViewById(R.id.hint_tv);
        // All four ids route to onClick below, where the buy button and the bottom bar share a
        // branch.
        setOnClickListener(R.id.query_quota_btn, R.id.query_quota_again_btn, R.id.staging_buy_car_btn, R.id.bottom_layout);
    }

    @Override
    protected void initData() {
        // When logged out, the panel keeps the layout's initial state until a STAGING_RECKON event
        // arrives.
        if (isLogin()) {
            getStagingReckon();
        }


    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.query_quota_btn) {
            if (!isLogin()) {
                // Logged-out taps are handed to the host activity's initLogin instead of opening a
                // screen.
                getAttachActivity().initLogin();
            } else {
                startActivityForResult(new Intent(getAttachActivity(), QuotaCalculateActivity.class), 0);
            }
        } else if (v.getId() == R.id.query_quota_again_btn) {
            // No login check here, because this button is made visible only after a fetch, and
            // initData and the STAGING_RECKON handler only fetch when logged in.
            startActivityForResult(new Intent(getAttachActivity(), QuotaCalculateActivity.class), 0);
        } else if (v.getId() == R.id.staging_buy_car_btn || v.getId() == R.id.bottom_layout) {
            if (!isLogin()) {
                getAttachActivity().initLogin();
            } else {
                // Passes the amount and series from the last successful fetch.
                StagingReckonActivity.start(getAttachActivity(), stagingReckonBean.getReckonResultAmount(), stagingReckonBean.getSeries());
            }
        }
    }

    private void getStagingReckon() {
        EasyHttp.post(getAttachActivity())
                .api(new StagingReckonApi())
                .request(new HttpCallback<HttpData<StagingReckonBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<StagingReckonBean> data) {
                        // Returns early when the response has no series or the views are not bound
                        // yet, leaving the previous state and stored result unchanged.
                        if (data.getData().getSeries() == null || carImg == null) return;
                        stagingReckonBean = data.getData();
                        // The same model image is loaded into both the top and the bottom car
                        // images, and the same formatted amount fills both price texts.
                        GlideApp.with(getAttachActivity())
                                .load(data.getData().getSeries().getModelImage())
                                .into(carImg);
                        priceTv.setText(StringUtils.formatPrice(data.getData().getReckonResultAmount()));
                        GlideApp.with(getAttachActivity())
                                .load(data.getData().getSeries().getModelImage())
                                .into(bottomCarImg);
                        bottomPriceTv.setText(StringUtils.formatPrice(data.getData().getReckonResultAmount()));
                        priceTv.setVisibility(View.VISIBLE);
                        queryQuotaBtn.setVisibility(View.INVISIBLE);
                        queryQuotaAgainBtn.setVisibility(View.VISIBLE);
                        stagingBuyCarBtn.setVisibility(View.VISIBLE);
                        bgImg.setVisibility(View.INVISIBLE);
                        carImg.setVisibility(View.VISIBLE);
                        stagingHint.setText("您的预估分期额度（元）");
                        hintTv.setVisibility(View.VISIBLE);
                        showView = true;
                        // A new listener replaces the previous one on every successful fetch.
                        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                if (!showView) return;
                                // The bar appears once scrolling passes the buy button's bottom
                                // edge. For example, with a top of 800 and a height of 120,
                                // scrollY 921 shows the bar and 920 hides it. The bottom padding
                                // is set to the bar's height so the bar does not cover the end of
                                // the content.
                                if (scrollY > mStagingBuyCarBtn.getTop() + mStagingBuyCarBtn.getHeight()) {
                                    mBottomLayout.setVisibility(View.VISIBLE);
                                    mScrollView.setPadding(0, 0, 0, mBottomLayout.getHeight());
                                } else {
                                    mBottomLayout.setVisibility(View.INVISIBLE);
                                    mScrollView.setPadding(0, 0, 0, 0);
                                }
                            }
                        });
                    }
                });
    }
}
