/*
 * Phone-number login screen that requests an SMS code before moving on to the second login step.
 * start stores a boolean under "type", and initData uses it to show or hide the link that closes
 * this screen. The phone field is registered with InputTextHelper together with the commit button,
 * and a TextWatcher reformats its text on every change. Commit is refused until the agreement box
 * is selected. Otherwise it posts a "reg" SMS request with the number passed through
 * StringUtils.replaceBlank and, on success, opens LoginSecondActivity with the field text as
 * displayed.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.GetCodeApi;
import hc.wancun.com.http.response.GetCodeBean;
import hc.wancun.com.ui.activity.PhonePasswordLoginActivity;
import hc.wancun.com.utils.AgreementUtils;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.StringUtils;

public final class LoginActivity extends MyActivity {

    public static void start(Context context,boolean isLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The flag stored under "type" is read back with the same key in initData.
        intent.putExtra("type",isLogin);
        context.startActivity(intent);
    }

    TextInputEditText mPhoneView;
    private TextInputLayout accountTil;
    private View accountLine;
    private Button mCommitView;
    private AppCompatTextView otherLoginTv;

    private int maxSize = 0;
    private boolean isShowOnKeyLogin = true;

    private AppCompatTextView loginClauseTv;
    private AppCompatImageView box;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void initView() {
        mPhoneView = findViewById(R.id.account_tiet);
        mCommitView = findViewById(R.id.btn_login_commit);
        accountLine = findViewById(R.id.account_line);
        accountTil = findViewById(R.id.account_til);
        otherLoginTv = findViewById(R.id.other_login_tv);
        loginClauseTv = findViewById(R.id.login_clause_tv);
        box = findViewById(R.id.box);

        // All these views share one listener, and onClick tells them apart by view id.
        setOnClickListener(R.id.btn_login_commit, R.id.phone_password_login, R.id.other_login_tv,
                R.id.box, R.id.login_clause_tv,
                R.id.login_service,
                R.id.login_privacy);


        InputTextHelper.with(this)
                .addView(mPhoneView, 11)
                .setMain(mCommitView)
                .build();

        // Turning off long-click keeps the long-press text menu from opening on the phone field.
        mPhoneView.setLongClickable(false);
        // Only gaining focus changes the underline colour. Losing focus leaves it black.
        mPhoneView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                accountLine.setBackgroundColor(getResources().getColor(R.color.black));
            }
        });

        mPhoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the ones the formatter itself makes. start and
                // before tell it where text was inserted or removed.
                EditTextInputUtils.phoneNumberFormat(mPhoneView, s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void initData() {
        otherLoginTv.setVisibility(getBoolean("type")?View.VISIBLE:View.GONE);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.btn_login_commit) {

            // The box view's selected state stands for consent to the agreements. Tapping the box
            // or the clause text toggles it.
            if (!box.isSelected()) {
                toast("请勾选下方同意协议按钮");
                return;
            }


            EasyHttp.post(this)
                    .api(new GetCodeApi().setMemberSmsType("reg").setMemberSmsMobile(StringUtils.replaceBlank(mPhoneView.getText().toString())))
                    .request(new HttpCallback<HttpData<GetCodeBean>>(this) {
                        @Override
                        public void onSucceed(HttpData<GetCodeBean> data) {
                                // Runs only on a successful response, so a failed request keeps
                                // the user on this screen.
                                toast("验证码发送成功");
                                LoginSecondActivity.start(LoginActivity.this,mPhoneView.getText().toString());
                        }
                    });

        } else if (vId == R.id.login_service) {
            // Index 0 opens the service agreement and index 1, below, the privacy policy, matching
            // the two link ids.
            AgreementUtils.openAgreement(this, 0);
        } else if (vId == R.id.login_privacy) {
            AgreementUtils.openAgreement(this, 1);
        } else if (vId == R.id.phone_password_login){
            PhonePasswordLoginActivity.start(this);
        } else if (vId == R.id.other_login_tv) {
            // Closes this screen and returns to whatever started it. The link is visible only when
            // start was called with true.
            finish();
        } else if (vId == R.id.box || vId == R.id.login_clause_tv){
            // Both the box and the clause text flip the same selected flag that commit checks.
            box.setSelected(!box.isSelected());
        }
    }

    @Override
    public boolean isSwipeEnable() {
        // Overrides the base activity's swipe setting to false for this screen.
        return false;
    }

}
