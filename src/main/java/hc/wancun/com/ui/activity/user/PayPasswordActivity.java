/*
 * Sets or changes the payment password, depending on the boolean "type" extra passed through
 * start. True means first-time setup with only a password field; false means a reset that also
 * needs an SMS code. initView wires the click targets and input helpers, initData sets the title
 * and the code row's visibility, and onClick dispatches to either the SMS request or the password
 * submission. The countdown starts only after the server confirms the code was sent.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.CountdownView;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.GetCodeApi;
import hc.wancun.com.http.request.PayPasswordApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.GetCodeBean;
import hc.wancun.com.utils.SharedPreferenceUtils;

public class PayPasswordActivity extends MyActivity {

    private ConstraintLayout codeLayout;
    private TextInputEditText codeEt, passwordEt;
    private CountdownView getCodeView;
    private AppCompatButton btn;

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only getCodeView and btn are registered in initView; any other view falls through with
        // no action.
        if (v == getCodeView) {
            getCode();
        } else if (v == btn) {
            setPassword();
        }
    }

    public static void start(Context context, boolean value) {
        Intent intent = new Intent(context, PayPasswordActivity.class);
        // Read back through getBoolean("type") in initView, initData and setPassword.
        intent.putExtra("type", value);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_password_layout;
    }

    @Override
    protected void initView() {
        codeLayout = findViewById(R.id.code_layout);
        codeEt = findViewById(R.id.code_tiet);
        getCodeView = findViewById(R.id.get_code);
        passwordEt = findViewById(R.id.password_tiet);
        btn = findViewById(R.id.set_btn);
        setOnClickListener(getCodeView, btn);

        if (getBoolean("type")) {
            // In set mode only passwordEt is tied to btn through InputTextHelper; reset mode also
            // ties codeEt, because the request then carries an SMS code.
            InputTextHelper.with(this).addView(passwordEt, 6).setMain(btn).build();
        } else {
            InputTextHelper.with(this).addView(codeEt, 4).addView(passwordEt, 6).setMain(btn).build();
        }
    }

    @Override
    protected void initData() {
        if (getBoolean("type")) {
            setTitle("设置交易密码");
            // INVISIBLE hides the code row but keeps its space in the layout, unlike GONE, so the
            // rest of the form does not shift.
            codeLayout.setVisibility(View.INVISIBLE);
        } else {
            setTitle("修改交易密码");
            codeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void getCode() {
        // Requests a reset_paypw SMS for the phone number saved in shared preferences at login.
        EasyHttp.post(this).api(new GetCodeApi().setMemberSmsType("reset_paypw").setMemberSmsMobile(SharedPreferenceUtils.getPhone(this))).request(new HttpCallback<HttpData<GetCodeBean>>(this) {


            @Override
            public void onSucceed(HttpData<GetCodeBean> data) {
                toast("验证码发送成功");
                getCodeView.start();
            }
        });
    }

    private void setPassword() {
        // The type is an empty string for first-time setup and reset_paypw for a change, matching
        // the SMS type used in getCode. In set mode codeEt is hidden and its text is still sent as
        // is.
        EasyHttp.post(this).api(new PayPasswordApi().setPayPasswd(passwordEt.getText().toString())
                .setPayPasswdType(getBoolean("type") ? "" : "reset_paypw")
                .setMemberCode(codeEt.getText().toString())).request(new HttpCallback<HttpData<CopyBean>>(this) {

            @Override
            public void onSucceed(HttpData<CopyBean> data) {
                toast("交易密码修改成功");
                // The screen closes only on success; failures go to the HttpCallback base
                // handling.
                finish();
            }
        });
    }
}
