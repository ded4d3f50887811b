/*
 * First-launch guide pager. initView attaches the adapter and page listener, then initData builds
 * one indicator dot per adapter page and applies the current page by hand. Each page change
 * recolors the dots. On the last page it swaps the dot row for the start button, whose click opens
 * HomeActivity in a fresh task.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import hc.wancun.com.R;
import hc.wancun.com.adapter.GuideAdapter;
import hc.wancun.com.common.MyActivity;

/**
 * 首次启动的引导页：左右滑动浏览几张介绍图，下方圆点标出当前页，最后一页出现“立即体验”按钮，点击进入首页。
 */
public final class GuideActivity extends MyActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btn_start)
    TextView btnStart;
    @BindView(R.id.page_indicator)
    LinearLayout pageIndicator;

    private GuideAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        mAdapter = new GuideAdapter(this);
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(this);
        setOnClickListener(btnStart);
    }

    @Override
    protected void initData() {
        // 每页一个圆点
        int size = (int) (getResources().getDisplayMetrics().density * 8);
        // Dots are 8dp converted to pixels, with half that on each side. At density 3 that is 24px
        // dots with 12px margins. The adapter is already set, so getCount matches the pages.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
            // Each dot gets its own GradientDrawable so onPageSelected can cast it back and color
            // dots one by one. One shared drawable would recolor every dot at once.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            dot.setBackground(drawable);
            pageIndicator.addView(dot);
        }
        // The listener fires only on changes, so the starting page is applied here. Otherwise no
        // dot would be highlighted and the button would keep its layout visibility.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        if (v == btnStart) {
            // 引导页之下还留着启动页，一并清掉，返回键不再回到它们
            startActivity(new Intent(this, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < pageIndicator.getChildCount(); i++) {
            GradientDrawable drawable = (GradientDrawable) pageIndicator.getChildAt(i).getBackground();
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
        }
        // With three pages, position 2 is last, so the button appears and the dots hide. Swiping
        // back to 1 reverses both.
        boolean last = position == mAdapter.getCount() - 1;
        btnStart.setVisibility(last ? View.VISIBLE : View.GONE);
        pageIndicator.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 引导页不能侧滑关闭。
     */
    @Override
    public boolean isSwipeEnable() {
        return false;
    }
}
