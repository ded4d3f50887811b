/*
 * Shows the user's coupons as two pages in a ViewPager, with two text labels acting as tabs.
 * Clicking a label highlights it and moves the pager to its page. Swiping also fires
 * onPageScrolled, which recolors the labels from the pager's current item, so the labels follow
 * the visible page either way. initData uses mViewPage, so it depends on initView having already
 * looked the views up. The title bar's right action opens a dialog listing the coupon rules.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.base.BaseDialog;
import com.hjq.base.BaseFragmentAdapter;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.helper.KeyboardUtils;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.ui.fragment.MyCanUseCouponFragment;
import hc.wancun.com.ui.fragment.MyNotUseCouponFragment;
import hc.wancun.com.utils.transformers.CubePageTransformer;
import hc.wancun.com.utils.transformers.FixedSpeedScroller;

/**
 * 我的优惠券
 */

public class MyCouponActivity extends MyActivity implements ViewPager.OnPageChangeListener {
    private LinearLayout mTab;

    /**
     * Page 0 is the usable-coupon list and page 1 is the other list. The hard-coded 0 and 1 in
     * onClick and onPageScrolled depend on this order.
     */
    private BaseFragmentAdapter<MyFragment> mPagerAdapter;
    private AppCompatTextView mCanUse;
    private AppCompatTextView mNotUse;
    private ViewPager mViewPage;

    /**
     * Opens the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_coupon_activity;
    }

    @Override
    protected void initView() {
        mTab = (LinearLayout) findViewById(R.id.tab);
        mCanUse = (AppCompatTextView) findViewById(R.id.can_use);
        mNotUse = (AppCompatTextView) findViewById(R.id.not_use);
        mViewPage = (ViewPager) findViewById(R.id.view_page);
        // Routes clicks on both labels to this activity's onClick.
        setOnClickListener(mCanUse, mNotUse);
    }

    @Override
    protected void initData() {
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        // The order of these two addFragment calls fixes which list sits at index 0 and which at
        // index 1.
        mPagerAdapter.addFragment(MyCanUseCouponFragment.newInstance());
        mPagerAdapter.addFragment(MyNotUseCouponFragment.newInstance());
        mViewPage.setAdapter(mPagerAdapter);

        // Passing true with the cube transformer makes the pager draw its pages in reverse order.
        mViewPage.setPageTransformer(true, new CubePageTransformer());
        mViewPage.setPageMargin(20);
        // The scroller is configured with 600 before initViewPagerScroll attaches it to the pager.
        FixedSpeedScroller mScroller = new FixedSpeedScroller(this);
        mScroller.setmDuration(600);
        mScroller.initViewPagerScroll(mViewPage);
        // Without this listener, swiping would change the page but leave the label colors
        // unchanged.
        mViewPage.addOnPageChangeListener(this);
    }

    @SingleClick
    @Override
    public void onRightClick(View v) {
        // Builds a dialog with only a confirm button, since cancel is hidden. It shows the rules
        // text left-aligned, and the confirm button just dismisses it.
        CheckAdvanceDialog.Builder builder = new CheckAdvanceDialog.Builder(this)
                .setTitle("优惠券规则说明")
                .setConfirm("我知道了")
                // 隐藏取消按钮
                .setVisibility(R.id.tv_ui_cancel, View.GONE)
                .setContentGravity(Gravity.LEFT)
                .setContent("1、优惠券不可叠加，系统默认生效优惠力度最大的优惠券，下单也可以选择。\n" +
                        "\n" +
                        "2、购车订单成功退款后，优惠券将退还到使用者账户，使用有效期不变；若退还时已过有效期，优惠券将作废，且不补发。\n" +
                        "\n" +
                        "3、通过里程兑换的积分，概不退还。\n" +
                        "\n" +
                        "4、优惠券有效期的生效时间为起始日期当天的0时0分0秒，失效时间为截止日期当天的23时59分59秒，请在有效期前使用，过期后作废，且不补发。")
                .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Labels are matched by reference against the fields set in initView. A click from any
        // other view does nothing.
        if (v == mCanUse) {
            mCanUse.setBackgroundColor(getResources().getColor(R.color.colorBtnBlue));
            mCanUse.setTextColor(getResources().getColor(R.color.white));
            mNotUse.setTextColor(getResources().getColor(R.color.colorBlack));
            mNotUse.setBackgroundColor(Color.parseColor("#F5F5F5"));
            // The selected label gets the blue background and white text. The other label gets
            // black text on the gray background.
            mViewPage.setCurrentItem(0);
        } else if (v == mNotUse) {
            // The keyboard is hidden only when moving to the second page, not the first.
            KeyboardUtils.hideKeyboard(mViewPage);
            mCanUse.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mCanUse.setTextColor(getResources().getColor(R.color.colorBlack));
            mNotUse.setTextColor(getResources().getColor(R.color.white));
            mNotUse.setBackgroundColor(getResources().getColor(R.color.colorBtnBlue));
            mViewPage.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Reads getCurrentItem instead of the position argument. It repeats the color rules from
        // onClick on every scroll callback, so the highlight matches whichever page the pager
        // reports as current.
        if (mViewPage.getCurrentItem() == 0) {
            mCanUse.setBackgroundColor(getResources().getColor(R.color.colorBtnBlue));
            mCanUse.setTextColor(getResources().getColor(R.color.white));
            mNotUse.setTextColor(getResources().getColor(R.color.colorBlack));
            mNotUse.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else if (mViewPage.getCurrentItem() == 1) {
            KeyboardUtils.hideKeyboard(mViewPage);
            mCanUse.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mCanUse.setTextColor(getResources().getColor(R.color.colorBlack));
            mNotUse.setTextColor(getResources().getColor(R.color.white));
            mNotUse.setBackgroundColor(getResources().getColor(R.color.colorBtnBlue));
        }
    }

    /**
     * Left empty because onPageScrolled already does the highlighting.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
