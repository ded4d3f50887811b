/*
 * Detects a second call within 1.5 seconds using one static timestamp shared by every caller;
 * uptimeMillis is not changed when the user resets the wall clock.
 */
package hc.wancun.com.helper;

import android.os.SystemClock;

/**
 * 双击判断（如连按两次返回键退出）。
 */
public final class DoubleClickHelper {

    /** 两次点击的最大间隔 */
    private static final long TIME_INTERVAL = 1500;

    private static long sLastClickTime;

    private DoubleClickHelper() {
    }

    /**
     * 与上次调用的间隔不超过 1.5 秒时返回 true（并重新计时），否则记下本次时间并返回 false。
     */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (sLastClickTime != 0 && now - sLastClickTime <= TIME_INTERVAL) {
            // Reset to 0 so a third quick call starts a new pair.
            sLastClickTime = 0;
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
