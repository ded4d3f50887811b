/*
 * Converts dp to px by screen density and applies dp margins to a view.
 */
package hc.wancun.com.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * dp 与 px 换算、设置外边距。
 */
public final class PixelUtils {

    private PixelUtils() {
    }

    /**
     * dp 转 px（四舍五入）。
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds the result: 10 dp at density 2.75 is 27.5, plus 0.5 is
        // 28.0, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置 view 的外边距，参数单位为 dp；布局参数不支持外边距时不处理。
     */
    public static void setMargins(Context context, View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(dp2px(context, left), dp2px(context, top), dp2px(context, right), dp2px(context, bottom));
            // This call makes the changed margins take effect on the next layout pass.
            view.requestLayout();
        }
    }
}
