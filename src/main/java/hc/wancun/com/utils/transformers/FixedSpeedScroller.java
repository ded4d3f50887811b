/*
 * A Scroller whose two startScroll overloads both use one stored duration, with a quintic ease-out
 * curve. Build it, optionally set the duration, then call initViewPagerScroll so ViewPager uses it
 * for its page scrolls.
 */
package hc.wancun.com.utils.transformers;

import android.content.Context;
import android.util.Log;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 让 ViewPager 的翻页以固定时长滚动：不论是手指松开后的滑动还是 setCurrentItem() 的切换，
 * 都用 {@link #setmDuration(int)} 设定的时长。用 {@link #initViewPagerScroll(ViewPager)} 装到 ViewPager 上。
 */
public class FixedSpeedScroller extends Scroller {

    /** ViewPager 自带的减速插值器：先快后慢 */
    private static final Interpolator INTERPOLATOR = t -> {
        t -= 1.0f;
        // After the shift the curve is (t−1)^5 + 1. It is 0 at the start, 1 at the end and 0.96875
        // halfway, so most of the movement happens early.
        return t * t * t * t * t + 1.0f;
    };

    /** 翻页时长，毫秒；数值越大切换越慢 */
    private int mDuration = 1500;

    public FixedSpeedScroller(Context context) {
        super(context, INTERPOLATOR);
    }

    /**
     * Takes effect on the next scroll started; a scroll already running keeps the duration it
     * began with.
     */
    public void setmDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // 忽略 ViewPager 按距离算出的时长
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * 通过反射把这个 Scroller 设为 ViewPager 的 mScroller。
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // If the field cannot be found or set, a warning is logged and the ViewPager keeps its
            // own Scroller.
            field.set(viewPager, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.w("FixedSpeedScroller", "ViewPager 的 mScroller 无法替换", e);
        }
    }
}
