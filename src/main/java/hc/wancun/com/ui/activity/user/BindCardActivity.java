/*
 * Shows a screen for binding a bank card, or for rebinding one when an existing card number is
 * passed in. The start overloads put the holder's name, and optionally the card number and phone,
 * into the intent extras. initView ties the button to the bank and phone fields, and initData sets
 * up input types, length limits, the read-only name and live phone formatting. A button tap posts
 * the card number and the blank-stripped phone. On success the screen posts an event and closes.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingEditTextBar;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.real.BindCardApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.StringUtils;

public class BindCardActivity extends MyActivity {

    /**
     * Launches in first-bind mode: no "id" extra is set, so initData keeps the default title,
     * button text and empty hints.
     */
    public static void start(Context context, String name) {
        Intent intent = new Intent(context, BindCardActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * Launches in rebind mode: the card number goes under "id", and initData checks that key to
     * switch the title, the button label and both field hints.
     */
    public static void start(Context context, String name, String cardNumber, String phone) {
        Intent intent = new Intent(context, BindCardActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", cardNumber);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }
    /**
     * ButterKnife fills these fields through BindCardActivity_ViewBinding, so they are null until
     * binding and again after unbind.
     */
    @BindView(R.id.bind_card_name)
    SettingEditTextBar bindCardName;
    @BindView(R.id.bind_card_bank)
    SettingEditTextBar bindCardBank;
    @BindView(R.id.bind_card_phone)
    SettingEditTextBar bindCardPhone;
    @BindView(R.id.bind_card_btn)
    AppCompatButton bindCardBtn;
    @BindView(R.id.top)
    TitleBar top;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void initView() {
        // onClick has no id check, so any view registered here runs bindBankCard.
        setOnClickListener(R.id.bind_card_btn);

        // Gives InputTextHelper the bank and phone fields, with 16 and 11 as their values, and
        // bindCardBtn as the main view.
        InputTextHelper.with(this)
                .addView(bindCardBank.getRightView(), 16)
                .addView(bindCardPhone.getRightView(), 11)
                .setMain(bindCardBtn)
                .build();


    }

    @Override
    protected void initData() {
        bindCardBank.getRightView().setInputType(InputType.TYPE_CLASS_NUMBER);
        bindCardPhone.getRightView().setInputType(InputType.TYPE_CLASS_NUMBER);
        // The 13-character cap is two more than 11 digits, which leaves room for the blanks the
        // formatting watcher can insert; bindBankCard strips those with replaceBlank.
        bindCardPhone.getRightView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        bindCardBank.getRightView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        // The name comes only from the intent extra, so the field is shown but cannot be edited.
        bindCardName.getRightView().setEnabled(false);
        bindCardName.setRightText(getString("name"));
        // In rebind mode the old card and phone appear as hints, not text, so the fields start
        // empty and the user must type the new values.
        if (!StringUtils.isEmpty(getString("id"))) {
            setTitle("换绑银行卡");
            bindCardBtn.setText("确认换绑");
            bindCardBank.setRightHint(getString("id"));
            bindCardPhone.setRightHint(getString("phone"));
        }
        // On each edit, the watcher passes the new text and its start and before values to
        // phoneNumberFormat, which reformats the phone field while the user types.
        bindCardPhone.getRightView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextInputUtils.phoneNumberFormat(bindCardPhone.getRightView(), s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        bindBankCard();
    }

    /**
     * Reads whatever text the fields hold at tap time; the CopyBean body of the reply is never
     * read, and only success is acted on.
     */
    private void bindBankCard() {
        EasyHttp.post(this)
                .api(new BindCardApi()
                        .setBankCardNumber(bindCardBank.getRightText().toString())
                        .setMobile(StringUtils.replaceBlank(bindCardPhone.getRightText().toString()))
                        .setImages("aaaa"))

                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        toast("银行卡绑卡成功");
                        // Event REAL_NAME tells other screens that the card changed before this one
                        // closes.
                        EventBusUtils.post(new EventMessage<>(EventCode.REAL_NAME, ""));
                        // Closing comes after the event post, so listeners are told of the change
                        // before this screen goes away.
                        finish();
                    }
                });

    }
}
