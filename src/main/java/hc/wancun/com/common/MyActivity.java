package hc.wancun.com.common;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import hc.wancun.com.action.ToastAction;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.ui.activity.user.LoginActivity;
import hc.wancun.com.ui.config.BaseUIConfig;
import hc.wancun.com.http.request.LoginApi;
import hc.wancun.com.http.response.LoginBean;
import hc.wancun.com.ui.dialog.WaitDialog;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import okhttp3.Call;

/**
 * Base of the app's activities: layout template with ButterKnife binding, the layout's
 * {@link TitleBar}, immersive status bar, EventBus delivery of {@link EventMessage}s, a wait
 * dialog for requests, and the login flow.
 */
public abstract class MyActivity extends BaseActivity
        implements ToastAction, OnTitleBarListener, OnHttpListener<Object> {

    /** Timeout handed to the one-key login service, in ms. */
    private static final int LOGIN_TOKEN_TIMEOUT = 5000;

    /** Key of the one-key login service (the same placeholder as OneKeyLoginActivity.AUTH_SECRET). */
    private static final String AUTH_SECRET = "YOUR_AUTH_SECRET";

    /**
     * Whether the one-key login page is up. The password login page offers the way back to it
     * only then.
     */
    public static boolean isOneKeyLogin;

    /**
     * The one-key login helper of the running login flow. The login pages close its page through
     * it once the user is logged in.
     */
    protected static PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    /** The title bar found in the layout, or null. */
    private TitleBar mTitleBar;

    /** Status bar settings, created on first use. */
    private ImmersionBar mImmersionBar;

    private Unbinder mButterKnife;

    /** True while the platform hands the activity label to the title after creation. */
    private boolean mPostCreating;

    /** The wait dialog and the number of requests that still want it shown. */
    private BaseDialog mDialog;
    private int mDialogTotal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPhoneNumberAuthHelper == null) {
            // The login screens close the one-key page through this field, also when they were
            // reopened without initLogin (for example after the process was restarted).
            mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), null);
        }
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
    }

    /**
     * Sets the layout, binds ButterKnife and sets up the title bar and status bar, all before
     * {@link #initView()}.
     */
    @Override
    protected void initLayout() {
        super.initLayout();
        if (getLayoutId() <= 0) {
            return;
        }
        mButterKnife = ButterKnife.bind(this);

        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
            // An explicit android:label on the activity names the screen unless the layout did.
            if (TextUtils.isEmpty(titleBar.getTitle()) && hasOwnLabel()) {
                titleBar.setTitle(getTitle());
            }
        }
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (titleBar != null) {
                // Pads the title bar by the status bar height, so it sits below the status bar.
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
    }

    /**
     * Whether the manifest gives this activity a label of its own.
     */
    private boolean hasOwnLabel() {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), 0);
            return info.labelRes != 0 || info.nonLocalizedLabel != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The first {@link TitleBar} in the layout, or null when it has none.
     */
    @Nullable
    public TitleBar getTitleBar() {
        if (mTitleBar == null) {
            mTitleBar = findTitleBar(findViewById(android.R.id.content));
        }
        return mTitleBar;
    }

    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        mPostCreating = true;
        try {
            super.onPostCreate(savedInstanceState);
        } finally {
            mPostCreating = false;
        }
    }

    /**
     * Keeps the title bar's title in step with {@link #setTitle(CharSequence)}.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null && !mPostCreating) {
            titleBar.setTitle(title);
        }
    }

    /**
     * Sets the text beside the title bar's back button.
     */
    public void setLeftTitle(CharSequence text) {
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftTitle(text);
        }
    }

    /**
     * The title bar's back button.
     */
    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    /**
     * Whether the status bar is made immersive on this screen.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Whether the status bar uses dark icons and text.
     */
    public boolean statusBarDarkFont() {
        return true;
    }

    /**
     * Whether this screen may be closed by swiping it away. Screens that must not be left this way
     * return false. No swipe-back gesture is wired into this build, so the value is only declared.
     */
    public boolean isSwipeEnable() {
        return true;
    }

    /**
     * Status bar settings for this screen; change them and call {@code init()} to apply.
     */
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(statusBarDarkFont())
                // Keeps input fields above the soft keyboard.
                .keyboardEnable(true);
    }

    /**
     * Whether this screen receives {@link EventMessage}s in {@link #onReceiveEvent(EventMessage)}.
     */
    protected boolean isRegisteredEventBus() {
        return false;
    }

    /**
     * Receives, on the main thread, every {@link EventMessage} posted while this screen lives,
     * when {@link #isRegisteredEventBus()} is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    /**
     * Shows the wait dialog; every call needs a matching {@link #hideDialog()}.
     */
    public void showDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mDialogTotal++;
        postDelayed(() -> {
            if (mDialogTotal <= 0 || isFinishing() || isDestroyed()) {
                return;
            }
            if (mDialog == null) {
                mDialog = new WaitDialog.Builder(this).create();
            }
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }, 300);
    }

    /**
     * Hides the wait dialog once every {@link #showDialog()} is matched.
     */
    public void hideDialog() {
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
        if (mDialogTotal == 0 && mDialog != null && mDialog.isShowing() && !isFinishing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onStart(Call call) {
        showDialog();
    }

    /**
     * Results are handled by the callers' own callbacks; nothing to do here.
     */
    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    /**
     * Whether a user is logged in, that is, a session token is stored.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(SharedPreferenceUtils.getToken(this));
    }

    /**
     * Starts the login flow: the carrier's one-key login page first; when the one-key service
     * gives no token the regular login screen (ui.activity.user.LoginActivity) opens instead.
     */
    public void initLogin() {
        TokenResultListener listener = new TokenResultListener() {

            @Override
            public void onTokenSuccess(String ret) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // 600001: the one-key page is up.
                    if ("600001".equals(tokenRet.getCode())) {
                        isOneKeyLogin = true;
                    }
                    // 600000: the user confirmed; the token is exchanged for a session.
                    if ("600000".equals(tokenRet.getCode())) {
                        mPhoneNumberAuthHelper.setAuthListener(null);
                        loginWithToken(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    Log.e("MyActivity", "Bad one-key login result: " + ret, e);
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                isOneKeyLogin = false;
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // 700000 means the user closed the page; anything else falls back to the
                    // regular login screen.
                    if (!"700000".equals(tokenRet.getCode())) {
                        startLoginActivity();
                    }
                } catch (Exception e) {
                    Log.e("MyActivity", "Bad one-key login result: " + ret, e);
                    startLoginActivity();
                }
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), listener);
        mPhoneNumberAuthHelper.setAuthListener(listener);
        mPhoneNumberAuthHelper.setAuthSDKInfo(AUTH_SECRET);
        BaseUIConfig.init(this, mPhoneNumberAuthHelper).configAuthPage();
        getLoginToken(LOGIN_TOKEN_TIMEOUT);
    }

    private void startLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Asks the one-key service for a login token; the answer reaches the listener set in
     * {@link #initLogin()}.
     */
    public void getLoginToken(int timeout) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
    }

    /**
     * Exchanges a one-key token for an app session, stores it and tells the other screens.
     */
    private void loginWithToken(String token) {
        EasyHttp.post(this)
                .api(new LoginApi()
                        .setAlibabaToken(token)
                        .setMemberType("one"))
                .request(new HttpCallback<HttpData<LoginBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<LoginBean> data) {
                        LoginBean login = data.getData();
                        SharedPreferenceUtils.saveName(MyActivity.this, login.getMember_auth_name());
                        SharedPreferenceUtils.saveToken(MyActivity.this, login.getToken());
                        SharedPreferenceUtils.savePhone(MyActivity.this, login.getMobile());
                        SharedPreferenceUtils.saveUID(MyActivity.this, login.getUid());
                        SharedPreferenceUtils.saveInviter(MyActivity.this, login.getInviter());
                        // Later requests carry the new token.
                        EasyConfig.getInstance().addHeader("Token", login.getToken());
                        // The same login events the other login screens send.
                        EventBusUtils.post(new EventMessage<>(EventCode.STAGING_RECKON, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.LOGIN, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.ADVANCE_CAR, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.WEB_REFRESH, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.OPEN_PARTNER, ""));
                        isOneKeyLogin = false;
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
        super.onDestroy();
    }
}
