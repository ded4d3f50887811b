/*
 * Gives a CoordinatorLayout app bar a pull-to-zoom header. While the app bar sits at its resting
 * height, a downward touch drag scales the top image and pushes the app bar bottom down, and the
 * collapsing toolbar, user info block, avatar and tag are moved to follow the new bottom. An
 * upward drag shrinks the header back first and consumes the scroll. On release a ValueAnimator
 * animates back to the resting height, or plays an out-and-back bounce after a downward fling. The
 * drag handlers and the animator share mTotalDy, mScaleValue and valueAnimator. recycle() drops
 * the animator.
 */
package hc.wancun.com.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.bar.TitleBar;

import hc.wancun.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 实现头部放大效果
 */
public class AppbarZoomBehavior extends AppBarLayout.Behavior {

    private AppBarLayout mAppBar;
    //AppBarLayout的高度
    private int mAppBarHeight;
    //头部图片的高度-刚进入界面时
    private int mIvScaleHeight;
    private CollapsingToolbarLayout mCollapsingToolbar;
    private ConstraintLayout mUserInfoLayout;
    private int mConstraintNoCollapsHeight;
    private AppCompatImageView mIvScale;
    private AppCompatImageView mUserAvatar;
    private AppCompatImageView mUserVTag;
    private MagicIndicator mTabLayout;
    private TitleBar mTitleBar;
    private int mAvatarHeight;
    private int mIvHeadBottom;
    private int mVTagBottom;
    private int mVTagHeight;
    private int mConstraintPersonInfoHeight;

    private float mTotalDy;
    /**
     * Drag distance that gives the largest zoom, scale 2.
     */
    private static final float MAX_ZOOM_HEIGHT = 1500f;
    private boolean isAllowScale;
    private float mVelocityY;
    private float mScaleValue;
    private int mAppBarLastBottom;
    private int mdYUnconsumed;
    private ValueAnimator valueAnimator;
    private int duration;
    private int initCount;
    private int currentAppBarHeight;
    private boolean isRefresh = false;   //拖拽是否满足刷新条件
    private int rate = 600;    //恢复所需时间的速率 ：数值越大恢复时间越长

    /**
     * Constructor with inflation arguments, so the behavior can be set from layout XML.
     */
    public AppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        boolean handlered = super.onLayoutChild(parent, child, layoutDirection);
        // Sizes are cached only on the first layout, so they hold the unzoomed geometry; caching
        // again while zoomed would record the enlarged sizes.
        if (initCount == 0) {
            init(parent, child);
            initCount++;
        }
        return handlered;
    }

    private void init(CoordinatorLayout parent, AppBarLayout child) {
        mAppBar = child;
        mIvScale = parent.findViewById(R.id.top_img);
        mUserAvatar = parent.findViewById(R.id.user_avatar);
        mUserVTag = parent.findViewById(R.id.user_v_tag);
        mTabLayout = parent.findViewById(R.id.tab_layout);
        mTitleBar = parent.findViewById(R.id.title_bar);
        mCollapsingToolbar = parent.findViewById(R.id.ctl_home_bar);
        mUserInfoLayout = parent.findViewById(R.id.user_info_layout);
        mAppBarHeight = mAppBar.getHeight();
        mIvScaleHeight = mIvScale.getHeight();
        mAvatarHeight = mUserAvatar.getHeight();
        mVTagHeight = mUserVTag.getHeight();
        mConstraintNoCollapsHeight = mTabLayout.getHeight();
        mConstraintPersonInfoHeight = mUserInfoLayout.getHeight();
        mIvHeadBottom = mUserAvatar.getBottom();
        mVTagBottom = mUserVTag.getBottom();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // A new drag stops a running bounce and clears isAllowScale, so the user takes over from
        // the current zoom.
        if (child.getHeight() > mAppBarHeight) {
            if (valueAnimator != null) {
                //如果在拖拽过程中再次拖拽 则取消回弹动画
                isAllowScale = false;
                valueAnimator.cancel();
            }
        }
        // Accepts every nested scroll, whatever its axes or type.
        return true;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (child.getHeight() > mAppBarHeight) {
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
        }
        // Kept so onStopNestedScroll can tell whether the last movement was downward.
        mdYUnconsumed = dy;
        //手指向下拖拽时放大头部
        if (mIvScale != null && (child.getBottom() >= mAppBarHeight && dy < 0 && type == 0)) {
            zoomHeaderImageView(child, dy);
            //已放大时向上拖拽，先缩小头部并消耗滑动距离
        } else if (mIvScale != null && (child.getBottom() > mAppBarHeight && dy > 0 && type == 0)) {
            zoomHeaderImageView(child, dy);
            // Consumes the whole dy so the content does not scroll while the header is still
            // shrinking.
            consumed[1] = dy;
            //其余情况交给默认处理
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    /**
     * 放大整个Appbar
     */
    private void zoomHeaderImageView(AppBarLayout child, int dy) {
        //dy < 0 图片放大，大于0 图片恢复
        mTotalDy += -dy;
        mTotalDy = Math.min(mTotalDy, MAX_ZOOM_HEIGHT);
        //移动的距离乘以一个系数，并与目前的缩放值相加
        mScaleValue = Math.max(1f, mTotalDy / MAX_ZOOM_HEIGHT + 1.0f);
        ViewCompat.setScaleX(mIvScale, mScaleValue);
        ViewCompat.setScaleY(mIvScale, mScaleValue);
        //在中心点放大
        mAppBarLastBottom = mAppBarHeight + (int) (mIvScaleHeight * (mScaleValue - 1) / 2);
        child.setBottom(mAppBarLastBottom);
        // Each child keeps the offset from the app bar bottom it had at init, so the user info
        // block, avatar and tag move down with the stretched header.
        mCollapsingToolbar.getLayoutParams().height = (mAppBarLastBottom - mConstraintNoCollapsHeight);
        mCollapsingToolbar.requestLayout();
        mUserInfoLayout.setTop(mAppBarLastBottom - mConstraintNoCollapsHeight - mConstraintPersonInfoHeight);
        mUserInfoLayout.setBottom(mAppBarLastBottom - mConstraintNoCollapsHeight);
        mUserAvatar.setTop(mAppBarLastBottom - (mAppBarHeight - mIvHeadBottom) - mAvatarHeight);
        mUserAvatar.setBottom(mAppBarLastBottom - (mAppBarHeight - mIvHeadBottom));
        mUserVTag.setTop(mAppBarLastBottom - (mAppBarHeight - mVTagBottom) - mVTagHeight);
        mUserVTag.setBottom(mAppBarLastBottom - (mAppBarHeight - mVTagBottom));
        // Set once the pull passes half of MAX_ZOOM_HEIGHT, 750.
        if (mTotalDy > MAX_ZOOM_HEIGHT / 2) {
            isRefresh = true;
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        //向下甩动的速度足够时，允许放大回弹
        if (velocityY < -100) {
            isAllowScale = true;
        }
        mVelocityY = velocityY;
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }


    /**
     * 抬起手指后，松手并恢复原始大小
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // Runs first: an upward fling snaps the header back to its resting height, so neither
        // branch below animates afterward.
        isScrollBack();
        //松手时处于初始高度且向下甩动，播放先放大再恢复的动画
        if (child.getBottom() == mAppBarHeight && isAllowScale && mdYUnconsumed < 0) {
            mTotalDy = Math.min(-mdYUnconsumed, MAX_ZOOM_HEIGHT);
            mScaleValue = Math.max(1f, mTotalDy / MAX_ZOOM_HEIGHT + 1.0f);
            mAppBarLastBottom = mAppBarHeight;
            duration = (int) (rate * 2 * (mScaleValue - 1));
            recovery(child, false, duration, 1f, mScaleValue, 1f);
        } else if (child.getHeight() > mAppBarHeight) {
            // Reverses the bottom formula in zoomHeaderImageView: 60 px of stretch on a 600 px
            // image gives 1.2. The duration is then 600 * 0.2 = 120 ms, halved to 60 ms.
            mScaleValue = 1 + 2.0f * ((child.getBottom() - mAppBarHeight)) / mIvScaleHeight;
            duration = (int) (rate * (mScaleValue - 1));
            recovery(child, true, duration / 2, mScaleValue, 1f);
        }
    }

    /**
     * 恢复高度的方法
     *
     * @param appBarLayout appBar对象
     * @param isRecovery   是否是因为拖拽而进行的恢复，如果是则恢复到appBar原始高度，否则恢复到被放大前的状态
     * @param duration     动画过渡周期
     * @param value        动画的值
     */
    private void recovery(AppBarLayout appBarLayout, boolean isRecovery, int duration, float... value) {
        // Three values give the out-and-back bounce and two give a straight return, since ofFloat
        // passes through each value in order.
        valueAnimator = ValueAnimator.ofFloat(value).setDuration(duration);
        // Captured once, so every frame interpolates from the height the app bar had when the
        // animation began.
        currentAppBarHeight = appBarLayout.getHeight();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float s = (float) animation.getAnimatedValue();
                //设置头部图片缩放
                ViewCompat.setScaleX(mIvScale, s);
                ViewCompat.setScaleY(mIvScale, s);
                //设置appbar高度
                if (isRecovery) {//1、因松手引起的回弹，此时恢复到appbar本身高度
                    //此delta是特指appBar高度改变值
                    int delta = currentAppBarHeight - mAppBarHeight;
                    // Moves the bottom in step with the scale: at s = mScaleValue it stays at
                    // currentAppBarHeight, and at s = 1 it drops by the full delta to
                    // mAppBarHeight.
                    appBarLayout.setBottom((int) (currentAppBarHeight - (mScaleValue - s) * delta / (mScaleValue - 1.0f)));
                } else {//2、恢复至被放大前高度
                    // Same bottom formula as a drag, so the bounce stretches the app bar exactly
                    // as pulling would.
                    appBarLayout.setBottom(mAppBarHeight + (int) (mIvScaleHeight * (s - 1) / 2));
                }
                //设置打底layout高度
                mCollapsingToolbar.getLayoutParams().height = (appBarLayout.getBottom() - mConstraintNoCollapsHeight);
                mCollapsingToolbar.requestLayout();
                //设置打底layout里各个控件的位置
                mUserInfoLayout.setTop(appBarLayout.getBottom() - mConstraintNoCollapsHeight - mConstraintPersonInfoHeight);
                mUserInfoLayout.setBottom(appBarLayout.getBottom() - mConstraintNoCollapsHeight);
                mUserAvatar.setTop(appBarLayout.getBottom() - (mAppBarHeight - mIvHeadBottom) - mAvatarHeight);
                mUserAvatar.setBottom((appBarLayout.getBottom() - (mAppBarHeight - mIvHeadBottom)));
                mUserVTag.setTop(appBarLayout.getBottom() - (mAppBarHeight - mVTagBottom) - mVTagHeight);
                mUserVTag.setBottom((appBarLayout.getBottom() - (mAppBarHeight - mVTagBottom)));
                //赋值给全局变量，记录高度
                mTotalDy = MAX_ZOOM_HEIGHT * (s - 1);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag stops the next release from replaying the bounce without a new
                // downward fling.
                isAllowScale = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel, for example from a new drag, clears the flag the same way as a normal
                // end.
                isAllowScale = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    /**
     * 回弹效果
     */
    private void isScrollBack() {
        // A positive velocity above 100 is an upward fling, which resets the header at once and
        // skips any animation.
        if (mVelocityY > 100) {
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
            // Already at the resting height, so only the stored velocity is cleared.
            if (mAppBar.getHeight() == mAppBarHeight) {
                mVelocityY = 0;
                return;
            }
            ViewCompat.setScaleX(mIvScale, 1f);
            ViewCompat.setScaleY(mIvScale, 1f);
            // Puts the app bar and its children back at their init positions; mTotalDy is then
            // reset so the next pull starts from zero.
            mAppBar.setBottom(mAppBarHeight);

            mCollapsingToolbar.getLayoutParams().height = (mAppBar.getBottom() - mConstraintNoCollapsHeight);
            mCollapsingToolbar.requestLayout();
            mUserInfoLayout.setTop(mAppBar.getBottom() - mConstraintNoCollapsHeight - mConstraintPersonInfoHeight);
            mUserInfoLayout.setBottom(mAppBar.getBottom() - mConstraintNoCollapsHeight);
            mUserAvatar.setTop(mAppBar.getBottom() - (mAppBarHeight - mIvHeadBottom) - mAvatarHeight);
            mUserAvatar.setBottom((mAppBar.getBottom() - (mAppBarHeight - mIvHeadBottom)));
            mUserVTag.setTop(mAppBar.getBottom() - (mAppBarHeight - mVTagBottom) - mVTagHeight);
            mUserVTag.setBottom((mAppBar.getBottom() - (mAppBarHeight - mVTagBottom)));
            isAllowScale = false;
            mTotalDy = 0;
            mVelocityY = 0;
        }
    }

    /**
     * Cancels the animator and removes its listeners. Nulling it makes the drag handlers skip
     * their cancel calls until recovery creates a new one.
     */
    public void recycle() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator = null;
        }
    }
}
