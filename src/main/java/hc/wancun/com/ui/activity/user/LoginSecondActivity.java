/*
 * Second login step: the screen shows the phone number, starts a resend countdown and waits for a
 * four-digit SMS code. Once four characters are entered, it posts a login request with the phone,
 * the code and member type "reg". On success it stores the returned member data, sets the Token
 * header for later EasyHttp requests, broadcasts events to other screens and closes the login
 * screens. Tapping the countdown view requests a new code and restarts the countdown. The phone
 * number comes in through the intent built by start.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.SplitEditTextView.OnInputListener;
import com.hjq.widget.view.SplitEditTextView.SplitEditTextView;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.ActivityStackManager;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.GetCodeApi;
import hc.wancun.com.http.request.LoginApi;
import hc.wancun.com.http.response.GetCodeBean;
import hc.wancun.com.http.response.LoginBean;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

public class LoginSecondActivity extends MyActivity {
    @BindView(R.id.top)
    TitleBar top;
    @BindView(R.id.login_second_title_tv)
    AppCompatTextView loginSecondTitleTv;
    @BindView(R.id.login_second_desc_tv)
    AppCompatTextView loginSecondDescTv;
    @BindView(R.id.phone_code)
    SplitEditTextView phoneCode;
    @BindView(R.id.cv_register_countdown)
    CountdownView cvRegisterCountdown;
    /**
     * Phone number with blanks removed in initData; it is the mobile in both the login request and
     * the code request, so it has to be set before either one fires.
     */
    private String phone;

    /**
     * Entry point for this screen; the number travels as the "phone" extra, and initData reads it
     * back under the same key.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, LoginSecondActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_second;
    }

    @Override
    protected void initView() {
        //打开输入框 且自动弹起
        phoneCode.setFocusable(true);
        phoneCode.setFocusableInTouchMode(true);
        phoneCode.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Only the countdown view is passed to setOnClickListener, so each call to onClick here is
        // a request to resend the code.
        setOnClickListener(cvRegisterCountdown);
        phoneCode.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String text) {
                // Fires only when exactly four characters are entered; any other length sends
                // nothing. The code in the request is read from the field itself, not from text.
                if (text.length() == 4) {
                    EasyHttp.post(LoginSecondActivity.this)
                            .api(new LoginApi().setMemberMobile(phone).setMemberCode(phoneCode.getText().toString()).setMemberType("reg"))
                            .request(new HttpCallback<HttpData<LoginBean>>(LoginSecondActivity.this) {
                                @Override
                                public void onSucceed(HttpData<LoginBean> data) {
                                    toast("登录成功");
                                    // Values are saved before the events below are posted, so a
                                    // receiver that reads these preferences sees the new login.
                                    SharedPreferenceUtils.saveName(LoginSecondActivity.this, data.getData().getMember_auth_name());
                                    SharedPreferenceUtils.saveToken(LoginSecondActivity.this, data.getData().getToken());
                                    SharedPreferenceUtils.savePhone(LoginSecondActivity.this, data.getData().getMobile());
                                    SharedPreferenceUtils.saveUID(LoginSecondActivity.this, data.getData().getUid());
                                    SharedPreferenceUtils.saveInviter(LoginSecondActivity.this,data.getData().getInviter());
                                    // Adds the token as a global request header, so later EasyHttp
                                    // calls carry it without reading it from preferences again.
                                    EasyConfig.getInstance().addHeader("Token", data.getData().getToken());
                                    // Five events announce the login; each has an empty payload,
                                    // so only the event code carries meaning.
                                    EventBusUtils.post(new EventMessage<>(EventCode.STAGING_RECKON, ""));
                                    EventBusUtils.post(new EventMessage<>(EventCode.LOGIN, ""));
                                    EventBusUtils.post(new EventMessage<>(EventCode.ADVANCE_CAR, ""));
                                    EventBusUtils.post(new EventMessage<>(EventCode.WEB_REFRESH, ""));
                                    EventBusUtils.post(new EventMessage<>(EventCode.OPEN_PARTNER, ""));
                                    // Closes LoginActivity instances on the stack, then the
                                    // phone-auth login page, then this screen itself.
                                    ActivityStackManager.getInstance().finishActivities(LoginActivity.class);
                                    mPhoneNumberAuthHelper.quitLoginPage();
                                    finish();
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The description shows the number exactly as it was passed in, blanks included; only the
        // copy stored in phone is stripped.
        loginSecondDescTv.setText(getString(R.string.login_second_desc) + getString("phone"));
        // The countdown is started here on entry and again after each successful resend, so both
        // paths share the same wait.
        cvRegisterCountdown.start();
        phone = StringUtils.replaceBlank(getString("phone"));
    }

    /**
     * The code request uses the same "reg" type that the login call sends as member type; the
     * countdown restarts only inside onSucceed.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        EasyHttp.post(this)
                .api(new GetCodeApi().setMemberSmsType("reg").setMemberSmsMobile(phone))
                .request(new HttpCallback<HttpData<GetCodeBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<GetCodeBean> data) {
                        toast("验证码发送成功");
                        cvRegisterCountdown.start();
                    }
                });
    }
}
