/*
 * Shows a blank screen from the copy_activity layout; initView and initData do nothing.
 */
package hc.wancun.com.ui.activity;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;

public final class CopyActivity extends MyActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.copy_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
