/*
 * Runs the settings screen: it shows the version and cache size, shows the login-only rows, and
 * handles clearing the cache, the two agreements, password change, app-store rating, logout and
 * the update check. It creates one presenter per network action and attaches itself as the view,
 * so the results come back through the callbacks declared further down. A version result opens an
 * update dialog. That dialog asks for storage permission through onRequestPermissionsResult before
 * it downloads, and both paths read the shared versionInfo, dialog and noTask fields. The static
 * activity and loadingDialog fields let the static setLoading call show a loading dialog without
 * holding an instance.
 */
package hc.wancun.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.qiyukf.unicorn.api.Unicorn;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.user.GetProvacyAgreementPresenter;
import hc.wancun.com.mvp.ipresenter.user.GetServiceAgreementPresenter;
import hc.wancun.com.mvp.ipresenter.user.LogoutPresenter;
import hc.wancun.com.mvp.ipresenter.user.VersionPersenter;
import hc.wancun.com.mvp.iview.user.GetProvacyAgreementView;
import hc.wancun.com.mvp.iview.user.GetServiceAgreementView;
import hc.wancun.com.mvp.iview.user.LogoutView;
import hc.wancun.com.mvp.iview.user.VersionView;
import hc.wancun.com.mvp.model.Agreement;
import hc.wancun.com.mvp.model.VersionInfo;
import hc.wancun.com.mvp.presenterimpl.user.GetProvacyAgreementPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.user.GetServiceAgreementPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.user.LogoutPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.user.VersionPersenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.AppStoreUtil;
import hc.wancun.com.utils.DataCleanManager;
import hc.wancun.com.utils.DownloadUtils;
import hc.wancun.com.utils.PackageUtils;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.view.ConfirmDialog;
import hc.wancun.com.view.LoadingDialog;
import hc.wancun.com.view.UpdateDialog;

/**
 * @model 设置
 */
public class SettingsActivity extends BaseActivity implements LogoutView, GetServiceAgreementView,
        GetProvacyAgreementView, VersionView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.clear_cache_tv)
    TextView clearCacheTv;
    @BindView(R.id.privacy_agreement_tv)
    TextView privacyAgreementTv;
    @BindView(R.id.service_agreement_tv)
    TextView serviceAgreementTv;
    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.btn_group)
    Group btnGroup;
    @BindView(R.id.no_speak_tv)
    TextView noSpeakTv;
    @BindView(R.id.speak_group)
    Group speakGroup;
    @BindView(R.id.pwd_group)
    Group pwdGroup;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.version_code)
    TextView versionCode;
    @BindView(R.id.check_version)
    TextView checkVersion;
    @BindView(R.id.app_store_group)
    Group appStoreGroup;

    private LogoutPresenter logoutPresenter;
    private GetServiceAgreementPresenter serviceAgreementPresenter;
    private GetProvacyAgreementPresenter provacyAgreementPresenter;
    /**
     * Static, so setLoading can reach it without an instance; onResume and onDestroy dismiss
     * whatever dialog it still holds.
     */
    private static LoadingDialog loadingDialog;
    /**
     * Static handle that setLoading uses to build its dialog. It is set in onCreate and cleared in
     * onDestroy, and setLoading(true) shows nothing while it is null. A later instance overwrites it.
     */
    public static SettingsActivity activity;
    private VersionPersenter versionPersenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        // Must be set before anything calls setLoading(true), which does nothing while this is
        // null.
        activity = this;
        okBtn.setText("退出登录");
        versionCode.setText("V "+ PackageUtils.getVersionCode(this));
        // The rating row is shown only when AppStoreUtil reports a usable store on the device;
        // otherwise it is removed from the layout.
        if (AppStoreUtil.isAvilible(this)) {
            appStoreGroup.setVisibility(View.VISIBLE);
        } else {
            appStoreGroup.setVisibility(View.GONE);
        }


        // Each presenter gets this activity as its context and as its attached view; the view is
        // what receives the success and error callbacks below.
        logoutPresenter = new LogoutPresenterImpl(this);
        logoutPresenter.attachView(this);

        serviceAgreementPresenter = new GetServiceAgreementPresenterImpl(this);
        serviceAgreementPresenter.attachView(this);

        provacyAgreementPresenter = new GetProvacyAgreementPresenterImpl(this);
        provacyAgreementPresenter.attachView(this);

        versionPersenter = new VersionPersenterImpl(this);
        versionPersenter.attachView(this);

        textViewTitle.setText(R.string.settings);
        // Computing the cache size can throw; the label then keeps its layout text and the screen
        // still opens.
        try {
            cacheSize.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluated on every resume rather than once in onCreate, so coming back from a login
        // screen shows the logout, mute and password rows without recreating the activity.
        btnGroup.setVisibility(HyPerCarApplication.isIsLogin() ? View.VISIBLE : View.GONE);
        speakGroup.setVisibility(HyPerCarApplication.isIsLogin() ? View.VISIBLE : View.GONE);
        pwdGroup.setVisibility(HyPerCarApplication.isIsLogin() ? View.VISIBLE : View.GONE);
        // Drops a loading dialog left open by an earlier setLoading(true) whose matching false
        // call never came.
        if(loadingDialog !=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Only the instance that owns the static handle clears it; if a newer instance has
        // replaced it, that instance's dialog and handle stay as they are.
        if (activity == this) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
            activity = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.img_back_ll, R.id.clear_cache_tv, R.id.change_pwd,R.id.app_store_tv, R.id.check_version, R.id.privacy_agreement_tv, R.id.service_agreement_tv, R.id.ok_btn, R.id.no_speak_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.clear_cache_tv:
                // The size is read again after clearing, so the label shows what remains. The
                // success toast is skipped if that read throws.
                DataCleanManager.clearAllCache(this);
                try {
                    cacheSize.setText(DataCleanManager.getTotalCacheSize(this));
                    showToast("清空缓存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.privacy_agreement_tv:
                provacyAgreementPresenter.getProvacyAgreement();
                break;
            case R.id.service_agreement_tv:
                serviceAgreementPresenter.getServiceAgreement();
                break;
            case R.id.ok_btn:
                logout();
                break;
            case R.id.no_speak_tv:
                startActivity(new Intent(this, NoSpeakActivity.class));
                break;
            case R.id.change_pwd:
                startActivity(new Intent(this, FindPwdActivity.class).putExtra("type", 1));//修改密码
                break;
            case R.id.check_version:
                // Result arrives in versionSuccess, which reports "no new version" by toast or
                // opens the update dialog.
                versionPersenter.version(true);
                break;
            case R.id.app_store_tv:
                AppStoreUtil.checkAppStore(this);
                break;
            default:
                break;
        }
    }

    /**
     * loading框
     */
    public static void setLoading(boolean flag) {
        // Each true call builds a new dialog and overwrites the static reference, so two true
        // calls followed by one false call leave the first dialog showing.
        if (flag) {
            if (activity != null) {
                loadingDialog = new LoadingDialog(activity);
                loadingDialog.show();
            }
        } else if (loadingDialog != null) {
            // A false call with no dialog ever created is a no-op.
            loadingDialog.dismiss();
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Nothing is cleared until the user confirms in the popup; cancelling leaves the session
        // untouched.
        new XPopup.Builder(this)
                .asCustom(new ConfirmDialog(this)
                        .setTitle("退出登录")
                        .setContent("你确定要退出登录？")
                        .setListener(() -> {
                            // On confirm, the chat SDK and the server are logged out, the stored
                            // token, invite code and phone are removed, and the screen closes. The
                            // logout request is only started here; finish() does not wait for
                            // logoutSuccess.
                            Unicorn.logout();
                            logoutPresenter.logout();

                            SharedPreferenceUtils.remove(this, "token");
                            SharedPreferenceUtils.remove(this, "inviteCode");
                            SharedPreferenceUtils.remove(this, "phone");
                            finish();
                        })).show();

    }

    @Override
    public void logoutSuccess() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void getServiceSuccess(Agreement agreement) {
        // Both agreement callbacks open the same web screen, passing the agreement name as the
        // title and its detail as the content.
        startActivity(new Intent(this, WebActivity.class).putExtra("title", agreement.getName()).putExtra("content", agreement.getDetail()));
    }

    @Override
    public void getProvacySuccess(Agreement agreement) {
        startActivity(new Intent(this, WebActivity.class).putExtra("title", agreement.getName()).putExtra("content", agreement.getDetail()));
    }

    /**
     * Kept as a field because onRequestPermissionsResult must reach the same dialog to start a
     * forced download after the permission is granted.
     */
    private UpdateDialog dialog;
    private DownloadUtils downloadUtils;
    /**
     * Request code checked in onRequestPermissionsResult to tell this storage request apart from
     * others.
     */
    private final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 100;
    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Saved by versionSuccess so the permission callback can read the URL and the forced flag
     * after the asynchronous grant.
     */
    private VersionInfo versionInfo;

    @Override
    public void versionSuccess(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        // Only versions flagged as needing an update show a dialog; the forced flag decides later
        // whether the dialog downloads by itself or hands off to DownloadUtils.
        if (versionInfo.isNeed_update()) {
            dialog = new UpdateDialog(this).setTitle("发现新版本V" + versionInfo.getVersion())
                    .setDesc(versionInfo.getMessage())
                    .isShowBack(versionInfo.isForced_update())
                    .setOnClick(new UpdateDialog.OnClickListener() {
                        @Override
                        public void onUpdate() {
                            // Downloading needs storage write permission. Without it the code asks
                            // again or, once asking is no longer possible, sends the user to the
                            // app's system settings.
                            if (ContextCompat.checkSelfPermission(SettingsActivity.this,
                                    permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                                // noTask starts true, so the first attempt always shows the system
                                // prompt. It turns false only after a denial where the system no
                                // longer shows a rationale.
                                if (noTask) {
                                    ActivityCompat.requestPermissions(SettingsActivity.this, permissions, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                                } else {
                                    // Builds a package: URI for this app so the settings screen
                                    // opens on this app's permission page.
                                    showToast("请点击权限，并打开全部权限");
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            } else {
                                // A non-forced update downloads in the background through
                                // DownloadUtils and leaves the dialog to the user. A forced one
                                // downloads inside the dialog.
                                if (!versionInfo.isForced_update()) {
                                    downloadUtils = new DownloadUtils(SettingsActivity.this);
                                    downloadUtils.downloadApk(versionInfo.getUrl(), "正在下载");
                                    showToast("安装包进入后台下载，请稍等");
                                } else {
                                    dialog.dowload(versionInfo.getUrl());
                                }
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            dialog.show();
        } else {
            showToast("暂无新版本");
        }
    }

    /**
     * Whether the next missing-permission click should show the system prompt (true) or open app
     * settings (false); it is updated by onRequestPermissionsResult.
     */
    private boolean noTask = true;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
                // an interrupted request delivers empty results
                if (grantResults.length == 0) {
                    break;
                }
                // On denial, a false rationale result (for example after "don't ask again") makes
                // the next update click open app settings instead of a prompt that would not
                // appear.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    noTask = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                    showToast("请允许权限后再试！");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same split as in onUpdate: forced updates download in the dialog, the rest
                    // in the background.
                    if (versionInfo.isForced_update()) {
                        dialog.dowload(versionInfo.getUrl());
                    } else {
                        downloadUtils = new DownloadUtils(this);
                        downloadUtils.downloadApk(versionInfo.getUrl(), "正在下载");
                        // Restores prompting for later checks once a download has started.
                        noTask = true;
                        showToast("安装包进入后台下载，请稍等");
                    }
                }
                break;
            default:
                break;
        }
    }
}
