/*
 * Gets a one-time city-level position and shows it in a text view. initLocationPermissions stores
 * the view and requests location, storage and phone-state permissions. Only when all of them are
 * granted does it create and start a location client. The listener writes the city, or the
 * province when the two are equal, into both the view and the shared Constants.userCity.
 */
package hc.wancun.com.utils;

import android.Manifest;
import android.app.Activity;

import androidx.appcompat.widget.AppCompatTextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import hc.wancun.com.R;
import hc.wancun.com.other.Constants;

import java.util.List;

public class LocationUtil {
    /**
     * Set only by initLocation, so it stays null until every permission is granted.
     */
    private AMapLocationClient locationClient = null; //声明AMapLocationClient类对象
    private AMapLocationClientOption locationOption = null; //声明定位参数
    private AppCompatTextView textView;

    /**
     * Every entry must be granted before location starts, including the storage and phone-state
     * permissions.
     */
    private String[] perms = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    public void initLocationPermissions(Activity context, AppCompatTextView textView) {
        this.textView = textView;
        XXPermissions.with(context)
                .permission(perms)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // A partial grant starts nothing and leaves the text view unchanged.
                        if (isAll) {
                            initLocation(context);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        textView.setText("\u5b9a\u4f4d\u5931\u8d25");
                        // When quick is true, the user is also sent to the app's permission
                        // settings screen.
                        if (quick) {
                            ToastUtils.show(R.string.common_permission_fail);
                            XXPermissions.startPermissionActivity(context, false);
                        }
                    }
                });
    }

    /**
     * Each call creates a new client, and nothing here stops or destroys an earlier one.
     */
    private void initLocation(Activity context) {
        //初始化定位
        locationClient = new AMapLocationClient(context);
        //初始化AMapLocationClientOption对象
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        //开始定位
        locationClient.startLocation();
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result or a non-zero error code leaves the text and Constants.userCity
            // unchanged.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    if (aMapLocation.getProvince().equals(aMapLocation.getCity())) {
                        Constants.userCity = aMapLocation.getProvince();
                        textView.setText(aMapLocation.getProvince());
                    } else {
                        Constants.userCity = aMapLocation.getCity();
                        textView.setText(aMapLocation.getCity());
                    }
                }
            }
        }
    };

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        // This setter is static, so the protocol applies to every location client in the process,
        // not only this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        return mOption;
    }

}
