/*
 * Wraps InputMethodManager calls for one view. Each method ignores a null view and a missing
 * service, and the show and toggle methods request focus so the keyboard targets that view.
 */
package hc.wancun.com.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示、隐藏与切换。
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    private static InputMethodManager manager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 让 view 获得焦点并弹出软键盘。
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(view);
        if (manager != null) {
            view.requestFocus();
            // Focus comes first because the input method shows only for the focused view;
            // SHOW_IMPLICIT marks the request as not an explicit user action.
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 收起 view 所在窗口的软键盘。
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(view);
        if (manager != null) {
            // Uses the window token, so it hides the keyboard for the whole window the view is
            // attached to, whichever view has focus.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 切换软键盘：显示时收起，收起时对 view 弹出。
     */
    public static void toggleSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(view);
        if (manager != null) {
            view.requestFocus();
            // Flags of 0 leave the choice to the system; the call acts on the current input method
            // state rather than on this view.
            manager.toggleSoftInput(0, 0);
        }
    }
}
