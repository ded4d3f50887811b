/*
 * Shows the installment tab in one of two states, chosen by login. Logged out, the layout displays
 * a fixed maximum amount with the query button; logged in, getStagingReckon fetches the estimate
 * and fills the model image and amount into both the top card and the bottom bar, then swaps in
 * the query-again and buy buttons. The STAGING_RECKON event re-evaluates login and either resets
 * to the logged-out state or fetches again, while initData fetches only for a logged-in user.
 * After a successful fetch a scroll listener, gated by showView, shows the bottom bar once the buy
 * button has scrolled out of view, and both the bar and the buy button open StagingReckonActivity
 * with the stored result.
 */
package hc.wancun.com.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.StagingReckonApi;
import hc.wancun.com.http.response.StagingReckonBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.ui.activity.BrowserActivity;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.StagingReckonActivity;
import hc.wancun.com.ui.activity.user.QuotaCalculateActivity;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

public final class StagingFragment extends MyFragment<HomeActivity> {
    private AppCompatImageView queryQuotaBtn;
    private AppCompatImageView queryQuotaAgainBtn;
    private AppCompatImageView stagingBuyCarBtn;
    private AppCompatImageView mStagingBuyCarBtn;
    private AppCompatImageView carImg;
    private AppCompatImageView bgImg;
    private AppCompatTextView priceTv;
    private AppCompatImageView bottomCarImg;
    private AppCompatTextView bottomPriceTv;
    private RelativeLayout titleLayout;
    /**
     * Set only by a successful fetch whose series is non-null; the buy and bottom-bar clicks read
     * its amount and series.
     */
    private StagingReckonBean stagingReckonBean;
    private AppCompatTextView stagingHint;
    private NestedScrollView mScrollView;
    private CardView mBottomLayout;
    /**
     * True after a successful fetch and false after a logged-out reset; the scroll listener stays
     * attached, so this flag alone stops it from showing the bar.
     */
    private boolean showView = false;
    private AppCompatTextView hintTv;
    private AppCompatImageView stagingAllIcon;

    public static StagingFragment newInstance() {
        return new StagingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staging_fragment;
    }


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        if (event.getCode() == EventCode.STAGING_RECKON) {
            //如果用户未登录显示默认样式
            if (!isLogin()) {
                priceTv.setVisibility(View.VISIBLE);
                queryQuotaBtn.setVisibility(View.VISIBLE);
                queryQuotaAgainBtn.setVisibility(View.INVISIBLE);
                stagingBuyCarBtn.setVisibility(View.INVISIBLE);
                bgImg.setVisibility(View.VISIBLE);
                carImg.setVisibility(View.INVISIBLE);
                mBottomLayout.setVisibility(View.INVISIBLE);
                mScrollView.setPadding(0, 0, 0, 0);
                priceTv.setText("5,000,000");
                stagingHint.setText("最高可分期额度（元）");
                showView = false;
                hintTv.setVisibility(View.GONE);
            } else {
                //如果用户已经登录走分期试算
                getStagingReckon();
            }
        }

    }

    @Override
    protected void initView() {
        mScrollView = findViewById(R.id.scroll_view);
        // Read from the same id as stagingBuyCarBtn; the scroll listener measures this view.
        mStagingBuyCarBtn = findViewById(R.id.staging_buy_car_btn);
        mBottomLayout = findViewById(R.id.bottom_layout);
        queryQuotaBtn = findViewById(R.id.query_quota_btn);
        queryQuotaAgainBtn = findViewById(R.id.query_quota_again_btn);
        stagingBuyCarBtn = findViewById(R.id.staging_buy_car_btn);
        carImg = findViewById(R.id.car_img);
        bgImg = findViewById(R.id.img_01);
        priceTv = findViewById(R.id.price_tv);
        bottomCarImg = findViewById(R.id.bottom_car_img);
        bottomPriceTv = findViewById(R.id.bottom_price_tv);
        titleLayout = findViewById(R.id.title_layout);
        stagingHint = findViewById(R.id.staging_hint);
        hintTv=findViewById(R.id.hint_tv);
        // Pads the title layout by the status bar height so it sits below the status bar with a
        // light font.
        ImmersionBar.setTitleBar(getAttachActivity(), titleLayout);
        getStatusBarConfig().statusBarDarkFont(false).init();// 初始化沉浸式状态栏
        // Clicks on these ids all go to onClick; the bottom bar acts like the buy button.
        setOnClickListener(R.id.query_quota_btn, R.id.query_quota_again_btn, R.id.staging_buy_car_btn, R.id.bottom_layout, R.id.staging_all_icon);
    }

    @Override
    protected void initData() {
        //如果用户已经登录走分期试算
        if (isLogin())
            getStagingReckon();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Querying the quota needs login first, while query-again is only visible after a
        // successful fetch and so skips the check.
        if (v.getId() == R.id.query_quota_btn) {
            //如果用户未登录，则先登录
            if (!isLogin()) {
                getAttachActivity().initLogin();
                return;
            }
            startActivityForResult(new Intent(getAttachActivity(), QuotaCalculateActivity.class), 0);
        } else if (v.getId() == R.id.query_quota_again_btn) {
            startActivityForResult(new Intent(getAttachActivity(), QuotaCalculateActivity.class), 0);
        } else if (v.getId() == R.id.staging_buy_car_btn || v.getId() == R.id.bottom_layout) {
            if (!isLogin()) {
                getAttachActivity().initLogin();
                return;
            }
             // Passes the amount and series from the last successful estimate.
             StagingReckonActivity.start(getAttachActivity(), stagingReckonBean.getReckonResultAmount(),stagingReckonBean.getSeries());
        }
        // A separate check, but only the all-installments icon has this id; the page gets the
        // stored token and isApp=1 as query parameters.
        if (v.getId() == R.id.staging_all_icon) {
            BrowserActivity.start(getAttachActivity(), ReleaseServer.getHtmlUrl() + "installmentList?token=" + SharedPreferenceUtils.getToken(getAttachActivity()) + "&isApp=1", false);
        }
    }

    /***
     * 分期试算结果查询
     */
    private void getStagingReckon() {
        EasyHttp.post(getAttachActivity())
                .api(new StagingReckonApi())
                .request(new HttpCallback<HttpData<StagingReckonBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<StagingReckonBean> data) {
                        // A response without a series, or a fragment whose views are gone, changes
                        // nothing on screen.
                        if (data.getData().getSeries() != null) {
                            if (carImg != null) {
                                stagingReckonBean = data.getData();
                                GlideApp.with(getAttachActivity())
                                        .load(data.getData().getSeries().getModelImage())
                                        .into(carImg);
                                priceTv.setText(StringUtils.formatPrice(data.getData().getReckonResultAmount()));
                                GlideApp.with(getAttachActivity())
                                        .load(data.getData().getSeries().getModelImage())
                                        .into(bottomCarImg);
                                bottomPriceTv.setText(StringUtils.formatPrice(data.getData().getReckonResultAmount()));
                                stagingHint.setText("您的预估分期额度（元）");
                                hintTv.setVisibility(View.VISIBLE);
                                priceTv.setVisibility(View.VISIBLE);
                                queryQuotaBtn.setVisibility(View.INVISIBLE);
                                queryQuotaAgainBtn.setVisibility(View.VISIBLE);
                                stagingBuyCarBtn.setVisibility(View.VISIBLE);
                                bgImg.setVisibility(View.INVISIBLE);
                                carImg.setVisibility(View.VISIBLE);
                                showView = true;
                                // Each successful fetch replaces the previous scroll listener.
                                mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                        if (!showView) {
                                            return;
                                        }
                                        // Example: a buy button with top 600 and height 120 shows
                                        // the bar once scrollY exceeds 720; the bottom padding
                                        // equals the bar height so the bar does not cover the end
                                        // of the content.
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
                        }
                    }
                });
    }
}
