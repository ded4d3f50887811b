/*
 * Full-screen image viewer. The static start methods put a URL list and a start index into the
 * intent. initData reads them back, closes at once if the list is missing or empty, clamps the
 * index and attaches the pager adapter. The "current / total" indicator and page listener are used
 * only when there is more than one image. The status bar is hidden and uses light icons.
 */
package hc.wancun.com.ui.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.ui.pager.ImagePagerAdapter;

/**
 * 全屏查看图片：左右滑动翻看，多张时底部显示“当前 / 总数”，点击图片关闭。
 */
public final class ImagePreviewActivity extends MyActivity implements ViewPager.OnPageChangeListener {

    private static final String IMAGE = "picture";
    private static final String INDEX = "index";

    private ViewPager mViewPager;
    private TextView mIndicatorView;

    private ArrayList<String> mImages;

    /**
     * 查看一张图片。
     */
    public static void start(Context context, String url) {
        // A single URL is wrapped in a one-item list, so both entry points build the same intent.
        ArrayList<String> images = new ArrayList<>(1);
        images.add(url);
        start(context, images, 0);
    }

    /**
     * 查看一组图片，从第 index 张开始。
     */
    public static void start(Context context, ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(IMAGE, urls);
        intent.putExtra(INDEX, index);
        // Starting from a non-Activity context, such as the application context, requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // 全屏看图，隐藏状态栏
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
    }

    @Override
    public boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.vp_image_preview_pager);
        mIndicatorView = findViewById(R.id.tv_image_preview_indicator);
    }

    @Override
    protected void initData() {
        mImages = getStringArrayList(IMAGE);
        if (mImages == null || mImages.isEmpty()) {
            finish();
            return;
        }
        mViewPager.setAdapter(new ImagePagerAdapter(this, mImages));
        // The index is clamped into range: with 3 images, index 5 becomes 2 and -1 becomes 0.
        int index = Math.max(0, Math.min(getInt(INDEX), mImages.size() - 1));
        if (mImages.size() > 1) {
            mIndicatorView.setVisibility(View.VISIBLE);
            mViewPager.addOnPageChangeListener(this);
        } else {
            mIndicatorView.setVisibility(View.GONE);
        }
        mViewPager.setCurrentItem(index, false);
        // The listener reports only changes and is absent for a single image, so the indicator
        // text is set directly. For one image it is set but stays hidden.
        onPageSelected(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mIndicatorView.setText((position + 1) + " / " + mImages.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
