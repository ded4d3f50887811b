/*
 * Collects a car model, city, name, phone and loan choice in a bottom sheet and sends them as an
 * order request to get a reserve price. Callers fill in title, store, model and city through the
 * chained setters. The brand and city rows do not pick values themselves but post event-bus
 * messages, so chosen values can only arrive through setModelName, setModelId and setCity. The OK
 * button checks the inputs and calls createOrder, whose request shows a wait dialog while it runs,
 * toasts on success and dismisses the sheet.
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

/**
 * @des 获取底价dialog
 */
public final class SearchReservePriceDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements OnHttpListener {

        private AppCompatActivity mContext;
        private int modelId;
        private String modelName;
        private AppCompatTextView titleTv, storeNameTv, carBrandTv, cityTv;
        private AppCompatEditText userName, userPhone;
        /**
         * Wait dialog, created lazily by showDialog and reused for every later request.
         */
        private BaseDialog mDialog;
        /**
         * Empty means no store was set; createOrder uses this to pick both the source label and
         * the store field.
         */
        private String mStoreName = "";
        private String city;
        private SwitchButton switchButton;
        private int brandId;// 品牌id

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

            // Stays hidden until setStoreName is called.
            storeNameTv.setVisibility(View.GONE);
            // The loan switch starts on, so createOrder sends loanIs "1" unless the user turns it
            // off.
            switchButton.setChecked(true);

            // Falls back to a fixed city name when no user city is known.
            cityTv.setText(StringUtils.isEmpty(Constants.userCity) ? "上海市" : Constants.userCity);
            // Name and phone are prefilled only when a stored token is non-empty.
            if (!StringUtils.isEmpty(SharedPreferenceUtils.getToken(getContext()))) {
                userName.setText(SharedPreferenceUtils.getName(getContext()));
                userPhone.setText(SharedPreferenceUtils.getPhone(getContext()));
            }

            setOnClickListener(R.id.back_img, R.id.car_brand_layout, R.id.city_layout, R.id.ok_btn);
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            if (view.getId() == R.id.back_img) {
                dismiss();
            }else if (view.getId() == R.id.car_brand_layout){// 选择品牌
                EventBusUtils.post(new EventMessage<>(EventCode.SEARCH_PRICE, ""));
            }else if (view.getId() == R.id.city_layout){// 选择城市
                EventBusUtils.post(new EventMessage<>(EventCode.SEARCH_CITY, ""));
            }else if (view.getId() == R.id.ok_btn){// 确定
                // Checks run in the order model, name, phone. The first empty one shows a toast
                // and returns, so createOrder only runs with all three filled.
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

        /**
         * 设置标题
         */
        public Builder setTitle(String title) {
            titleTv.setText(title);
            return this;
        }

        /**
         * Also switches the request labels. With name X the request sends source
         * "app:4S店寻车_获取底价_X" and store X, instead of the search label and an empty store.
         */
        public Builder setStoreName(String name) {
            storeNameTv.setVisibility(View.VISIBLE);
            storeNameTv.setText("4S店-" + name);
            mStoreName = name;
            return this;
        }

        /**
         * Only sets the hint; modelName stays empty, so OK still asks for a model.
         */
        public Builder setModelNameHint(String name) {
            carBrandTv.setHint(name);
            return this;
        }

        public Builder setModelName(String name) {
            modelName = name;
            carBrandTv.setText(name);
            return this;
        }

        /**
         * Sent as categoryId through String.valueOf; if it is never set, it stays 0 and "0" is
         * sent.
         */
        public Builder setModelId(int id){
            modelId = id;
            return this;
        }

        /**
         * The request reads the city from cityTv's text, not from this field, so the displayed
         * value is what gets sent.
         */
        public Builder setCity(String city){
            this.city = city;
            cityTv.setText(city);
            return this;
        }

        /**
         * Order type and car type are always "0". The phone has blanks removed by
         * StringUtils.replaceBlank, while the name is sent as typed. The callback is built around
         * this builder as its listener.
         */
        private void createOrder(){
            EasyHttp.post(mContext)
                    .api(new CreateOrderLogoutApi()
                            .setOrderType("0")
                            .setOrderCarType("0")
                            .setCategoryId(String.valueOf(modelId))
                            .setCustomerName(userName.getText().toString())
                            .setCustomerMobile(StringUtils.replaceBlank(userPhone.getText().toString()))
                            .setLicenseCity(cityTv.getText().toString())
                            .setSource(StringUtils.isEmpty(mStoreName)?"app:搜索_免费获取底价":("app:4S店寻车_获取底价_"+mStoreName))
                            .setStore(mStoreName)
                            .setLoanIs(switchButton.isChecked() ? "1" : "0"))
                    .request(new HttpCallback<HttpData<CreateOrderBean>>(this) {

                        @Override
                        public void onSucceed(HttpData<CreateOrderBean> data) {
                            // This handler is the only place a request dismisses the sheet.
                            ToastUtils.show("寻价成功");
                            dismiss();
                        }
                    });
        }

        @Override
        public void onStart(Call call) {
            // Shows the wait dialog when a request starts; onEnd hides it again.
            showDialog();
        }

        @Override
        public void onSucceed(Object result) {
            // Only HttpData results produce a toast, which shows the server message.
            if(result instanceof HttpData){
                ToastUtils.show(((HttpData) result).getMessage());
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

        public void showDialog() {
            // Posted with zero delay, so creation and showing happen on a later message-loop pass.
            // The dialog is created once, and the isShowing check prevents a second show while it
            // is visible.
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

        public void hideDialog() {
            // The null check covers a request that ends before any wait dialog was created.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }
}
