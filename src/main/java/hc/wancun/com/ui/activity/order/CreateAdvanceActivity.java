/*
 * Shows a car offered for advance purchase and creates an order for it from the customer's name,
 * phone and licence city. start puts the car in the launching Intent; initData fills the car card
 * and the form from it and from stored preferences. Clicks pass through a single-click guard
 * before onClickBody opens the city picker or validates the form. createOrder posts the order,
 * getOrderDetail loads it and opens PayActivity, and a START_ORDER_DETAIL event later sends the
 * user to the order detail screen and closes this one.
 */
package hc.wancun.com.ui.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.SettingEditTextBar;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.aop.SingleClickAspect;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.CreateAdvanceApi;
import hc.wancun.com.http.request.order.OrderDetailApi;
import hc.wancun.com.http.response.AdvanceCarBean;
import hc.wancun.com.http.response.CreateAdvanceBean;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.ui.activity.CityActivity;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CreateAdvanceActivity extends MyActivity {

    /**
     * The SingleClick annotation of onClick, looked up by reflection on the first click and shared
     * by all instances afterwards; if two threads race here, the lookup just runs twice.
     */
    private static Annotation cachedAnnotation;
    /**
     * Static join-point description of onClick, built once in the static initialiser before any
     * click can arrive.
     */
    private static JoinPoint.StaticPart staticPart;
    private SettingEditTextBar mUserNameBar;
    private SettingEditTextBar mUserPhoneBar;
    private SettingBar mUserCityBar;
    private AppCompatButton mCreateBtn;

    /**
     * The car passed in by start; initData and createOrder read it and assume it is not null.
     */
    private AdvanceCarBean mAdvanceCarBean;

    private SettingBar mCarPriceBar;
    private SettingBar mTimeBar;
    private SettingBar mSaleBar;

    private AppCompatTextView mCarBrand;
    private AppCompatTextView mCarModel;

    private AppCompatTextView mCarOfficialPrice;
    private AppCompatTextView mCarOfferPrice;
    private AppCompatImageView mCarImg;
    /**
     * The current instance, for code that needs this screen from outside; onDestroy clears it.
     */
    public static Activity activity;

    private static void preClinit() {
        Factory factory = new Factory("CreateAdvanceActivity.java", CreateAdvanceActivity.class);
        // Describes the onClick(View) signature for AspectJ so onClick can build a join point for
        // each call.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "hc.wancun.com.ui.activity.order.CreateAdvanceActivity", "android.view.View", "v", "", "void"), 150);
    }

    static {
        preClinit();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // The join point carries this activity and the clicked view, which onClickAdvice later
            // reads back through getArgs.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = CreateAdvanceActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                cachedAnnotation = annotation;
            }
            onClickAdvice(this, view, joinPoint, singleClickAspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // rethrow$ lets a checked exception, such as NoSuchMethodException from the reflection
            // lookup, leave onClick without being declared.
            throw rethrow$(throwable);
        }
    }

    /**
     * Ignores a click on the same view that follows the previous one within the interval of {@link SingleClick}.
     */
    private static final void onClickAdvice(CreateAdvanceActivity createAdvanceActivity, View view, JoinPoint joinPoint,
            SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // The last View among the arguments is treated as the clicked view; if there is none, the
        // click is dropped silently.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            // For example, with value() of 1000 ms and a previous click on the same id at 5000, a
            // click at 5600 gives 600 < 1000 and is ignored; the stored time stays 5000, so a
            // click at 6100 gives 1100 and goes through. A click on a different view id is never
            // held back.
            if (timeInMillis
                    - SingleClickAspect.getLastTime(singleClickAspect)
                    < singleClick.value() && clickedView.getId()
                    == SingleClickAspect.getLastId(singleClickAspect)) {
                Log.i("SingleClick", "发生快速点击");
                return;
            }
            // Time and id are saved only for clicks that get through, so the interval is always
            // measured from the last accepted click.
            SingleClickAspect.setLastTime(singleClickAspect,
                    timeInMillis);
            SingleClickAspect.setLastId(singleClickAspect,
                    clickedView.getId());
            onClickBody(createAdvanceActivity, view, proceedingJoinPoint);
        }
    }

    /**
     * The car must be Serializable; initData reads it back under the same "code" key.
     */
    public static void start(Context context, AdvanceCarBean info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("code", info);
        Intent intent = new Intent(context, CreateAdvanceActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onReceiveEvent(EventMessage value) {
        super.onReceiveEvent(value);
        // Event START_ORDER_DETAIL must carry the order number as a String, or the cast fails; this screen then
        // opens the order detail and closes.
        if (value.getCode() == EventCode.START_ORDER_DETAIL) {
            // The data must be the order number as a String; any other type fails this cast.
            String orderNumber = (String) value.getData();
            OrderDetailActivity.start(this, orderNumber);
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.create_advance_layout;
    }

    @Override
    protected void initView() {
        mCarBrand = findViewById(R.id.car_brand);
        mCarModel = findViewById(R.id.car_name);
        mCarOfficialPrice = findViewById(R.id.car_official_price);
        mCarOfferPrice = findViewById(R.id.car_offer_price);
        mCarImg = findViewById(R.id.car_img);
        mCarPriceBar = findViewById(R.id.car_price_bar);
        mTimeBar = findViewById(R.id.time_bar);
        mSaleBar = findViewById(R.id.sale_bar);
        mUserNameBar = findViewById(R.id.user_name_bar);
        mUserPhoneBar = findViewById(R.id.user_phone_bar);
        mUserCityBar = findViewById(R.id.user_city_bar);
        mCreateBtn = findViewById(R.id.create_btn);
        // Only these two views have click handling, and onClickBody compares against exactly these
        // references.
        setOnClickListener(mUserCityBar, mCreateBtn);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true is needed so this screen can receive the START_ORDER_DETAIL event in
        // onReceiveEvent.
        return true;
    }

    @Override
    protected void initData() {
        // The static field points to the most recently initialised instance until it is destroyed.
        activity = this;
        mUserPhoneBar.getRightView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit runs the formatter on the field with the change's start and length.
                EditTextInputUtils.phoneNumberFormat(mUserPhoneBar.getRightView(), s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The limit counts every character in the field, including any the formatter inserts.
        mUserPhoneBar.getRightView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        mUserPhoneBar.getRightView().setInputType(InputType.TYPE_CLASS_NUMBER);
        mAdvanceCarBean = (AdvanceCarBean) getIntent().getSerializableExtra("code");
        mCarBrand.setText(mAdvanceCarBean.getCategoryBean().getBrandName() + " " + mAdvanceCarBean.getCategoryBean().getBrandShort());
        mCarModel.setText(mAdvanceCarBean.getCategoryBean().getModelName());
        mCarOfficialPrice.setText("指导价：" + ArithmeticUtil.strDiv(mAdvanceCarBean.getLuxuryOfficialAmount(), "10000", 2) + "万");
        mCarOfferPrice.setText("69报价：" + ArithmeticUtil.strDiv(mAdvanceCarBean.getLuxuryHypercarAmount(), "10000", 2) + "万");
        // The panorama list must hold at least one image, or get(0) throws and the screen fails to
        // open.
        GlideApp.with(this).load(mAdvanceCarBean.getLuxuryPanorama().get(0)).into(mCarImg);
        mCarPriceBar.setRightText(StringUtils.formatPrice(mAdvanceCarBean.getLuxuryCarAmount()) + "元");
        mTimeBar.setRightText(mAdvanceCarBean.getLuxuryCarAt());
        // The sale row shows the discount and the extra amount added together with scale 0.
        mSaleBar.setRightText(StringUtils.formatPrice(ArithmeticUtil.strAdd(mAdvanceCarBean.getLuxuryDiscountAmount(), mAdvanceCarBean.getLuxuryExtraAmount(), 0)) + "元");
        // Name and phone are prefilled from stored preferences and can be edited before the order
        // is sent.
        mUserNameBar.setRightText(SharedPreferenceUtils.getName(this));
        mUserPhoneBar.setRightText(SharedPreferenceUtils.getPhone(this));
    }

    private void createOrder() {
        // The phone goes out with blanks removed by replaceBlank; the city may still be empty,
        // since onClickBody checks only the name and phone.
        EasyHttp.post(this)
                .api(new CreateAdvanceApi()
                        .setLuxuryId(mAdvanceCarBean.getLuxuryId())
                        .setCustomerName(mUserNameBar.getRightText().toString())
                        .setCustomerMobile(StringUtils.replaceBlank(mUserPhoneBar.getRightText().toString()))
                        .setLicenseCity(mUserCityBar.getRightText().toString()))
                .request(new HttpCallback<HttpData<CreateAdvanceBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<CreateAdvanceBean> result) {
                        // The new order's number is the only thing taken from the response; it
                        // starts the follow-up detail request.
                        getOrderDetail(result.getData().getOrderNumber());
                    }
                });
    }

    private void getOrderDetail(String orderNumber) {
        EasyHttp.post(this)
                .api(new OrderDetailApi()
                        .setOrderNumber(orderNumber))
                .request(new HttpCallback<HttpData<OrderDetailBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<OrderDetailBean> result) {
                        // The first entry of the order's flow gives the flow id for payment, so
                        // the flow must not be empty. This screen stays open and is closed by the
                        // START_ORDER_DETAIL event.
                        PayActivity.start(CreateAdvanceActivity.this, orderNumber, result.getData().getFlow().get(0).getOrderFlowId(), "CreateBuyCarActivity", false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points here, so destroying an older instance leaves a newer
        // one's reference in place.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Result code 1 with a "name" extra is a chosen city; any other code, or no data, leaves
        // the city bar unchanged. The request code is not checked.
        if (resultCode == 1) {
            mUserCityBar.setRightText(data.getStringExtra("name"));
        }
    }

    private static final void onClickBody(CreateAdvanceActivity createAdvanceActivity, View view, JoinPoint joinPoint) {
        if (view == createAdvanceActivity.mUserCityBar) {
            // Request code 0; the chosen city comes back through onActivityResult.
            createAdvanceActivity.startActivityForResult(new Intent(createAdvanceActivity, CityActivity.class), 0);
            createAdvanceActivity.getActivity().overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
        } else if (view == createAdvanceActivity.mCreateBtn) {
            // Name is checked before phone, so with both empty only the name message is shown and
            // no request is sent.
            if (StringUtils.isEmpty(createAdvanceActivity.mUserNameBar.getRightText().toString())) {
                createAdvanceActivity.toast("请输入姓名");
                return;
            }
            if (StringUtils.isEmpty(createAdvanceActivity.mUserPhoneBar.getRightText().toString())) {
                createAdvanceActivity.toast("请输入手机号码");
                return;
            }
            createAdvanceActivity.createOrder();
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because of type erasure, this unchecked cast does nothing at run time, so the original
        // throwable is thrown as-is and the caller's throw never runs.
        throw (T) thrown;
    }

}
