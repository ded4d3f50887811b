/*
 * Logs error-level messages under one fixed tag, writing the text "null" in place of a null
 * message.
 */
package hc.wancun.com.utils;

import android.util.Log;

/**
 * 日志输出，统一使用一个 TAG。
 */
public final class LogUtils {

    private static final String TAG = "HyPerCar";

    private LogUtils() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
