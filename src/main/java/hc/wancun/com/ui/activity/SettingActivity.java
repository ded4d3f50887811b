/*
 * Settings screen that shows the app version and routes taps to the update check, user info,
 * agreement and privacy pages, pattern management, and logout. The @BindView fields are filled by
 * SettingActivity_ViewBinding, while the logout button is looked up by hand in initView.
 * Logged-out users see neither the user-info bar nor the logout button. Logout is confirmed in a
 * dialog, after which the server request is started, local account data is removed, three events
 * are posted and the screen closes.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.ActivityStackManager;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.LogoutApi;
import hc.wancun.com.http.request.UpDateVersionApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.VersionInfoBean;
import hc.wancun.com.other.AppConfig;
import hc.wancun.com.ui.activity.user.UserInfoActivity;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.ui.dialog.UpdateDialog;
import hc.wancun.com.utils.AgreementUtils;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;

import okhttp3.Call;

public class SettingActivity extends MyActivity  {


    @BindView(R.id.top)
    TitleBar top;

    @BindView(R.id.setting_logo)
    AppCompatImageView settingLogo;
    @BindView(R.id.setting_version)
    AppCompatTextView settingVersion;
    @BindView(R.id.setting_check_update)
    AppCompatTextView settingCheckUpdate;
    @BindView(R.id.setting_user_info)
    SettingBar settingUserInfo;
    @BindView(R.id.setting_agreement_info)
    SettingBar settingAgreementInfo;
    @BindView(R.id.setting_privacy_info)
    SettingBar settingPrivacyInfo;
    /**
     * Not annotated, so initView assigns it with findViewById before initData uses it.
     */
    private AppCompatButton settingLoginOut;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        settingLoginOut = findViewById(R.id.setting_login_out);
        // Each id registered here is handled in onClick by its switch on v.getId().
        setOnClickListener(R.id.setting_check_update,
                R.id.setting_user_info, R.id.setting_agreement_info,
                R.id.setting_privacy_info,R.id.setting_login_out,R.id.pattern_manger_bar);
    }



    @Override
    protected void initData() {
        // Hides the account entries because they only apply to a signed-in user.
        if (!isLogin()) {
            settingUserInfo.setVisibility(View.GONE);
            settingLoginOut.setVisibility(View.GONE);
        }
        settingVersion.setText("Version " + AppConfig.getVersionName());

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_check_update:
                checkVersion();
                break;
            case R.id.setting_user_info:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.setting_agreement_info:
                // The second argument selects the page: 0 for the user agreement entry, 1 for the
                // privacy entry.
                AgreementUtils.openAgreement(this, 0);
                break;
            case R.id.setting_privacy_info:
                AgreementUtils.openAgreement(this, 1);
                break;
            case R.id.setting_login_out:
                new CheckAdvanceDialog.Builder(this)
                        .setContent("确认退出当前账号吗？")
                        .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                // logout() only starts an asynchronous request; the key removal,
                                // events and finish() below run right away without waiting for its
                                // response.
                                logout();
                                // Uses the application context so the removal does not depend on
                                // this activity, which is about to finish.
                                SharedPreferenceUtils.remove(ActivityStackManager.getInstance().getApplication(), "name", "alias", "avatar", "token", "inviter", "phone", "id");
                                // Three events are posted so that other screens can react to the
                                // sign-out.
                                EventBusUtils.post(new EventMessage<>(EventCode.MINE, ""));
                                EventBusUtils.post(new EventMessage<>(EventCode.STAGING_RECKON, ""));
                                EventBusUtils.post(new EventMessage<>(EventCode.ADVANCE_CAR, ""));
                                finish();
                            }
                        })
                        .show();
                break;
            case R.id.pattern_manger_bar:
                startActivity(new Intent(this, PatternManagerActivity.class));
                break;
        }

    }

    /**
     * onStart calls hideDialog right after the base handling, and onSucceed is empty, so the
     * server's reply does not change anything on this screen.
     */
    final void logout() {
        EasyHttp.post(this).api(new LogoutApi()).request(new HttpCallback<HttpData<CopyBean>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
                hideDialog();
            }
            @Override
            public void onSucceed(HttpData<CopyBean> data) {

            }
        });

    }

    /**
     * 检查更新
     */
    private void checkVersion() {
        // Sends the package name and the installed version name; the server decides whether an
        // update is needed.
        EasyHttp.post(this).api(new UpDateVersionApi()
                .setPkg(AppConfig.getPackageName()).setVersion(AppConfig.getVersionName())).request(new HttpCallback<HttpData<VersionInfoBean>>(this) {
            @Override
            public void onSucceed(HttpData<VersionInfoBean> data) {
                // When an update is needed, the dialog gets the new version, the force flag, the
                // change log and the download URL; otherwise a toast says the app is current.
                if (data.getData().getNeedUpdate()) {
                    new UpdateDialog.Builder(SettingActivity.this)
                            .setVersionName(data.getData().getVersion())
                            .setForceUpdate(data.getData().getForcedUpdate())
                            .setUpdateLog(data.getData().getMessage())
                            .setDownloadUrl(data.getData().getUrl()).
                            show();
                } else {
                   toast("已是最新版本");
                }
            }
        });
    }

}
