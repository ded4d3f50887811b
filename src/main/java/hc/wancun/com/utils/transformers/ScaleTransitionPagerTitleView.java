/*
 * A pager title that scales on both axes with selection, on top of the parent's colour change.
 * Selected titles are full size and deselected ones are at mMinScale. onEnter and onLeave
 * interpolate linearly by the percent they are given.
 */
package hc.wancun.com.utils.transformers;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 随翻页缩放的标题：选中时原大小，未选中时缩到 minScale，滑动过程中在两者之间渐变，颜色渐变同父类。
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private final float mMinScale;

    public ScaleTransitionPagerTitleView(Context context, float minScale) {
        super(context);
        mMinScale = minScale;
        // 一开始都是未选中的大小，选中的那一个在 onSelected 时放大
        setScale(minScale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScale(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScale(mMinScale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // With minScale 0.8, enterPercent 0.5 gives 0.8 + 0.2 × 0.5 = 0.9.
        setScale(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter: leavePercent 0 keeps 1.0 and 1 reaches mMinScale; 0.5 with minScale 0.8
        // gives 0.9.
        setScale(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
