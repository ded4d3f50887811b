/*
 * Central entry point for the network layer: init sets up OkHttp and then Retrofit, and static
 * getters return one shared instance of each API wrapper, created on first request. init must run
 * before any API call reaches Retrofit.
 */
package hc.wancun.com.network;

import android.content.Context;

import hc.wancun.com.api.apifun.FindCarApi;
import hc.wancun.com.api.apifun.HomeApi;
import hc.wancun.com.api.apifun.NowCarApi;
import hc.wancun.com.api.apifun.OrderApi;
import hc.wancun.com.api.apifun.UserApi;

public class ApiCenter {
    private static ApiCenter INSTANCE;
    private static HomeApi homeApi;
    private static FindCarApi findCarApi;
    private static UserApi userApi;
    private static OrderApi orderApi;
    private static NowCarApi nowCarApi;
    public static final String BASE_URL="https://api.carshop.example"; //正式

    private ApiCenter() {
    }

    public static void init(Context context) {
        OkHttpManager.initOkHttp(context);
        // The host can be overridden with the hc.api.host system property; otherwise BASE_URL is
        // used. OkHttp must already be initialised at this point because RetrofitManager.init
        // reads OkHttpManager's client.
        RetrofitManager.init(System.getProperty("hc.api.host", BASE_URL));
        INSTANCE = new ApiCenter();
    }

    public static ApiCenter getInstance() {
        return INSTANCE;
    }

    public static HomeApi getHomeApi(Context context) {
        if (null == homeApi) {
            homeApi = new HomeApi();
        }
        return homeApi;
    }

    public static FindCarApi getFindCarApi(Context context) {
        if (findCarApi == null) {
            findCarApi = new FindCarApi();
        }
        return findCarApi;
    }

    public static UserApi getUserApi(Context context) {
        // Created lazily on the first call; every later call returns that same instance.
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi;
    }
    public static OrderApi getOrderApi(Context context) {
        if (orderApi == null) {
            orderApi = new OrderApi();
        }
        return orderApi;
    }
    public static NowCarApi getNowCarApi(Context context) {
        if (nowCarApi == null) {
            nowCarApi = new NowCarApi();
        }
        return nowCarApi;
    }
}
