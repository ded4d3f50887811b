/** Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): only the members this app calls. */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public final class SmartUtil {

    private SmartUtil() {
    }

    /** dp to pixels with the system display density, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
