/*
 * Login screen for a phone number and password. The phone field is reformatted on each text
 * change, the login button is tied to both fields through InputTextHelper, and a tap only logs in
 * when the agreement box is selected. A successful login saves the returned user data, sets the
 * "Token" header for later EasyHttp requests, posts refresh events and closes this screen together
 * with the other login pages.
 */
package hc.wancun.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.ActivityStackManager;
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.LoginApi;
import hc.wancun.com.http.response.LoginBean;
import hc.wancun.com.ui.activity.user.LoginActivity;
import hc.wancun.com.utils.AgreementUtils;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

//手机密码登录页面
public class PhonePasswordLoginActivity extends MyActivity {

    private TitleBar mTop;
    private AppCompatTextView mLoginTitleTv;
    private TextInputLayout mAccountTil;
    private TextInputEditText mAccountTiet;
    private View mAccountLine;
    private TextInputLayout mPasswordTil;
    private TextInputEditText mPasswordTitle;
    private View mPasswordLine;
    private AppCompatButton mBtnLoginCommit;
    private AppCompatTextView mLoginClauseTv;
    private AppCompatTextView mLoginService;
    private AppCompatTextView mPhonePasswordLogin;
    private AppCompatTextView mOtherLoginTv;
    private AppCompatTextView mLoginPrivacy;
    private AppCompatImageView box;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PhonePasswordLoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phone_password_login_activity;
    }

    @Override
    protected void initView() {
        mTop = findViewById(R.id.top);
        mLoginTitleTv = findViewById(R.id.login_title_tv);
        mAccountTil = findViewById(R.id.account_til);
        mAccountTiet = findViewById(R.id.account_tiet);
        mAccountLine = findViewById(R.id.account_line);
        mPasswordTil = findViewById(R.id.password_til);
        mPasswordTitle = findViewById(R.id.password_title);
        mPasswordLine = findViewById(R.id.password_line);
        mBtnLoginCommit = findViewById(R.id.btn_login_commit);
        mLoginClauseTv = findViewById(R.id.login_clause_tv);
        mLoginService = findViewById(R.id.login_service);
        mPhonePasswordLogin = findViewById(R.id.phone_password_login);
        mOtherLoginTv = findViewById(R.id.other_login_tv);
        mLoginPrivacy = findViewById(R.id.login_privacy);
        box = findViewById(R.id.box);
        //设置监听
        setOnClickListener(R.id.login_service, R.id.btn_login_commit, R.id.box,
                R.id.login_clause_tv,R.id.other_login_tv,R.id.login_privacy);

        //添加EditText输入监听
        InputTextHelper.with(this).addView(mAccountTiet, 11)
                .addView(mPasswordTitle,1)
                .setMain(mBtnLoginCommit).
                build();
    }

    @Override
    protected void initData() {
        // The link back to the other login page is shown only when the shared isOneKeyLogin flag
        // is set.
        if (MyActivity.isOneKeyLogin) {
            mOtherLoginTv.setVisibility(View.VISIBLE);
        } else {
            mOtherLoginTv.setVisibility(View.GONE);
        }
        //输入监听
        //手机号禁止复制粘贴
        mAccountTiet.setLongClickable(false);
        mAccountTiet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including edits made by the formatter itself, with the
                // change's start and removed length.
                EditTextInputUtils.phoneNumberFormat(mAccountTiet, s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_service) {
            //跳转服务协议
            AgreementUtils.openAgreement(this, 0);
        } else if (id == R.id.btn_login_commit) {
            //是否同意协议
            if (!box.isSelected()) {
                toast("请勾选下方同意协议按钮");
                return;
            }
            //登录接口
            login();
        } else if (id == R.id.other_login_tv) {
            //登录返回上一页
            ActivityStackManager.getInstance().finishActivities(LoginActivity.class);
            finish();
        } else if (id == R.id.login_privacy) {
            //跳转隐私协议
            AgreementUtils.openAgreement(this, 1);
        } else if (id == R.id.box || id == R.id.login_clause_tv) {
            //设置同意协议单选按钮
            box.setSelected(!box.isSelected());
        }
    }

    //登录接口
    private void login() {
        EasyHttp.post(this)
                .api(new LoginApi()
                        .setMemberMobile(StringUtils.replaceBlank(mAccountTiet.getText().toString()))
                        .setMemberType("pass")
                        .setMemberPass(mPasswordTitle.getText().toString())
                )
                .request(new HttpCallback<HttpData<LoginBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoginBean> result) {
                        //登录成功
                        toast("登录成功");
                        SharedPreferenceUtils.saveName(PhonePasswordLoginActivity.this, result.getData().getMember_auth_name());
                        SharedPreferenceUtils.saveToken(PhonePasswordLoginActivity.this, result.getData().getToken());
                        SharedPreferenceUtils.savePhone(PhonePasswordLoginActivity.this, result.getData().getMobile());
                        SharedPreferenceUtils.saveUID(PhonePasswordLoginActivity.this, result.getData().getUid());
                        SharedPreferenceUtils.saveInviter(PhonePasswordLoginActivity.this,result.getData().getInviter());
                        // Adding the header here makes every later EasyHttp request from the app
                        // carry the new token.
                        EasyConfig.getInstance().addHeader("Token", result.getData().getToken());
                        //通知其他页面刷新
                        EventBusUtils.post(new EventMessage<>(EventCode.STAGING_RECKON, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.LOGIN, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.ADVANCE_CAR, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.WEB_REFRESH, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.OPEN_PARTNER, ""));
                        //关闭登录页面
                        ActivityStackManager.getInstance().finishActivities(LoginActivity.class);
                        //关闭一键登录页面
                        mPhoneNumberAuthHelper.quitLoginPage();
                        // Finished last, after the other login screens have been closed.
                        finish();
                    }

                });
    }

}
