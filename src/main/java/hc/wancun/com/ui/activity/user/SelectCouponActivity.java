/*
 * Shows the select_coupon_activity layout only: both setup hooks are empty, so the screen sets up
 * no views and loads no data.
 */
package hc.wancun.com.ui.activity.user;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;

public class SelectCouponActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.select_coupon_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
