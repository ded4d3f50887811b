/*
 * Runs the final step of an appointment order for a car. It shows the car, store, sales, price and
 * image details passed in the launching intent, lets the user pick home delivery to a chosen area
 * or pickup at a center, and picks a coupon before submitting. onCreate attaches each presenter to
 * this activity, reads the extras, builds the image grids and starts the coupon and area requests,
 * whose results come back through the view callbacks below. Submission may first upload the
 * quotation images, then the configuration images, storing each stage's returned ids before the
 * order map is sent. Later callbacks launch WeChat payment or route to the order detail or result
 * screen.
 */
package hc.wancun.com.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.R;
import hc.wancun.com.adapter.OrderImgConfigAdapter;
import hc.wancun.com.mvp.ipresenter.findcar.CreateAppointPresenter;
import hc.wancun.com.mvp.ipresenter.findcar.GetAppiontUseCouponPresenter;
import hc.wancun.com.mvp.ipresenter.findcar.UpLoadConfigImgPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetAddrListPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetAreasPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetOrderDetailPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetPaymentInfoPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetUseCouponPresenter;
import hc.wancun.com.mvp.iview.findcar.CreateAppointView;
import hc.wancun.com.mvp.iview.findcar.GetAppiontUseCouponView;
import hc.wancun.com.mvp.iview.findcar.UpLoadConfigImgView;
import hc.wancun.com.mvp.iview.order.GetAddrListView;
import hc.wancun.com.mvp.iview.order.GetAddressVIew;
import hc.wancun.com.mvp.iview.order.GetOrderDetailView;
import hc.wancun.com.mvp.iview.order.GetPaymentInfoView;
import hc.wancun.com.mvp.iview.order.UseCouponView;
import hc.wancun.com.mvp.model.AddOrder;
import hc.wancun.com.mvp.model.AddrList;
import hc.wancun.com.mvp.model.AppointCoupon;
import hc.wancun.com.mvp.model.Areas;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.model.OrderDetail;
import hc.wancun.com.mvp.model.UpLoadImgConfig;
import hc.wancun.com.mvp.model.UseCoupon;
import hc.wancun.com.mvp.model.WeChatPayInfo;
import hc.wancun.com.mvp.presenterimpl.findcar.CreateAppointPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.findcar.GetAppiontUseCouponPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.findcar.UpLoadConfigImgPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetAddrListPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetAreasPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetOrderDetailPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetPaymentInfoPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetUseCouponPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.ServiceUtil;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.ToastUtils;
import hc.wancun.com.view.ConfirmDialog;
import hc.wancun.com.view.GetAppiontCouponDialog;
import hc.wancun.com.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements eight view interfaces, so the presenters report back through the success methods in
 * this class. Those callbacks are where couponId, priceImageId, imageId and orderId change.
 */
public class CreateAppointOrderActivity extends BaseActivity implements GetAppiontUseCouponView,
        GetAddressVIew, CreateAppointView,GetPaymentInfoView,GetAddrListView,GetOrderDetailView,UpLoadConfigImgView,UseCouponView {
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.delivery_home)
    TextView deliveryHome;
    @BindView(R.id.delivery_oneself)
    TextView deliveryOneself;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.addr_desc)
    TextView addrDesc;
    @BindView(R.id.user_addr)
    ConstraintLayout userAddr;
    @BindView(R.id.null_tv)
    TextView nullTv;
    @BindView(R.id.addr_null)
    ConstraintLayout addrNull;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.order_car_img)
    ImageView orderCarImg;
    @BindView(R.id.order_car_name_tv)
    TextView orderCarNameTv;
    @BindView(R.id.order_cat_color_tv)
    TextView orderCatColorTv;
    @BindView(R.id.addr_tv)
    TextView addrTv;
    @BindView(R.id.addr_cl)
    ConstraintLayout addrCl;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.store_cl)
    ConstraintLayout storeCl;
    @BindView(R.id.sales_name_tv)
    TextView salesNameTv;
    @BindView(R.id.sales_cl)
    ConstraintLayout salesCl;
    @BindView(R.id.sales_phone_tv)
    TextView salesPhoneTv;
    @BindView(R.id.sales_phone_cl)
    ConstraintLayout salesPhoneCl;
    @BindView(R.id.car_money_tv)
    TextView carMoneyTv;
    @BindView(R.id.car_money_cl)
    ConstraintLayout carMoneyCl;
    @BindView(R.id.car_money_detail_tv)
    TextView carMoneyDetailTv;
    @BindView(R.id.car_money_detail_cl)
    ConstraintLayout carMoneyDetailCl;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.quotation_img_cl)
    ConstraintLayout quotationImgCl;
    @BindView(R.id.recycler_view_2)
    RecyclerView recyclerView2;
    @BindView(R.id.config_img_cl)
    ConstraintLayout configImgCl;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.coupon_icon)
    ImageView couponIcon;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.coupon_name)
    TextView couponName;
    @BindView(R.id.get_coupon)
    TextView getCoupon;
    @BindView(R.id.get_coupon_icon)
    ImageView getCouponIcon;
    @BindView(R.id.get_coupon_tv)
    TextView getCouponTv;
    @BindView(R.id.appoint_coupon_group)
    Group appointCouponGroup;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.contentView)
    ConstraintLayout contentView;
    @BindView(R.id.address_cl)
    ConstraintLayout addressCl;
    @BindView(R.id.wechat_pat_tv)
    TextView wechatPatTv;

    /**
     * Each presenter is created and attached in onCreate before any other method here calls it, so
     * the click handlers and callbacks can use them without null checks.
     */
    private CreateAppointPresenter createAppointPresenter;
    private GetAddrListPresenter getAddrListPresenter;
    private GetAppiontUseCouponPresenter getAppiontUseCouponPresenter;
    private GetAreasPresenter getAreasPresenter;
    private GetPaymentInfoPresenter getPaymentInfoPresenter;
    private GetOrderDetailPresenter getOrderDetailPresenter;
    private UpLoadConfigImgPresenter upLoadConfigImgPresenter;
    private GetUseCouponPresenter getUseCouponPresenter;

    private GetAppiontCouponDialog getAppiontCouponDialog;

    private String orderId;
    private LoadingDialog loadingDialog;
    private String imgId = "";
    private String config = "";
    /**
     * Category id read from the extras. It is sent as categoryId in every order map and as the id
     * in every coupon request.
     */
    private int modelId;
    /**
     * Parts for the first upload stage. These hold the quotation images, or the configuration
     * images when there are no quotation images.
     */
    private MultipartBody.Part[] parts;
    /**
     * Parts for the second upload stage, built in upLoadSuccess only when both image lists are
     * non-empty.
     */
    private MultipartBody.Part[] parts2;
    /**
     * Local paths of the quotation images. Each path is opened as a File for upload and passed
     * as-is to PhotoPageActivity for viewing.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Local paths of the configuration images, handled the same way as imgList but shown in
     * recyclerView2.
     */
    private List<String> imgList2 = new ArrayList<>();
    private String carName;
    private String carImg;
    private String centerAddr;
    private String storeAddr;
    private String store;
    private String salesName;
    private String salesPhone;
    private String price;
    /**
     * Ids returned by the quotation image upload, converted with StringUtils.listToString. If no
     * quotation images were uploaded it stays empty, and the empty string is what the order map
     * sends.
     */
    private String priceImageId = "";
    /**
     * Ids returned by the configuration image upload. Like priceImageId, it is sent empty when
     * that stage was skipped.
     */
    private String imageId = "";
    /**
     * Delivery mode: "0" is delivery to a picked area and "1" is pickup at a center. Submission
     * checks address in mode "0" and id in mode "1".
     */
    private String addrType = "0";
    private OrderImgConfigAdapter adapter;
    private OrderImgConfigAdapter adapter2;
    private boolean isDefault = false;
    /**
     * Id sent as addrId in the order. It mirrors addrId in mode "0" and centerId in mode "1", and
     * is reassigned on every mode switch and every picker result.
     */
    private String id = "";
    /**
     * Center chosen through PickUpAddressActivity (result code 2). selectOneself copies it into
     * id, and it is passed back when the picker is reopened.
     */
    private String centerId;
    private String centerName;
    /**
     * Address id from result code 1. selectAddress copies it back into id when returning to mode
     * "0".
     */
    private String addrId = "";
    private String addrName;
    private String addrPhone;
    private String addr;
    /**
     * Becomes true once a payment request has been sent. Nothing in this class clears it, so
     * onResume shows the payment prompt on every later resume.
     */
    private boolean isCheckPay = false;
    /**
     * Coupon sent with the order. An empty string means no coupon, both when none is usable and
     * when the user chose not to use one.
     */
    private String couponId = "";
    private String province;
    private String city;
    private String district;
    /**
     * Province names for the area picker. Index i here lines up with options2Items.get(i) (that
     * province's cities) and options3Items.get(i) (the county lists of each of those cities).
     */
    private List<String> options1Items=new ArrayList<>();
    private List<List<String>> options2Items=new ArrayList<>();
    private List<List<List<String>>> options3Items=new ArrayList<>();
    /**
     * Area text built by the picker callback, with no separators. Submission in mode "0" is
     * blocked while it is empty.
     */
    private String address="";
    /**
     * True after the coupon list returns result 4 (no coupon) and false after result 3. It is
     * passed back to CouponListActivity when the list is reopened.
     */
    private boolean isCheckCoupon =false;
    /**
     * Upload stage flag read by upLoadSuccess. When true, the next upload result is the
     * configuration images and the order is created right after it.
     */
    private boolean addOrder = false;
    /**
     * Static flag read when the coupon popup closes. If it is set, the usable coupons are reloaded
     * and the flag is cleared.
     */
    public static boolean isRefresh = false;
    /**
     * Last usable-coupon response. The coupon list only opens when this is non-null and its data
     * is non-empty.
     */
    private UseCoupon useCoupon;
    private List<AppointCoupon> coupons = new ArrayList<>();

    /**
     * Message 1 closes loadingDialog, drops the reference and reloads the order detail, which then
     * navigates away in getOrderDetailSuccess. loadingDialog must be non-null when message 1
     * arrives, because it is dismissed without a check.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what ==1){
                loadingDialog.dismiss();
                loadingDialog = null;
                getOrderDetailPresenter.getOrderDetail(orderId,true);
                handler.removeMessages(1);
            }
        }
    };
    /**
     * Static reference to the most recent instance, set at the end of onCreate.
     */
    public static CreateAppointOrderActivity activity;

    /**
     * The order of steps matters here. ButterKnife.bind must come before any view is touched. The
     * coupon presenter must exist before initIntent calls it. initIntent must fill imgList,
     * imgList2 and modelId before setView and the coupon request use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_appoint_order);
        ButterKnife.bind(this);
        textViewTitle.setText("指定寻车");
        imgRight.setImageResource(R.drawable.service_icon);
        createAppointPresenter = new CreateAppointPresenterImpl(this);
        createAppointPresenter.attachView(this);
        getPaymentInfoPresenter = new GetPaymentInfoPresenterImpl(this);
        getPaymentInfoPresenter.attachView(this);
        getAddrListPresenter = new GetAddrListPresenterImpl(this);
        getAddrListPresenter.attachView(this);
        getAddrListPresenter.getAddrList(false);
        getAreasPresenter = new GetAreasPresenterImpl(this);
        getAreasPresenter.attachView(this);
        getAreasPresenter.getAreas();
        getOrderDetailPresenter = new GetOrderDetailPresenterImpl(this);
        getOrderDetailPresenter.attachView(this);
        upLoadConfigImgPresenter  = new UpLoadConfigImgPresenterImpl(this);
        upLoadConfigImgPresenter.attachView(this);
        getUseCouponPresenter = new GetUseCouponPresenterImpl(this);
        getUseCouponPresenter.attachView(this);
        getAppiontUseCouponPresenter = new GetAppiontUseCouponPresenterImpl(this);
        getAppiontUseCouponPresenter.attachView(this);

        // initIntent hides rows and starts a coupon request, so it relies on the bindings and
        // presenters set up above.
        initIntent();
        setView();

        // "3" is the order type used in every coupon request and passed to CouponListActivity and
        // GetAppiontCouponDialog. Keep these values the same.
        getUseCouponPresenter.getUseCoupon("3",String.valueOf(modelId),"",true);
        activity = this;
    }

    /**
     * After a payment request (isCheckPay), every resume shows a one-button notice. Confirming
     * reloads the order detail, which routes to the next screen and finishes this one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isCheckPay){
            new XPopup.Builder(this)
                    .asCustom(new ConfirmDialog(this)
                            .setShowTitle(false)
                            .setContent("1.如您支付后显示为“未支付”，请重新刷新页面\n2.如您尚未支付意向金，请尽快支付，谢谢")
                            .showCancleText(false)
                            .setOkText("确认")
                            .setListener(new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    getOrderDetailPresenter.getOrderDetail(orderId,true);
                                }
                            })).show();
        }
    }

    /**
     * Copies each extra into its field, then hides every detail row whose text is empty so only
     * the data that was given is shown. It also starts the request for coupons that can still be
     * received.
     */
    private void initIntent() {
        Bundle extras = getIntent().getExtras();
        config = extras.getString("config");
        modelId = extras.getInt("modelId");
        imgList = extras.getStringArrayList("imgList");
        imgList2 = extras.getStringArrayList("imgList2");
        carName = extras.getString("carName");
        carImg = extras.getString("carImg");
        storeAddr = extras.getString("addr");
        store = extras.getString("store");
        salesName = extras.getString("sale");
        salesPhone = extras.getString("salePhone");
        price = extras.getString("price");
        // The same rule applies to each text row: empty or missing text hides the whole row;
        // otherwise the value is shown.
        if(StringUtils.isEmpty(storeAddr)){
            addrCl.setVisibility(View.GONE);
        }else {
            addrTv.setText(storeAddr);
        }

        if(StringUtils.isEmpty(store)){
            storeCl.setVisibility(View.GONE);
        }else{
            storeNameTv.setText(store);
        }

        if(StringUtils.isEmpty(salesName)){
            salesCl.setVisibility(View.GONE);
        }else {
            salesNameTv.setText(salesName);
        }

        if(StringUtils.isEmpty(salesPhone)){
            salesPhoneCl.setVisibility(View.GONE);
        }else {
            // Blanks are removed from the phone number before StringUtils.setPhone formats it for
            // display.
            salesPhoneTv.setText(StringUtils.setPhone(StringUtils.replaceBlank(salesPhone)));
        }

        if(StringUtils.isEmpty(price)){
            carMoneyCl.setVisibility(View.GONE);
        }else{
            // The price is shown with a currency suffix, but the raw extra string is what goes
            // into the order map.
            carMoneyTv.setText(price+"元");
        }

        if(StringUtils.isEmpty(config)){
            carMoneyDetailCl.setVisibility(View.GONE);
        }else{
            carMoneyDetailTv.setText(config);
        }

        // An empty image list hides its whole section. setView also skips attaching that list's
        // adapter.
        if(imgList.size() == 0){
            quotationImgCl.setVisibility(View.GONE);
        }
        if(imgList2.size() == 0){
            configImgCl.setVisibility(View.GONE);
        }

        // The dividers hide only when both sections they separate are gone. With a price but no
        // config text, line1 stays visible.
        if(carMoneyCl.getVisibility() == View.GONE && carMoneyDetailCl.getVisibility() == View.GONE){
            line1.setVisibility(View.GONE);
        }
        if(quotationImgCl.getVisibility() == View.GONE && configImgCl.getVisibility() == View.GONE){
            line2.setVisibility(View.GONE);
        }

        getAppiontUseCouponPresenter.getCoupon("3",String.valueOf(modelId),"",true);

    }

    /**
     * Loads the car image and name, and sets up a three-column grid for each image list. Tapping
     * an image opens PhotoPageActivity on that list.
     */
    private void setView() {
        okBtn.setText("确认提交订单");
        Glide.with(this)
                .load(carImg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(orderCarImg);
        orderCarNameTv.setText(carName);

        GridLayoutManager manager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(manager);
        adapter = new OrderImgConfigAdapter(R.layout.order_img_config_item,imgList,this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The shared-element scene transition is only used from Lollipop on. Older
                // versions start the same intent without options.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                    // The position passed is one-based: the first tile (adapter position 0) sends
                    // position 1.
                    startActivity(new Intent(CreateAppointOrderActivity.this,PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgList)
                                    .putExtra("position",position+1),
                            ActivityOptions.makeSceneTransitionAnimation(CreateAppointOrderActivity.this).toBundle());
                }else {
                    startActivity(new Intent(CreateAppointOrderActivity.this,PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgList).putExtra("position",position+1));
                }
            }
        });
        // The adapter is attached only when there are images, which matches the hidden section
        // when the list is empty.
        if(imgList.size()>0){
            recyclerView.setAdapter(adapter);
        }

        GridLayoutManager manager1 = new GridLayoutManager(this,3);
        recyclerView2.setLayoutManager(manager1);
        adapter2 = new OrderImgConfigAdapter(R.layout.order_img_config_item,imgList2,this);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                    startActivity(new Intent(CreateAppointOrderActivity.this,PhotoPageActivity.class)
                                    .putStringArrayListExtra("list", (ArrayList<String>) imgList2).putExtra("position",position+1),
                            ActivityOptions.makeSceneTransitionAnimation(CreateAppointOrderActivity.this).toBundle());
                }else {
                    startActivity(new Intent(CreateAppointOrderActivity.this,PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgList2).putExtra("position",position+1));
                }
            }
        });
        if(imgList2.size()>0){
            recyclerView2.setAdapter(adapter2);
        }
    }

    /**
     * When no coupons are available to receive, the receive-coupon group is hidden. A non-empty
     * result leaves the group as it is.
     */
    @Override
    public void getCouponSuccess(ListEntity<AppointCoupon> data) {
       if(data.getList().size() ==0){
           appointCouponGroup.setVisibility(View.GONE);
       }
    }

    /**
     * Turns the area response into the three nested lists the picker expects. It assumes getCity()
     * and getCounty() are indexed in the same order as getProvince(). For example, a province P
     * with cities C1 (counties a, b) and C2 (county c) appends P to options1Items, [C1, C2] to
     * options2Items and [[a, b], [c]] to options3Items.
     */
    @Override
    public void getAreasSuccess(Areas areas) {
        ArrayList<String> options1 = null;
        ArrayList<String> options2 = null;
        List<List<String>> options3 = null;
        for (int i = 0; i < areas.getProvince().size(); i++) {
           options2 = new ArrayList<>();
           options3 = new ArrayList<>();
            for (int j = 0;j<areas.getCity().get(i).size();j++){
                options2.add(areas.getCity().get(i).get(j));
                // A new list is made per city to hold that city's counties. Despite its name,
                // options1 is the innermost list.
                options1 = new ArrayList<>();
                for (int k =0;k<areas.getCounty().get(i).get(j).size();k++){
                    options1.add(areas.getCounty().get(i).get(j).get(k));
                }
                options3.add(options1);
            }
            this.options1Items.add(areas.getProvince().get(i));
            this.options2Items.add(options2);
            this.options3Items.add(options3);
        }
    }

    /**
     * Picks the response's max entry as the default coupon and shows its amount and name. With no
     * usable coupons, couponId is cleared so the order is sent without one.
     */
    @Override
    public void getUseCouponSucdess(UseCoupon data) {
        this.useCoupon = data;
        if(data.getData().size()>0){
            couponId = data.getMax().getId();
            couponTv.setText("¥"+ StringUtils.formatPrice(data.getMax().getAmount()));
            couponName.setVisibility(View.VISIBLE);
            couponName.setText(data.getMax().getName());
            couponIcon.setVisibility(View.VISIBLE);
        }else {
            couponId = "";
            couponTv.setText("暂无可用优惠券");
            couponName.setVisibility(View.GONE);
            couponIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the new order id, opens ResultActivity with type "appoint", and finishes both the
     * previous config screen's static instance and this screen.
     */
    @Override
    public void createSuccess(AddOrder data) {
        orderId = data.getOrderId();
        startActivity(new Intent(this,ResultActivity.class).putExtra("type","appoint").putExtra("orderId",orderId));
        AppointConfigActivity.activity.finish();
        finish();
    }

    /**
     * One handler for every clickable view bound below. It dispatches on the view id.
     */
    @OnClick({R.id.img_right_l,R.id.textView_right, R.id.img_back_ll,R.id.delivery_home, R.id.delivery_oneself,
            R.id.get_coupon,R.id.ok_btn,R.id.coupon_tv,R.id.address_cl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_cl:
                // In pickup mode, the center picker opens with the current centerId and request
                // code 0. Its result comes back as result code 2.
                if(addrType.equals("1")){
                    startActivityForResult(new Intent(this, PickUpAddressActivity.class).putExtra("id",centerId),0);
                }else {
                    // In delivery mode, a three-level area picker is shown inside contentView. Its
                    // callback builds both the display text and the address field.
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(CreateAppointOrderActivity.this, (options1, option2, options3, v) -> {
                        // If the areas have not loaded yet the lists are empty, and indexing them
                        // would fail, so the pick is ignored.
                        if(options1Items.isEmpty()){
                            return;
                        }
                        province = options1Items.get(options1);
                        city = options2Items.get(options1).get(option2);
                        district = options3Items.get(options1).get(option2).get(options3);
                        // When the city entry equals either of two fixed names, the city is left
                        // out. For example, P with that city name and district D gives "P D" on
                        // screen and "PD" as the address.
                        if(city.equals("市辖区")||city.equals("县")){
                            nullTv.setText(province+" "+district);
                            address = province+district;
                        }else {
                            nullTv.setText(province + " " + city + " " + district);
                            address = province + city + district;
                        }
                    })
                            .setCancelColor(getResources().getColor(R.color.btn_black))
                            .setSubmitColor(getResources().getColor(R.color.btn_black))
                            .setDecorView(contentView)
                            .build();

                    // The three lists must keep the parallel index layout built in
                    // getAreasSuccess, or the picker columns will not line up.
                    pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                    pvOptions.show();
                }
                break;
            case R.id.coupon_tv:
                // The coupon list opens only when usable coupons are loaded. It shares request
                // code 0 with the center picker, and the two are told apart by result code in
                // onActivityResult.
                if(useCoupon != null && useCoupon.getData().size()>0){
                    startActivityForResult(new Intent(this,CouponListActivity.class)
                            .putExtra("tag","order")
                            .putExtra("isCheckCoupon",isCheckCoupon).putExtra("orderType","3").putExtra("categoryId",String.valueOf(modelId)).putExtra("productId",""),0);
                }
                break;
            case R.id.get_coupon:
                // A new dialog is created on every tap and kept in a field so onKeyDown can close
                // it with the back key.
                getAppiontCouponDialog = new GetAppiontCouponDialog(this).setId(String.valueOf(modelId)).setOrderType("3");
                new XPopup.Builder(this).enableDrag(false).setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        // When the popup closes, usable coupons are reloaded only if the static
                        // isRefresh flag was set while it was open. Clearing the flag stops repeat
                        // reloads.
                        if(isRefresh){
                            getUseCouponPresenter.getUseCoupon("3",String.valueOf(modelId),"",true);
                            isRefresh = false;
                        }
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onCreated() {

                    }

                }).asCustom(getAppiontCouponDialog).show();
                break;
            case R.id.img_back_ll:
                // The confirm button leaves the user on the page, and only the cancel button
                // finishes the activity. This matches the back-key handling in onKeyDown.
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
                                }).setCancelListener(new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        finish();
                                    }
                                })).show();
                break;
            case R.id.delivery_home:
                selectAddress();
                break;
            case R.id.delivery_oneself:
                selectOneself();
                break;
            case R.id.img_right_l:
                ServiceUtil.initService(this,"","");
                break;
            case R.id.ok_btn://提交订单
                // Mode "0" needs a picked area. Mode "1" needs a picked center, held in id.
                if(addrType.equals("0")){
                    if(StringUtils.isEmpty(address)){
                        showToast("请选择送货地址");
                        return;
                    }
                }else {
                    if(StringUtils.isEmpty(id)){
                        showToast("请选择交付中心");
                        return;
                    }
                }
                // With quotation or configuration images present, the order is created only after
                // the uploads finish, in upLoadSuccess; without quotation images the configuration
                // images are the only stage. Each file is sent under the part name "uploadFile",
                // with the token as a separate body.
                if(imgList.size()>0 || imgList2.size()>0){
                    // For example, with 2 quotation images and 0 configuration images, addOrder is
                    // false and the quotation images go first; upLoadSuccess then creates the
                    // order with an empty imageId. With 0 and 3, addOrder is true, the
                    // configuration images go first, and the order is sent with an empty
                    // priceImageId.
                    addOrder = imgList.size() == 0;
                    List<String> files = addOrder ? imgList2 : imgList;
                    parts = new MultipartBody.Part[files.size()];
                    for (int i = 0; i < files.size(); i++) {
                        File file = new File(files.get(i));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
                        parts[i] = part;
                    }
                    // The token is sent as a separate multipart body next to the file parts.
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), HyPerCarApplication.getToken());
                    upLoadConfigImgPresenter.upLoadConfigImg(parts,body);
                }else {
                    // Without images, the order is created at once with the current
                    // priceImageId and imageId. addrId carries id, which is either the address id
                    // or the center id depending on addrType.
                    Map<String,String> map = new HashMap<>();
                    map.put("token", HyPerCarApplication.getToken());
                    map.put("categoryId",String.valueOf(modelId));
                    map.put("storeAddr",storeAddr);
                    map.put("store",store);
                    map.put("sale",salesName);
                    map.put("salePhone",salesPhone);
                    map.put("price",price);
                    map.put("other",config);
                    map.put("priceImageId",priceImageId);
                    map.put("imageId",imageId);
                    map.put("addrType",addrType);
                    map.put("addrId",id);
                    map.put("addr",address);
                    // payType is fixed at "1" in each of the three order maps built in this class.
                    map.put("payType","1");
                    map.put("couponId",couponId);
                    createAppointPresenter.createAppoint(map,true);
                }
                break;
        }
    }

    /**
     * The back key first closes an open coupon dialog. Otherwise it asks the same leave-or-stay
     * question as the back button. Returning true consumes the key, so the activity is not closed
     * directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getAppiontCouponDialog != null && getAppiontCouponDialog.isShow()) {
                getAppiontCouponDialog.dismiss();
            } else {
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
                                }).setCancelListener(new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        finish();
                                    }
                                })).show();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Switches to delivery mode only if pickup mode is active, so a repeated tap does nothing. It
     * restyles both tabs and shows the area row.
     */
    private void selectAddress() {
        if(addrType.equals("1")){
            addrType = "0";
            deliveryHome.setTextColor(getResources().getColor(R.color.white));
            deliveryHome.setBackgroundColor(getResources().getColor(R.color.btn_black));
            deliveryOneself.setBackgroundColor(getResources().getColor(R.color.btn_gray));
            deliveryOneself.setTextColor(getResources().getColor(R.color.black));
            nullTv.setText("请选择送货上门地区");
            // Restores the stored address id, so a center id from pickup mode is not sent with a
            // delivery order.
            id = addrId;
            addrNull.setVisibility(View.VISIBLE);
            userAddr.setVisibility(View.GONE);
            // A previously picked area is shown again instead of the prompt.
            if(!StringUtils.isEmpty(address)){
                nullTv.setText(address);
            }
        }
    }

    /**
     * Switches to pickup mode only if delivery mode is active. It shows the previously chosen
     * center if there is one, or the empty prompt row if not.
     */
    private void selectOneself() {
        if(addrType.equals("0")){
            addrType = "1";
            deliveryHome.setTextColor(getResources().getColor(R.color.black));
            deliveryHome.setBackgroundColor(getResources().getColor(R.color.btn_gray));
            deliveryOneself.setBackgroundColor(getResources().getColor(R.color.btn_black));
            deliveryOneself.setTextColor(getResources().getColor(R.color.white));
            nullTv.setText(R.string.select_delivery_oneself);
            // id now carries the center id, which may still be null if no center has been chosen.
            // Submission treats that as empty and asks for a center.
            id = centerId;
            if(!StringUtils.isEmpty(centerName)){
                userName.setText(centerName);
                userPhone.setText("");
                addrDesc.setText(centerAddr);
                addrNull.setVisibility(View.GONE);
                userAddr.setVisibility(View.VISIBLE);
            }else {
                addrNull.setVisibility(View.VISIBLE);
                userAddr.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getAddrListSuccess(AddrList data) {

    }

    /**
     * Every request here uses code 0, so the result code decides the action: 1 is an address, 2 is
     * a center, 3 is a chosen coupon and 4 is no coupon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 0){
            switch (resultCode){
                // Stores the address and makes it the id to send. It does not change addrType.
                case 1:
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
                // Stores the center, makes it the id to send, and shows its name and address with
                // the phone field blank.
                case 2:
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
                // Shows the chosen coupon's amount and name and uses its id for the order.
                case 3:
                    couponTv.setText("¥"+StringUtils.formatPrice(data.getStringExtra("money")));
                    couponName.setVisibility(View.VISIBLE);
                    couponName.setText(data.getStringExtra("name"));
                    couponId = data.getStringExtra("id");
                    isCheckCoupon = false;
                    break;
                // Clears the coupon and records the choice, so the list is reopened with
                // isCheckCoupon set.
                case 4:
                    couponName.setVisibility(View.GONE);
                    couponTv.setText("不使用优惠券");
                    couponId = "";
                    isCheckCoupon = true;
                    break;
            }
        }
    }

    /**
     * Builds a WeChat payment request from the server's signed fields and sends it if the app is
     * installed. Otherwise it shows a toast.
     */
    @Override
    public void getPaymentInfo(WeChatPayInfo data) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if(api.isWXAppInstalled()){
            PayReq payReq = new PayReq();
            payReq.appId = data.getAppid();
            payReq.partnerId = data.getPartnerid();
            payReq.prepayId = data.getPrepayid();
            payReq.nonceStr = data.getNoncestr();
            payReq.timeStamp = data.getTimestamp();
            // The package value is a fixed constant, not taken from the server data.
            payReq.packageValue = "Sign=WXPay";
            payReq.sign = data.getSign();
            // The order id travels in extData, so the payment result can be matched to this order.
            payReq.extData = orderId;
            api.sendReq(payReq);
            // Records "find" under the key "activity" and sets isCheckPay, so onResume shows the
            // payment prompt when the user comes back.
            SharedPreferenceUtils.put(this,"activity","find");
            isCheckPay = true;
        }else{
            ToastUtils.toast(this,getResources().getString(R.string.uninstalled_wx));
        }

    }

    /**
     * Opens OrderDetailActivity when the status code is 100009, and ResultActivity with type
     * "intent" otherwise. Then it finishes the earlier selection screens, if their static
     * instances exist, and this one.
     */
    @Override
    public void getOrderDetailSuccess(OrderDetail data) {
        if(data.getStatus().getCode() ==100009){
            startActivity(new Intent(this,OrderDetailActivity.class).putExtra("orderId",orderId).putExtra("type","find"));
        }else {
            startActivity(new Intent(this,ResultActivity.class).putExtra("orderId",orderId).putExtra("type","intent").putExtra("tag","find"));
        }
        if(SelectConfigActivity.activity!=null){
            SelectConfigActivity.activity.finish();
        }
        if(SelectCarActivity.activity!=null){
            SelectCarActivity.activity.finish();
        }
        finish();
    }

    /**
     * Handles both upload stages, using addOrder to tell them apart. It either starts the second
     * stage or sends the order map built from the current fields.
     */
    @Override
    public void upLoadSuccess(UpLoadImgConfig data) {
        if(!addOrder){
            // First stage: the returned ids become priceImageId before deciding whether
            // configuration images still need uploading.
            priceImageId = StringUtils.listToString(data.getId());
            if(imgList2.size()>0){
                parts2 = new MultipartBody.Part[imgList2.size()];
                for (int i = 0; i < imgList2.size(); i++) {
                    File file = new File(imgList2.get(i));
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
                    parts2[i] = part;
                }
                RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), HyPerCarApplication.getToken());
                upLoadConfigImgPresenter.upLoadConfigImg(parts2,body2);
                // Set after starting the second upload, so its result takes the else branch and
                // stores imageId.
                addOrder =true;
            }else {
                Map<String,String> map = new HashMap<>();
                map.put("token", HyPerCarApplication.getToken());
                map.put("categoryId",String.valueOf(modelId));
                map.put("storeAddr",storeAddr);
                map.put("store",store);
                map.put("sale",salesName);
                map.put("salePhone",salesPhone);
                map.put("price",price);
                map.put("other",config);
                map.put("priceImageId",priceImageId);
                map.put("imageId",imageId);
                map.put("addrType",addrType);
                map.put("addrId",id);
                map.put("addr",address);
                map.put("payType","1");
                map.put("couponId",couponId);
                createAppointPresenter.createAppoint(map,true);
            }
        }else {
            // Final stage: the configuration image ids are stored, and the order goes out with the
            // priceImageId kept from the first stage, or empty if there was none.
            imageId = StringUtils.listToString(data.getId());
            Map<String,String> map = new HashMap<>();
            map.put("token", HyPerCarApplication.getToken());
            map.put("categoryId",String.valueOf(modelId));
            map.put("storeAddr",storeAddr);
            map.put("store",store);
            map.put("sale",salesName);
            map.put("salePhone",salesPhone);
            map.put("price",price);
            map.put("other",config);
            map.put("priceImageId",priceImageId);
            map.put("imageId",imageId);
            map.put("addrType",addrType);
            map.put("addrId",id);
            map.put("addr",address);
            map.put("payType","1");
            map.put("couponId",couponId);
            createAppointPresenter.createAppoint(map,true);
        }

    }
}
