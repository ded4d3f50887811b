/*
 * Confirmation screen for buying an in-stock car, from choosing delivery and coupon up to creating
 * the order. onCreate attaches three presenters: the area list fills the province/city/county
 * picker, the coupon query preselects a coupon, and createCar submits the order. The car's data
 * arrives as intent extras. The user switches between home delivery (addrType "0", address text
 * from the picker) and pickup (addrType "1", a delivery center returned with result code 2), and
 * coupon changes come back through onActivityResult. ok_btn checks the field needed by the current
 * mode, asks for confirmation and then calls createCar. On success ResultActivity is started with
 * the new order id.
 */
package hc.wancun.com.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import hc.wancun.com.R;
import hc.wancun.com.adapter.OrderImgConfigAdapter;
import hc.wancun.com.mvp.ipresenter.nowcar.CreateCarPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetAddrListPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetAreasPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetUseCouponPresenter;
import hc.wancun.com.mvp.iview.nowcar.CreateCarView;
import hc.wancun.com.mvp.iview.order.GetAddressVIew;
import hc.wancun.com.mvp.iview.order.UseCouponView;
import hc.wancun.com.mvp.model.Areas;
import hc.wancun.com.mvp.model.CreateCar;
import hc.wancun.com.mvp.model.UseCoupon;
import hc.wancun.com.mvp.presenterimpl.nowcar.CreateCarPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetAreasPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetUseCouponPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 现车-立即购买
 */
public class BuyNowCarActivity extends BaseActivity implements CreateCarView, UseCouponView, GetAddressVIew {
    /**
     * Static handle to the most recently created instance, set at the end of onCreate; nothing in
     * this class ever clears it.
     */
    public static BuyNowCarActivity activity;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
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
    @BindView(R.id.config_text_tv)
    TextView configTextTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.order_car_img)
    ImageView orderCarImg;
    @BindView(R.id.order_car_name_tv)
    TextView orderCarNameTv;
    @BindView(R.id.order_cat_color_tv)
    TextView orderCatColorTv;
    @BindView(R.id.order_money_tv)
    TextView orderMoneyTv;
    @BindView(R.id.order_config_title)
    TextView orderConfigTitle;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.delivery_home)
    TextView deliveryHome;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.delivery_oneself)
    TextView deliveryOneself;
    @BindView(R.id.null_tv)
    TextView nullTv;
    @BindView(R.id.addr_null)
    ConstraintLayout addrNull;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.addr_desc)
    TextView addrDesc;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.address_cl)
    ConstraintLayout addressCl;
    @BindView(R.id.coupon_icon)
    ImageView couponIcon;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.coupon_name)
    TextView couponName;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.contentView)
    ConstraintLayout contentView;
    @BindView(R.id.user_addr)
    ConstraintLayout userAddr;
    private String imgId = "";
    private OrderImgConfigAdapter adapter;
    private String carName;//购买车型名
    private int modelId;
    private String carImg;//购买车型封面
    private String productId;//所选配置id
    private CreateCarPresenter createCarPresenter;
    private UseCoupon useCoupon;//优惠券
    private GetUseCouponPresenter getUseCouponPresenter;
    private String config = "";//配置文字
    private List<String> imgList = new ArrayList<>();
    private String addrName;//姓名
    private String addrPhone;
    private String addr;
    private String addrId;
    /**
     * Starts as home delivery. selectAddress and selectOneself switch between "0" and "1", and
     * ok_btn and the address area branch on this value.
     */
    private String addrType = "0";//0送货上门，1上门自提
    private String couponId = "";//所需使用优惠券
    /**
     * Mirrors addrId in home mode or centerId in pickup mode. ok_btn requires it only in pickup
     * mode, where it is sent as the address id.
     */
    private String id;//收货地址或交付中心Id
    private String centerName;//交付中心名称
    private String centerAddr;
    private String centerId;
    /**
     * Not read or written again in this class after initialization.
     */
    private boolean isDefault = false;
    private boolean isCheckPay = false;
    /**
     * Passed to the coupon list so it can show the "no coupon" choice as selected; result codes 3
     * and 4 set it.
     */
    private boolean isCheckCoupon = false;//是否不使用优惠券
    /**
     * Joined province, city and district names from the picker. ok_btn requires it to be non-empty
     * in home delivery mode and sends it as the address text.
     */
    private String address = "";//地址信息
    //三级联动选择器
    private GetAreasPresenter getAreasPresenter;
    /**
     * Three parallel lists filled by getAreasSuccess: index i is a province,
     * options2Items.get(i).get(j) is city j of that province, and options3Items.get(i).get(j)
     * lists that city's districts.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    private String province;
    private String district;
    private String city;
    private String carColor;//颜色
    private String money;//车价

    private GetAddrListPresenter getAddrListPresenter;//获取地址

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_now_car);
        ButterKnife.bind(this);
        textViewTitle.setText(R.string.countersign_order);
        // getAreas returns its result through the getAreasSuccess callback, so the picker lists
        // stay empty until it arrives; the picker callback checks for that.
        getAreasPresenter = new GetAreasPresenterImpl(this);
        getAreasPresenter.attachView(this);
        getAreasPresenter.getAreas();
        createCarPresenter = new CreateCarPresenterImpl(this);
        createCarPresenter.attachView(this);
        getUseCouponPresenter = new GetUseCouponPresenterImpl(this);
        getUseCouponPresenter.attachView(this);
        // Must run before setView, which reads carImg and carName from the fields that initIntent
        // fills.
        initIntent();//处理数据
        setView();
        // Requests usable coupons for order type "1" and this productId; the reply arrives in
        // getUseCouponSucdess, which preselects the largest coupon.
        getUseCouponPresenter.getUseCoupon("1", "", productId, true);
        // Assigned only after setup, so the static handle never points at a half-initialized
        // screen.
        activity = this;
    }

    /**
     * 获取参数并处理
     */
    @SuppressLint("SetTextI18n")
    private void initIntent() {
        // Every extra is read into a field here; carMoney is shown as-is followed by the 万 unit,
        // so it must already be in that unit.
        Bundle intent = getIntent().getExtras();
        productId = intent.getString("productId");
        imgId = intent.getString("imgId");
        modelId = intent.getInt("modelId");
        carName = intent.getString("carName");
        carImg = intent.getString("carImg");
        carColor = intent.getString("carColor");
        money = intent.getString("carMoney");
        orderCatColorTv.setText("车辆颜色：" + carColor);
        // The colour line is hidden when no colour was passed.
        orderCatColorTv.setVisibility(StringUtils.isEmpty(carColor) ? View.GONE : View.VISIBLE);
        // Html.fromHtml turns the big tag into a larger font for the amount, for example "合计：¥
        // 25.8 万" with 25.8 enlarged.
        orderMoneyTv.setText(Html.fromHtml("合计：¥ <big>" + money + "</big> 万"));
        // The configuration heading is hidden when there is neither text nor any image to show
        // under it.
        if (StringUtils.isEmpty(config) && imgList.size() == 0) {//图片和文字都为空时
            orderConfigTitle.setVisibility(View.GONE);
        } else {
            orderConfigTitle.setVisibility(View.VISIBLE);
        }
    }


    private void setView() {
        okBtn.setText("确认提交订单");
        Glide.with(this).load(carImg).transition(DrawableTransitionOptions.withCrossFade()).into(orderCarImg);
        orderCarNameTv.setText(carName);
        // Configuration images are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderImgConfigAdapter(R.layout.order_img_config_item, imgList, this);
        // Text configuration takes priority over images; the adapter is attached only in the image
        // branch, so the grid stays empty when text is shown.
        if (!StringUtils.isEmpty(config)) {//配置项
            orderConfigTitle.setText(R.string.config_input_tip);
            configTextTv.setText(config);
            recyclerView.setVisibility(View.GONE);
            configTextTv.setVisibility(View.VISIBLE);
        } else {
            configTextTv.setVisibility(View.GONE);//图片
            recyclerView.setVisibility(View.VISIBLE);
            orderConfigTitle.setText(R.string.img_config_title);
            recyclerView.setAdapter(adapter);
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.img_back_ll, R.id.coupon_tv, R.id.ok_btn, R.id.delivery_home, R.id.delivery_oneself, R.id.address_cl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_cl:
                // In pickup mode this area opens the delivery-center list with the current
                // centerId instead of the area picker; the chosen center comes back with result
                // code 2.
                if (addrType.equals("1")) {
                    startActivityForResult(new Intent(this, PickUpAddressActivity.class).putExtra("id", centerId), 0);
                    return;
                }
                // In home mode it opens a three-level area picker, drawn inside contentView; the
                // selected indices are resolved through the three parallel option lists.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    // Areas not loaded yet; the selection is ignored, so address stays unchanged.
                    if (options1Items.isEmpty()) {
                        return;
                    }
                    province = options1Items.get(options1);
                    city = options2Items.get(options1).get(option2);
                    district = options3Items.get(options1).get(option2).get(options3);
                    // For these two city names, the city level is left out of both the label and
                    // the address. For example, province P, city 市辖区, district D gives the label
                    // "P D" and the address "PD"; any other city gives "P C D" and "PCD".
                    if (city.equals("市辖区") || city.equals("县")) {
                        nullTv.setText(province + " " + district);
                        address = province + district;
                    } else {
                        nullTv.setText(province + " " + city + " " + district);
                        address = province + city + district;
                    }
                }).setCancelColor(getResources().getColor(R.color.btn_black)).setSubmitColor(getResources().getColor(R.color.btn_black))
                        .setDecorView(contentView).build();
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
                break;
            case R.id.coupon_tv:
                // The coupon list opens only after the coupon query has returned at least one
                // usable coupon; its result comes back as code 3 (coupon chosen) or 4 (no coupon).
                if (useCoupon != null && useCoupon.getData().size() > 0) {
                    startActivityForResult(new Intent(this, CouponListActivity.class).putExtra("tag", "order")
                                    .putExtra("isCheckCoupon", isCheckCoupon)
                                    .putExtra("orderType", "1")
                                    .putExtra("categoryId", "")
                                    .putExtra("productId", productId),
                            0);
                }
                break;
            case R.id.delivery_home:
                selectAddress();
                break;
            case R.id.delivery_oneself:
                selectOneself();
                break;
            // Leaving asks for confirmation. The ok button keeps the user on the page, and only
            // the cancel button closes the activity.
            case R.id.img_back_ll:
                //取消订单
                new XPopup.Builder(this)
                        .asCustom(new ConfirmDialog(this)
                                .setShowTitle(false)
                                .setContent("确定取消当前订单？")
                                .setOkText("容我三思")
                                .setCancleText("忍痛离开")
                                .setListener(new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                    }
                                })
                                .setCancelListener(new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        BuyNowCarActivity.this.finish();
                                    }
                                })).show();
                break;
            case R.id.ok_btn:
                // Each delivery mode needs its own field: the picker address for home delivery, or
                // the center id for pickup.
                if (addrType.equals("0")) {//送货上门
                    if (StringUtils.isEmpty(address)) {
                        showToast("请选择送货地址");
                        return;
                    }
                } else {//上门自提
                    if (StringUtils.isEmpty(id)) {
                        showToast("请选择交付中心");
                        return;
                    }
                }
                //提交订单
                new XPopup.Builder(this)
                        .asCustom(new ConfirmDialog(this)
                                .setShowTitle(false)
                                .setContent("确认提交订单？")
                                .setOkText("确认")
                                .setCancleText("取消")
                                .setListener(new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Pickup sends the center id and an empty address text;
                                        // home delivery sends an empty id and the picker address
                                        // text; the coupon id may be empty.
                                        if (addrType.equals("1")) {//上门自提
                                            createCarPresenter.createCar(productId, addrType, id, "", couponId, true);
                                        } else {
                                            createCarPresenter.createCar(productId, addrType, "", address, couponId, true);
                                        }
                                    }
                                })).show();
                break;
            default:
                break;
        }
    }


    /**
     * 物理返回修改返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same cancel confirmation as the title-bar back button; returning
        // true consumes the key, so the activity closes only through the dialog's cancel path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //取消订单
            new XPopup.Builder(this)
                    .asCustom(new ConfirmDialog(this)
                            .setShowTitle(false)
                            .setContent("确定取消当前订单？")
                            .setOkText("容我三思")
                            .setCancleText("忍痛离开")
                            .setListener(new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                }
                            })
                            .setCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    BuyNowCarActivity.this.finish();
                                }
                            })).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选择地址
     */
    @SuppressLint("SetTextI18n")
    private void selectAddress() {
        // Acts only when switching from pickup; tapping home delivery while it is already active
        // changes nothing.
        if (addrType.equals("1")) {//再切换
            addrType = "0";
            deliveryHome.setTextColor(getResources().getColor(R.color.white));
            deliveryHome.setBackgroundColor(getResources().getColor(R.color.btn_black));
            deliveryOneself.setBackgroundColor(getResources().getColor(R.color.btn_gray));
            deliveryOneself.setTextColor(getResources().getColor(R.color.black));
            nullTv.setText(R.string.select_address);
            // Restores the address id last returned with result code 1; it stays null if none was
            // returned.
            id = addrId;
            addrNull.setVisibility(View.VISIBLE);
            userAddr.setVisibility(View.GONE);
            // An address already chosen in the picker replaces the placeholder prompt, so
            // switching modes keeps the earlier choice visible.
            if (!StringUtils.isEmpty(address)) nullTv.setText(address);
        }
    }

    /**
     * 选择上门自提
     */
    @SuppressLint("SetTextI18n")
    private void selectOneself() {
        // Acts only when switching from home delivery; a repeat tap does nothing.
        if (addrType.equals("0")) {
            addrType = "1";
            deliveryHome.setTextColor(getResources().getColor(R.color.black));
            deliveryHome.setBackgroundColor(getResources().getColor(R.color.btn_gray));
            deliveryOneself.setBackgroundColor(getResources().getColor(R.color.btn_black));
            deliveryOneself.setTextColor(getResources().getColor(R.color.white));
            nullTv.setText(R.string.select_delivery_oneself);
            // centerId is null until a center has been chosen, which makes ok_btn ask for one.
            id = centerId;
            // A center chosen earlier is shown again; otherwise the empty-address placeholder is
            // shown.
            if (!StringUtils.isEmpty(centerName)) {
                userName.setText(centerName);
                userPhone.setText("");
                addrDesc.setText(centerAddr);
                addrNull.setVisibility(View.GONE);
                userAddr.setVisibility(View.VISIBLE);
            } else {
                addrNull.setVisibility(View.VISIBLE);
                userAddr.setVisibility(View.GONE);
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen started for a result here uses request code 0, so the result code alone
        // tells which choice came back.
        if (requestCode == 0) {
            switch (resultCode) {
                case 1://收货地址
                    // A saved address changes only the id and the displayed contact; addrType and
                    // the address text are left as they are.
                    addrId = data.getStringExtra("id");
                    id = addrId;
                    addrName = data.getStringExtra("name");
                    addrPhone = data.getStringExtra("phone");
                    addr = data.getStringExtra("addr");
                    userName.setText(addrName);
                    userPhone.setText(addrPhone);
                    addrDesc.setText(addr);
                    addrNull.setVisibility(View.GONE);
                    userAddr.setVisibility(View.VISIBLE);
                    break;
                case 2://选择上门自提
                    centerId = data.getStringExtra("id");
                    id = centerId;
                    centerName = data.getStringExtra("name");
                    centerAddr = data.getStringExtra("addr");
                    userName.setText(centerName);
                    userPhone.setText("");
                    addrDesc.setText(centerAddr);
                    addrNull.setVisibility(View.GONE);
                    userAddr.setVisibility(View.VISIBLE);
                    break;
                case 3://选择优惠券
                    // A chosen coupon replaces the preselected one; its id is sent with the order.
                    couponTv.setText("¥" + StringUtils.formatPrice(data.getStringExtra("money")));
                    couponName.setText(data.getStringExtra("name"));
                    couponId = data.getStringExtra("id");
                    couponName.setVisibility(View.VISIBLE);
                    isCheckCoupon = false;
                    break;
                case 4://不使用优惠券
                    couponTv.setText("不使用优惠券");
                    couponId = "";
                    couponName.setVisibility(View.INVISIBLE);
                    // Recorded so the coupon list can show "no coupon" as the current choice next
                    // time; couponId is emptied so the order carries no coupon.
                    isCheckCoupon = true;
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onError() {

    }

    /**
     * 创建订单成功回调
     */
    @Override
    public void createCarSuccess(CreateCar createCar) {
        // Opens the result screen with type "nowCar" and the new order id; this activity is not
        // finished here.
        startActivity(new Intent(BuyNowCarActivity.this,
                ResultActivity.class).putExtra("type", "nowCar")
                .putExtra("orderId", createCar.getOrderId()));
    }

    /**
     * 获取优惠券回调
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getUseCouponSucdess(UseCoupon useCoupon) {
        // Kept so that coupon_tv can check whether any usable coupon exists before opening the
        // list.
        this.useCoupon = useCoupon;
        if (useCoupon.getData().size() > 0) {//有可使用券
            // When coupons exist, the one returned by getMax is applied by default.
            couponId = useCoupon.getMax().getId();
            couponTv.setText("¥" + StringUtils.formatPrice(useCoupon.getMax().getAmount()));
            couponName.setText(useCoupon.getMax().getName());
        } else {
            couponTv.setText("暂无可用优惠券");
            // With no usable coupon the icon is hidden, so the row no longer looks selectable;
            // coupon_tv also ignores clicks in this case.
            couponIcon.setVisibility(View.GONE);
            couponName.setVisibility(View.INVISIBLE);
            couponId = "";
        }
    }

    /**
     * 地址回调
     */
    @Override
    public void getAreasSuccess(Areas areas) {
        //地址处理
        for (int i = 0; i < areas.getProvince().size(); i++) {
            // For province i, city collects its city names and county collects one list of
            // districts per city, so county.get(j) lines up with city.get(j).
            List<String> city = new ArrayList<>();
            List<List<String>> county = new ArrayList<>();
            for (int j = 0; j < areas.getCity().get(i).size(); j++) {
                city.add(areas.getCity().get(i).get(j));
                List<String> c = new ArrayList<>();
                for (int m = 0; m < areas.getCounty().get(i).get(j).size(); m++) {
                    c.add(areas.getCounty().get(i).get(j).get(m));
                }
                county.add(c);
            }
            // The three lists are appended together, so index i means the same province in each,
            // which the picker callback relies on.
            options1Items.add(areas.getProvince().get(i));
            options2Items.add(city);
            options3Items.add(county);
        }
    }
}
