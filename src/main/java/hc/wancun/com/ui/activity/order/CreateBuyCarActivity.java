/*
 * Runs the screen where a user files a purchase order for one car model, whose id arrives as the
 * "id" intent extra. A model-info request fills the car header and stores the category id and
 * guide price. One of three tabs then sets the amount to pay up front: 0 for a free consultation,
 * 1000 or 3000 depending on the price, or 20000. Submitting posts the order. A zero amount opens
 * the order detail screen; any other amount first fetches the order's detail to find the flow id
 * that PayActivity needs. Event-bus messages close this screen and, when it is still held,
 * SelectCarListActivity.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.SettingEditTextBar;
import com.hjq.widget.view.SwitchButton;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.zhpan.bannerview.utils.BannerUtils;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.order.CreateOrderLoginApi;
import hc.wancun.com.http.request.order.OrderDetailApi;
import hc.wancun.com.http.response.CarModelInfoApi;
import hc.wancun.com.http.response.CarModelInfoBean;
import hc.wancun.com.http.response.CreateOrderBean;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.ui.activity.user.CouponExchangeActivity;
import hc.wancun.com.ui.dialog.AddressDialog;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.LoadingUtils;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.view.CheckableLinearLayout;
import hc.wancun.com.widget.FrameAnimation;

/**
 * The fields below carry the order form between the click handlers, the dialog callback and
 * createOrder, which reads them all when it builds the request.
 */
public class CreateBuyCarActivity extends MyActivity {

    /**
     * Sent unchanged as the order car type; no shown code assigns it.
     */
    private String orderCarType = "0";
    /**
     * Stays null until the carModelInfo response arrives; createOrder sends whatever it holds at
     * that moment.
     */
    private String categoryId;
    private String store;
    private String price;
    /**
     * Set only by the tab handlers: clickTab3 sets 0, clickTab1 sets 1000 or 3000, and clickTab2
     * sets 20000. The createOrder callback branches on exactly these values.
     */
    private int intentionAmount = 1000;
    /**
     * Default licence province and city, used until the user picks a place in the address dialog.
     */
    private String licenseProvince = "上海市";
    private String licenseCity = "市辖区";
    /**
     * "2" means no dealer quote and "1" means the user has one; it matches whichever quote box is
     * selected.
     */
    private String hasQuote = "2";
    /**
     * The model's guide price, truncated to a whole number by intValue. It stays 0 until model
     * info loads, so clickTab1 picks the lower deposit if it runs before then.
     */
    private double categoriesPrice = 0;
    private String orderNumber;

    CardView createOrderPriceDetailLayout;

    TitleBar top;
    AppCompatImageView carImg;
    AppCompatTextView carBrand;
    AppCompatTextView carOfficialPrice;
    AppCompatTextView carName;
    CheckableLinearLayout tab1;
    CheckableLinearLayout tab2;
    CardView tab1Cv;
    AppCompatTextView tab1Title;
    AppCompatTextView tab1Price;
    AppCompatTextView tab1PriceHint;
    CheckableLinearLayout tab3;
    AppCompatTextView tab2Title;
    AppCompatTextView tab2Price;
    AppCompatTextView tab2PriceHint;
    AppCompatTextView tab3Title;
    AppCompatTextView tab3Price;
    AppCompatTextView tab3PriceHint;
    TextView payPrice;
    TextView payPriceHint;
    AppCompatTextView typeTitle;
    AppCompatTextView typeHint;
    AppCompatTextView noPriceBox;
    AppCompatTextView getPriceBox;
    SettingEditTextBar carStoreBar;
    SettingEditTextBar carStorePriceBar;
    SettingEditTextBar userNameBar;
    SettingEditTextBar userPhoneBar;
    SettingBar userContactBar;
    SettingBar userCityBar;
    AppCompatTextView findNationalHint;
    AppCompatTextView deliveryNumber;
    LinearLayout createOrderBtn;
    RecyclerView recyclerView;
    SwitchButton callCreateSwitch;


    /**
     * Starts the screen without a uniAppId extra, so createOrder sends an empty mileage product
     * id.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, CreateBuyCarActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Adds the uniAppId extra, which createOrder forwards as the mileage product id.
     */
    public static void start(Context context, int id,String uniAppId) {
        Intent intent = new Intent(context, CreateBuyCarActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("uniAppId", uniAppId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_buy_car;
    }

    @Override
    protected void initView() {
        // R.id.add_config is registered here but onClick has no case for it, so it falls through
        // to default.
        setOnClickListener(
                R.id.tab1,
                R.id.tab2,
                R.id.tab3,
                R.id.user_city_bar,
                R.id.get_price_box,
                R.id.no_price_box,
                R.id.add_config,
                R.id.create_order_btn
        );

        // Shows the draggable floating coupon animation before the form is wired up.
        initLoading();

        // Links the name and phone inputs to the submit button through InputTextHelper, with the
        // numbers passed for each input.
        InputTextHelper.with(this)
                .addView(userNameBar.getRightView(), 1)
                .addView(userPhoneBar.getRightView(), 11)
                .setMain(createOrderBtn)
                .build();
    }

    @Override
    protected void initData() {
        // The model id is read as an int with a default of 0, then sent as a string. The request
        // is asynchronous, so the calls below run before the response arrives.
        carModelInfo(String.valueOf(getIntent().getIntExtra("id", 0)));
        // The free-consultation tab is the default, so intentionAmount starts at 0 whatever tab
        // state came before.
        clickTab3();
        callCreateSwitch.setChecked(true);
        // This selection matches the default hasQuote of "2", so the hidden store and price bars
        // agree with the value that will be sent.
        noPriceBox.setSelected(true);
        carStoreBar.setVisibility(View.GONE);
        carStorePriceBar.setVisibility(View.GONE);
        createOrderPriceDetailLayout.setVisibility(View.GONE);

        // Fills the form with the stored phone and name. The phone goes through
        // StringUtils.setPhone here and through StringUtils.replaceBlank again before it is sent.
        userPhoneBar.setRightText(StringUtils.setPhone(SharedPreferenceUtils.getPhone(this)));
        userNameBar.setRightText(SharedPreferenceUtils.getName(this));
        userPhoneBar.getRightView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reformats the phone field on every change, using the change's start and the
                // count of removed characters.
                EditTextInputUtils.phoneNumberFormat(userPhoneBar.getRightView(), s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab1:
                clickTab1();
                break;
            case R.id.tab2:
                clickTab2();
                break;
            case R.id.tab3:
                clickTab3();
                break;
            case R.id.user_city_bar:
                addressDialog();
                break;
            case R.id.no_price_box:
                // Switching back to "no quote" hides both dealer fields and the price detail card
                // and sets hasQuote to "2". Text already typed into the fields is kept, and
                // createOrder still reads and sends it.
                getPriceBox.setSelected(false);
                noPriceBox.setSelected(true);
                carStoreBar.setVisibility(View.GONE);
                carStorePriceBar.setVisibility(View.GONE);
                hasQuote = "2";
                createOrderPriceDetailLayout.setVisibility(View.GONE);
                break;
            case R.id.get_price_box:
                getPriceBox.setSelected(true);
                noPriceBox.setSelected(false);
                carStoreBar.setVisibility(View.VISIBLE);
                carStorePriceBar.setVisibility(View.VISIBLE);
                hasQuote = "1";
                break;
            case R.id.create_order_btn:
                createOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // START_ORDER_DETAIL carries the new order number as its data and opens that order. Both START_ORDER_DETAIL and
        // CREATE_CLOSE also close SelectCarListActivity when its static reference is still set, then
        // close this screen.
        if (event.getCode() == EventCode.START_ORDER_DETAIL) {
            // The order number is cast straight to String, so the event's data must be a String.
            OrderDetailActivity.start(this,(String) event.getData());
            if (SelectCarListActivity.activity!=null)SelectCarListActivity.activity.finish();
            finish();
        }else if (event.getCode() == EventCode.CREATE_CLOSE) {
            if (SelectCarListActivity.activity!=null)SelectCarListActivity.activity.finish();
            finish();
        }
    }

    /**
     * tab定金 提车方式定金
     */
    private void clickTab1() {
        // Selects the first tab and colours all three tabs. The deposit depends on
        // categoriesPrice: 599999 is under the threshold and gives 1000, while 600000 or more
        // gives 3000.
        tab1.setSelected(true);
        tab2.setSelected(false);
        tab3.setSelected(false);
        tab1Title.setSelected(true);
        tab2Title.setSelected(false);
        tab3Title.setSelected(false);
        tab1Title.setTextColor(getResources().getColor(R.color.colorBtnBlue));
        tab2Title.setTextColor(getResources().getColor(R.color.white));
        tab3Title.setTextColor(getResources().getColor(R.color.white));
        tab1Price.setTextColor(getResources().getColor(R.color.white));
        tab2Price.setTextColor(getResources().getColor(R.color.colorHint));
        tab3Price.setTextColor(getResources().getColor(R.color.colorHint));
        tab1PriceHint.setTextColor(getResources().getColor(R.color.white));
        tab2PriceHint.setTextColor(getResources().getColor(R.color.colorHint));
        tab3PriceHint.setTextColor(getResources().getColor(R.color.colorHint));
        if (categoriesPrice < 600000) {
            typeHint.setText("               69与您当地4S店获取渠道报价,若未优惠至少1000元,双倍返还意向金，无车源可为您全国范围内寻车或退款");
            payPrice.setText("支付意向金 ¥ 1000");
            payPriceHint.setText("69报价至少优惠1000元起，否则承诺双倍返还意向金");
            intentionAmount = 1000;
        } else {
            typeHint.setText("               69与您当地4S店获取渠道报价,若未优惠至少3000元,双倍返还意向金，无车源可为您全国范围内寻车或退款");
            payPrice.setText("支付定金 ¥ 3000");
            payPriceHint.setText("69报价至少优惠3000元起，否则承诺双倍返还意向金");
            intentionAmount = 3000;
        }
    }

    /**
     * 全款或者贷款
     */
    private void clickTab2() {
        // Sets the largest amount, 20000. createOrder treats this value specially and
        // getOrderDetail then uses the first entry of the order's flow list.
        tab1.setSelected(false);
        tab2.setSelected(true);
        tab3.setSelected(false);
        tab1Title.setSelected(false);
        tab2Title.setSelected(true);
        tab3Title.setSelected(false);
        tab1Title.setTextColor(getResources().getColor(R.color.white));
        tab2Title.setTextColor(getResources().getColor(R.color.colorBtnBlue));
        tab3Title.setTextColor(getResources().getColor(R.color.white));
        tab1Price.setTextColor(getResources().getColor(R.color.colorHint));
        tab2Price.setTextColor(getResources().getColor(R.color.white));
        tab3Price.setTextColor(getResources().getColor(R.color.colorHint));
        tab1PriceHint.setTextColor(getResources().getColor(R.color.colorHint));
        tab2PriceHint.setTextColor(getResources().getColor(R.color.white));
        tab3PriceHint.setTextColor(getResources().getColor(R.color.colorHint));
        intentionAmount = 20000;
        payPrice.setText("支付定金¥20,000");
        payPriceHint.setText("69报价至少优惠3000起，否则承诺双倍返还意向金");
        typeHint.setText("               支付完成后，69顾问会立刻为您推进购车流程。此定金不可退，将用于抵扣车款。");
    }

    /**
     * 更改tab样式
     */
    private void clickTab3() {
        // Sets amount 0, which makes createOrder skip payment and open the order detail screen
        // directly.
        tab1.setSelected(false);
        tab2.setSelected(false);
        tab3.setSelected(true);
        tab1Title.setSelected(false);
        tab2Title.setSelected(false);
        tab3Title.setSelected(true);
        tab1Title.setTextColor(getResources().getColor(R.color.white));
        tab2Title.setTextColor(getResources().getColor(R.color.white));
        tab3Title.setTextColor(getResources().getColor(R.color.colorBtnBlue));
        tab1Price.setTextColor(getResources().getColor(R.color.colorHint));
        tab2Price.setTextColor(getResources().getColor(R.color.colorHint));
        tab3Price.setTextColor(getResources().getColor(R.color.white));
        tab1PriceHint.setTextColor(getResources().getColor(R.color.colorHint));
        tab2PriceHint.setTextColor(getResources().getColor(R.color.colorHint));
        tab3PriceHint.setTextColor(getResources().getColor(R.color.white));
        intentionAmount = 0;
        payPrice.setText("免费顾问咨询");
        payPriceHint.setText("请您保持电话处于通畅状态以便69顾问与您取得联系");
        typeHint.setText("               确认提交后，69顾问会与您取得联系，请您电话保持通畅。");
    }

    /**
     * 获取购车意向的省市
     */
    private void addressDialog() {
        // The area level is ignored. Only province and city are kept, overwriting the defaults and
        // the text shown in the city bar.
        new AddressDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setIgnoreArea()
                .setListener(new AddressDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {
                        userCityBar.setRightText(province + " " + city);
                        licenseProvince = province;
                        licenseCity = city;
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }


    /**
     * 提交订单
     */
    private void createOrder() {
        // Store and price are read even when the quote bars are hidden, so any text left in them
        // is still sent.
        store = carStoreBar.getRightText().toString();
        price = carStorePriceBar.getRightText().toString();
        // The order type is fixed at "0" and the source at "app:free". First creator is "1" when
        // the switch is checked, which initData sets by default. A null uniAppId becomes an empty
        // string.
        EasyHttp.post(this)
                .api(new CreateOrderLoginApi()
                        .setOrderType("0")
                        .setOrderCarType(orderCarType)
                        .setCategoryId(categoryId)
                        .setCustomerName(userNameBar.getRightText().toString())
                        .setCustomerMobile(StringUtils.replaceBlank(userPhoneBar.getRightText().toString()))
                        .setIntentionAmount(intentionAmount)
                        .setLicenseProvince(licenseProvince)
                        .setLicenseCity(licenseCity)
                        .setSource("app:free")
                        .setFirstCreator(callCreateSwitch.isChecked() ? "1" : "0")
                        .setHasQuote(hasQuote)
                        .setStore(store)
                        .setPrice(price)
                        .setMileageProductId(getString("uniAppId")==null?"":getString("uniAppId"))
                )
                .request(new HttpCallback<HttpData<CreateOrderBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CreateOrderBean> data) {
                        // 如果意向金等于0 说明专人联系跳转详情页面
                        if (intentionAmount == 0) {
                            OrderDetailActivity.start(CreateBuyCarActivity.this, data.getData().getOrderNumber());
                            finish();
                        } else {
                            // 提交完成跳转支付页面
                            if (intentionAmount == 20000) {
                                getOrderDetail(data.getData().getOrderNumber(), 20000);
                            } else {
                                getOrderDetail(data.getData().getOrderNumber(), 3000);
                            }
                        }
                    }
                });
    }


    /**
     * 获取订单详情的第一步意向金或定金信息
     *
     * @param orderNumber
     */
    private void getOrderDetail(String orderNumber,int type) {
        // A second request is needed because the create response is used here only for its order
        // number. The flow id that PayActivity takes comes from the order detail.
        EasyHttp.post(this)
                .api(new OrderDetailApi().setOrderNumber(orderNumber))
                .request(new HttpCallback<HttpData<OrderDetailBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<OrderDetailBean> data) {
                        // For the 20000 deposit the flow id comes from the first element of the
                        // flow list, so that list must not be empty. Otherwise it comes from the
                        // intentional entry. This class's name is passed as the caller tag.
                        if (type==20000){
                            PayActivity.start(CreateBuyCarActivity.this, orderNumber, data.getData().getFlow().get(0).getOrderFlowId(), "CreateBuyCarActivity",false);
                        }else {
                            PayActivity.start(CreateBuyCarActivity.this, orderNumber, data.getData().getIntentional().getOrderFlowId(), "CreateBuyCarActivity",false);
                        }
                    }
                });
    }

    /**
     * Keeps the FrameAnimation built inside the float layout callback, which runs when EasyFloat
     * inflates the layout.
     */
    private FrameAnimation frameAnimation;

    private void initLoading() {
        // The float shows only on this activity and can be dragged. It is placed at the end edge,
        // 140dp from the top, and tapping its image opens CouponExchangeActivity.
        EasyFloat.with(this)
                .setLayout(R.layout.coupon_gif_image, view -> {
                    AppCompatImageView imageView = view.findViewById(R.id.coupon_gif);
                    int[] res = LoadingUtils.getRes(getActivity());
                    // Cycles the frame resources returned by LoadingUtils on the image, using the
                    // given interval and flag.
                    frameAnimation = new FrameAnimation(imageView, res, 40, true);
                    imageView.setOnClickListener(v -> {
                        CouponExchangeActivity.start(CreateBuyCarActivity.this);
                    });
                })
                .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                .setSidePattern(SidePattern.DEFAULT)
                .setGravity(Gravity.END, 0, BannerUtils.dp2px(140))
                .setDragEnable(true)
                .show();
    }

    private void carModelInfo(String modelId) {
        EasyHttp.post(this)
                .api(new CarModelInfoApi()
                        .setModelid(modelId))
                .request(new HttpCallback<HttpData<CarModelInfoBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CarModelInfoBean> data) {

                        // The category id and price stored here feed createOrder and clickTab1.
                        // The remaining lines only fill the header views, with the image taken
                        // from the parent category.
                        categoryId = String.valueOf(data.getData().getCategoriesId());
                        carName.setText(data.getData().getCategoriesName());
                        carBrand.setText(StringUtils.getStringSplit(data.getData().getCategoriesFullNames()));
                        carOfficialPrice.setText("官方指导价：" + data.getData().getCategoriesPrice() + "元");
                        GlideApp.with(CreateBuyCarActivity.this)
                                .load(data.getData().getParent().getCategoriesImage())
                                .into(carImg);
                        // The price is cut to its integer part before it is stored, so 599999.9
                        // becomes 599999 and still counts as below the 600000 threshold.
                        categoriesPrice = data.getData().getCategoriesPrice().intValue();
                    }

                });
    }

    /**
     * Needed so onReceiveEvent gets the START_ORDER_DETAIL and CREATE_CLOSE messages.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
