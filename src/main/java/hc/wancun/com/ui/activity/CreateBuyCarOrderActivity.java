/*
 * Collects a car-purchase order for the model passed in the Intent and submits it. The user picks
 * a tab, and the tab sets the fee, the static orderType and a fresh coupon query. The user also
 * fills in a name, a city (from a one-shot AMap location or a picker filled by an areas request),
 * a quote or inquiry choice, and optional rows picked in a config dialog and listed in a
 * RecyclerView. Submitting validates the form and builds a field map. It then uploads price and
 * config images in up to two stages through one presenter, whose callback tells the stages apart
 * by addOrder, and finally creates the order. The result either opens the order detail (orderType
 * 3) or shows a pay dialog whose dismissal can fetch the order status and route to a detail or
 * result screen.
 */
package hc.wancun.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.R;
import hc.wancun.com.adapter.NewOfferDetailAdapter;
import hc.wancun.com.mvp.ipresenter.findcar.CreateBuyCarPresenter;
import hc.wancun.com.mvp.ipresenter.findcar.GetAppiontUseCouponPresenter;
import hc.wancun.com.mvp.ipresenter.findcar.UpLoadConfigImgPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetAreasPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetOrderDetailPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetUseCouponPresenter;
import hc.wancun.com.mvp.ipresenter.user.AccountInfoPresenter;
import hc.wancun.com.mvp.iview.findcar.CreateBuyCarView;
import hc.wancun.com.mvp.iview.findcar.GetAppiontUseCouponView;
import hc.wancun.com.mvp.iview.findcar.UpLoadConfigImgView;
import hc.wancun.com.mvp.iview.order.GetAddressVIew;
import hc.wancun.com.mvp.iview.order.GetOrderDetailView;
import hc.wancun.com.mvp.iview.order.UseCouponView;
import hc.wancun.com.mvp.iview.user.AccountInfoView;
import hc.wancun.com.mvp.model.AccountInfo;
import hc.wancun.com.mvp.model.AddConfig;
import hc.wancun.com.mvp.model.AppointCoupon;
import hc.wancun.com.mvp.model.Areas;
import hc.wancun.com.mvp.model.CarModel;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.model.OrderDetail;
import hc.wancun.com.mvp.model.QuickMultipleEntity;
import hc.wancun.com.mvp.model.UpLoadImgConfig;
import hc.wancun.com.mvp.model.UseCoupon;
import hc.wancun.com.mvp.model.WeChatPayInfo;
import hc.wancun.com.mvp.presenterimpl.findcar.CreateBuyCarPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.findcar.GetAppiontUseCouponPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.findcar.UpLoadConfigImgPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetAreasPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetOrderDetailPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetUseCouponPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.user.AccountInfoPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.KeyBoardUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.ToastUtils;
import hc.wancun.com.view.BuyCarConfigDialog;
import hc.wancun.com.view.CheckableLinearLayout;
import hc.wancun.com.view.ConfirmDialog;
import hc.wancun.com.view.GetAppiontCouponDialog;
import hc.wancun.com.view.PayDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements one view interface per presenter. Each presenter is created with and attached to this
 * instance in onCreate and answers through the matching callback below, with failures going to
 * onError.
 */
public class CreateBuyCarOrderActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, GetAddressVIew, UseCouponView,
        GetAppiontUseCouponView, CreateBuyCarView, UpLoadConfigImgView, GetOrderDetailView, AccountInfoView {
    /**
     * Static reference to the newest instance, set in onCreate.
     */
    public static CreateBuyCarOrderActivity activity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.add_item_tv)
    TextView addItemTv;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.guide_price)
    TextView guidePrice;
    @BindView(R.id.new_offer_detail)
    LinearLayout newOfferDetail;
    @BindView(R.id.buy_car_info)
    ConstraintLayout buyCarInfo;
    @BindView(R.id.car_store_et)
    EditText carStoreEt;
    @BindView(R.id.get_price_et)
    EditText getPriceEt;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.offer_info)
    LinearLayout offerInfo;
    @BindView(R.id.coupon_icon_tv)
    TextView couponIconTv;
    @BindView(R.id.coupon_money_tv)
    TextView couponMoneyTv;
    @BindView(R.id.get_coupon_rl)
    RelativeLayout getCouponRl;
    @BindView(R.id.img2)
    ImageView noCouponImg;
    @BindView(R.id.tab1_title)
    TextView tab1Title;
    @BindView(R.id.tab1_price)
    TextView tab1Price;
    @BindView(R.id.tab2_title)
    TextView tab2Title;
    @BindView(R.id.tab2_price)
    TextView tab2Price;
    @BindView(R.id.tab3_title)
    TextView tab3Title;
    @BindView(R.id.tab3_price)
    TextView tab3Price;
    @BindView(R.id.tab1_ll)
    CheckableLinearLayout tab1Ll;
    @BindView(R.id.tab2_ll)
    CheckableLinearLayout tab2Ll;
    @BindView(R.id.tab3_ll)
    CheckableLinearLayout tab3Ll;
    @BindView(R.id.btn_tv)
    TextView btnTv;
    @BindView(R.id.tab_tip_tv)
    TextView tabTipTv;
    @BindView(R.id.btn_tip_tv)
    TextView btnTipTv;
    @BindView(R.id.ok_btn)
    LinearLayout okBtn;
    @BindView(R.id.has_price_btn)
    RadioButton hasPriceBtn;
    @BindView(R.id.no_price_btn)
    RadioButton noPriceBtn;
    @BindView(R.id.need_btn)
    RadioButton needBtn;
    @BindView(R.id.no_need_btn)
    RadioButton noNeedBtn;
    @BindView(R.id.has_price_cl)
    ConstraintLayout hasPriceCl;
    @BindView(R.id.no_price_cl)
    ConstraintLayout noPriceCl;
    @BindView(R.id.no_price_tip_tv)
    TextView noPriceTipTv;
    @BindView(R.id.content_view)
    ConstraintLayout contentView;
    /**
     * Picker data filled by getAreasSuccess as parallel lists: options2Items.get(p) holds the
     * cities of province p, and options3Items.get(p).get(c) holds the counties of city c in that
     * province.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Choices returned by BuyCarConfigDialog. Only entries whose isClickable() is true become rows
     * in offerDetail.
     */
    private List<AddConfig> addConfigs = new ArrayList<>();
    /**
     * Rows shown by the adapter and rebuilt by initNewOfferDetail. A row's position is also used
     * as the index of its RecyclerView child when EditText values are read.
     */
    private List<QuickMultipleEntity> offerDetail = new ArrayList<>();
    private CarModel.SubBeanX.SubBean carInfo;
    /**
     * Underline drawables for the tab prices: line_01 marks the selected tab, line_02 the others.
     */
    private Drawable line_01, line_02;
    /**
     * The defaults match what initView sets up: tab 1 with fee 3000, the has-quote button checked,
     * and the need-inquiry value.
     */
    private String feeIntention = "3000", hasQuote = "1", hasInquiry = "0";
    /**
     * couponId stays empty when no coupon applies and is sent that way. The remaining fields are
     * filled from the form on submit.
     */
    private String couponId = "", categoryId, customerName, cardCity, store, price, decorate, insurance,
            licensingFee, configureCode, markup, giftMaintenance, carGiftPackage, other,
            province, city, district;
    /**
     * isCheckCoupon records that the user chose no coupon and is passed to the coupon list. The
     * other three flags drive the upload stages shared by creatBuyCar and upLoadSuccess.
     */
    private boolean isCheckCoupon = false, upLoadPriceImg = false, upLoadConfigImg = false, addOrder = false;
    /**
     * Static, and read when the pay dialog is dismissed: true shows a reminder whose confirm
     * fetches the order detail.
     */
    public static boolean isCheckPay;
    private AccountInfoPresenter accountInfoPresenter;
    private GetOrderDetailPresenter getOrderDetailPresenter;
    private GetAreasPresenter getAreasPresenter;
    private GetUseCouponPresenter getUseCouponPresenter;
    private GetAppiontUseCouponPresenter getAppiontUseCouponPresenter;
    private CreateBuyCarPresenter createBuyCarPresenter;
    private UpLoadConfigImgPresenter upLoadConfigImgPresenter;
    private GetAppiontCouponDialog getAppiontCouponDialog;
    private UseCoupon useCoupon;
    private NewOfferDetailAdapter adapter;
    /**
     * Built once when the activity is created, from the token held at that moment, and reused for
     * every image upload.
     */
    private RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), HyPerCarApplication.getToken());
    /**
     * Form fields for the create-order request. creatBuyCar replaces the map on each submit, and
     * upLoadSuccess adds the image ids to it.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Static, so the pay dialog reads the value set by the last tab tap. initView sets it to tab
     * 1's type, the tab a new screen shows, before it queries coupons.
     */
    public static String orderType = "0";
    /**
     * Kept from createSuccess so the later order-detail lookup and navigation have the order id.
     */
    private WeChatPayInfo weChatPayInfo;
    /**
     * Set by the city picker to the province alone, or province and city joined with no space.
     */
    private String addres;
    /**
     * Loaded in onCreate and handed to PayDialog after the order is created.
     */
    private AccountInfo accountInfo;
    private String imageId, priceImageId;
    /**
     * Built in creatBuyCar. configParts may be uploaded later from upLoadSuccess, so both are kept
     * as fields.
     */
    private MultipartBody.Part[] priceParts, configParts;
    /**
     * Created only once location can start after permissions, and destroyed in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * All five must be held before initPermissions starts location directly.
     */
    private String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_buy_car_order);
        ButterKnife.bind(this);
        activity = this;
        // Areas are requested first so the city picker has data. Until the response arrives, the
        // picker callback returns early.
        getAreasPresenter = new GetAreasPresenterImpl(this);
        getAreasPresenter.attachView(this);
        getAreasPresenter.getAreas();
        // Both coupon presenters must be attached before initView, which queries them.
        getUseCouponPresenter = new GetUseCouponPresenterImpl(this);
        getUseCouponPresenter.attachView(this);
        getAppiontUseCouponPresenter = new GetAppiontUseCouponPresenterImpl(this);
        getAppiontUseCouponPresenter.attachView(this);
        createBuyCarPresenter = new CreateBuyCarPresenterImpl(this);
        createBuyCarPresenter.attachView(this);
        upLoadConfigImgPresenter = new UpLoadConfigImgPresenterImpl(this);
        upLoadConfigImgPresenter.attachView(this);
        accountInfoPresenter = new AccountInfoPresenterImpl(this);
        accountInfoPresenter.attachView(this);
        // Account info is loaded up front because PayDialog receives it once the order is created.
        accountInfoPresenter.getAccountInfo(false);
        initView();
        initPermissions();
        // With addConfigs still empty, this installs an empty adapter and leaves the row section
        // at its layout visibility, since the visibility loop has nothing to check.
        initNewOfferDetail();
    }

    private void initView() {
        textViewTitle.setText("无忧买车");
        // Tab 1 and has-quote are checked to match the field defaults.
        tab1Ll.setChecked(true);
        hasPriceBtn.setChecked(true);
        line_01 = getResources().getDrawable(R.drawable.line_01);
        line_02 = getResources().getDrawable(R.drawable.line_02);
        // The carInfo extra is required: without it, the next line fails on null.
        carInfo = (CarModel.SubBeanX.SubBean) getIntent().getSerializableExtra("carInfo");
        categoryId = String.valueOf(carInfo.getCategory_id());
        carName.setText(carInfo.getName());
        Glide.with(this).load(getIntent().getStringExtra("picture")).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(carImg);
        // Passes the price with divisor 10000 and scale 2. For example, a price of 259800 divided
        // to two places shows 25.98 before the unit text.
        guidePrice.setText("指导价：" + ArithmeticUtil.strDiv(carInfo.getPrice(), "10000", 2) + "万起");
        // Reset because orderType is static and can keep a value from an earlier screen.
        orderType = "0";
        getUseCouponPresenter.getUseCoupon(orderType, categoryId,"",true);
        getAppiontUseCouponPresenter.getCoupon(orderType, categoryId,"",false);
    }

    @OnClick({R.id.tab1_ll, R.id.tab2_ll, R.id.tab3_ll, R.id.img_back_ll, R.id.need_btn, R.id.no_need_btn, R.id.has_price_btn, R.id.no_price_btn
            , R.id.add_item_tv, R.id.city_ll, R.id.select_coupon_tv, R.id.get_coupon_rl, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1_ll:
                clickTab1();
                break;
            case R.id.tab2_ll:
                clickTab2();
                break;
            case R.id.tab3_ll:
                clickTab3();
                break;
            // need_btn and no_need_btn uncheck each other. hasInquiry is 0 for need and 3 for no
            // need, and it is sent only when hasQuote is 2.
            case R.id.need_btn:
                noNeedBtn.setChecked(false);
                hasInquiry = "0";
                break;
            case R.id.no_need_btn:
                needBtn.setChecked(false);
                hasInquiry = "3";
                break;
            // hasQuote 1 shows the store and price form, and creatBuyCar sends those fields.
            // Choosing 2 shows the no-quote form and sends hasInquiry instead.
            case R.id.has_price_btn:
                noPriceBtn.setChecked(false);
                hasPriceCl.setVisibility(View.VISIBLE);
                noPriceCl.setVisibility(View.GONE);
                noPriceTipTv.setVisibility(View.GONE);
                hasQuote = "1";
                break;
            case R.id.no_price_btn:
                hasPriceBtn.setChecked(false);
                hasPriceCl.setVisibility(View.GONE);
                noPriceCl.setVisibility(View.VISIBLE);
                noPriceTipTv.setVisibility(View.VISIBLE);
                // Choosing no quote also checks need_btn and clears no_need_btn.
                needBtn.setChecked(true);
                noNeedBtn.setChecked(false);
                hasQuote = "2";
                break;
            case R.id.ok_btn:
                creatBuyCar();
                break;
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.add_item_tv:
                // Before the dialog replaces the rows, the adapter's image lists and the typed
                // values are saved, so initNewOfferDetail can hand them to the new adapter.
                oldConfig.clear();
                if (offerDetail.size() > 0) {
                    priceImg = adapter.getPriceImg();
                    configImg = adapter.getConfigImg();
                }
                // Only rows with a request key have an EditText, and their text is saved under the
                // row title.
                if (offerDetail.size() > 0) {
                    for (int i = 0; i < offerDetail.size(); i++) {
                        if (!StringUtils.isEmpty(offerDetail.get(i).getAddConfig().getRequest())) {
                            EditText editText = recyclerView.getChildAt(i).findViewById(R.id.et);
                            oldConfig.put(offerDetail.get(i).getAddConfig().getTitle(), editText.getText().toString());
                        }
                    }
                }
                BuyCarConfigDialog carConfigDialog = new BuyCarConfigDialog(this);
                carConfigDialog.setList(offerDetail);
                // On confirm, the dialog's full list replaces addConfigs and the rows are rebuilt
                // from it.
                carConfigDialog.setListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        addConfigs = carConfigDialog.getConfigList();
                        initNewOfferDetail();
                    }
                });
                // Neither the back key nor an outside touch closes this dialog, so only its own
                // controls do.
                new XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(carConfigDialog)
                        .show();
                break;
            case R.id.city_ll:
                KeyBoardUtils.hide(this, nameEt);
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    // If no areas have loaded yet, the selection is ignored.
                    if (options1Items.isEmpty()) {
                        return;
                    }
                    province = options1Items.get(options1);
                    city = options2Items.get(options1).get(options2);
                    district = options3Items.get(options1).get(options2).get(options3);
                    // A city entry of 市辖区 or 县 shows and stores the province alone. Otherwise, for
                    // province P and city C, the screen shows "P C" and addres becomes "PC".
                    if (city.equals("市辖区") || city.equals("县")) {
                        cityTv.setText(province);
                        addres = province;
                    } else {
                        cityTv.setText(province + " " + city);
                        addres = province + city;
                    }
                })
                        .setCancelColor(getResources().getColor(R.color.btn_black))
                        .setSubmitColor(getResources().getColor(R.color.btn_black))
                        .setDecorView(contentView)
                        .build();
                pvOptions.setPicker(options1Items, options2Items);
                pvOptions.show();
                break;
            case R.id.get_coupon_rl:
                // A new claim dialog is made on each tap, scoped to this car and the current
                // orderType.
                getAppiontCouponDialog = new GetAppiontCouponDialog(this)
                        .setId(categoryId)
                        .setOrderType(orderType);
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onCreated() {
                            }

                            @Override
                            public void beforeShow() {
                            }

                            @Override
                            public void onShow() {
                            }

                            // After the claim dialog closes, usable coupons are fetched again, so
                            // a just-claimed coupon can become the preselected one.
                            @Override
                            public void onDismiss() {
                                getUseCouponPresenter.getUseCoupon(orderType, categoryId,"",true);
                            }

                            // onKeyDown below also dismisses this dialog on back.
                            @Override
                            public boolean onBackPressed() {
                                return false;
                            }
                        }).asCustom(getAppiontCouponDialog)
                        .show();
                break;
            case R.id.select_coupon_tv:
                // The list opens only when getUseCouponSucdess has reported at least one usable
                // coupon. Its answer comes back to onActivityResult under request code 0.
                if (useCoupon != null && useCoupon.getData().size() > 0) {
                    startActivityForResult(new Intent(this, CouponListActivity.class)
                            .putExtra("tag", "order")
                            .putExtra("isCheckCoupon", isCheckCoupon)
                            .putExtra("orderType", orderType)
                            .putExtra("categoryId", categoryId)
                            .putExtra("productId", "")
                        , 0);
                }
                break;
        }
    }

    private void clickTab1() {
        tab1Ll.setChecked(true);
        tab2Ll.setChecked(false);
        tab3Ll.setChecked(false);
        tab1Title.setBackground(getResources().getDrawable(R.drawable.buy_type_tv_bg));
        tab2Title.setBackground(getResources().getDrawable(R.drawable.buy_type_tv_bg_gray));
        tab3Title.setBackground(getResources().getDrawable(R.drawable.buy_type_tv_bg_gray));
        tab1Price.setTextColor(getResources().getColor(R.color.red_e97349));
        tab2Price.setTextColor(getResources().getColor(R.color.tv_hit_999999));
        tab3Price.setTextColor(getResources().getColor(R.color.tv_hit_999999));
        // setCompoundDrawables draws nothing for drawables without bounds, so the bounds are set
        // first. The same steps repeat in each tab method.
        line_01.setBounds(0, 0, line_01.getMinimumWidth(), line_01.getMinimumHeight());
        line_02.setBounds(0, 0, line_02.getMinimumWidth(), line_02.getMinimumHeight());
        tab1Price.setCompoundDrawables(null, null, null, line_01);
        tab2Price.setCompoundDrawables(null, null, null, line_02);
        tab3Price.setCompoundDrawables(null, null, null, line_02);
        tabTipTv.setText("69与您当地4S店获取渠道报价,若未优惠至少3000元,双倍返还意向金，无车源可为您全国范围内寻车或退款");
        btnTv.setText("支付意向金 ¥ 3000");
        btnTipTv.setText("69报价至少优惠3000元起，否则双倍返还意向金");
        // Tab 1 uses fee 3000 and orderType 0, then fetches both coupon queries again for that
        // type.
        feeIntention = "3000";
        orderType = "0";
        getUseCouponPresenter.getUseCoupon(orderType, categoryId,"",false);
        getAppiontUseCouponPresenter.getCoupon(orderType, categoryId,"",false);
    }

    private void clickTab2() {
        tab1Ll.setChecked(false);
        tab2Ll.setChecked(true);
        tab3Ll.setChecked(false);
        tab1Title.setBackground(getResources().getDrawable(R.drawable.buy_type_tv_bg_gray));
        tab2Title.setBackground(getResources().getDrawable(R.drawable.buy_type_tv_bg));
        tab3Title.setBackground(getResources().getDrawable(R.drawable.buy_type_tv_bg_gray));
        tab1Price.setTextColor(getResources().getColor(R.color.tv_hit_999999));
        tab2Price.setTextColor(getResources().getColor(R.color.red_e97349));
        tab3Price.setTextColor(getResources().getColor(R.color.tv_hit_999999));
        line_01.setBounds(0, 0, line_01.getMinimumWidth(), line_01.getMinimumHeight());
        line_02.setBounds(0, 0, line_02.getMinimumWidth(), line_02.getMinimumHeight());
        tab1Price.setCompoundDrawables(null, null, null, line_02);
        tab2Price.setCompoundDrawables(null, null, null, line_01);
        tab3Price.setCompoundDrawables(null, null, null, line_02);
        tabTipTv.setText("支付完成后，69顾问会立刻为您推进购车流程。此定金不可退，将用于抵扣车款。");
        btnTv.setText("支付定金 ¥ 20000");
        btnTipTv.setText("69报价至少优惠3000元起，否则双倍返还意向金");
        // Tab 2 uses fee 20000 with the same orderType 0 as tab 1, so only the fee differs in the
        // request and in the pay dialog.
        feeIntention = "20000";
        orderType = "0";
        getUseCouponPresenter.getUseCoupon(orderType, categoryId,"",false);
        getAppiontUseCouponPresenter.getCoupon(orderType, categoryId,"",false);
    }

    private void clickTab3() {
        tab1Ll.setChecked(false);
        tab2Ll.setChecked(false);
        tab3Ll.setChecked(true);
        tab1Title.setBackground(getResources().getDrawable(R.drawable.buy_type_tv_bg_gray));
        tab2Title.setBackground(getResources().getDrawable(R.drawable.buy_type_tv_bg_gray));
        tab3Title.setBackground(getResources().getDrawable(R.drawable.buy_type_tv_bg));
        tab1Price.setTextColor(getResources().getColor(R.color.tv_hit_999999));
        tab2Price.setTextColor(getResources().getColor(R.color.tv_hit_999999));
        tab3Price.setTextColor(getResources().getColor(R.color.red_e97349));
        line_01.setBounds(0, 0, line_01.getMinimumWidth(), line_01.getMinimumHeight());
        line_02.setBounds(0, 0, line_02.getMinimumWidth(), line_02.getMinimumHeight());
        tab1Price.setCompoundDrawables(null, null, null, line_02);
        tab2Price.setCompoundDrawables(null, null, null, line_02);
        tab3Price.setCompoundDrawables(null, null, null, line_01);
        tabTipTv.setText("确认提交后，69顾问会与您取得联系，请您电话保持通畅。");
        btnTv.setText("提交订单");
        btnTipTv.setText("请您保持电话通畅");
        // Tab 3 sends fee 0 and orderType 3. createSuccess then skips the pay dialog and opens the
        // order detail.
        feeIntention = "0";
        orderType = "3";
        getUseCouponPresenter.getUseCoupon(orderType, categoryId,"",false);
        getAppiontUseCouponPresenter.getCoupon(orderType, categoryId,"",false);
    }

    private void initPermissions() {
        // Location starts at once when every permission is held. Otherwise the answer comes back
        // through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, perms)) {
            initLocation();
        } else {
            EasyPermissions.requestPermissions(this, "应用需要权限，请允许", 0, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted and
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions, grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions can call this with only part of the list granted, and location is
        // started either way.
        initLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // No city text is set here, so creatBuyCar rejects a submit until a city is picked.
        cityTv.setHint("定位失败，请手动选择上牌城市");
    }

    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // 启动定位
        locationClient.startLocation();
    }

    private AMapLocationClientOption getDefaultOption() {
        // Asks for a single high-accuracy fix with reverse-geocoded address, which
        // locationListener reads for province, city and district.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位模式
        mOption.setGpsFirst(false);//不优先使用gps
        mOption.setHttpTimeOut(30000);//网络请求超时时间30秒
        mOption.setInterval(2000);//定位间隔2秒
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(true);//单次定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        // setLocationProtocol is a static call, so it applies process-wide rather than only to
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//网络请求使用HTTP协议
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//逆地理信息使用默认语言
        return mOption;
    }

    /**
     * Maps a row title to its typed text. It is saved before rows are rebuilt or deleted and
     * passed to each new adapter to refill its fields.
     */
    private Map<String, String> oldConfig = new HashMap<>();
    /**
     * Image path lists shared with the adapter. add_item_tv refreshes them from the adapter before
     * a rebuild, and deleting the matching row clears one of them.
     */
    private List<String> priceImg = new ArrayList<>();
    private List<String> configImg = new ArrayList<>();

    private void initNewOfferDetail() {
        // offerDetail, the layout manager and the adapter are all rebuilt from addConfigs on each
        // call.
        offerDetail.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        for (int i = 0; i < addConfigs.size(); i++) {

            // Only clickable entries get rows, each a copy of the AddConfig plus its index in
            // addConfigs. For example, [A clickable, B not, C clickable] gives rows (A, 0) and (C,
            // 2).
            if (addConfigs.get(i).isClickable()) {
                offerDetail.add(new QuickMultipleEntity(new AddConfig(addConfigs.get(i).getTitle(), addConfigs.get(i).isClickable(), addConfigs.get(i).getType(), addConfigs.get(i).getHit(), addConfigs.get(i).getRequest()), i));
            }
        }
        adapter = new NewOfferDetailAdapter(offerDetail, oldConfig, priceImg, configImg, this);
        recyclerView.setAdapter(adapter);

        //删除图片和自定义配置项
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Typed values are captured before the change, so deleting one row keeps the
                // others' text when the list redraws.
                oldConfig.clear();
                for (int i = 0; i < offerDetail.size(); i++) {
                    if (!StringUtils.isEmpty(offerDetail.get(i).getAddConfig().getRequest())) {
                        EditText editText = recyclerView.getChildAt(i).findViewById(R.id.et);
                        oldConfig.put(offerDetail.get(i).getAddConfig().getTitle(), editText.getText().toString());
                    }
                }
                // Only a view tagged right deletes a row, and any other tag does nothing.
                switch ((String) view.getTag()) {
                    case "right":
                        // Deleting the 配置单 or 价格单 row drops its images, and any other row drops
                        // its saved text.
                        if (offerDetail.get(position).getAddConfig().getTitle().equals("配置单")) {
                            configImg.clear();
                        } else if (offerDetail.get(position).getAddConfig().getTitle().equals("价格单")) {
                            priceImg.clear();
                        } else {
                            oldConfig.remove(offerDetail.get(position).getAddConfig().getTitle());
                        }
                        offerDetail.remove(position);
                        // The section is hidden once the last row is removed.
                        if (offerDetail.size() == 0) {
                            newOfferDetail.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // The first clickable entry sets VISIBLE and stops the loop, while non-clickable entries
        // before it set GONE. For example, [not, clickable] ends VISIBLE and [not, not] ends GONE,
        // while an empty list leaves the visibility unchanged.
        for (int i = 0; i < addConfigs.size(); i++) {
            if (addConfigs.get(i).isClickable()) {
                newOfferDetail.setVisibility(View.VISIBLE);
                break;
            } else {
                newOfferDetail.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getAreasSuccess(Areas areas) {
        // Copies the nested lists by province position i. A province with 3 cities adds a 3-entry
        // city list to options2Items and 3 county lists to options3Items. Results are appended to
        // what the lists already hold.
        for (int i = 0; i < areas.getProvince().size(); i++) {
            List<String> city = new ArrayList<>();
            List<List<String>> county_more = new ArrayList<>();
            for (int j = 0; j < areas.getCity().get(i).size(); j++) {
                city.add(areas.getCity().get(i).get(j));
                List<String> county = new ArrayList<>();
                for (int k = 0; k < areas.getCounty().get(i).get(j).size(); k++) {
                    county.add(areas.getCounty().get(i).get(j).get(k));
                }
                county_more.add(county);
            }
            options1Items.add(areas.getProvince().get(i));
            options2Items.add(city);
            options3Items.add(county_more);
        }
    }

    @Override
    public void getUseCouponSucdess(UseCoupon useCoupon) {
        this.useCoupon = useCoupon;
        // With usable coupons, the one returned as max is applied automatically and replaces any
        // earlier pick, since every tab switch and claim-dialog close runs this again.
        if (useCoupon.getData().size() > 0) {
            couponIconTv.setVisibility(View.VISIBLE);
            couponId = useCoupon.getMax().getId();
            couponMoneyTv.setText("\u00A5" + StringUtils.formatPrice(useCoupon.getMax().getAmount()));
            noCouponImg.setVisibility(View.VISIBLE);
        } else {
            couponIconTv.setVisibility(View.GONE);
            couponId = "";
            couponMoneyTv.setText("暂无可用优惠券");
            noCouponImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the coupon list opened from select_coupon_tv, and result codes other
        // than 3 and 4 leave the coupon as it was.
        if (requestCode == 0) {
            switch (resultCode) {
                case 3://回调接收选中的优惠券
                    couponIconTv.setVisibility(View.VISIBLE);
                    couponMoneyTv.setText("\u00A5" + StringUtils.formatPrice(data.getStringExtra("money")));
                    couponId = data.getStringExtra("id");
                    isCheckCoupon = false;
                    break;
                case 4://选择不使用优惠券
                    couponMoneyTv.setText("不使用优惠券");
                    couponIconTv.setVisibility(View.GONE);
                    couponId = "";
                    isCheckCoupon = true;
                    break;
            }
        }
    }

    @Override
    public void getCouponSuccess(ListEntity<AppointCoupon> couponListEntity) {
        // The claim row is hidden for an empty result and shown again after a later non-empty
        // result.
        if (couponListEntity.getList().size() == 0) {
            getCouponRl.setVisibility(View.GONE);
        } else {
            getCouponRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, a showing claim dialog is closed and the key is consumed. Otherwise default
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getAppiontCouponDialog != null) {
                if (getAppiontCouponDialog.isShow()) {
                    getAppiontCouponDialog.dismiss();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // On success only the city text is written, and both failure paths set only the hint.
            if (null != location) {

                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    // For province P and city P the screen shows "P". For P, C and district D it
                    // shows "P C D", and creatBuyCar later sends that text as cardCity.
                    if (location.getProvince().equals(location.getCity())) {
                        cityTv.setText(location.getProvince());
                    } else {
                        cityTv.setText(location.getProvince() + " " + location.getCity() + " " + location.getDistrict());
                    }
                } else {
                    //定位失败
                    cityTv.setHint("定位失败，请手动选择上牌城市");
                }
            } else {
                cityTv.setHint("定位失败，请手动选择上牌城市");
            }
        }
    };

    //创建购车订单
    private void creatBuyCar() {
        decorate = null;
        insurance = null;
        licensingFee = null;
        configureCode = null;
        markup = null;
        giftMaintenance = null;
        carGiftPackage = null;
        other = null;
        upLoadPriceImg = upLoadConfigImg = addOrder = false;
        // A fresh map per submit, so keys left by an earlier attempt are not sent again. The
        // optional fields and the upload flags are reset for the same reason.
        map = new HashMap<>();
        // cardCity is the displayed text exactly, whether it came from location or the picker,
        // spaces included.
        customerName = nameEt.getText().toString();
        cardCity = cityTv.getText().toString();
        // The name and then the city are checked, and the first empty one shows a toast and stops
        // the submit.
        if (StringUtils.isEmpty(customerName)) {
            ToastUtils.toast(this, "请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(cardCity)) {
            ToastUtils.toast(this, "请选择上牌城市");
            return;
        }
        map.put("categoryId", categoryId);
        map.put("couponId", couponId);
        map.put("feeIntention", feeIntention);
        map.put("customerName", customerName);
        map.put("cardCity", cardCity);
        map.put("hasQuote", hasQuote);
        // With hasQuote 1, store and price are sent as typed. Otherwise only hasInquiry is added.
        if (hasQuote.equals("1")) {
            store = carStoreEt.getText().toString();
            price = getPriceEt.getText().toString();
            map.put("store", store);
            map.put("price", price);
        } else {
            map.put("hasInquiry", hasInquiry);
        }

        // Rows with a request key send their EditText text under that key. Rows without one are
        // checked below for image lists.
        for (int i = 0; i < offerDetail.size(); i++) {
            if (!StringUtils.isEmpty(offerDetail.get(i).getAddConfig().getRequest())) {
                EditText editText = recyclerView.getChildAt(i).findViewById(R.id.et);
                map.put(offerDetail.get(i).getAddConfig().getRequest(), editText.getText().toString());
            } else {
                //添加的自定义配置中包含价格单或配置单
                if (offerDetail.get(i).getAddConfig().getTitle().equals("价格单") && adapter.getPriceImg().size() > 0) {
                    priceParts = new MultipartBody.Part[adapter.getPriceImg().size()];
                    for (int k = 0; k < adapter.getPriceImg().size(); k++) {
                        File file = new File(adapter.getPriceImg().get(k));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
                        priceParts[k] = part;
                    }
                    upLoadPriceImg = true;
                }
                if (offerDetail.get(i).getAddConfig().getTitle().equals("配置单") && adapter.getConfigImg().size() > 0) {
                    configParts = new MultipartBody.Part[adapter.getConfigImg().size()];
                    for (int k = 0; k < adapter.getConfigImg().size(); k++) {
                        File file = new File(adapter.getConfigImg().get(k));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
                        configParts[k] = part;
                    }
                    upLoadConfigImg = true;
                }
            }
        }

        // The price-image upload is started first (or the config images alone, as the second
        // stage); the order request is sent from upLoadSuccess once the uploads finish. With no
        // images the order is created at once from the map built above.
        if (upLoadPriceImg) {
            upLoadConfigImgPresenter.upLoadConfigImg(priceParts, token);
        } else if (upLoadConfigImg) {
            // With config images alone, addOrder is set first, so the single upload callback goes
            // straight to the imageId branch and creates the order.
            addOrder = true;
            upLoadConfigImgPresenter.upLoadConfigImg(configParts, token);
        } else {
            createBuyCarPresenter.createBuyCar(map, true);
        }
    }



    @Override
    public void createSuccess(WeChatPayInfo weChatPayInfo) {
        // Order type 3 needs no payment: open the order detail, close the car list screen if one
        // is open, then close this one.
        if (orderType.equals("3")) {
            startActivity(new Intent(this, OrderDetailActivity.class)
                    .putExtra("orderId", weChatPayInfo.getOrderId()));
            if (SelectCarListActivity.activity != null) {
                SelectCarListActivity.activity.finish();
            }
            finish();
        } else {
            // Kept for getOrderDetailSuccess, which needs the order id after payment.
            this.weChatPayInfo = weChatPayInfo;
            if (SelectCarListActivity.activity != null) {
                SelectCarListActivity.activity.finish();
            }
            // The pay dialog shows feeIntention, the current tab's fee, and the account info from
            // onCreate. Neither the back key nor an outside touch closes it.
            new XPopup.Builder(this)
                    .enableDrag(false)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated() {
                        }

                        @Override
                        public void beforeShow() {

                        }

                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {
                            // Only when isCheckPay is true does closing the pay dialog show the
                            // reminder, and its confirm fetches the order detail that decides the
                            // next screen.
                            if (isCheckPay) {
                                new XPopup.Builder(CreateBuyCarOrderActivity.this)
                                        .asCustom(new ConfirmDialog(CreateBuyCarOrderActivity.this)
                                                .setShowTitle(false)
                                                .setContent("1.如您支付后显示为“未支付”，请重新刷新页面\n2.如您尚未支付意向金，请尽快支付，谢谢")
                                                .showCancleText(false)
                                                .setOkText("确认")
                                                .setListener(new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        // A new detail presenter is created and attached
                                                        // each time this confirm runs.
                                                        getOrderDetailPresenter = new GetOrderDetailPresenterImpl(CreateBuyCarOrderActivity.this);
                                                        getOrderDetailPresenter.attachView(CreateBuyCarOrderActivity.this);
                                                        getOrderDetailPresenter.getOrderDetail(weChatPayInfo.getOrderId(), true);
                                                    }
                                                })).show();
                            }
                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }
                    })
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PayDialog(this)
                            .setPrice(feeIntention)
                            .setPayInfo(weChatPayInfo)
                            .setAccountInfo(accountInfo))
                    .show();
        }
    }

    /**
     * Both image uploads report back here, and addOrder tells them apart. The first call is the
     * price-image upload: its ids go in as priceImageId, then either the config images are
     * uploaded (with addOrder set so the next call takes the else branch) or the order is created.
     * The second call carries the config-image ids as imageId and creates the order. Config images
     * are sent from this method after the price upload has returned, or alone from creatBuyCar.
     */
    @Override
    public void upLoadSuccess(UpLoadImgConfig upLoadImgConfig) {
        if (!addOrder) {
            // The returned id list is joined into one string by StringUtils.listToString before it
            // goes into the map.
            priceImageId = StringUtils.listToString(upLoadImgConfig.getId());
            map.put("priceImageId", priceImageId);
            if (upLoadConfigImg) {
                upLoadConfigImgPresenter.upLoadConfigImg(configParts, token);
                addOrder = true;
            } else {
                createBuyCarPresenter.createBuyCar(map, true);
            }
        } else {
            imageId = StringUtils.listToString(upLoadImgConfig.getId());
            map.put("imageId", imageId);
            createBuyCarPresenter.createBuyCar(map, true);
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderDetail orderDetail) {
        // Status code 100009 opens the order detail with type find, and any other status opens the
        // result screen with type intent. In both cases the car list screen and this one close.
        if (orderDetail.getStatus().getCode() == 100009) {
            startActivity(new Intent(this, OrderDetailActivity.class)
                    .putExtra("orderId", weChatPayInfo.getOrderId())
                    .putExtra("type", "find"));
        } else {
            startActivity(new Intent(this, ResultActivity.class)
                    .putExtra("orderId", weChatPayInfo.getOrderId())
                    .putExtra("type", "intent")
                    .putExtra("tag", "find"));
        }
        if (SelectCarListActivity.activity != null) {
            SelectCarListActivity.activity.finish();
        }
        finish();
    }

    @Override
    public void getAccountInfoSuccess(AccountInfo accountInfo) {
        // Stored for PayDialog. If it has not arrived when the order is created, the dialog
        // receives null.
        this.accountInfo = accountInfo;
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if location was started after permissions, so the null check
        // covers a denied request.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
}
