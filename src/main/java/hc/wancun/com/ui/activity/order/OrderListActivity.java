/*
 * Shows car orders and goods orders as two pages of a ViewPager, with a tappable label for each. A
 * tap moves the pager to that page. The scroll callback recolours the labels from the pager's
 * current item, so swipes and taps leave the same label highlighted.
 */
package hc.wancun.com.ui.activity.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseFragmentAdapter;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.ui.fragment.BuyCarOrderFragment;
import hc.wancun.com.ui.fragment.BuyGoodsOrderFragment;
import hc.wancun.com.utils.transformers.CubePageTransformer;
import hc.wancun.com.utils.transformers.FixedSpeedScroller;

public class OrderListActivity extends MyActivity implements ViewPager.OnPageChangeListener {
    private TitleBar mTop;
    private CardView mCardView;
    private AppCompatTextView mBuyCarOrder;
    private AppCompatTextView mGoodsOrder;
    private ViewPager mViewPage;

    private BaseFragmentAdapter<MyFragment> mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        mTop = (TitleBar) findViewById(R.id.top);
        mCardView = (CardView) findViewById(R.id.card_view);
        mBuyCarOrder = (AppCompatTextView) findViewById(R.id.buy_car_order);
        mGoodsOrder = (AppCompatTextView) findViewById(R.id.goods_order);
        mViewPage = (ViewPager) findViewById(R.id.view_page);

        setOnClickListener(mBuyCarOrder, mGoodsOrder);
    }

    @Override
    protected void initData() {
        // Page order matters: index 0 is car orders and index 1 is goods orders, and both onClick
        // and onPageScrolled hard-code these indexes.
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        mPagerAdapter.addFragment(BuyCarOrderFragment.newInstance());
        mPagerAdapter.addFragment(BuyGoodsOrderFragment.newInstance());
        mViewPage.setAdapter(mPagerAdapter);

        // Pages turn with a cube animation; the true argument draws pages in reverse order, as the
        // transformer's overlap needs.
        mViewPage.setPageTransformer(true, new CubePageTransformer());
        mViewPage.setPageMargin(20);
        // Replaces the pager's scroller so page changes, including those from setCurrentItem in
        // onClick, animate over a fixed duration of 600.
        FixedSpeedScroller scroller = new FixedSpeedScroller(this);
        scroller.setmDuration(600);
        scroller.initViewPagerScroll(mViewPage);
        mViewPage.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mBuyCarOrder) {
            mBuyCarOrder.setTextColor(getResources().getColor(R.color.colorBlack));
            mGoodsOrder.setTextColor(getResources().getColor(R.color.colorHint));
            // The colours are set here and again by onPageScrolled while the pager animates to
            // this page.
            mViewPage.setCurrentItem(0);
        } else if (view == mGoodsOrder) {
            mBuyCarOrder.setTextColor(getResources().getColor(R.color.colorHint));
            mGoodsOrder.setTextColor(getResources().getColor(R.color.colorBlack));
            mViewPage.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Reads getCurrentItem rather than the position argument, so the highlight flips as soon
        // as the pager's current item changes, not when the drag passes halfway. Indexes other
        // than 0 and 1 leave the colours unchanged.
        if (mViewPage.getCurrentItem() == 0) {
            mBuyCarOrder.setTextColor(getResources().getColor(R.color.colorBlack));
            mGoodsOrder.setTextColor(getResources().getColor(R.color.colorHint));
        } else if (mViewPage.getCurrentItem() == 1) {
            mBuyCarOrder.setTextColor(getResources().getColor(R.color.colorHint));
            mGoodsOrder.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
