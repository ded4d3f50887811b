/*
 * Lets the user pick a city and returns the chosen name to the caller through setResult(1) with
 * the extra "name". getCity loads grouped cities from CityApi and flattens them into header and
 * city rows in mList. The adapter shows those rows under a pinned group header. The SideBar
 * letters scroll the list, and scrolling the list feeds the first visible row back to the SideBar.
 * The re_locate button runs the permission request, then a single AMap location fix that updates
 * the current-city label and Constants.userCity.
 */
package hc.wancun.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.zhpan.bannerview.utils.BannerUtils;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.CityApi;
import hc.wancun.com.http.response.BrandInfo;
import hc.wancun.com.http.response.CityBean;
import hc.wancun.com.http.response.CityEntity;
import hc.wancun.com.other.Constants;
import hc.wancun.com.ui.adapter.CityListAdapter;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

public final class CityActivity extends MyActivity
        implements SideBar.OnLetterChangeListener {

    private AppCompatTextView mCityName;

    private RecyclerView mRecyclerView;

    private SideBar mSideBar;

    private AppCompatTextView mLetterHint;

    /**
     * Flattened rows shared with mAdapter: each group header row is followed by its city rows, and
     * a header row stores the group label as its name.
     */
    private List<CityEntity> mList = new ArrayList<>();

    /**
     * Group labels in server order, passed to the SideBar once the list has loaded.
     */
    private List<String> mLetters = new ArrayList<>();

    private CityListAdapter mAdapter;

    private PinnedHeaderItemDecoration mHeaderItemDecoration;

    /**
     * Recreated on every initLocation call and released in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Every entry must be granted before location starts; a partial grant does nothing.
     */
    private String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void initView() {
        mCityName = findViewById(R.id.city_name);
        mRecyclerView = findViewById(R.id.recycler_view);
        mSideBar = findViewById(R.id.side_bar);
        mLetterHint = findViewById(R.id.letter_hint);
        mSideBar.setOnLetterChangeListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over mList, which getCity fills. Rows with item type TYPE_HEADER are group
        // headers and rows with type TYPE_DATA are cities.
        mAdapter = new CityListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // 分组标题条目类型为 TYPE_HEADER
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(CityEntity.TYPE_HEADER)
                .create();
        mRecyclerView.addItemDecoration(mHeaderItemDecoration);
        // Both views are handled in onClick.
        setOnClickListener(R.id.re_locate,R.id.city_name);

    }

    @Override
    protected void initData() {
        // Falls back to "上海市" when no city has been stored yet.
        mCityName.setText(StringUtils.isEmpty(Constants.userCity) ? "上海市" : Constants.userCity);
        // position indexes mAdapter.getData(), which is mList, so the returned name is that row's
        // BrandInfo name.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                setResult(1,new Intent().putExtra("name",mAdapter.getData().get(position).getBrandInfo().getName()));
                finish();
                // Called after finish so the closing uses the bottom slide animations, as the
                // other exit paths do.
                overridePendingTransition(R.anim.bottom_in_activity,R.anim.bottom_out_activity);
            }
        });
        // Runs after the click listener is set; the rows arrive asynchronously.
        getCity();
    }


    /**
     * 更新列表
     */
    private void updateListView(String letter) {
        //RecyclerView移动到当前位置
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            // Letters are matched against row names, so the first row whose name equals the letter
            // wins, normally that group's header; with no match the list does not move.
            if (mAdapter.getData().get(i).getBrandInfo().getName().equals(letter)) {
                // When the letter's header is row 0 the scroll targets row 1 instead, e.g. "A" at
                // 0 scrolls to 1, while "B" at 12 scrolls to 12, both with an offset of minus
                // 60dp.
                if (i == 0) {
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(i+1, -BannerUtils.dp2px(60));
                    return;
                } else {
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(i, -BannerUtils.dp2px(60));
                    return;
                }
            }
        }
    }

    @Override
    public void onLetterListener(String letter) {
        // The hint stays visible until onLetterDismissListener hides it.
        mLetterHint.setVisibility(View.VISIBLE);
        mLetterHint.setText(letter);
        updateListView(letter);
    }

    @Override
    public void onLetterDismissListener() {
        mLetterHint.setVisibility(View.GONE);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.re_locate){
            initPermissions();
        }else if(view.getId() == R.id.city_name){
            // Returns whatever the label currently shows, whether the stored city, the default or
            // a located name.
            setResult(1,new Intent().putExtra("name",mCityName.getText().toString()));
            finish();
            overridePendingTransition(R.anim.bottom_in_activity,R.anim.bottom_out_activity);
        }
    }

    private void getCity(){
        EasyHttp.post(this)
                .api(new CityApi())
                .request(new HttpCallback<HttpData<List<CityBean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<CityBean>> data) {
                       // For groups A:[安庆,鞍山] and B:[北京] this builds mLetters [A,B] and mList [A,
                       // 安庆, 鞍山, B, 北京]; rows are appended, not replaced, and getCity is only
                       // called from initData.
                       for(int i = 0;i < data.getData().size();i++){
                           mLetters.add(data.getData().get(i).getGroup());
                           // Header rows use TYPE_HEADER so the pinned decoration and the adapter
                           // treat them as section titles.
                           mList.add(new CityEntity(new BrandInfo(data.getData().get(i).getGroup(),"",CityEntity.TYPE_HEADER,0,"")));
                           for(int j = 0;j < data.getData().get(i).getData().size();j++){
                               mList.add(new CityEntity(new BrandInfo(data.getData().get(i).getData().get(j),"",CityEntity.TYPE_DATA,0,"")));
                           }
                       }
                       mSideBar.setLetters(mLetters);
                       // The adapter holds mList itself, so a notify is enough to show the new
                       // rows.
                       mAdapter.notifyDataSetChanged();

                       // Added only after the rows exist, so the first visible position indexes a
                       // filled list.
                       mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                           @Override
                           public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                               int position = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                               // This is the group label when a header is at the top, otherwise a
                               // city name.
                               String touchindex = mAdapter.getData().get(position).getBrandInfo().getName();
                               mSideBar.setTouchIndex(touchindex);

                           }
                       });
                    }
                });
    }

    /**
     * Closes with the same bottom slide animation as a selection does.
     */
    @Override
    public void onLeftClick(View view) {
        finish();
        overridePendingTransition(R.anim.bottom_in_activity,R.anim.bottom_out_activity);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.bottom_in_activity,R.anim.bottom_out_activity);
    }

    /**
     * 权限请求
     */
    private void initPermissions(){
            // The re_locate button is the only caller, so location is only attempted on that tap.
            XXPermissions.with(this)
                    .permission(perms)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                // A fix is only requested when every permission in perms was
                                // granted.
                                initLocation();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // The label shows "定位失败" on any denial; a permanent denial also shows
                            // a toast and opens the app's permission settings.
                            mCityName.setText("定位失败");
                            if (never) {
                                ToastUtils.show(R.string.common_permission_fail);
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(CityActivity.this, false);
                            }
                        }
                    });
    }

    /**
     * 初始化定位
     */
    private void initLocation(){
        // Destroys the previous client so that repeated re_locate taps do not leave earlier
        // clients running.
        if(null != locationClient){
            locationClient.onDestroy();
        }
        //初始化client
        locationClient = new AMapLocationClient(this);
        // Builds a fresh option set on each call.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        // With single-shot mode each startLocation delivers one result, so the listener fires once
        // per re_locate tap.
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static, so it applies to the location client class rather than only to
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // AMap reports success with error code 0; failures leave the label and
            // Constants.userCity unchanged.
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    if(location.getProvince().equals(location.getCity())){
                        // Stored in Constants.userCity so initData shows this city the next time
                        // the screen opens.
                        Constants.userCity = location.getProvince();
                        mCityName.setText(location.getProvince());
                    }else {
                        Constants.userCity = location.getCity();
                        mCityName.setText(location.getCity());
                    }
                 }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super so the client started by initLocation is released with the screen.
        if(null != locationClient){
            locationClient.onDestroy();
        }
    }
}
