/*
 * Runs a one-tap phone-number login. initView sets up the gateway auth helper with the secret and
 * a token listener, builds the authorization page config, then asks for a login token with a 5000
 * ms timeout. The SDK reports back through mTokenResultListener. When it delivers a token, the
 * token is posted to the login API, the returned member fields are stored in shared preferences,
 * the token is added as a request header, and both this screen and the auth page close. On failure
 * it opens LoginActivity unless the code is 700000. sdkInit must run before BaseUIConfig.init and
 * oneKeyLogin, because both use mPhoneNumberAuthHelper.
 */
package hc.wancun.com.ui.activity.user;

import android.app.ProgressDialog;
import android.util.Log;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.LoginApi;
import hc.wancun.com.http.response.LoginBean;
import hc.wancun.com.ui.config.BaseUIConfig;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;

public final class OneKeyLoginActivity extends MyActivity {

    /**
     * 这里请将 AUTH_SECRET 的值填成您在控制台申请的密钥
     */

    public static final String AUTH_SECRET = "YOUR_AUTH_SECRET";

    /**
     * Set in sdkInit and fetched again in oneKeyLogin; the listener callbacks, mUIConfig and
     * getLoginToken all use this instance.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private TokenResultListener mCheckListener;

    private BaseUIConfig mUIConfig;

    private String token;
    private ProgressDialog mProgressDialog;
    private boolean sdkAvailable = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

        // Must run first, because it assigns mPhoneNumberAuthHelper, which BaseUIConfig.init on
        // the next line receives.
        sdkInit(AUTH_SECRET);

        mUIConfig = BaseUIConfig.init(this, mPhoneNumberAuthHelper);
        oneKeyLogin();
    }

    @Override
    protected void initData() {
    }

    // 初始化SDK
    public void sdkInit(String secret) {

        // Each callback hides the loading dialog first. The success path detaches the listener
        // only on 600000, so the 600001 page-shown event leaves it attached for the token that
        // follows.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                hideLoadingDialog();
                try {
                    // A parse failure here lands in the catch below and is only printed, so no
                    // request is sent and the auth page stays open.
                    final TokenRet tokenRet = TokenRet.fromJson(ret);
                    // 600001：授权页唤起成功
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + ret);
                    }
                    // 600000：获取token成功
                    if ("600000".equals(tokenRet.getCode())) {
                        EasyHttp.post(OneKeyLoginActivity.this)
                                .api(new LoginApi()
                                        .setAlibabaToken(tokenRet.getToken())
                                        .setMemberType("one"))
                                .request(new HttpCallback<HttpData<LoginBean>>(OneKeyLoginActivity.this) {

                                    @Override
                                    public void onSucceed(HttpData<LoginBean> data) {
                                        EventBusUtils.post(new EventMessage(EventCode.ADVANCE_CAR,""));
                                        EventBusUtils.post(new EventMessage(EventCode.STAGING_RECKON,""));
                                        // Name, token, phone, uid and inviter all come from the
                                        // same data.getData() object returned by the login call.
                                        SharedPreferenceUtils.saveName(OneKeyLoginActivity.this, data.getData().getMember_auth_name());
                                        SharedPreferenceUtils.saveToken(OneKeyLoginActivity.this, data.getData().getToken());
                                        SharedPreferenceUtils.savePhone(OneKeyLoginActivity.this, data.getData().getMobile());
                                        SharedPreferenceUtils.saveUID(OneKeyLoginActivity.this, data.getData().getUid());
                                        SharedPreferenceUtils.saveInviter(OneKeyLoginActivity.this, data.getData().getInviter());

                                        // Puts the new token into the global EasyHttp headers, so
                                        // later requests carry it without reading it back from
                                        // preferences.
                                        EasyConfig.getInstance().addHeader("token",data.getData().getToken());
                                        finish();
                                        mPhoneNumberAuthHelper.quitLoginPage();
                                    }
                                });
                        // Runs right after the request is queued rather than in onSucceed, so the
                        // listener is detached whether or not the login call succeeds.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onTokenFailed(final String ret) {
                Log.e("TAG", "获取token失败：" + ret);
                hideLoadingDialog();
                try {
                    final TokenRet tokenRet = TokenRet.fromJson(ret);
                    // Every failure code except 700000 opens LoginActivity as the fallback; a
                    // parse error skips this step entirely.
                    if(!"700000".equals(tokenRet.getCode())){
                        startActivity(LoginActivity.class);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

                // Outside the try, so the listener is detached even when the failure payload
                // cannot be parsed.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true); //开启SDK日志输出
        mPhoneNumberAuthHelper.setAuthSDKInfo(secret);
    }

    private void oneKeyLogin() {
        // Fetches the helper again, this time with the application context and the same listener,
        // before the page is configured and a token is requested.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mUIConfig.configAuthPage();
        // Timeout is 5000, passed straight to the helper's getLoginToken.
        getLoginToken(5000);
    }

    @Override
    public void getLoginToken(int timeout) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mUIConfig is only assigned in initView, so this relies on initView having run before the
        // first resume.
        mUIConfig.onResume();
    }

    public void showLoadingDialog(String message) {
        // A single dialog is created lazily and reused; only its message changes between calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing if the dialog was never created, which lets both token callbacks call it
        // unconditionally.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


}
