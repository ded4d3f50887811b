/*
 * Shows an order's bills on two swipeable pages, a fare bill and an extra-service bill, each a
 * fragment built from the order id in extra "id". initView builds the pager with a cube page
 * transformer and a custom scroller. It then builds a MagicIndicator whose titles come from
 * tabTitle and whose image indicator marks the current page. ViewPagerHelper.bind keeps tab
 * selection and page position in step; initData does nothing.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.hjq.base.BaseFragmentAdapter;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.ui.fragment.FareBillFragment;
import hc.wancun.com.ui.fragment.ServiceBillFragment;
import hc.wancun.com.utils.transformers.CubePageTransformer;
import hc.wancun.com.utils.transformers.FixedSpeedScroller;
import hc.wancun.com.utils.transformers.ImagePagerIndicator;
import hc.wancun.com.utils.transformers.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 *    desc   : 订单账单
 */
public final class PayBillActivity extends MyActivity {
    private ViewPager mViewPager;
    private MagicIndicator mTabLayout;
    private BaseFragmentAdapter<MyFragment> mPagerAdapter;
    /**
     * Title index i selects page i, so this order must match the order fragments are added in
     * initView.
     */
    private String[] tabTitle = {"车费账单", "附加服务账单"};

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PayBillActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_bill;
    }

    @Override
    protected void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_page);
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        // Fare bill becomes page 0 and service bill page 1.
        mPagerAdapter.addFragment(FareBillFragment.newInstance(getString("id")));
        mPagerAdapter.addFragment(ServiceBillFragment.newInstance(getString("id")));
        mViewPager.setAdapter(mPagerAdapter);
        // The first argument asks the ViewPager to draw pages in reverse order while the
        // transformer runs.
        mViewPager.setPageTransformer(true, new CubePageTransformer());
        // Pages are separated by a 20-pixel gap.
        mViewPager.setPageMargin(20);
        // A FixedSpeedScroller given 600 is attached to mViewPager through initViewPagerScroll.
        FixedSpeedScroller scroller = new FixedSpeedScroller(this);
        scroller.setmDuration(600);
        scroller.initViewPagerScroll(mViewPager);
        mTabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from tabTitle, so adding a tab needs both a title and a
                // fragment.
                return tabTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 0.58f);
                simplePagerTitleView.setText(tabTitle[index]);
                simplePagerTitleView.setTextSize(24);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                // Normal and selected colours are both white, so selection is not shown by text
                // colour.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title's listener switches to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ImagePagerIndicator indicator = new ImagePagerIndicator(context);
                indicator.setMode(ImagePagerIndicator.MODE_EXACTLY);
                indicator.setDrawable(R.drawable.tab_indicator_03);
                // dip2px converts the 6 dp height and 45 dp width into pixels for this context.
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 45));
                return indicator;
            }
        });
        mTabLayout.setNavigator(commonNavigator);
        // Bound after setNavigator so swipes move the indicator and tab clicks move the pager.
        ViewPagerHelper.bind(mTabLayout, mViewPager);
    }

    @Override
    protected void initData() {

    }
}
