/** Stand-in for BannerViewPager (com.zhpan.bannerview, 3.x single-type API): a ViewPager2 of adapter pages with a dot indicator, paging every 3 s while its lifecycle is resumed. View stand-in. */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.utils.BannerUtils;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final long INTERVAL = 3000;

    private final ViewPager2 viewPager;
    private final DotIndicator indicator;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean looping;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // In this stub the page index wraps from the last page back to page 0, because the
                // adapter reports only the real items. The library, when looping is on, reports a
                // larger item count to the pager, so auto-paging keeps moving forward.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            if (looping) postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new DotIndicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = BannerUtils.dp2px(10);
        addView(indicator, lp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) startLoop();
                else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setPageClickListener(pageClickListener);
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        if (adapter != null) adapter.setPageClickListener(listener);
        return this;
    }

    /** Builds the pager with an empty list; data comes later through refreshData. */
    public void create() {
        create(null);
    }

    public void create(List<T> data) {
        if (adapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        viewPager.setAdapter(adapter);
        refreshData(data);
    }

    public void refreshData(List<T> list) {
        if (adapter == null) return;
        adapter.setData(list);
        indicator.setCount(adapter.getItemCount());
        if (adapter.getItemCount() > 0) {
            viewPager.setCurrentItem(0, false);
            indicator.setCurrent(0);
        }
    }

    public List<T> getData() {
        return adapter.getData();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void startLoop() {
        if (looping) return;
        looping = true;
        postDelayed(nextPage, INTERVAL);
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** Indicator style constant (4 = round rect). Only stored; the dots are drawn as round rects. */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicator.style = style;
        return this;
    }

    /** Indicator slide mode constant. Only stored; the current dot switches without animation. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicator.slideMode = slideMode;
        return this;
    }

    /** Half the widths of a normal and of the checked dot. */
    public BannerViewPager<T> setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        indicator.normalWidth = normalRadius * 2;
        indicator.checkedWidth = checkedRadius * 2;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicator.dotHeight = height;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
        return this;
    }

    /** Round-rect dots, one per page, the current one wider and opaque. */
    static class DotIndicator extends View {
        int style;
        int slideMode;
        int normalWidth = BannerUtils.dp2px(8);
        int checkedWidth = BannerUtils.dp2px(8);
        int dotHeight = BannerUtils.dp2px(8);
        int gap = BannerUtils.dp2px(8);
        int count;
        int current;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        DotIndicator(Context context) {
            super(context);
        }

        void setCount(int count) {
            this.count = count;
            requestLayout();
            invalidate();
        }

        void setCurrent(int current) {
            this.current = current;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = count == 0 ? 0 : (count - 1) * (normalWidth + gap) + checkedWidth;
            setMeasuredDimension(width, count == 0 ? 0 : dotHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float left = 0;
            for (int i = 0; i < count; i++) {
                int w = i == current ? checkedWidth : normalWidth;
                paint.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
                rect.set(left, 0, left + w, dotHeight);
                canvas.drawRoundRect(rect, dotHeight / 2f, dotHeight / 2f, paint);
                left += w + gap;
            }
        }
    }
}
