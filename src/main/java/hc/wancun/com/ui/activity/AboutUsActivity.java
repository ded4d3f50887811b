/*
 * About screen whose only runtime content is the version text, filled from PackageUtils after
 * initView has found the view.
 */
package hc.wancun.com.ui.activity;

import android.widget.TextView;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.utils.PackageUtils;

/**
 * 关于我们：应用图标、名称和当前版本号。
 */
public final class AboutUsActivity extends MyActivity {

    private TextView mVersionView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        mVersionView = findViewById(R.id.version_tv);
    }

    @Override
    protected void initData() {
        setTitle("关于我们");
        // The text is "V " followed by whatever PackageUtils.getVersionCode returns for this app.
        mVersionView.setText("V " + PackageUtils.getVersionCode(this));
    }
}
