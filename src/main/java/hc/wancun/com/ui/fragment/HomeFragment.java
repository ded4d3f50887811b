package hc.wancun.com.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseFragmentAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.user.RedDotApi;
import hc.wancun.com.http.response.RedDotNumberBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.other.Constants;
import hc.wancun.com.ui.activity.BrowserActivity;
import hc.wancun.com.ui.activity.CityActivity;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.NoteEditorActivity;
import hc.wancun.com.ui.activity.NowReleaseActivity;
import hc.wancun.com.ui.activity.SearchActivity;
import hc.wancun.com.ui.activity.user.MessageActivity;
import hc.wancun.com.ui.dialog.CreateStagingDialog;
import hc.wancun.com.ui.popup.AddPopup;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.transformers.CubePageTransformer;
import hc.wancun.com.utils.transformers.FixedSpeedScroller;
import hc.wancun.com.widget.XCollapsingToolbarLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public final class HomeFragment extends MyFragment<HomeActivity> implements XCollapsingToolbarLayout.OnScrimsListener {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private XCollapsingToolbarLayout mCollapsingToolbarLayout;
    private CoordinatorLayout contentCl;
    private AppBarLayout appBar;
    private AppCompatTextView mCityName;
    private AppCompatImageView markIcon;
    private AppCompatImageView mAdd;
    private AppCompatImageView mMessageIcon;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private Toolbar mToolbar;
    private LinearLayout mSearchLayout;
    private View mRedDot;
    private BaseFragmentAdapter<MyFragment> mPagerAdapter;
    private List<String> tabTitle = Arrays.asList("关注", "推荐", "豪生活", "赛事", "分期", "4S店");
    boolean isPartner = false;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        if (event.getCode() == EventCode.OPEN_CAR_STORE) {
            mViewPager.setCurrentItem(5);
        } else if (event.getCode() == EventCode.FIND_STAGING) {
            mViewPager.setCurrentItem(4);
        } else if (event.getCode() == EventCode.CREATE_STAGING_DIALOG) {
            Map map = (Map) event.getData();
            new CreateStagingDialog.Builder(getAttachActivity())
                    .setCarImg((String) map.get("carImg"))
                    .setCarBrand((String) map.get("carBrand"))
                    .setCarModel((String) map.get("carModel"))
                    .show();
        } else if (event.getCode() == EventCode.OPEN_PARTNER) {
            if(isPartner){
                isPartner = false;
                BrowserActivity.start(getAttachActivity(), ReleaseServer.getPartnerUrl()+"?token="+SharedPreferenceUtils.getToken(getAttachActivity())+"&inviteCode="+SharedPreferenceUtils.getInviter(getAttachActivity()),false);
            }
        } else if(event.getCode() == EventCode.SEND_STATUS){
            mViewPager.setCurrentItem(2);
        }else if(event.getCode() == EventCode.AGREE){
            initPermissions();
        } else if(event.getCode() == EventCode.MESSAGE_LIST||event.getCode() == EventCode.LOGIN){
            getRedDotNumber();
        }
    }

    @Override
    protected void initView() {
        mCollapsingToolbarLayout = findViewById(R.id.ctl_home_bar);
        mToolbar = findViewById(R.id.tb_home_title);
        contentCl = findViewById(R.id.content_cl);
        appBar = findViewById(R.id.app_bar);
        mCityName = findViewById(R.id.city_name);
        markIcon = findViewById(R.id.mark_icon);
        mTabLayout = findViewById(R.id.tl_home_tab);
        mViewPager = findViewById(R.id.vp_home_pager);
        mSearchLayout = findViewById(R.id.search_layout);
        mAdd = findViewById(R.id.add);
        mMessageIcon = findViewById(R.id.message_icon);
        mRedDot = findViewById(R.id.red_dot);

        mPagerAdapter = new BaseFragmentAdapter<>(this);
        mPagerAdapter.addFragment(LikeFragment.newInstance()); //关注
        mPagerAdapter.addFragment(RecommendFragment.newInstance()); //推荐
        mPagerAdapter.addFragment(NowStatusFragment.newInstance());//豪生活
        mPagerAdapter.addFragment(RacingCarFragment.newInstance());
        mPagerAdapter.addFragment(FoundStagingFragment.newInstance());
        mPagerAdapter.addFragment(CarStoreFragment.newInstance());
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setPageTransformer(true,new CubePageTransformer());
        mViewPager.setPageMargin(20);

        FixedSpeedScroller scroller = new FixedSpeedScroller(getAttachActivity());
        scroller.setmDuration(600);
        scroller.initViewPagerScroll(mViewPager);

        contentCl.setBackgroundColor(getColor(R.color.windowBackground));
        mCollapsingToolbarLayout.setBackgroundColor(getColor(R.color.windowBackground));
        mTabLayout.setTabTextColors(getResources().getColor(R.color.homeTabColor), getResources().getColor(R.color.homeTabColor));    //设置TAB字体的颜色
        mTabLayout.setSelectedTabIndicatorColor(getColor(R.color.homeTabColor));
        mCityName.setTextColor(getColor(R.color.homeTabColor));
        markIcon.setImageResource(R.drawable.mark_icon_01);

        getStatusBarConfig().statusBarDarkFont(true).init();
        for (int i = 0; i < tabTitle.size(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            View tabView = View.inflate(getAttachActivity(), R.layout.tab_text_item, null);
            AppCompatTextView tabTextView = tabView.findViewById(R.id.tab_text_view);
            tabTextView.setText(tabTitle.get(i));
            tabAt.setCustomView(tabView);
        }

        ((AppCompatTextView) mTabLayout.getTabAt(0).getCustomView()).setTypeface(Typeface.DEFAULT_BOLD);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((AppCompatTextView) tab.getCustomView()).setTypeface(Typeface.DEFAULT_BOLD);
                int position = tab.getPosition();
                //如果是赛事
                if(position == 3){
                    contentCl.setBackgroundColor(getColor(R.color.colorBtnBlue));
                    mCollapsingToolbarLayout.setBackgroundColor(getColor(R.color.colorBtnBlue));
                    mTabLayout.setSelectedTabIndicator(getResources().getDrawable(R.drawable.tab_line_white));
                    mTabLayout.setSelectedTabIndicatorColor(getColor(R.color.white));
                    mCityName.setTextColor(getColor(R.color.white));
                    markIcon.setImageResource(R.drawable.mark_icon_03);
                    mAdd.getDrawable().setTint(Color.WHITE);
                    mMessageIcon.getDrawable().setTint(Color.WHITE);
                    getStatusBarConfig().statusBarDarkFont(false).init();
                    for (int i = 0; i < tabTitle.size(); i++) {
                        ((AppCompatTextView) mTabLayout.getTabAt(i).getCustomView()).setTextColor(getColor(R.color.white));
                    }
                }else {
                    contentCl.setBackgroundColor(getColor(R.color.windowBackground));
                    mCollapsingToolbarLayout.setBackgroundColor(getColor(R.color.windowBackground));
                    mTabLayout.setSelectedTabIndicatorColor(getColor(R.color.homeTabColor));
                    mCityName.setTextColor(getColor(R.color.homeTabColor));
                    markIcon.setImageResource(R.drawable.mark_icon_01);
                    mAdd.getDrawable().setTint(getColor(R.color.colorBlack));
                    mMessageIcon.getDrawable().setTint(getColor(R.color.colorBlack));
                    getStatusBarConfig().statusBarDarkFont(true).init();
                    for (int i = 0; i < tabTitle.size(); i++) {
                        ((AppCompatTextView) mTabLayout.getTabAt(i).getCustomView()).setTextColor(getColor(R.color.homeTabColor));
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((AppCompatTextView) tab.getCustomView()).setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.setCurrentItem(1);
        ImmersionBar.setTitleBar(getAttachActivity(), mToolbar);
        setOnClickListener(mCityName, mSearchLayout, mMessageIcon, mAdd);
    }

    @Override
    protected void initData() {
        getStatusBarConfig().statusBarDarkFont(true).init();
        if(isLogin()){
            getRedDotNumber();
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean statusBarDarkFont() {
        return mCollapsingToolbarLayout.isScrimsShown();
    }


    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        if (shown) {
            getStatusBarConfig().statusBarDarkFont(true).init();
            ObjectAnimator colorAnim = ObjectAnimator.ofInt(contentCl, "backgroundColor", getColor(R.color.createOrderBlueTip), Color.WHITE);
            colorAnim.setEvaluator(new ArgbEvaluatorCompat());
            colorAnim.setDuration(600);
            colorAnim.start();
        } else {
            getStatusBarConfig().statusBarDarkFont(false).init();
            ObjectAnimator colorAnim = ObjectAnimator.ofInt(contentCl, "backgroundColor", Color.WHITE, getColor(R.color.createOrderBlueTip));
            colorAnim.setEvaluator(new ArgbEvaluatorCompat());
            colorAnim.setDuration(600);
            colorAnim.start();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city_name:
                Intent intent = new Intent(getAttachActivity(), CityActivity.class);
                startActivityForResult(intent,0);
                getActivity().overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
                break;
            case R.id.search_layout:
                RecommendFragment.lastIndex = -1;
                SearchActivity.start(getAttachActivity(),"");
                break;
            case R.id.message_icon:
                if(!isLogin()){
                    getAttachActivity().initLogin();
                    return;
                }
                MessageActivity.start(getAttachActivity());
                break;
            case R.id.add:
                new AddPopup.Builder(getActivity())
                        .setListener(new AddPopup.OnListener() {
                    @Override
                    public void onAddNow() { //状态
                        if(!isLogin()){
                            getAttachActivity().initLogin();
                            return;
                        }
                        if(NowStatusFragment.isSend()){
                            toast("当前有发布中内容，请稍后再发布！");
                            return;
                        }
                        NowReleaseActivity.start(getAttachActivity(),0);
                        getActivity().overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
                    }

                    @Override
                    public void onAddNote() { //随手记
                        if(!isLogin()){
                            getAttachActivity().initLogin();
                            return;
                        }
                        NoteEditorActivity.start(getAttachActivity(),"",0);
                        getActivity().overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
                    }

                    @Override
                    public void onAddShare() { //推荐
                        if(!isLogin()){
                            isPartner = true;
                            getAttachActivity().initLogin();
                            return;
                        }
                        BrowserActivity.start(getAttachActivity(),ReleaseServer.getPartnerUrl()+"?token="+SharedPreferenceUtils.getToken(getAttachActivity())+"&inviteCode="+SharedPreferenceUtils.getInviter(getAttachActivity()),false);
                    }
                }).showAsDropDown(view);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data==null){
            return;
        }
        if(resultCode == 1){
            mCityName.setText(data.getStringExtra("name"));
        }
    }

    private String[] perms = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    private void initPermissions(){
        XXPermissions.with(getAttachActivity())
                .permission(perms)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            initLocation();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        mCityName.setText("定位失败");
                        if (quick) {
                            ToastUtils.show(R.string.common_permission_fail);
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getAttachActivity(), false);
                        }
                    }
                });
    }

    //声明AMapLocationClient类对象，定位发起端
    private AMapLocationClient locationClient = null;
    //声明mLocationOption对象，定位参数
    private AMapLocationClientOption locationOption = null;
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    Constants.cityCode = location.getCityCode();
                    if(location.getProvince().equals(location.getCity())){
                        Constants.userCity = location.getProvince();
                        mCityName.setText(location.getProvince());
                    } else {
                        Constants.userCity = location.getCity();
                        mCityName.setText(location.getCity());
                    }
                }
            }
        }
    };



    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getAttachActivity());
        //获取默认定位参数
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        //开始定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置不使用gps优先
        mOption.setGpsFirst(false);
        //设置网络请求超时时间为30秒
        mOption.setHttpTimeOut(30000);
        //设置定位间隔为2秒
        mOption.setInterval(2000);
        //设置返回逆地理地址信息
        mOption.setNeedAddress(true);
        //设置单次定位
        mOption.setOnceLocation(true);
        //设置不等待wifi刷新
        mOption.setOnceLocationLatest(false);
        //设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置不使用传感器
        mOption.setSensorEnable(false);
        //设置开启wifi扫描
        mOption.setWifiScan(true);
        //设置使用缓存定位
        mOption.setLocationCacheEnable(true);
        //设置逆地理信息的语言为默认语言
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定位客户端
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    private void getRedDotNumber(){
        EasyHttp.post(this)
                .api(new RedDotApi())
                .request(new HttpCallback<HttpData<RedDotNumberBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<RedDotNumberBean> result) {
                        if(result.getData().getCommentCount()>0||result.getData().getLikeCount()>0||result.getData().getSystemCount()>0||result.getData().getCareCount()>0){
                            mRedDot.setVisibility(View.VISIBLE);
                        } else {
                            mRedDot.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }
}
