/*
 * Lets the user give a coupon to another phone number and sends that transfer through a presenter.
 * onCreate binds the views, creates the presenter and attaches this activity as its view, then
 * fills the screen from the intent extras "couponName" and "couponId". It also installs a watcher
 * that reformats the phone field as the user types. The confirm button checks the number and
 * passes the coupon id, the number with blanks removed and the shown message to givingCoupon. The
 * presenter answers through givingCouonSuccess or onError.
 */
package hc.wancun.com.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.user.GivingCouponPresenter;
import hc.wancun.com.mvp.iview.user.GivingCouponView;
import hc.wancun.com.mvp.presenterimpl.user.GivingCouponPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.OrderStatusCode;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.ToastUtils;

public class GivingCouponActivity extends BaseActivity implements GivingCouponView {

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
    @BindView(R.id.coupon_name)
    TextView couponName;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.btn_cl)
    ConstraintLayout btnCl;
    /**
     * Created and attached in onCreate, so it exists before either button can be clicked.
     */
    private GivingCouponPresenter givingCouponPresenter;
    /**
     * Read once in initView from the "couponId" extra; it is null if the extra was not supplied.
     */
    private String couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giving_coupon);
        ButterKnife.bind(this);
        givingCouponPresenter = new GivingCouponPresenterImpl(this);
        // The presenter reports back through GivingCouponView, so the activity is attached as that
        // view before any request can start.
        givingCouponPresenter.attachView(this);
        initView();
    }

    private void initView() {
        textViewTitle.setText("转赠");
        // The message comes from OrderStatusCode.getRandomMessage and is sent unchanged with the
        // transfer request.
        messageTv.setText(OrderStatusCode.getRandomMessage());
        okBtn.setText("确认转赠");
        couponName.setText(getIntent().getStringExtra("couponName"));
        couponId = getIntent().getStringExtra("couponId");
        // The watcher runs on every edit, including edits made by the formatter itself.
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Android passes the changed text, the index where the change began and how many
                // characters it replaced, and formatting is left to EditTextInputUtils.
                EditTextInputUtils.phoneNumberFormat(phoneEt, charSequence, start, before);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.img_back_ll, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.ok_btn:
                // The raw text is checked first, so an empty field gets its own prompt before any
                // format check.
                if (StringUtils.isEmpty(phoneEt.getText().toString())){
                    ToastUtils.toast(GivingCouponActivity.this , "请输入要转赠的手机号码");
                    return;
                }
                // Validation and the request both use the text after StringUtils.replaceBlank, so
                // blanks in the field never reach the check or the server.
                if (!StringUtils.isPhoneNumber(StringUtils.replaceBlank(phoneEt.getText().toString()))){
                    ToastUtils.toast(GivingCouponActivity.this , "请输入正确的手机号码");
                    return;
                }
               // The message text is read from messageTv at click time, so it sends whatever the
               // view shows now.
               givingCouponPresenter.givingCoupon(couponId, StringUtils.replaceBlank(phoneEt.getText().toString()), messageTv.getText().toString(), true);
                break;
        }
    }

    @Override
    public void givingCouonSuccess() {
        ToastUtils.toast(GivingCouponActivity.this , "转赠成功");
        finish();
        ExperienceDetailActivity.activity.finish();
    }

    @Override
    public void onError() {

    }
}
