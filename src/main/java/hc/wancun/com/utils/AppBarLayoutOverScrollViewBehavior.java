/*
 * Lets a fully expanded AppBarLayout be pulled further down, scaling its first ImageView up to
 * twice its size and lengthening the bar, then animates it back on release. onLayoutChild finds
 * the image and records the unstretched heights. onNestedPreScroll takes over touch scrolls that
 * pull down at full expansion or push back while stretched, accumulating mTotalDy into mLastScale.
 * onStopNestedScroll starts recovery, which animates the scale back to 1 and keeps mRecovering set
 * until the animation ends. While the bar is stretched or recovering, flings are blocked so it
 * cannot collapse mid-animation.
 */
package hc.wancun.com.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 完全展开后继续下拉时放大头部图片（AppBarLayout 里的第一个 ImageView），松手后自动回弹。
 * 下拉过程通过 {@link onProgressChangeListener} 报告进度：拖动中 isAuto 为 false；松手回弹时为 true，
 * 若松手时已拉满（进度 1.0）会先报告一次 (1.0, true)，页面据此刷新。
 * 在布局里通过 app:layout_behavior 设给 AppBarLayout。
 */
public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {

    /** 拉满所需的下拉距离（px），此时图片放大到 2 倍 */
    private static final float TARGET_HEIGHT = 500f;
    /** 回弹动画时长（毫秒） */
    private static final long RECOVERY_DURATION = 200;

    /**
     * Found once by a depth-first search; null when the bar holds no ImageView, which disables all
     * stretching.
     */
    private View mTargetView;
    /** AppBarLayout 展开时的高度 */
    private int mParentHeight;
    /** 头部图片原始高度 */
    private int mTargetViewHeight;
    /**
     * Accumulated pull distance in px, clamped to 0..TARGET_HEIGHT; zero means the bar is not
     * stretched.
     */
    private float mTotalDy;
    /**
     * Scale currently applied, from 1 to 2; recovery animates down from this value.
     */
    private float mLastScale = 1f;
    /**
     * True while the bounce-back animation runs; drags are not taken over and heights are not
     * re-measured during that time.
     */
    private boolean mRecovering;
    private onProgressChangeListener mListener;

    /**
     * CoordinatorLayout 从布局 XML 创建 behavior 时使用此构造方法。
     */
    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangeListener(onProgressChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        if (mTargetView == null) {
            mTargetView = findImageView(abl);
            if (mTargetView != null) {
                // Lets the scaled image draw beyond the AppBarLayout's bounds.
                abl.setClipChildren(false);
            }
        }
        // Heights are recorded only while unstretched, because applyScale moves the bar's bottom
        // and a measurement taken then would become the new baseline.
        if (mTargetView != null && mTotalDy == 0 && !mRecovering) {
            mParentHeight = abl.getHeight();
            mTargetViewHeight = mTargetView.getHeight();
        }
        return handled;
    }

    private static View findImageView(View view) {
        if (view instanceof ImageView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Pull-down (dy < 0) is taken over only once the bar is fully expanded, and push-up (dy >
        // 0) only while it is still stretched. Normal collapsing therefore resumes once the
        // stretch returns to zero. Non-touch scroll types never stretch the bar.
        if (mTargetView != null && !mRecovering && type == ViewCompat.TYPE_TOUCH
                && ((dy < 0 && child.getBottom() >= mParentHeight) || (dy > 0 && child.getBottom() > mParentHeight))) {
            scale(child, target, dy);
            // Consuming all of dy stops both the scrolling child and the bar's normal offset from
            // moving.
            consumed[1] = dy;
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                    @NonNull View target, float velocityX, float velocityY) {
        // 处于放大状态时不让惯性滑动把头部收起
        if (mTotalDy > 0 || mRecovering) {
            return true;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl,
                                   @NonNull View target, int type) {
        recovery(abl);
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    private void scale(AppBarLayout abl, View target, int dy) {
        // Dragging down gives a negative dy, which grows the distance. Three drags of dy = -50
        // give 150px, scale 1.3 and progress 0.3; reaching 500px gives scale 2.
        mTotalDy = Math.max(0, Math.min(TARGET_HEIGHT, mTotalDy - dy));
        mLastScale = 1f + mTotalDy / TARGET_HEIGHT;
        applyScale(abl, mLastScale);
        // Holds the scrolling content at its top while the header stretches.
        target.setScrollY(0);
        notifyProgress(mLastScale, false);
    }

    private void applyScale(AppBarLayout abl, float scale) {
        mTargetView.setScaleX(scale);
        mTargetView.setScaleY(scale);
        // The bar grows by half of the image's extra height; for example, a 600px image at scale
        // 1.3 adds 90px.
        abl.setBottom(mParentHeight + (int) (mTargetViewHeight / 2f * (scale - 1f)));
    }

    private void notifyProgress(float scale, boolean isAuto) {
        if (mListener != null) {
            // Progress is the scale minus 1, clamped to 0..1, so scale 2 reports 1.
            mListener.onProgressChange(Math.max(0f, Math.min(1f, scale - 1f)), isAuto);
        }
    }

    private void recovery(final AppBarLayout abl) {
        // Nothing is recovered when there was no stretch, and a running animation is not
        // restarted.
        if (mTargetView == null || mTotalDy <= 0 || mRecovering) {
            return;
        }
        mTotalDy = 0;
        mRecovering = true;
        final float startScale = mLastScale;
        // A full pull reports (1.0, true) once before the animation starts; the animation's own
        // reports then fall below 1.
        if (startScale >= 2f) {
            notifyProgress(2f, true);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(startScale, 1f).setDuration(RECOVERY_DURATION);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            applyScale(abl, value);
            // The first frame repeats the start scale, so it is not reported a second time.
            if (animation.getAnimatedFraction() > 0) {
                notifyProgress(value, true);
            }
            // Recovery ends only on the final frame, so new drags stay blocked for the whole 200
            // ms.
            if (animation.getAnimatedFraction() >= 1f) {
                mLastScale = 1f;
                mRecovering = false;
            }
        });
        animator.start();
    }

    /**
     * 下拉进度监听。
     */
    public interface onProgressChangeListener {

        /**
         * @param progress 0～1，1 表示拉满
         * @param isAuto   是否为松手后的自动回弹
         */
        void onProgressChange(float progress, boolean isAuto);
    }
}
