/*
 * Launch screen that may show a cached start image as its background and then moves on. It goes
 * either to the guide or, after a short delay, to HomeActivity. The status and navigation bars are
 * hidden, and swipe-back and the back key are disabled, so the user cannot leave before this
 * navigation happens.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.utils.FileUitls;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.TimeUtil;

import java.io.File;
import java.util.Date;

public final class SplashActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected void initView() {
        // The image is used only when the file exists and both a start time and an end time are
        // stored.
        if (new File(FileUitls.getStartImagePath(this)).exists()
                && SharedPreferenceUtils.getStartTime(this) != null && SharedPreferenceUtils.getEndTime(this) != null) {
            // The image is applied only if the current date falls within the stored start and end
            // times.
            if (TimeUtil.isEffectiveDate(new Date(), SharedPreferenceUtils.getStartTime(this), SharedPreferenceUtils.getEndTime(this))) {
                getActivity().getWindow().getDecorView().setBackground(Drawable.createFromPath(FileUitls.getStartImagePath(this)));
            }
        }
        // First run opens the guide and clears the flag, so it shows once; this screen is
        // finished on that path too.
        if(SharedPreferenceUtils.getGuide(this)){
            startActivity(new Intent(this, GuideActivity.class));
            SharedPreferenceUtils.setGuide(this,false);
            finish();
        }else{
            // After 600 ms, opens HomeActivity and closes this screen so that Back does not return
            // to it.
            postDelayed(() -> {
                startActivity(HomeActivity.class);
               finish();
            }, 600);
        }


    }

    @Override
    protected void initData() {

    }

    @NonNull
    @Override
    protected ImmersionBar createStatusBarConfig() {
        // 隐藏状态栏和导航栏
        return super.createStatusBarConfig()
                .hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    @Override
    public boolean isSwipeEnable() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
