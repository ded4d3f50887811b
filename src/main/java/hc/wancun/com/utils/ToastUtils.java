/*
 * Shows a short toast, skipping a null context or empty text.
 */
package hc.wancun.com.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短时提示。
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * 显示短提示，内容为空时不显示。
     */
    public static void toast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps the toast from holding a reference to the calling
        // Activity.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
