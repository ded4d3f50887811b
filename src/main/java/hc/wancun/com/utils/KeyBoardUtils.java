/*
 * Hides the soft keyboard for the window that holds a given view.
 */
package hc.wancun.com.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 隐藏软键盘。
 */
public final class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    /**
     * 收起 view 所在窗口的软键盘。
     */
    public static void hide(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view or a missing input service makes this a no-op rather than a crash.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
