/*
 * Runs a two-step password reset screen on a ViewFlipper: page 0 takes a phone number and asks the
 * SMS presenter for a code, and page 1 checks the code and new password and sends them to the
 * reset presenter. A successful reset flips to the next page and clears SharedPreferences. The
 * fields phone, code, pwd and timeCount are shared between click handlers and presenter callbacks.
 * phone is set only when the next button passes validation, and the resend button and the captcha
 * path reuse that value. The intent extra "type" sets the title, and any value other than 0
 * pre-fills and locks the phone field. A Geetest captcha flow is also built here: RequestAPI1
 * fetches registration JSON, the dialog result goes to RequestAPI2, and a response code of 0
 * triggers the same SMS request.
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
import hc.wancun.com.mvp.ipresenter.user.FindPwdPresenter;
import hc.wancun.com.mvp.ipresenter.user.GetSMSCodePresenter;
import hc.wancun.com.mvp.iview.user.FindPwdView;
import hc.wancun.com.mvp.iview.user.GetSMSCodeView;
import hc.wancun.com.mvp.presenterimpl.user.FindPwdPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.user.GetSMSCodePresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.HttpUtils;
import hc.wancun.com.utils.PixelUtils;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.TimeCount;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both view interfaces so the two presenters can call back getCodeSuccess,
 * findPwdSuccess and onError on this activity.
 */
public class FindPwdActivity extends BaseActivity implements GetSMSCodeView, FindPwdView {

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
    @BindView(R.id.phone_tiet)
    TextInputEditText phoneTiet;
    @BindView(R.id.phone_til)
    TextInputLayout phoneTil;
    @BindView(R.id.view)
    View phone_line;
    @BindView(R.id.delete_phone_img)
    ImageView deletePhoneImg;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.code_tiet)
    TextInputEditText codeTiet;
    @BindView(R.id.code_til)
    TextInputLayout codeTil;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.account_line)
    View accountLine;
    @BindView(R.id.pwd_tiet)
    TextInputEditText pwdTiet;
    @BindView(R.id.pwd_til)
    TextInputLayout pwdTil;
    @BindView(R.id.delete_pwd_img)
    ImageView deletePwdImg;
    @BindView(R.id.pwd_line)
    View pwdLine;
    @BindView(R.id.find_pwd_btn)
    TextView findPwdBtn;
    @BindView(R.id.go_login_btn)
    TextView goLoginBtn;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    private GetSMSCodePresenter getSMSCodePresenter;
    private FindPwdPresenter findPwdPresenter;
    /**
     * Digits-only phone taken from the input when the next button passes validation; until then it
     * is null, and resend and captcha requests send whatever it holds.
     */
    private String phone;
    private String code;
    private String pwd;
    /**
     * 0 when the extra is missing; 1 is the value that makes the login button open LoginActivity.
     */
    private int type;
    //短信验证倒计时
    private TimeCount timeCount;
    private int codeNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        // Binding must come before initView, because initView reads and configures the bound
        // views.
        ButterKnife.bind(this);
        initView();
        // Created here rather than in customVerity so onDestroy can always call destory on it.
        gt3GeetestUtils = new GT3GeetestUtils(this);
        getSMSCodePresenter = new GetSMSCodePresenterImpl(this);
        getSMSCodePresenter.attachView(this);
        findPwdPresenter = new FindPwdPresenterImpl(this);
        findPwdPresenter.attachView(this);
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            textViewTitle.setText("忘记密码");
        } else {
            textViewTitle.setText("修改密码");
            // Shows the stored phone through StringUtils.setPhone and disables the field, so this
            // mode can only reset the stored number.
            phoneTiet.setText(StringUtils.setPhone(SharedPreferenceUtils.get(this, "phone", "")));
            phoneTiet.setEnabled(false);
        }
        // Turns off the long-press action on the phone and password fields.
        phoneTiet.setLongClickable(false);
        pwdTiet.setLongClickable(false);
        viewFlipper.setInAnimation(this, R.anim.visiable);
        viewFlipper.setOutAnimation(this,R.anim.gone);
        phoneTiet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reformats the phone text as it is typed, which is why next_btn strips blanks
                // before validating.
                EditTextInputUtils.phoneNumberFormat(phoneTiet, s, start, before);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the field has text, for example length 1
                // shows it and length 0 hides it.
                if (editable.length() > 0) {
                    deletePhoneImg.setVisibility(View.VISIBLE);
                } else {
                    deletePhoneImg.setVisibility(View.GONE);
                }
            }
        });

        // Top margin is 12 while the field has focus or holds text, and 0 only when it is both
        // unfocused and empty.
        pwdTiet.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                PixelUtils.setMargins(FindPwdActivity.this, pwdTil, 51, 12, 51, 0);
            } else if (pwdTiet.getText().length() > 0) {
                PixelUtils.setMargins(FindPwdActivity.this, pwdTil, 51, 12, 51, 0);
            } else {
                PixelUtils.setMargins(FindPwdActivity.this, pwdTil, 51, 0, 51, 0);
            }
        });

        pwdTiet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    deletePwdImg.setVisibility(View.VISIBLE);
                } else {
                    deletePwdImg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // From the code page, back returns to the phone page, clears code and password and
            // stops the countdown. From page 0 or the page after a successful reset it finishes.
            // Returning true consumes the key.
            if (viewFlipper.getDisplayedChild() == 1) {
                viewFlipper.showPrevious();
                codeTiet.setText(null);
                pwdTiet.setText(null);
                timeCount.cancel();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.img_back_ll, R.id.delete_phone_img, R.id.next_btn, R.id.time_tv, R.id.delete_pwd_img, R.id.find_pwd_btn, R.id.go_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                // Same page logic as the hardware back key in onKeyDown.
                if (viewFlipper.getDisplayedChild() == 1) {
                    viewFlipper.showPrevious();
                    codeTiet.setText(null);
                    pwdTiet.setText(null);
                    timeCount.cancel();
                } else {
                    finish();
                }
                break;

            case R.id.delete_phone_img:
                phoneTiet.setText(null);
                break;

            case R.id.time_tv:
                // Resend reuses the phone captured by next_btn, not the current field text.
                getSMSCodePresenter.getSMSCode(phone, "reset_loginpw");
                break;

            case R.id.delete_pwd_img:
                pwdTiet.setText(null);
                break;

            case R.id.find_pwd_btn:
                code = codeTiet.getText().toString();
                pwd = pwdTiet.getText().toString();
                // Checks run in order and stop at the first failure: empty code, length other than
                // 5, empty password, then StringUtils.isRulesPwd. For example, code "1234" stops
                // at the length toast and findPwd is never called.
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码！");
                } else if (code.length() != 5) {
                    showToast("验证码必须为5位！");
                } else if (StringUtils.isEmpty(pwd)) {
                    showToast("请输入新密码！");
                } else if (!StringUtils.isRulesPwd(pwd)) {
                    showToast("密码必须为6~16位数字加字母或特殊符号！");
                } else {
                    findPwdPresenter.findPwd(phone, code, pwd);
                }
                break;

            case R.id.go_login_btn:
                // With type 1 the login screen is opened before finishing. With type 0 the
                // activity just finishes and returns to the previous screen.
                if (type == 1) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                finish();
                break;

            case R.id.next_btn:
                // Blanks are stripped first because the formatter inserts separators into the
                // visible text.
                phone = StringUtils.replaceBlank(phoneTiet.getText().toString());
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号码！");
                } else if (!StringUtils.isPhoneNumber(phone)) {
                    showToast("请输入正确的手机号码");
                } else {
                    getSMSCodePresenter.getSMSCode(phone, "reset_loginpw");
                }
                break;
        }
    }

    @Override
    public void getCodeSuccess() {
        // Flips only from page 0, so a resend from the code page stays on that page.
        if (viewFlipper.getDisplayedChild() == 0) {
            viewFlipper.showNext();
        }
        tipTv.setText("已发送验证码至您的手机" + StringUtils.phoneStar(phone) + "，请查收");
        // Any running countdown is cancelled before a new 60000 ms countdown is started on timeTv,
        // ticking every 1000 ms, so two timers never drive the same view.
        if (timeCount != null) {
            timeCount.cancel();
        }
        timeCount = new TimeCount(timeTv, 60000, 1000);
        timeCount.start();
    }

    @Override
    public void findPwdSuccess() {
        // Moves from the code page to the next child, then clears every stored preference,
        // including the phone that type 1 reads.
        viewFlipper.showNext();
        SharedPreferenceUtils.clear(this);
    }

    @Override
    public void onError() {
    }

    ////////////////////////人机验证/////////////////////////////
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Built in customVerity and later filled by RequestAPI1 with the API1 JSON, so customVerity
     * must run before either request task.
     */
    private GT3ConfigBean gt3ConfigBean;

    /**
     * Configures the captcha with pattern 1, no dismissal on outside touch and 10000 ms load and
     * request timeouts, then starts the custom flow. The button click fetches registration data,
     * and the dialog result is checked by RequestAPI2.
     */
    private void customVerity() {
        //配置bean文件
        gt3ConfigBean = new GT3ConfigBean();
        //设置验证模式
        gt3ConfigBean.setPattern(1);
        //设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        //设置debug模式
        gt3ConfigBean.setDebug(false);
        //设置用户自定义文案
        gt3ConfigBean.setLang(null);
        //设置加载webview超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        //设置webview请求超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        //设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            @Override
            public void onApi1Result(String result) {

                Log.e("GeeTest", "GT3BaseListener-->onApi1Result-->" + result);

            }

            @Override
            public void onDialogResult(String result) {
                Log.e("GeeTest", "GT3BaseListener-->onDialogResult-->" + result);

                // Hands the dialog result string to the second-stage check on a background thread.
                new RequestAPI2().execute(result);
            }

            @Override
            public void onDialogReady(String s) {
                Log.e("GeeTest", "GT3BaseListener-->onDialogReady-->" + s);
            }

            @Override
            public void onApi2Result(String s) {
                Log.e("GeeTest", "GT3BaseListener-->onApi2Result-->" + s);
            }

            @Override
            public void onStatistics(String result) {
                Log.e("GeeTest", "GT3BaseListener-->onStatistics-->" + result);
            }

            @Override
            public void onClosed(int i) {
                Log.e("GeeTest", "GT3BaseListener-->onClosed-->" + i);
            }

            @Override
            public void onSuccess(String s) {
                Log.e("GeeTest", "GT3BaseListener-->onSuccess-->" + s);
            }

            @Override
            public void onFailed(GT3ErrorBean gt3ErrorBean) {
                Log.e("GeeTest", "GT3BaseListener-->onFailed-->" + gt3ErrorBean.toString());
            }

            @Override
            public void onButtonClick() {
                // Starts the first stage: registration data is fetched before the captcha dialog
                // can be shown.
                new RequestAPI1().execute();
            }

        });
        // init must receive the finished config before startCustomFlow.
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }

    /**
     * POSTs an empty body on a background thread and parses the reply. A reply that is not valid
     * JSON is logged and yields null.
     */
    class RequestAPI1 extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... params) {
            String url = "https://api.autoshop.example/v2/captcha/register";
            String res = HttpUtils.requestPost(url, "");
            Log.e("GeeTest", "doInBackground: " + res);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        @Override
        protected void onPostExecute(JSONObject s) {
            Log.i("GeeTest", "RequestAPI1-->onPostExecute: " + s);
            // Runs on the main thread. The JSON is stored in the config before getGeetest so the
            // SDK can read it.
            gt3ConfigBean.setApi1Json(s);
            gt3GeetestUtils.getGeetest();
        }
    }

    class RequestAPI2 extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // An empty dialog result skips the request and returns null, and onPostExecute then
            // does nothing.
            if (!TextUtils.isEmpty(params[0])) {
                Log.e("-----", params[0]);
                return HttpUtils.requestPost("https://api.autoshop.example/v2/captcha/gee", params[0]);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            //极验二次验证结果
            Log.i("GeeTest", "RequestAPI2-->onPostExecute: " + result);
            if (!StringUtils.isEmpty(result)) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Code 0 shows the success dialog and requests the SMS code for the stored
                    // phone. Any other code shows the failed dialog. A reply without an int "code"
                    // is only logged.
                    if (object.getInt("code") == 0) {
                        gt3GeetestUtils.showSuccessDialog();
                        getSMSCodePresenter.getSMSCode(phone,"reset_loginpw");
                    } else {
                        gt3GeetestUtils.showFailedDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha helper and stops any countdown so it no longer updates timeTv after
        // the activity is destroyed.
        gt3GeetestUtils.destory();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
