/*
 * A two-step phone registration screen built on a ViewFlipper. On child 0 the user enters a phone
 * number and ticks the agreement box, and "next" asks the SMS presenter for a "reg" code. The
 * presenter's getCodeSuccess callback flips to child 1 and starts a 60-second countdown; there the
 * code and password are checked and passed to the register presenter. regSuccess stores the token,
 * phone and invite code and opens the main screen. A GeeTest captcha flow is also set up, with two
 * AsyncTasks that talk to the captcha endpoints before requesting the SMS code.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.user.GetProvacyAgreementPresenter;
import hc.wancun.com.mvp.ipresenter.user.GetSMSCodePresenter;
import hc.wancun.com.mvp.ipresenter.user.GetServiceAgreementPresenter;
import hc.wancun.com.mvp.ipresenter.user.RegPresenter;
import hc.wancun.com.mvp.iview.user.GetProvacyAgreementView;
import hc.wancun.com.mvp.iview.user.GetSMSCodeView;
import hc.wancun.com.mvp.iview.user.GetServiceAgreementView;
import hc.wancun.com.mvp.iview.user.RegView;
import hc.wancun.com.mvp.model.Agreement;
import hc.wancun.com.mvp.model.Login;
import hc.wancun.com.mvp.presenterimpl.user.GetProvacyAgreementPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.user.GetSMSCodePresenterImpl;
import hc.wancun.com.mvp.presenterimpl.user.GetServiceAgreementPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.user.RegPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.HttpUtils;
import hc.wancun.com.utils.PixelUtils;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.TimeCount;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements GetSMSCodeView,
        RegView, GetServiceAgreementView, GetProvacyAgreementView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.check_img)
    ImageView imgCheck;
    @BindView(R.id.privacy)
    TextView tvPrivacy;
    @BindView(R.id.service)
    TextView tvService;
    @BindView(R.id.phone_tiet)
    TextInputEditText etPhone;
    @BindView(R.id.phone_til)
    TextInputLayout phoneTil;
    @BindView(R.id.next_btn)
    TextView btn_next;
    @BindView(R.id.code_tiet)
    TextInputEditText etVerifyCode;
    @BindView(R.id.code_til)
    TextInputLayout codeTil;
    @BindView(R.id.time_tv)
    TextView tv_timer;
    @BindView(R.id.tip_tv)
    TextView tvPhoneHint;
    @BindView(R.id.delete_phone_img)
    ImageView ivDelePhone;
    @BindView(R.id.img_back_ll)
    LinearLayout ll_back;
    @BindView(R.id.img_right_l)
    LinearLayout ll_right;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.reg_icon)
    ImageView regIcon;

    /**
     * Incremented on each valid "next" press; nothing shown here reads it.
     */
    private int codeNum = 0;
    private GetSMSCodePresenter getSMSCodePresenter;
    private RegPresenter regPresenter;
    private GetServiceAgreementPresenter serviceAgreementPresenter;
    private GetProvacyAgreementPresenter provacyAgreementPresenter;
    /**
     * Set only when "next" passes validation, so the resend and register actions and the captcha
     * path reuse the number that was last validated.
     */
    private String phone;
    private String code;
    private String pwd;
    /**
     * Null until the first successful code request; getCodeSuccess replaces it on every later
     * success.
     */
    private TimeCount timeCount;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.pwd_tiet)
    TextInputEditText etPwd;
    @BindView(R.id.pwd_til)
    TextInputLayout pwdTil;
    @BindView(R.id.reg_btn)
    TextView btn_reg;
    @BindView(R.id.delete_pwd_img)
    ImageView ivDelePwd;

    //极验验证
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Built by customVerity and read again by RequestAPI1, which attaches the API1 response to it.
     */
    private GT3ConfigBean gt3ConfigBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before any bound view is touched, so it comes before the title texts and
        // initView.
        ButterKnife.bind(this);

        textViewTitle.setText("注册");
        textViewRight.setText("登录");

        // Each presenter gets this activity as both its constructor argument and its attached
        // view, so its results come back through the callback methods below.
        getSMSCodePresenter = new GetSMSCodePresenterImpl(this);
        getSMSCodePresenter.attachView(this);
        regPresenter = new RegPresenterImpl(this);
        regPresenter.attachView(this);
        serviceAgreementPresenter =
                new GetServiceAgreementPresenterImpl(this);
        serviceAgreementPresenter.attachView(this);
        provacyAgreementPresenter =
                new GetProvacyAgreementPresenterImpl(this);
        provacyAgreementPresenter.attachView(this);
        initView();
        // Created here and released in onDestroy; customVerity configures and starts it.
        gt3GeetestUtils = new GT3GeetestUtils(this);
    }

    private void initView() {
        // Disabling long-press on both inputs suppresses the text selection and paste menu.
        etPhone.setLongClickable(false);
        etPwd.setLongClickable(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The formatter receives the field itself, so it can rewrite the text as the user
                // types; the next button strips blanks again before validating.
                EditTextInputUtils.phoneNumberFormat(etPhone, s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon for the phone field is shown only while the field holds text.
                if (s.length() > 0) {
                    ivDelePhone.setVisibility(View.VISIBLE);
                } else {
                    ivDelePhone.setVisibility(View.GONE);
                }
            }
        });

        // 根据焦点和输入内容调整密码输入框的上边距
        etPwd.setOnFocusChangeListener((v, hasFocus) -> {
            // The top margin is 12 while the password field has focus or holds text, and 0 only
            // when it is both unfocused and empty; side margins stay 51.
            if (hasFocus) {
                PixelUtils.setMargins(RegisterActivity.this, pwdTil, 51, 12,
                        51, 0);
            } else {
                if (etPwd.getText().length() > 0) {
                    PixelUtils.setMargins(RegisterActivity.this, pwdTil,
                            51, 12, 51, 0);
                } else {
                    PixelUtils.setMargins(RegisterActivity.this, pwdTil,
                            51, 0, 51, 0);
                }
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same visibility rule as the phone clear icon, for the password field.
                if (s.length() > 0) {
                    ivDelePwd.setVisibility(View.VISIBLE);
                } else {
                    ivDelePwd.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.img_back_ll, R.id.textView_right
            , R.id.check_img, R.id.delete_phone_img, R.id.delete_pwd_img, R.id.next_btn
            , R.id.privacy, R.id.reg_btn, R.id.service, R.id.time_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                // Child 1 can only be reached through getCodeSuccess, which always creates
                // timeCount first, so the cancel call below has a timer to stop.
                if (viewFlipper.getDisplayedChild() == 1) {
                    viewFlipper.showPrevious();
                    textViewRight.setVisibility(View.VISIBLE);
                    // Clearing the code and password means a return to step two starts with empty
                    // fields.
                    etVerifyCode.setText(null);
                    etPwd.setText(null);
                    timeCount.cancel();
                } else {
                    finish();
                }

                break;
            case R.id.check_img:
                // The tick image keeps its state in the view's selected flag, which the next
                // button checks before requesting a code.
                if (imgCheck.isSelected()) {
                    imgCheck.setSelected(false);
                } else {
                    imgCheck.setSelected(true);
                }
                break;
            case R.id.delete_phone_img:
                etPhone.setText(null);
                break;
            case R.id.delete_pwd_img:
                etPwd.setText(null);
                break;
            case R.id.next_btn:
                // Validation runs in order: empty, then phone format, then agreement, and only the
                // first failure is reported. Only a number that passes all three reaches the
                // presenter.
                phone = StringUtils.replaceBlank(etPhone.getText().toString());
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号码！");
                } else if (!StringUtils.isPhoneNumber(phone)) {
                    showToast("请输入正确的手机号码！");
                } else if (!imgCheck.isSelected()) {
                    showToast("请勾选协议！");
                } else {
                    getSMSCodePresenter.getSMSCode(phone, "reg");
                    codeNum++;
                }
                break;
            case R.id.reg_btn:
                // Checks run in order: code present, code exactly 5 characters, password present,
                // then the password rule; a 4- or 6-character code stops at the second check.
                code = etVerifyCode.getText().toString();
                pwd = etPwd.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码！");
                } else if (code.length() != 5) {
                    showToast("验证码必须为5位！");
                } else if (StringUtils.isEmpty(pwd)) {
                    showToast("请输入密码！");
                } else if (!StringUtils.isRulesPwd(pwd)) {
                    showToast("密码必须为6~16位数字加字母或特殊符号!");
                } else {
                    // Uses the phone saved by the last valid "next" press, not a fresh read of the
                    // phone field; the last argument is an empty string.
                    regPresenter.register(phone, code, pwd,
                            "");
                }
                break;
            case R.id.time_tv:
                // Resends with the stored phone and no local checks; a successful response goes
                // back through getCodeSuccess, which restarts the countdown.
                getSMSCodePresenter.getSMSCode(phone, "reg");
                break;
            case R.id.privacy:
                provacyAgreementPresenter.getProvacyAgreement();
                break;
            case R.id.service:
                serviceAgreementPresenter.getServiceAgreement();
                break;
            case R.id.textView_right:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getCodeSuccess() {
        // Only the first success flips to step two; a resend while on child 1 just updates the
        // hint and restarts the timer.
        if (viewFlipper.getDisplayedChild() == 0) {
            viewFlipper.setInAnimation(this,
                    R.anim.visiable);
            viewFlipper.setOutAnimation(this, R.anim.gone);
            viewFlipper.showNext();
            textViewRight.setVisibility(View.GONE);
        }
        tvPhoneHint.setText("已发送验证码至您的手机"
                + StringUtils.phoneStar(phone) + "，请查收");
        // The running countdown is cancelled before a new one starts, so two timers never drive
        // tv_timer at once.
        if (timeCount != null) {
            timeCount.cancel();
        }
        // 60000 ms total with 1000 ms ticks, so the countdown on tv_timer covers 60 seconds in
        // one-second steps.
        timeCount = new TimeCount(tv_timer, 60000, 1000);
        timeCount.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the toolbar back area: on step two it
        // returns to step one and clears the code, password and timer; on step one it closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewFlipper.getDisplayedChild() == 1) {
                viewFlipper.showPrevious();
                textViewRight.setVisibility(View.VISIBLE);
                etVerifyCode.setText(null);
                etPwd.setText(null);
                timeCount.cancel();
            } else {
                finish();
            }
            // Returning true consumes the back event, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void regSuccess(Login login) {
        // The token, the validated phone and the invite code are saved before moving on, so the
        // next screen can read them from shared preferences.
        SharedPreferenceUtils.put(this, "token", login.getToken());
        SharedPreferenceUtils.put(this, "phone", phone);
        SharedPreferenceUtils.put(this, "inviteCode",
                login.getInvite_code());
        // The "intent" extra with value "reg" marks that MainActivity was opened after
        // registration; this screen then finishes so back does not return here.
        startActivity(new Intent(this,
                MainActivity.class).putExtra("intent", "reg"));
        finish();
    }

    /**
     * Builds the captcha config and starts the custom flow. The button click triggers RequestAPI1,
     * and its response starts the captcha dialog. The dialog result goes to RequestAPI2, and a
     * zero code from that call requests the SMS code.
     */
    private void customVerity() {
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置debug模式
        gt3ConfigBean.setDebug(false);
        // 设置语言
        gt3ConfigBean.setLang(null);
        // 设置加载超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        // 设置webview超时时间，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            @Override
            public void onApi1Result(String result) {
                Log.e("GeeTest", "GT3BaseListener-->onApi1Result-->" + result);
            }

            @Override
            public void onDialogReady(String number) {
                Log.e("GeeTest", "GT3BaseListener-->onDialogReady-->" + number);
            }

            /**
             * 验证码过程结果回调，将结果提交服务端做二次验证
             */
            @Override
            public void onDialogResult(String result) {
                Log.e("GeeTest", "GT3BaseListener-->onDialogResult-->"
                        + result);
                // The dialog's raw result string is posted for server-side checking on a
                // background thread.
                new RequestAPI2().execute(result);
            }

            @Override
            public void onApi2Result(String result) {
                Log.e("GeeTest", "GT3BaseListener-->onApi2Result-->" + result);
            }

            @Override
            public void onStatistics(String result) {
                Log.e("GeeTest", "GT3BaseListener-->onStatistics-->" + result);
            }

            @Override
            public void onClosed(int num) {
                Log.e("GeeTest", "GT3BaseListener-->onClosed-->" + num);
            }

            @Override
            public void onSuccess(String result) {
                Log.e("GeeTest", "GT3BaseListener-->onSuccess-->" + result);
            }

            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                Log.e("GeeTest", "GT3BaseListener-->onFailed-->"
                        + errorBean.toString());
            }

            @Override
            public void onButtonClick() {
                // Starts the first request on a background thread; its onPostExecute continues the
                // captcha flow on the main thread.
                new RequestAPI1().execute();
            }
        });
        // The config, with its listener, must be set with init before startCustomFlow is called.
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }

    @Override
    public void onError() {

    }

    @Override
    public void getServiceSuccess(Agreement agreement) {
        // Opens WebActivity with the agreement name as title and its detail as content; the
        // privacy callback below does the same.
        startActivity(new Intent(this,
                WebActivity.class).putExtra("title",
                agreement.getName()).putExtra("content", agreement.getDetail()));
    }

    @Override
    public void getProvacySuccess(Agreement agreement) {
        startActivity(new Intent(this,
                WebActivity.class).putExtra("title",
                agreement.getName()).putExtra("content", agreement.getDetail()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha helper; the timer is cancelled only if one was ever started, since
        // timeCount stays null until a code request succeeds.
        gt3GeetestUtils.destory();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Fetches the captcha setup data with an empty POST body and hands the parsed JSON to the
     * captcha config.
     */
    class RequestAPI1 extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... params) {
            String resphonse =
                    HttpUtils.requestPost("https://api.carshop.example/" + "v2"
                            + "/captcha/register", "");
            String result = resphonse;
            Log.e("GeeTest", "doInBackground: " + result);
            JSONObject jsonObject = null;
            try {
                // If the response is not valid JSON, the exception is only printed and null is
                // returned.
                jsonObject = new JSONObject(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            Log.i("GeeTest", "RequestAPI1-->onPostExecute: " + jsonObject);
            // The parsed response, or null after a parse failure, is attached to the config before
            // getGeetest is called to continue the flow.
            gt3ConfigBean.setApi1Json(jsonObject);
            gt3GeetestUtils.getGeetest();
        }
    }


    /**
     * Posts the captcha dialog result to the check endpoint and reacts to the server's code field.
     */
    class RequestAPI2 extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String result = null;
            // An empty dialog result skips the request, so null is returned and onPostExecute does
            // nothing.
            if (!TextUtils.isEmpty(params[0])) {
                Log.e("-----", params[0]);
                result = HttpUtils.requestPost("https://api.carshop.example/"
                        + "v2/captcha/gee", params[0]);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.i("GeeTest",
                    "RequestAPI2-->onPostExecute: " + result);
            if (!StringUtils.isEmpty(result)) {
                int code = 0;
                try {
                    JSONObject json = new JSONObject(result);
                    // A code of 0 counts as success: the SDK success dialog is shown and an SMS
                    // code is requested for the stored phone. Any other code shows the failed
                    // dialog.
                    code = json.getInt("code");
                    if (code == 0) {
                        //成功
                        gt3GeetestUtils.showSuccessDialog();
                        getSMSCodePresenter.getSMSCode(phone, "reg");
                    } else {
                        //失败
                        gt3GeetestUtils.showFailedDialog();
                    }
                } catch (JSONException e) {
                    // A missing code field or bad JSON ends here with only a stack trace, so
                    // neither dialog is shown.
                    e.printStackTrace();
                }
            }
        }
    }

}
