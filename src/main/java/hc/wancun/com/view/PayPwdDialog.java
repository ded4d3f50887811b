/*
 * A centered popup that collects the six-digit payment password and pays the order from the
 * account balance. onCreate binds views, creates a PaymentPresenterImpl attached to this dialog as
 * its PaymentView, and watches the password field. Typing the sixth character sends orderId, price
 * times 100 and the password to payment. The presenter then calls back either paymentSuccess,
 * which opens ResultActivity and closes the order screens, or showToast or onError, which clear
 * the field for another try. setPrice, setOrderId and setOrderType must be called before show.
 */
package hc.wancun.com.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;

import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.user.PaymentPresenter;
import hc.wancun.com.mvp.iview.user.PaymentView;
import hc.wancun.com.mvp.presenterimpl.user.PaymentPresenterImpl;
import hc.wancun.com.ui.activity.CreateBuyCarOrderActivity;
import hc.wancun.com.ui.activity.PayIntentActivity;
import hc.wancun.com.ui.activity.ResultActivity;
import hc.wancun.com.ui.activity.SelectCarListActivity;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.ToastUtils;

public class PayPwdDialog extends CenterPopupView implements PaymentView {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.pay_price_tv)
    TextView payPriceTv;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    /**
     * A decimal string: it is shown with num2thousand00 and multiplied by 100 with no decimals for
     * payment, so "12.5" is sent as "1250".
     */
    private String price;
    private String orderId;
    private String orderType;
    private PaymentPresenter paymentPresenter;
    private Context context;
    //试图创建的时候.都会调用现成方法onCreate方法
    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // A fresh presenter is created and attached each time the popup is created.
        paymentPresenter = new PaymentPresenterImpl(context);
        paymentPresenter.attachView(this);
        payPriceTv.setText("¥ " + StringUtils.num2thousand00(price));
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i, int i1) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i, int count) {
                // 输入第6位密码时发起支付
                if (start == 5 && count == 1) {
                    paymentPresenter.payment(orderId, ArithmeticUtil.strMul2(price, "100", 0), pwdEt.getText().toString(), true);
                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {

            }
        });
    }

    public PayPwdDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pay_pwd_layout;
    }

    public PayPwdDialog setPrice(String price) {
        this.price = price;
        return this;
    }

    public PayPwdDialog setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public PayPwdDialog setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void paymentSuccess() {
        /*支付成功*/
        if (!"3".equals(orderType)) {   //确认购车单
            context.startActivity(new Intent(context, ResultActivity.class).putExtra("orderId", orderId).putExtra("type", "intent").putExtra("tag", "find"));
        } else {                       //预约订购车  appoint_intent
            context.startActivity(new Intent(context, ResultActivity.class).putExtra("orderId", orderId).putExtra("type", "appoint_intent").putExtra("tag", "find"));
        }
        // Each order screen still held in a static reference is finished before this popup closes.
        if (SelectCarListActivity.activity != null) {
            SelectCarListActivity.activity.finish();
        }
        if (CreateBuyCarOrderActivity.activity != null) {
            CreateBuyCarOrderActivity.activity.finish();
        }
        if (PayIntentActivity.activity != null) {
            PayIntentActivity.activity.finish();
        }
        dismiss();
    }

    @Override
    public void showToast(String string) {
        ToastUtils.toast(context, string);
        // Clearing the field resets its length, so the next six characters trigger payment again.
        pwdEt.setText(null);
    }

    @Override
    public void onError() {
        pwdEt.setText(null);
    }
}
