/*
 * Draws a Drawable as a tab indicator along the bottom of this view. The navigator supplies title
 * positions through onPositionDataProvide. Each onPageScrolled works out the horizontal span from
 * the current and next title, sets a bottom strip mLineHeight pixels tall and requests a redraw.
 * onDraw then stretches the drawable over that rectangle.
 */
package hc.wancun.com.utils.transformers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

import hc.wancun.com.R;

/**
 * 用一张图片做指示器：图片画在当前标题下方，翻页时随之滑动。
 * 宽度的取法同 LinePagerIndicator：{@link #MODE_MATCH_EDGE} / {@link #MODE_WRAP_CONTENT} 与标题同宽，
 * {@link #MODE_EXACTLY} 固定为 lineWidth 并在标题下居中。
 */
public class ImagePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * MODE_MATCH_EDGE and MODE_WRAP_CONTENT both use the title's own edges here; only MODE_EXACTLY
     * changes the span.
     */
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private Drawable mDrawable;
    /**
     * Reused across frames. It stays empty until the first scroll or selection, and while it is
     * empty onDraw draws nothing.
     */
    private final Rect mDrawRect = new Rect();
    private List<PositionData> mPositionDataList = new ArrayList<>();

    public ImagePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
        // 没有指定图片时用默认的标签指示图
        mDrawable = ContextCompat.getDrawable(context, R.drawable.tab_indicator_03);
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        // Height and width changes show only after the next onPageScrolled, since these setters do
        // not redraw.
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setDrawable(@DrawableRes int resId) {
        mDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    private float left(PositionData data) {
        // Example in MODE_EXACTLY: a title with left 100 and width 80, with lineWidth 30, gives
        // left 125 and right 155, centred under the title.
        return mMode == MODE_EXACTLY ? data.mLeft + (data.width() - mLineWidth) / 2 : data.mLeft;
    }

    private float right(PositionData data) {
        return mMode == MODE_EXACTLY ? data.mLeft + (data.width() + mLineWidth) / 2 : data.mRight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList.isEmpty()) {
            return;
        }
        // Both indices are clamped to the last title, so on the final page next equals current and
        // the image stays put.
        PositionData current = mPositionDataList.get(Math.min(position, mPositionDataList.size() - 1));
        PositionData next = mPositionDataList.get(Math.min(position + 1, mPositionDataList.size() - 1));
        // Edges move linearly with positionOffset: between lefts 125 and 225 at offset 0.4 the
        // left edge is 165, and the int cast drops any fraction.
        mDrawRect.left = (int) (left(current) + (left(next) - left(current)) * positionOffset);
        mDrawRect.right = (int) (right(current) + (right(next) - right(current)) * positionOffset);
        mDrawRect.bottom = getHeight();
        mDrawRect.top = (int) (getHeight() - mLineHeight);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The new list is stored without a redraw, so the image moves at the next scroll or
        // selection.
        mPositionDataList = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDrawable == null || mDrawRect.isEmpty()) {
            return;
        }
        mDrawable.setBounds(mDrawRect);
        mDrawable.draw(canvas);
    }
}
