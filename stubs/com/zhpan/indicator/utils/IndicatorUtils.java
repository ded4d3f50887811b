/** Stand-in for the view-pager indicator library's IndicatorUtils (com.zhpan.indicator.utils): only the members this app calls. */
package com.zhpan.indicator.utils;

import android.content.res.Resources;

public final class IndicatorUtils {

    private IndicatorUtils() {
    }

    /** dp to px with the system display density, rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
