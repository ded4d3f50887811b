/**
 * Stand-in for Umeng's UMConfigure (com.umeng.commonsdk), an analytics host. Plain stand-in: the
 * served jar's bytecode fails verification under Robolectric, and no analytics service is rebuilt;
 * init only records the app key.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;

    public static synchronized void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
    }

    public static void setProcessEvent(boolean enable) {
    }

    public static synchronized boolean isInit() {
        return appKey != null;
    }
}
