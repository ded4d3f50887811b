/*
 * Reports whether an active network is connected, using the Application kept by
 * ActivityStackManager so callers need no Context.
 */
package hc.wancun.com.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import hc.wancun.com.helper.ActivityStackManager;

/**
 * 网络状态。
 */
public final class NetUtils {

    private NetUtils() {
    }

    /**
     * 当前是否有可用的网络连接（用 ActivityStackManager 记下的 Application，未初始化时按无网络算）。
     */
    public static boolean isNetworkAvailable() {
        Context context = ActivityStackManager.getInstance().getApplication();
        // If the application has not been recorded yet, or there is no connectivity service, this
        // answers false instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
