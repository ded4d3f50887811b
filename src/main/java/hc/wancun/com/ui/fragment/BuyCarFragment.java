/*
 * Builds a two-tab buying screen: a ViewPager holding an easy-purchase page and an advance-payment
 * page, with a MagicIndicator tab strip bound to it. initView fills the adapter, adds a cube page
 * transform and a slowed scroller, then builds a navigator whose titles switch the pager when
 * tapped. Title index i selects adapter page i, so the title array and the order of fragments must
 * match. Event-bus messages coded OPEN_BUY_CAR let other screens switch the page.
 */
package hc.wancun.com.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseFragmentAdapter;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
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

public final class BuyCarFragment extends MyFragment<HomeActivity> {

    private MagicIndicator mTabLayout;
    private ViewPager mViewPager;

    /**
     * Indexed in step with the adapter pages. A new tab needs both a title here and a fragment
     * added in initView, at the same position.
     */
    private String[] tabTitle=new String[]{"无忧购车","预付豪车"};

    private BaseFragmentAdapter<MyFragment> mPagerAdapter;

    public static BuyCarFragment newInstance() {
        return new BuyCarFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.buy_car_fragment;
    }

    @Override
    protected void initView() {
        mTabLayout=findViewById(R.id.tab_layout);
        mViewPager=findViewById(R.id.view_page);

        // Fragments are added in tab order: index 0 is the easy-purchase page and index 1 is the
        // advance page.
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        mPagerAdapter.addFragment(EasyBuyCarFragment.newInstance());
        mPagerAdapter.addFragment(AdvanceCarFragment.newInstance());
        mViewPager.setAdapter(mPagerAdapter);
        // Passing true makes the ViewPager draw pages in reverse order while the cube transform
        // runs.
        mViewPager.setPageTransformer(true, new CubePageTransformer());
        // The margin is in raw pixels, not dp, so its visible width changes with screen density.
        mViewPager.setPageMargin(20);
        FixedSpeedScroller scroller = new FixedSpeedScroller(getAttachActivity());
        // 页面切换时长，数值越大切换的速度越慢
        scroller.setmDuration(600);
        // Attaches the 600 ms scroller to the pager, so tab taps and event-driven switches animate
        // at that fixed pace.
        scroller.initViewPagerScroll(mViewPager);

        // Pads the tab strip by the status bar height so the titles are not drawn under it.
        ImmersionBar.setTitleBar(getAttachActivity(), mTabLayout);

        mTabLayout.setBackgroundColor(Color.parseColor("#F7F9FF"));
        CommonNavigator commonNavigator = new CommonNavigator(getAttachActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView mPagerTitleView = new ScaleTransitionPagerTitleView(context,0.58f);
                mPagerTitleView.setText(tabTitle[index]);
                mPagerTitleView.setTextSize(24);
                mPagerTitleView.setNormalColor(Color.parseColor("#AAAAAA"));
                mPagerTitleView.setSelectedColor(Color.parseColor("#040405"));
                mPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only moves the pager. The binding below then updates the highlighted
                        // title and the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return mPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                ImagePagerIndicator indicator = new ImagePagerIndicator(context);
                indicator.setMode(ImagePagerIndicator.MODE_EXACTLY);
                // dip2px turns dp into pixels by screen density. At density 3, the 6 dp height
                // becomes 18 px and the 45 dp width becomes 135 px.
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 45));
                return indicator;
            }
        });
        mTabLayout.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the strip, so the highlight
        // follows swipes as well as taps.
        ViewPagerHelper.bind(mTabLayout, mViewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // OPEN_BUY_CAR: 切换到指定的标签页
        if (event.getCode()==EventCode.OPEN_BUY_CAR){
            // Event data must be a boxed Integer page index. ViewPager clamps out-of-range values
            // to 0 or 1, while null data throws when it is unboxed.
            mViewPager.setCurrentItem((int) event.getData());
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Without registration, onReceiveEvent never receives the OPEN_BUY_CAR page switch.
        return true;
    }
}
