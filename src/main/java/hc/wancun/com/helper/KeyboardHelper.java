/*
 * Tracks the soft keyboard per activity through a global layout listener on the decor view. Each
 * layout pass measures how much of the root view lies below the visible frame and reports any
 * change to the caller's listener. Listeners are kept by activity in a WeakHashMap so they can be
 * found and removed later, and registering again removes the old listener first.
 */
package hc.wancun.com.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 通过监听 Activity 内容区可见高度的变化判断软键盘的显示与隐藏。
 */
public final class KeyboardHelper {

    /** 可见区域缩小超过屏幕高度的这个比例时认为软键盘已弹出 */
    private static final float KEYBOARD_RATIO = 0.15f;

    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    private KeyboardHelper() {
    }

    /**
     * 注册监听，同一个 Activity 再次注册会替换之前的监听；只在状态变化时回调。
     */
    public static void registerKeyboardListener(Activity activity, OnKeyboardListener listener) {
        // Removing first keeps two listeners on one decor view from both firing.
        unregisterKeyboardListener(activity);
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            private boolean mVisible;
            private int mHeight;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getRootView().getHeight();
                // Height of the root view below the visible frame. With a root 2000 px high and a
                // frame ending at 1200, this is 800, which is above 2000 × 0.15 = 300, so the
                // keyboard counts as shown with a height of 800.
                int keyboardHeight = screenHeight - rect.bottom;
                boolean visible = keyboardHeight > screenHeight * KEYBOARD_RATIO;
                int height = visible ? keyboardHeight : 0;
                // Comparing with the last values sent keeps repeated layout passes from calling
                // back with the same state, while a height change during display is still
                // reported.
                if (visible != mVisible || height != mHeight) {
                    mVisible = visible;
                    mHeight = height;
                    listener.onKeyBoardEvent(visible, height);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(activity, layoutListener);
    }

    /**
     * 移除该 Activity 的监听。
     */
    public static void unregisterKeyboardListener(Activity activity) {
        // Does nothing for an activity that was never registered.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
