/**
 * Stand-in for the customer-service SDK's Unicorn entry point (com.qiyukf.unicorn.api). Plain
 * stand-in: there is no customer-service host. init, setUserInfo and logout are only recorded and
 * can be read back.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;
    private static ConsultSource lastSource;

    /** Records the settings; returns true. */
    public static synchronized boolean init(Context context, String appKey, YSFOptions options,
                                            UnicornImageLoader imageLoader) {
        Unicorn.appKey = appKey;
        Unicorn.options = options;
        Unicorn.imageLoader = imageLoader;
        return true;
    }

    public static synchronized boolean isInit() {
        return appKey != null;
    }

    /** Records the visitor; returns true. */
    public static synchronized boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    /** Forgets the visitor. */
    public static synchronized void logout() {
        userInfo = null;
    }

    /** There is no service window here: records the consultation's source and title. */
    public static synchronized void openServiceActivity(Context context, String title, ConsultSource source) {
        lastSource = source;
    }

    /** The source of the last openServiceActivity call. */
    public static synchronized ConsultSource getLastSource() {
        return lastSource;
    }

    public static synchronized String getAppKey() {
        return appKey;
    }

    public static synchronized YSFOptions getOptions() {
        return options;
    }

    public static synchronized UnicornImageLoader getImageLoader() {
        return imageLoader;
    }

    /** The visitor set by setUserInfo, or null after logout. */
    public static synchronized YSFUserInfo getUserInfo() {
        return userInfo;
    }
}
