/*
 * Builds a bottom-sliding dialog that collects a car model, a city, a name and a phone number and
 * submits them as a reserve-price order. The caller configures it through the setters (title,
 * store name, model name and id, city) before showing it. The constructor prefills the city from
 * Constants.userCity, and the name and phone from saved preferences when a token is stored. The
 * car and city rows only post bus events, so picking a value is left to whoever listens and calls
 * the setters back. Pressing OK validates the form, then createOrder posts the request while the
 * Builder's OnHttpListener callbacks show and hide a shared wait dialog around it.
 */
package hc.wancun.com.ui.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.SwitchButton;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.order.CreateOrderLogoutApi;
import hc.wancun.com.http.response.CreateOrderBean;
import hc.wancun.com.other.Constants;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import okhttp3.Call;

public final class GetReservePriceDialog {

    public static final class Builder
            extends BaseDialog.Builder<GetReservePriceDialog.Builder> implements OnHttpListener {

        /**
         * Kept as an activity because it is used both to bind the EasyHttp request and to build
         * the wait dialog.
         */
        private AppCompatActivity mContext;
        private AppCompatTextView titleTv;
        private AppCompatTextView storeNameTv;
        private AppCompatTextView carBrandTv;
        private AppCompatEditText userName;
        private AppCompatEditText userPhone;
        private AppCompatTextView cityTv;
        private SwitchButton switchButton;
        /**
         * Set only through setModelName; while it is null or empty, OK refuses to submit.
         */
        private String modelName;
        private String city;
        private int brandId;
        /**
         * Defaults to 0, so if setModelId is never called the order is sent with category id "0".
         */
        private int modelId;
        /**
         * Starts as an empty string rather than null, so both the source label test and setStore
         * get "" when no store was given.
         */
        private String mStoreName = "";
        /**
         * Wait dialog created lazily on the first showDialog and reused for later requests.
         */
        private BaseDialog mDialog;

        public Builder(AppCompatActivity context) {
            super(context);
            mContext = context;
            setContentView(R.layout.get_reserve_price_layout);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            titleTv = findViewById(R.id.title);
            storeNameTv = findViewById(R.id.store_name);
            carBrandTv = findViewById(R.id.car_brand_tv);
            userName = findViewById(R.id.user_name_et);
            userPhone = findViewById(R.id.user_phone_et);
            cityTv = findViewById(R.id.city_tv);
            switchButton = findViewById(R.id.switch_btn);

            // Hidden until setStoreName makes it visible.
            storeNameTv.setVisibility(View.GONE);
            // The loan switch starts on, so unless the user turns it off the order carries loan
            // flag "1".
            switchButton.setChecked(true);
            // Uses a fixed default city when Constants.userCity is empty.
            cityTv.setText(!StringUtils.isEmpty(Constants.userCity) ? Constants.userCity : "上海市");
            // Name and phone are prefilled only when a login token is saved; otherwise the user
            // types them.
            if (!StringUtils.isEmpty(SharedPreferenceUtils.getToken((getContext())))) {
                userName.setText(SharedPreferenceUtils.getName((getContext())));
                userPhone.setText(SharedPreferenceUtils.getPhone(getContext()));
            }
            setOnClickListener(R.id.back_img, R.id.car_brand_layout, R.id.city_layout, R.id.ok_btn);
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.back_img) {
                dismiss();
            } else if (v.getId() == R.id.car_brand_layout) {
                // These rows change nothing in the dialog; they only post events CAR_STORE_PRICE and CAR_STORE_CITY.
                EventBusUtils.post(new EventMessage(EventCode.CAR_STORE_PRICE, ""));
            } else if (v.getId() == R.id.city_layout) {
                EventBusUtils.post(new EventMessage(EventCode.CAR_STORE_CITY, ""));
            } else if (v.getId() == R.id.ok_btn) {
                // Checks run in order model, name, phone; the first empty one shows a toast and
                // returns, so createOrder runs only when all three are non-empty.
                if (StringUtils.isEmpty(modelName)) {
                    ToastUtils.show("请选择车型");
                    return;
                }
                if (StringUtils.isEmpty(userName.getText().toString())) {
                    ToastUtils.show("请输入您的姓名");
                    return;
                }
                if (StringUtils.isEmpty(userPhone.getText().toString())) {
                    ToastUtils.show("请输入您的手机号");
                    return;
                }
                createOrder();
            }
        }

        public GetReservePriceDialog.Builder setTitle(String title) {
            titleTv.setText(title);
            return this;
        }

        public GetReservePriceDialog.Builder setStoreName(String storeName) {
            storeNameTv.setVisibility(View.VISIBLE);
            storeNameTv.setText("4S店-" + storeName);
            mStoreName = storeName;
            return this;
        }

        public GetReservePriceDialog.Builder setModelName(String modelName1) {
            modelName = modelName1;
            carBrandTv.setText(modelName1);
            return this;
        }

        public GetReservePriceDialog.Builder setModelId(int modelId1) {
            modelId = modelId1;
            return this;
        }

        /**
         * The city field is stored, but createOrder reads the text of cityTv, so what is sent is
         * whatever that view shows, including the constructor's default.
         */
        public GetReservePriceDialog.Builder setCity(String city1) {
            city = city1;
            cityTv.setText(city1);
            return this;
        }

        /**
         * The phone is stripped with replaceBlank while the name is sent as typed. The source
         * label depends on the store: with setStoreName("X") it becomes "app:4S店寻车_获取底价_X", with
         * no store it is the fixed free-price label.
         */
        private void createOrder() {
            EasyHttp.post(mContext)
                    .api(new CreateOrderLogoutApi()
                            .setOrderType("0")
                            .setOrderCarType("0")
                            .setCategoryId(String.valueOf(modelId))
                            .setCustomerName(userName.getText().toString())
                            .setCustomerMobile(StringUtils.replaceBlank(userPhone.getText().toString()))
                            .setLicenseCity(cityTv.getText().toString())
                            .setSource(StringUtils.isEmpty(mStoreName) ? "app:4S店寻车_免费获取底价" : "app:4S店寻车_获取底价_" + mStoreName)
                            .setStore(mStoreName)
                            .setLoanIs(switchButton.isChecked() ? "1" : "0")
                    )
                    .request(new HttpCallback<HttpData<CreateOrderBean>>(this) {
                        // Closes the form itself; the wait dialog is closed separately by onEnd.
                        @Override
                        public void onSucceed(HttpData<CreateOrderBean> data) {
                            ToastUtils.show("寻价成功");
                            dismiss();
                        }
                    });
        }

        /**
         * Reached because this Builder is handed to HttpCallback as its listener, so onStart and
         * onEnd bracket each request with the wait dialog.
         */
        @Override
        public void onStart(Call call) {
            showDialog();
        }

        @Override
        public void onSucceed(Object data) {
            if (data instanceof HttpData) {
                ToastUtils.show(((HttpData) data).getMessage());
            }
        }

        @Override
        public void onFail(Exception e) {
            ToastUtils.show(e.getMessage());
        }

        @Override
        public void onEnd(Call call) {
            hideDialog();
        }

        /**
         * Posting with a delay of 0 defers the work to the next pass of the message loop; the
         * isShowing check stops a second show if requests overlap.
         */
        public void showDialog() {
            postDelayed(() -> {
                if (mDialog == null) {
                    mDialog = new WaitDialog.Builder(mContext)
                            .setCancelable(true)
                            .create();
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }, 0);
        }

        /**
         * The null check covers a call made before showDialog ever created the dialog.
         */
        public void hideDialog() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }
}
