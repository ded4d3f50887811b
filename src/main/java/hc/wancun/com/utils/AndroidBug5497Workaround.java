/*
 * Makes up for adjustResize being ignored in fullscreen windows by resizing the activity's content
 * child directly. assistActivity first checks that the content frame already has a child, and the
 * constructor then registers a global-layout listener on that child. On each layout pass,
 * possiblyResizeChildOfContent compares the window's visible bottom with the root view height.
 * When the keyboard covers more than a quarter of the height, it shrinks the child to the visible
 * area; otherwise it restores MATCH_PARENT. The listener keeps the instance alive, so no reference
 * needs to be held.
 */
package hc.wancun.com.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式状态栏下 adjustResize 不生效（Android issue 5497）的修正：软键盘弹出时把内容区高度改为可见区域高度，
 * 让网页里的输入框不被键盘挡住。在 setContentView 之后调用 assistActivity。
 */
public final class AndroidBug5497Workaround {

    private final View mChildOfContent;
    /**
     * The cast relies on android.R.id.content being a FrameLayout, so its child carries
     * FrameLayout params.
     */
    private final FrameLayout.LayoutParams mLayoutParams;
    /**
     * Starts at 0, so the first layout pass always runs the height check.
     */
    private int mUsableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    /**
     * 给 activity 的内容区加上修正；内容区还没有子 View 时不处理。
     */
    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        new AndroidBug5497Workaround(activity);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Layout passes that do not change the visible height are skipped, which also stops
        // requestLayout from triggering itself over and over.
        if (usableHeightNow == mUsableHeightPrevious) {
            return;
        }
        // The root view's height is the full window height and serves as the keyboard-hidden
        // height.
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // Example: with root 2000px and visible bottom 1100, the difference of 900 exceeds 500, so
        // the child becomes 1100px tall. With a visible bottom of 1900 the difference is only 100,
        // so MATCH_PARENT is restored.
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // 软键盘弹出
            mLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            // 软键盘收起
            mLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeightNow;
    }

    /**
     * 窗口可见区域的底部坐标（全屏时即内容可用的高度）。
     */
    private int computeUsableHeight() {
        Rect rect = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(rect);
        // The bottom edge is used rather than the frame height, so the space above the visible
        // frame still counts as usable.
        return rect.bottom;
    }
}
