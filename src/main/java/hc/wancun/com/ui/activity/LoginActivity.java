/*
 * Login screen: the user types an account and password, the screen checks that neither is empty,
 * and hands them to a LoginPresenter, which reports back through the LoginView callbacks. On
 * loginSuccess the token, the entered phone and the invite code are written to shared preferences,
 * and the phone is registered as the Unicorn user info. The activity then returns a result and
 * finishes. Focus listeners and text watchers keep each field's underline color and clear button
 * in step with whether the field is focused and non-empty. The phone field is filled in the click
 * handler and read again in loginSuccess, so that callback relies on a login tap having come
 * first.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.user.LoginPresenter;
import hc.wancun.com.mvp.iview.user.LoginView;
import hc.wancun.com.mvp.model.Login;
import hc.wancun.com.mvp.presenterimpl.user.LoginPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.PixelUtils;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 登录页面
 */
public class LoginActivity extends BaseActivity implements LoginView {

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
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.account_tiet)
    TextInputEditText accountTiet;
    @BindView(R.id.account_til)
    TextInputLayout accountTil;
    @BindView(R.id.pwd_tiet)
    TextInputEditText pwdTiet;
    @BindView(R.id.pwd_til)
    TextInputLayout pwdTil;
    @BindView(R.id.delete_account_img)
    LinearLayout deleteAccountImg;
    @BindView(R.id.delete_pwd_img)
    LinearLayout deletePwdImg;
    @BindView(R.id.forgot_pwd_tv)
    TextView forgotPwdTv;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.account_line)
    View accountLine;
    @BindView(R.id.pwd_line)
    View pwdLine;

    /**
     * Set from the account field on each login tap; loginSuccess stores and reuses it, so it holds
     * the value most recently submitted to the presenter.
     */
    private String phone;
    private String pwd;
    /**
     * Created and attached in onCreate; the presenter answers through loginSuccess or onError on
     * this activity.
     */
    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loging);
        // Binding must happen before any bound field is touched, since the title setup and
        // initLine below use those fields.
        ButterKnife.bind(this);
        textViewRight.setText(R.string.reg);
        textViewTitle.setText(R.string.login);
        initLine();
        loginPresenter=new LoginPresenterImpl(this);
        loginPresenter.attachView(this);
    }

    /**
     * Wires the look of both input rows. The underline is black when the field is focused or holds
     * text, and the line color otherwise; the clear button shows only when the field is both
     * focused and non-empty. Focus listeners cover focus changes and text watchers cover edits, so
     * each rule needs both to hold in every case.
     */
    private void initLine() {
        // Turning off long click keeps the platform text selection menu, with copy and paste, from
        // opening on either field.
        accountTiet.setLongClickable(false);
        pwdTiet.setLongClickable(false);
        accountTiet.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                accountLine.setBackgroundColor(getResources().getColor(R.color.black));
                deleteAccountImg.setVisibility(accountTiet.length()>0 ? View.VISIBLE:View.GONE);
            }else {
                deleteAccountImg.setVisibility(View.GONE);
                // On losing focus the underline stays black if the field holds text and returns to
                // the line color if it is empty.
                accountLine.setBackgroundColor(accountTiet.getText().length()>0?getResources().getColor(R.color.black):
                        getResources().getColor(R.color.line));
            }
        });
        accountTiet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit of the account text is handed to EditTextInputUtils.phoneNumberFormat
                // together with its start and replaced length.
                EditTextInputUtils.phoneNumberFormat(accountTiet,s,start,before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0) {
                    accountLine.setBackgroundColor(getResources().getColor(R.color.black));
                    // With text present the clear button still depends on focus, so text that
                    // arrives while unfocused leaves it hidden.
                    deleteAccountImg.setVisibility(accountTiet.isFocused() ? View.VISIBLE:View.GONE);
                }else {
                    deleteAccountImg.setVisibility(View.GONE);
                    accountLine.setBackgroundColor(accountTiet.isFocused()?getResources().getColor(R.color.black):
                            getResources().getColor(R.color.line));
                }
            }
        });
        pwdTiet.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && pwdTiet.length()>0)deletePwdImg.setVisibility(View.VISIBLE);
            else deletePwdImg.setVisibility(View.GONE);

            // Besides the color, the password layout's top margin switches between 12 when focused
            // or filled and 0 when unfocused and empty; left and right stay at 51.
            if (hasFocus){
                pwdLine.setBackgroundColor(getResources().getColor(R.color.black));
                PixelUtils.setMargins(this,pwdTil,51, 12, 51,0);
            }else {
                if (pwdTiet.getText().length()>0){
                    pwdLine.setBackgroundColor(getResources().getColor(R.color.black));
                    PixelUtils.setMargins(this,pwdTil,51, 12, 51,0);
                }else {
                    pwdLine.setBackgroundColor(getResources().getColor(R.color.line));
                    PixelUtils.setMargins(this,pwdTil,51, 0, 51,0);
                }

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
            public void afterTextChanged(Editable s) {
                if (s.length()>0 && pwdTiet.isFocused())deletePwdImg.setVisibility(View.VISIBLE);
                else deletePwdImg.setVisibility(View.GONE);

                // Edits only recolor the underline and the clear button; the top margin is changed
                // only by the focus listener above.
                if (s.length()>0){
                    pwdLine.setBackgroundColor(getResources().getColor(R.color.black));
                }else {
                    if (pwdTiet.isFocused())pwdLine.setBackgroundColor(getResources().getColor(R.color.black));
                    else pwdLine.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
    }


    /**
     * One handler for the six clickable views, routed by view id.
     */
    @OnClick({R.id.img_back_ll, R.id.textView_right, R.id.delete_account_img, R.id.delete_pwd_img,
            R.id.forgot_pwd_tv, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.textView_right:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.delete_account_img:
                // Setting null text empties the field and runs the text watcher, which hides the
                // clear button and recolors the underline.
                accountTiet.setText(null);
                break;
            case R.id.delete_pwd_img:
                pwdTiet.setText(null);
                break;
            case R.id.forgot_pwd_tv:
                startActivity(new Intent(this, FindPwdActivity.class).putExtra("type",0));
                break;
            case R.id.login_btn:
                // The account goes through StringUtils.replaceBlank before both the empty check
                // and the login call, while the password is used exactly as typed.
                phone = StringUtils.replaceBlank(accountTiet.getText().toString());
                pwd = pwdTiet.getText().toString();
                // Each failed check shows its own toast and returns early, so the presenter is
                // called only when both values pass.
                if (StringUtils.isEmpty(phone)){
                    ToastUtils.toast(this,getResources().getString(R.string.phone_null));
                    return;
                }
                if (StringUtils.isEmpty(pwd)){
                    ToastUtils.toast(this,getResources().getString(R.string.pwd_null));
                    return;
                }
                loginPresenter.login(phone,pwd);
                break;
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void loginSuccess(Login login) {
        ToastUtils.toast(this,"登录成功");
        SharedPreferenceUtils.put(this,"token",login.getToken());
        SharedPreferenceUtils.put(this,"phone",phone);
        SharedPreferenceUtils.put(this,"inviteCode",login.getInvite_code());


        // The user id is the phone prefixed with id_, so a phone of 123 gives id_123. The data
        // string is a JSON array holding a real_name entry and a mobile_phone entry, both set to
        // the phone.
        YSFUserInfo userInfo = new YSFUserInfo();
        JSONArray jsonArray = new JSONArray();
        JSONObject o1 = new JSONObject();
        JSONObject o2 = new JSONObject();

        // JSONObject.put throws only for a null key or a non-finite number, and none of these
        // string puts can hit either case.
        try {
            o1.put("key", "real_name");
            o1.put("value", phone);
            o2.put("key", "mobile_phone");
            o2.put("value", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        jsonArray.put(o1);
        jsonArray.put(o2);
        Log.e("====json",jsonArray.toString());
        //data 是 String 类型，多个字段拼成 String 类型的 json 数组。
        userInfo.userId="id_"+phone;
        userInfo.data = jsonArray.toString();
        Unicorn.setUserInfo(userInfo);


        // Result code 0 goes back to a caller that started this screen for a result, and then the
        // screen closes.
        setResult(0);
        finish();
    }
}
