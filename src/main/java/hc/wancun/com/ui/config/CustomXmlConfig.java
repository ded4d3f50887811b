/*
 * Sets up the one-key phone login screen shown by the auth helper. configAuthPage clears earlier
 * custom registrations, then registers the one_key_login_activity layout. That layout's delegate
 * wires the carrier hint, the back button and the switch to the other login screen. Last, it
 * applies an AuthUIConfig covering colors, sizes, offsets, privacy links, animations and
 * orientation.
 */
package hc.wancun.com.ui.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.bar.TitleBar;
import com.hjq.http.EasyConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import hc.wancun.com.R;
import hc.wancun.com.ui.activity.user.LoginActivity;
import hc.wancun.com.utils.OnKeyLoginCode;

public class CustomXmlConfig extends BaseUIConfig {


    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper helper) {
        super(activity, helper);
    }

    @Override
    public void configAuthPage() {

        // Clears any custom layouts and views already registered on this helper before the new
        // layout is added.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        // Android 8.0 (API 26) gets a different screen orientation
        int screenOrientation = Build.VERSION.SDK_INT == 26
                ? ActivityInfo.SCREEN_ORIENTATION_BEHIND
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        mAuthHelper.addAuthRegisterXmlConfig(
                new AuthRegisterXmlConfig.Builder()
                        .setLayout(R.layout.one_key_login_activity, new AbstractPnsViewDelegate() {
                            @Override
                            public void onViewCreated(View view) {
                                // The hint text is the helper's current carrier name, mapped
                                // through OnKeyLoginCode.
                                AppCompatTextView login_hint_tv = (AppCompatTextView) findViewById(R.id.login_hint_tv);
                                TitleBar top = (TitleBar) findViewById(R.id.top);
                                login_hint_tv.setText(OnKeyLoginCode.getCarrierName(mAuthHelper.getCurrentCarrierName()));
                                top.getLeftView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The title bar's left view closes the auth page through
                                        // the helper rather than finishing mActivity.
                                        mAuthHelper.quitLoginPage();
                                    }
                                });
                                findViewById(R.id.other_login_tv).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Opens LoginActivity from mActivity; the auth page is not
                                        // quit here.
                                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                    }
                                });
                            }
                        }).build());

        // Navigation bar, logo, slogan and switch-account are hidden, leaving the custom layout's
        // title bar and hint; the checkbox stays visible and starts unchecked. Both agreement URLs
        // are the EasyConfig server host with a path appended, so EasyConfig's server must be set
        // before this runs. The number field offset (248) is smaller than the login button offset
        // (376), which places the number above the button. Checkbox images, background and button
        // selector are passed as resource name strings, so a renamed drawable is not caught at
        // compile time.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))      // 协议名称、协议内容文字颜色
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)               // 授权页协议栏选中状态
                .setCheckboxHidden(false)
                .setLightColor(true)
                .setStatusBarColor(Color.WHITE)
                .setStatusBarUIFlag(1)
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(mActivity.getResources().getColor(R.color.colorBlack))
                .setWebNavReturnImgPath("left_back_01")
                .setWebNavTextSize(20)
                .setLogBtnTextSize(18)
                .setLogBtnOffsetY(376)
                .setPrivacyBefore("登录即同意")
                .setUncheckedImgPath("compound_normal_ic")
                .setCheckedImgPath("checkbox_checked_ic")
                .setLogBtnToastHidden(true)
                .setPrivacyTextSize(11)
                .setAppPrivacyColor(mActivity.getResources().getColor(R.color.colorHint), mActivity.getResources().getColor(R.color.colorBlack))
                .setAppPrivacyOne("《用户协议》", EasyConfig.getInstance().getServer().getHost() + "customer/contract/service")
                .setAppPrivacyTwo("《隐私协议》", EasyConfig.getInstance().getServer().getHost() + "customer/contract/privacy")
                .setNumberSize(24)
                .setNumFieldOffsetY(248)
                .setNumberColor(mActivity.getResources().getColor(R.color.colorBlack))

                .setAuthPageActIn("bottom_in_activity", "bottom_out_activity")
                .setAuthPageActOut("bottom_in_activity", "bottom_out_activity")

                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")

                .setPageBackgroundPath("page_background_color")
                .setLogBtnBackgroundPath("button_selector")
                .setScreenOrientation(screenOrientation)
                .create()
        );
    }

}
