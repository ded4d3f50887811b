/*
 * Hosts the app's main screen: a ViewPager with four fragment pages (home, buy car, staging, me)
 * and a bottom bar of icon and label pairs that tracks the current page. Tab changes come from
 * taps in onClick and from EventBus messages in onReceiveEvent. Both paths set the page index, the
 * icon selection and the label colors together. onCreate registers a listener on the uni
 * mini-program SDK that maps each named mini-program event to a native screen, a login call or an
 * EventBus post. The static uniMP field, filled through setUniMP, lets that listener close the
 * running mini program. Back needs a double press before the task goes to the background and every
 * activity is finished.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.hjq.base.BaseFragmentAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.helper.ActivityStackManager;
import hc.wancun.com.helper.DoubleClickHelper;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.StartImageApi;
import hc.wancun.com.http.response.ShareBean;
import hc.wancun.com.http.response.StartImageBean;
import hc.wancun.com.http.response.UniAppBuyCarBean;
import hc.wancun.com.http.response.UniAppGroupBuyBean;
import hc.wancun.com.http.response.UniAppPayBean;
import hc.wancun.com.http.response.UniSignInBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.ui.activity.order.CreateBuyCarActivity;
import hc.wancun.com.ui.activity.user.CouponExchangeActivity;
import hc.wancun.com.ui.activity.user.RealCenterActivity;
import hc.wancun.com.ui.activity.user.ShareActivityForUniApp;
import hc.wancun.com.ui.dialog.PayPasswordDialog;
import hc.wancun.com.ui.fragment.BuyCarFragment;
import hc.wancun.com.ui.fragment.HomeFragment;
import hc.wancun.com.ui.fragment.MeFragment;
import hc.wancun.com.ui.fragment.StagingFragment;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.FileUitls;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

public final class HomeActivity extends MyActivity{


    /**
     * Page indexes are fixed by the order in initData: 0 home, 1 buy car, 2 staging, 3 me. onClick
     * and onReceiveEvent switch pages by these numbers.
     */
    private ViewPager mViewPager;

    private BaseFragmentAdapter<MyFragment> mPagerAdapter;

    /**
     * Exactly one icon is selected after each tab change, and that tab's label gets colorBtnBlue
     * while the other three get tabOffColor.
     */
    private AppCompatImageView homeIcon, buyCarIcon, stagingIcon, mineIcon;
    private AppCompatTextView homeTv, buyCarTv, stagingTv, mineTv;
    private BuyCarFragment buyCarFragment;
    private PayPasswordDialog.Builder passwordDialog;
    /**
     * Static, so the value outlives this activity instance and is shared with every caller of
     * getUniMP. It stays null until setUniMP runs.
     */
    static IUniMP uniMP;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_home_pager);
        homeIcon = (AppCompatImageView) findViewById(R.id.home_icon);
        buyCarIcon = (AppCompatImageView) findViewById(R.id.buy_car_icon);
        stagingIcon = (AppCompatImageView) findViewById(R.id.staging_icon);
        mineIcon = (AppCompatImageView) findViewById(R.id.mine_icon);
        homeTv = (AppCompatTextView) findViewById(R.id.home_tv);
        buyCarTv = (AppCompatTextView) findViewById(R.id.buy_car_tv);
        stagingTv = (AppCompatTextView) findViewById(R.id.staging_tv);
        mineTv = (AppCompatTextView) findViewById(R.id.mine_tv);
        // Only the home icon is marked at start, matching page 0. The labels keep the colors from
        // the layout until the first tab change sets them.
        homeIcon.setSelected(true);
        // Only the four tab containers are registered, so onClick checks these ids and not the
        // icon or label views.
        setOnClickListener(R.id.tab_home, R.id.tab_buy_car, R.id.tab_staging, R.id.tab_mine);
    }

    public static IUniMP getUniMP() {
        return uniMP;
    }

    public void setUniMP(IUniMP uniMP) {
        HomeActivity.uniMP = uniMP;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // OPEN_BUY_CAR moves to page 1. OPEN_CAR_STORE, FIND_STAGING and SEND_STATUS all return to
        // page 0. GOODS_PAY_UNI_APP opens PayActivityForUniApp with no extras. AGREE refreshes the
        // start image. Any other code changes no tab state.
        if (event.getCode() == EventCode.OPEN_BUY_CAR) {
            mViewPager.setCurrentItem(1);
            homeIcon.setSelected(false);
            buyCarIcon.setSelected(true);
            stagingIcon.setSelected(false);
            mineIcon.setSelected(false);
            homeTv.setTextColor(getResources().getColor(R.color.tabOffColor));
            buyCarTv.setTextColor(getResources().getColor(R.color.colorBtnBlue));
            stagingTv.setTextColor(getResources().getColor(R.color.tabOffColor));
            mineTv.setTextColor(getResources().getColor(R.color.tabOffColor));
        }
        else if (event.getCode() == EventCode.OPEN_CAR_STORE || event.getCode() == EventCode.FIND_STAGING || event.getCode() == EventCode.SEND_STATUS) {
            mViewPager.setCurrentItem(0);
            homeIcon.setSelected(true);
            buyCarIcon.setSelected(false);
            stagingIcon.setSelected(false);
            mineIcon.setSelected(false);
            homeTv.setTextColor(getResources().getColor(R.color.colorBtnBlue));
            buyCarTv.setTextColor(getResources().getColor(R.color.tabOffColor));
            stagingTv.setTextColor(getResources().getColor(R.color.tabOffColor));
            mineTv.setTextColor(getResources().getColor(R.color.tabOffColor));
        }
        else if (event.getCode() == EventCode.GOODS_PAY_UNI_APP) {
            toast("调起支付");
            startActivity(new Intent(HomeActivity.this, PayActivityForUniApp.class));
        }
        else if (event.getCode() == EventCode.AGREE) {
            getStartImage();
        }
        // These run for every event, including codes that matched no branch above.
        homeIcon.requestLayout();
        buyCarIcon.requestLayout();
        stagingIcon.requestLayout();
        mineIcon.requestLayout();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set on the SDK's shared instance each time onCreate runs. s1 carries the
        // event name that picks the branch. data is turned into a string with String.valueOf
        // before fastjson parses it into the bean for that event, and names with no branch are
        // only logged.
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(new IOnUniMPEventCallBack() {
            @Override
            public void onUniMPEventReceive(String event, String s1, Object data, DCUniMPJSCallback callback) {
                Log.e("==","onUniMPEventReceive    event="+event+"   s1="+s1+"   data："+data);
                if (s1.equals("unimp-mileageOrderPayment")){
                    // Only the mileage order number inside orderdetail is passed on to the payment
                    // screen.
                    UniAppPayBean uniAppPayBean = JSON.parseObject(String.valueOf(data),UniAppPayBean.class);
                    PayActivityForUniApp.start(HomeActivity.this, uniAppPayBean.getOrderdetail().getMileageOrderNumber());
                }
                else if (s1.equals("unimp-tokenInvalid")){
                    // When the mini program reports an invalid token, the inherited initLogin
                    // takes over.
                    initLogin();
                }
                else if (s1.equals("unimp-checkin")){
                    // Posts SIGN_IN for other subscribers; this activity does not handle that code
                    // itself.
                    EventBusUtils.post(new EventMessage(EventCode.SIGN_IN, null));
                }
                else if (s1.equals("unimp-signin")){
                    // The signin type number picks the native target. A type with no case below
                    // does nothing.
                    UniSignInBean uniSignInBean = JSON.parseObject(String.valueOf(data),UniSignInBean.class);
                    switch (uniSignInBean.getSignin().getType()){
                        case 1011:

                            // Opens NowReleaseActivity with the argument 0.
                            NowReleaseActivity.start(HomeActivity.this, 0);
                            break;
                        case 1012:
                        // 1012 and 1013 fall through to the same real-name screen.
                        case 1013:
                            startActivity(RealCenterActivity.class);
                            break;
                        case 1014:
                        // Posts FIND_STAGING, which onReceiveEvent handles by switching to the home tab,
                        // and then closes the mini program. This relies on setUniMP having stored
                        // the running instance first.
                        case 1017:
                            EventBusUtils.post(new EventMessage(EventCode.FIND_STAGING, null));
                            uniMP.closeUniMP();
                            break;
                        case 1015:
                            // The URL is built by appending the stored token and an app flag. For
                            // example, base plus "?token=abc&isApp=1" when the saved token is abc.
                            // The false flag goes to BrowserActivity unchanged.
                            BrowserActivity.start(HomeActivity.this, ReleaseServer.getBuyCarPlan() + "?token=" + SharedPreferenceUtils.getToken(HomeActivity.this) + "&isApp=1", false);
                            break;
                        case 1016:
                            // The same data is parsed a second time into a richer bean, because
                            // the group-subsidy fields live there. Title, intro, image and page
                            // URL all come from groupSubsidy, and the page URL serves both as the
                            // share link and as the page to load.
                            UniAppGroupBuyBean uniGroupBuyBean = JSON.parseObject(String.valueOf(data),UniAppGroupBuyBean.class);
                            ShareBean shareBean = new ShareBean(uniGroupBuyBean.getSignin().getGroupSubsidy().getActivityPageShareTitle(), uniGroupBuyBean.getSignin().getGroupSubsidy().getActivityPageShareIntro(), uniGroupBuyBean.getSignin().getGroupSubsidy().getActivityPageShareImage(), uniGroupBuyBean.getSignin().getGroupSubsidy().getPageUrl());
                            BrowserActivity.start(HomeActivity.this, uniGroupBuyBean.getSignin().getGroupSubsidy().getPageUrl(), true, true, true, true, shareBean);
                            break;
                        case 1018:
                            // Built the same way as the 1015 URL, from a different ReleaseServer
                            // base.
                            BrowserActivity.start(HomeActivity.this, ReleaseServer.getInterestFreeCar() + "?token=" + SharedPreferenceUtils.getToken(HomeActivity.this) + "&isApp=1", false);
                            break;
                        case 1019:
                            // The stored inviter code is appended after
                            // "sharePage?mileage=true&invicode=" on the partner URL. The final
                            // argument is empty, unlike the image URL passed for unimp-share.
                            ShareActivityForUniApp.start(HomeActivity.this, "快来注册星途，领取最高6000元的购车补贴~", "星途，让买车变得更容易！", ReleaseServer.getPartnerUrl() + "sharePage?mileage=true&invicode=" + SharedPreferenceUtils.getInviter(HomeActivity.this), "");
                            break;
                    }
                }
                else if (s1.equals("unimp-share")){
                    // Title, text and image are fixed here. Only the link comes from
                    // ReleaseServer.
                    ShareActivityForUniApp.start(HomeActivity.this, "里程兑现金", "攒里程即可兑换购车款！", ReleaseServer.uniAppShareUrl(), "https://images.carshop.example/FsejhMtFIfzWUBFQAR4H_MwP1oPs713438.png");
                }
                else if (s1.equals("unimp-createStoreCarOrder")){
                    UniAppBuyCarBean uniAppBuyCarBean = JSON.parseObject(String.valueOf(data),UniAppBuyCarBean.class);
                    // The relation id is narrowed with intValue because start takes an int. The
                    // product id is passed as it is.
                    CreateBuyCarActivity.start(HomeActivity.this, uniAppBuyCarBean.getCreateStoreCarOrder().getMileageProductRelationId().intValue(), uniAppBuyCarBean.getCreateStoreCarOrder().getMileageProductId());
                }
                else if (s1.equals("unimp-couponCenter")){
                    CouponExchangeActivity.start(HomeActivity.this);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The order of addFragment calls sets the page indexes that the tab handlers rely on. Lazy
        // mode is set before the adapter is attached to the ViewPager.
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        HomeFragment homeFragment = HomeFragment.newInstance();
        mPagerAdapter.addFragment(homeFragment);
        mPagerAdapter.addFragment(BuyCarFragment.newInstance());
        StagingFragment stagingFragment = StagingFragment.newInstance();
        mPagerAdapter.addFragment(stagingFragment);
        MeFragment meFragment = MeFragment.newInstance();
        mPagerAdapter.addFragment(meFragment);
        mPagerAdapter.setLazyMode(true);
        mViewPager.setAdapter(mPagerAdapter);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Each branch first moves the ViewPager, then selects one icon and colors its label blue
        // and the other three with tabOffColor.
        if (view.getId() == R.id.tab_home) {
            mViewPager.setCurrentItem(0);
            homeIcon.setSelected(true);
            buyCarIcon.setSelected(false);
            stagingIcon.setSelected(false);
            mineIcon.setSelected(false);
            homeTv.setTextColor(getResources().getColor(R.color.colorBtnBlue));
            buyCarTv.setTextColor(getResources().getColor(R.color.tabOffColor));
            stagingTv.setTextColor(getResources().getColor(R.color.tabOffColor));
            mineTv.setTextColor(getResources().getColor(R.color.tabOffColor));
        } else if (view.getId() == R.id.tab_buy_car) {
            mViewPager.setCurrentItem(1);
            homeIcon.setSelected(false);
            buyCarIcon.setSelected(true);
            stagingIcon.setSelected(false);
            mineIcon.setSelected(false);
            homeTv.setTextColor(getResources().getColor(R.color.tabOffColor));
            buyCarTv.setTextColor(getResources().getColor(R.color.colorBtnBlue));
            stagingTv.setTextColor(getResources().getColor(R.color.tabOffColor));
            mineTv.setTextColor(getResources().getColor(R.color.tabOffColor));
        } else if (view.getId() == R.id.tab_staging) {
            mViewPager.setCurrentItem(2);
            homeIcon.setSelected(false);
            buyCarIcon.setSelected(false);
            stagingIcon.setSelected(true);
            mineIcon.setSelected(false);
            homeTv.setTextColor(getResources().getColor(R.color.tabOffColor));
            buyCarTv.setTextColor(getResources().getColor(R.color.tabOffColor));
            stagingTv.setTextColor(getResources().getColor(R.color.colorBtnBlue));
            mineTv.setTextColor(getResources().getColor(R.color.tabOffColor));
        } else if (view.getId() == R.id.tab_mine) {
            mViewPager.setCurrentItem(3);
            homeIcon.setSelected(false);
            buyCarIcon.setSelected(false);
            stagingIcon.setSelected(false);
            mineIcon.setSelected(true);
            homeTv.setTextColor(getResources().getColor(R.color.tabOffColor));
            buyCarTv.setTextColor(getResources().getColor(R.color.tabOffColor));
            stagingTv.setTextColor(getResources().getColor(R.color.tabOffColor));
            mineTv.setTextColor(getResources().getColor(R.color.colorBtnBlue));
            // Only the "me" tab posts an event when it is picked, MINE, for other subscribers.
            EventBusUtils.post(new EventMessage(EventCode.MINE, null));
        }
        // Called after the selection changes, for every click including ids that matched no
        // branch.
        homeIcon.requestLayout();
        buyCarIcon.requestLayout();
        stagingIcon.requestLayout();
        mineIcon.requestLayout();
    }

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // 将按键事件派发给 Fragment 进行处理
    if (mPagerAdapter.getShowFragment().onKeyDown(keyCode, event)) {
        return true;
    }
    return super.onKeyDown(keyCode, event);
}

    @Override
    public boolean isSwipeEnable() {
        return false;
    }


    @Override
    public void onBackPressed() {
        // The first press only shows the exit hint. A second press that DoubleClickHelper counts
        // as a double click sends the task to the background.
        if (DoubleClickHelper.isOnDoubleClick()) {
            // 将任务移到后台
            moveTaskToBack(false);
            // All activities are finished 300 ms after the task has moved to the background.
            postDelayed(() -> {
                // 销毁所有界面
                ActivityStackManager.getInstance().finishAllActivities();
            }, 300);
        } else {
            toast(R.string.home_exit_hint);
        }
    }

    @Override
    protected void onDestroy() {
        // 释放 ViewPager 的适配器
        mViewPager.setAdapter(null);
        // The adapter is cleared before super.onDestroy.
        super.onDestroy();
    }

    /**
     * Called for event AGREE. Saves the start image together with its start and stop times. When
     * the URL is empty, nothing is saved, so the earlier image and time window stay as they were.
     */
    private void getStartImage() {
        // Requested with this activity passed to the callback. The result is handled only in
        // onSucceed, so a failed request saves nothing.
        EasyHttp.post(this).api(new StartImageApi())
                .request(new HttpCallback<HttpData<StartImageBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<StartImageBean> data) {
                        if (!StringUtils.isEmpty(data.getData().getImg_url())) {
                            // The image, start time and stop time are written together, so the
                            // saved window always matches the image stored with it.
                            FileUitls.saveStartImage(HomeActivity.this, data.getData().getImg_url());
                            SharedPreferenceUtils.saveStartTime(HomeActivity.this, data.getData().getStart_time());
                            SharedPreferenceUtils.saveEndTime(HomeActivity.this, data.getData().getStop_time());
                        }
                    }
                });
    }
}
