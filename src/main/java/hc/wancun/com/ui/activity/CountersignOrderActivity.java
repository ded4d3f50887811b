/*
 * Runs the order-confirmation screen for a car search request. It reads the chosen model,
 * configuration text and local image paths from the launching intent, then loads areas, the
 * intention amount and coupons through presenters. The user picks home delivery with an area
 * picker, or self pickup at a center chosen in another activity. Submitting chains callbacks: an
 * optional image upload, then addOrder, payment info and a WeChat pay request. On the next resume
 * a dialog refreshes the order detail, which opens a detail or result screen and finishes this and
 * two other flow activities.
 */
package hc.wancun.com.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import hc.wancun.com.mvp.ipresenter.findcar.GetAppiontUseCouponPresenter;
import hc.wancun.com.mvp.ipresenter.findcar.UpLoadConfigImgPresenter;
import hc.wancun.com.mvp.ipresenter.order.AddOrderPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetAddrListPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetAreasPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetOrderDetailPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetPaymentInfoPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetUseCouponPresenter;
import hc.wancun.com.mvp.iview.findcar.GetAppiontUseCouponView;
import hc.wancun.com.mvp.iview.findcar.UpLoadConfigImgView;
import hc.wancun.com.mvp.iview.order.AddOrderView;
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
import hc.wancun.com.mvp.presenterimpl.findcar.GetAppiontUseCouponPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.findcar.UpLoadConfigImgPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.AddOrderPresenterImpl;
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

public class CountersignOrderActivity extends BaseActivity implements GetAppiontUseCouponView, GetAddressVIew , AddOrderView, GetPaymentInfoView , GetAddrListView, GetOrderDetailView, UpLoadConfigImgView, UseCouponView {
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.address_cl)
    ConstraintLayout addressCl;
    @BindView(R.id.delivery_home)
    TextView deliveryHome;
    @BindView(R.id.delivery_oneself)
    TextView deliveryOneself;
    @BindView(R.id.addr_null)
    ConstraintLayout addrNull;
    @BindView(R.id.null_tv)
    TextView nullTv;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.addr_desc)
    TextView addrDesc;
    @BindView(R.id.user_addr)
    ConstraintLayout userAddr;
    @BindView(R.id.order_car_img)
    ImageView orderCarImg;
    @BindView(R.id.order_car_name_tv)
    TextView orderCarNameTv;
    @BindView(R.id.order_cat_color_tv)
    TextView orderCatColorTv;
    @BindView(R.id.order_money_tv)
    TextView orderMoneyTv;
    @BindView(R.id.car_config_detail_tv)
    TextView configTextTv;
    @BindView(R.id.car_config_detail_cl)
    ConstraintLayout configCl;
    @BindView(R.id.config_img_cl)
    ConstraintLayout configImgCl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.contentView)
    ConstraintLayout contentView;
    @BindView(R.id.intent_money_tip)
    TextView intentMoneyTip;
    @BindView(R.id.wechat_pat_tv)
    TextView wechatPatTv;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.appoint_coupon_group)
    Group appointCouponGroup;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.coupon_name)
    TextView couponName;
    @BindView(R.id.coupon_icon)
    ImageView couponIcon;
    @BindView(R.id.coupon_tv)
    TextView couponTv;

    /**
     * Loads the coupons that can be claimed for this model; an empty result hides the claim row in
     * getCouponSuccess.
     */
    private GetAppiontUseCouponPresenter getAppiontUseCouponPresenter;

    /**
     * Category id from the intent; it is sent as categoryId with the order and the coupon queries,
     * and as the id for the claim dialog.
     */
    private int modelId;
    private String carName;
    private String carImg;
    /**
     * Declared but never read here; the image ids actually sent come from the upload response in
     * upLoadSuccess.
     */
    private String imgId = "";
    /**
     * Free-text configuration from the intent; an empty value hides the configuration block and is
     * still sent as configure.
     */
    private String config = "";
    private OrderImgConfigAdapter adapter;
    /**
     * Rebuilt on every submit with one part per image path, so its length always equals
     * imgList.size() at that moment.
     */
    private MultipartBody.Part[] parts;
    /**
     * Local file paths from the intent; they are shown in the grid and uploaded as files on
     * submit.
     */
    private List<String> imgList = new ArrayList<>();
    private AddOrderPresenter addOrderPresenter;
    /**
     * Delivery mode as a string: "0" means home delivery (the area picker) and "1" means self
     * pickup (a delivery center); the order starts in home-delivery mode.
     */
    private String addrType = "0";
    private boolean isDefault = false;

    /**
     * Id sent as addrId with the order: selectAddress copies addrId into it, and selectOneself and
     * result code 2 copy centerId into it. In pickup mode an empty value blocks submission.
     */
    private String id = "";
    /**
     * Set only by result code 1 in onActivityResult and restored into id when switching back to
     * home delivery.
     */
    private String addrId = "";
    private String addrName;
    private String addrPhone;
    private String addr;
    /**
     * Pickup center chosen via result code 2; it is passed back to PickUpAddressActivity so that
     * screen receives the current choice, and it is restored into id by selectOneself.
     */
    private String centerId;
    private String centerName;
    private String centerAddr;
    private GetPaymentInfoPresenter getPaymentInfoPresenter;
    /**
     * Set by addOrderSeccess and used afterwards for the pay request's extData, the detail refresh
     * and the next screens' extras.
     */
    private String orderId;
    private GetAddrListPresenter getAddrListPresenter;
    /**
     * Static flag checked and cleared when the coupon-claim popup is dismissed; when true, the
     * usable-coupon list is fetched again.
     */
    public static boolean isRefresh;
    /**
     * Static handle to the current instance, set at the end of onCreate and cleared in onDestroy
     * only if it still points at this instance.
     */
    public static CountersignOrderActivity activity;
    /**
     * Becomes true once a pay request has been sent, so every later onResume shows the
     * payment-check dialog.
     */
    private boolean isCheckPay = false;
    private GetOrderDetailPresenter getOrderDetailPresenter;
    private UpLoadConfigImgPresenter upLoadConfigImgPresenter;
    private GetAppiontCouponDialog getAppiontCouponDialog;
    /**
     * Coupon sent with the order; the empty string means no coupon. It is filled with the best
     * coupon on load or with the user's pick from the coupon list.
     */
    private String couponId = "";
    private LoadingDialog loadingDialog;
    private GetUseCouponPresenter getUseCouponPresenter;
    private UseCoupon useCoupon;
    /**
     * Province names for the area picker, filled by getAreasSuccess. Index i here matches
     * options2Items.get(i) and options3Items.get(i).
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    private String province, city,district;
    /**
     * Area text built from the picker without separators; the empty string means nothing picked,
     * which blocks submission in home-delivery mode.
     */
    private String address = "";
    /**
     * Becomes true when the coupon list returns result code 4 (no coupon) and is passed back to
     * that list on the next visit.
     */
    private boolean isCheckCoupon = false;
    private List<AppointCoupon> coupons = new ArrayList<>();
    private GetAreasPresenter getAreasPresenter;

    /**
     * Message 1 closes and clears loadingDialog, asks for the order detail, then removes any other
     * queued message 1. loadingDialog must be non-null when the message arrives.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                loadingDialog.dismiss();
                loadingDialog = null;
                getOrderDetailPresenter.getOrderDetail(orderId,true);
                handler.removeMessages(1);
            }
        }
    };


    /**
     * Creates and attaches every presenter before initIntent runs, because initIntent already
     * calls getAppiontUseCouponPresenter. setView must follow initIntent because it reads carImg,
     * carName, config and imgList from the extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countersign_order);
        ButterKnife.bind(this);
        textViewTitle.setText("全国寻车");
        imgRight.setImageResource(R.drawable.service_icon);
        addOrderPresenter = new AddOrderPresenterImpl(this);
        addOrderPresenter.attachView(this);
        getPaymentInfoPresenter =new GetPaymentInfoPresenterImpl(this);
        getPaymentInfoPresenter.attachView(this);
        getAddrListPresenter = new GetAddrListPresenterImpl(this);
        getAddrListPresenter.attachView(this);
        // The AddrList result is used only for the intention amount shown on the pay button.
        getAddrListPresenter.getAddrList(false);
        getAreasPresenter = new GetAreasPresenterImpl(this);
        getAreasPresenter.attachView(this);
        getAreasPresenter.getAreas();
        getOrderDetailPresenter = new GetOrderDetailPresenterImpl(this);
        getOrderDetailPresenter.attachView(this);
        upLoadConfigImgPresenter = new UpLoadConfigImgPresenterImpl(this);
        upLoadConfigImgPresenter.attachView(this);
        getUseCouponPresenter = new GetUseCouponPresenterImpl(this);
        getUseCouponPresenter.attachView(this);
        getAppiontUseCouponPresenter = new GetAppiontUseCouponPresenterImpl(this);
        getAppiontUseCouponPresenter.attachView(this);
        initIntent();
        setView();
        // Loads the usable coupons so getUseCouponSucdess can preselect the best one.
        getUseCouponPresenter.getUseCoupon("0",String.valueOf(modelId),"",true);
        activity = this;

    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Runs on every resume after a pay request; confirming asks for the order detail, and
     * getOrderDetailSuccess then leaves this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isCheckPay) {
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
                            }))
                    .show();

        }
    }

    /**
     * Requires extras containing an imgList; getStringArrayList returns null when the key is
     * absent, and the size check would then throw.
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();

        config = bundle.getString("config");
        modelId = bundle.getInt("modelId");
        imgList = bundle.getStringArrayList("imgList");
        carName = bundle.getString("carName");
        carImg = bundle.getString("carImg");

        if (StringUtils.isEmpty(config)){
            configCl.setVisibility(View.GONE);
        }
        if (imgList.size() == 0){
            configImgCl.setVisibility(View.GONE);
        }
        // Asks for claimable coupons so the claim row can be hidden when none exist.
        getAppiontUseCouponPresenter.getCoupon("0",String.valueOf(modelId),"",true);
    }

    private void setView() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(intentMoneyTip.getText());
        intentMoneyTip.setMovementMethod(LinkMovementMethod.getInstance());
        // Makes the tip clickable from character 6 to the end; for a 20-character tip, characters
        // 6 to 19 open the web page and the first six stay plain. The tip must therefore hold at
        // least six characters.
        spannableStringBuilder.setSpan(new TextClick(),6,intentMoneyTip.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        intentMoneyTip.setText(spannableStringBuilder);
        Glide.with(this).load(carImg).transition(DrawableTransitionOptions.withCrossFade()).into(orderCarImg);
        orderCarNameTv.setText(carName);
        // Shows the image thumbnails in a grid three columns wide.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderImgConfigAdapter(R.layout.order_img_config_item,imgList,this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // On API 21 and above the photo page opens with a scene transition; older versions
                // start it plainly. Both pass a 1-based position, so the first thumbnail (position
                // 0) sends 1.
                if (Build.VERSION.SDK_INT >= 21) {
                    startActivity(new Intent(CountersignOrderActivity.this, PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgList)
                            .putExtra("position",position+1),
                            ActivityOptions.makeSceneTransitionAnimation(CountersignOrderActivity.this).toBundle());
                } else {
                    startActivity(new Intent(CountersignOrderActivity.this, PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgList)
                            .putExtra("position",position+1));
                }
            }
        });
        if (!StringUtils.isEmpty(config)){
            configTextTv.setText(config);
        }
        // The adapter is attached only when images exist; with an empty list the grid section was
        // already hidden in initIntent.
        if (imgList.size()>0){
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Flattens the area response into three parallel nested lists for the picker. getCity().get(i)
     * and getCounty().get(i).get(j) are read by the same province and city indexes. The lists are
     * only appended to, so a second response would add duplicate provinces.
     */
    @Override
    public void getAreasSuccess(Areas areas) {
        for (int i = 0; i < areas.getProvince().size(); i++) {
            List<String> city = new ArrayList<>();
            List<List<String>> coun = new ArrayList<>();
            for (int j = 0; j < areas.getCity().get(i).size(); j++) {
                city.add(areas.getCity().get(i).get(j));
                List<String> cou = new ArrayList<>();
                for (int n = 0; n < areas.getCounty().get(i).get(j).size(); n++) {
                    cou.add(areas.getCounty().get(i).get(j).get(n));
                }
                coun.add(cou);
            }
            options1Items.add(areas.getProvince().get(i));
            options2Items.add(city);
            options3Items.add(coun);
        }
    }

    @Override
    public void getUseCouponSucdess(UseCoupon coupon) {
        useCoupon = coupon;
        // A non-empty list preselects getMax() as the coupon and shows its amount and name. An
        // empty list clears couponId and hides the name and icon.
        if (coupon.getData().size()>0){
            couponId = coupon.getMax().getId();
            couponTv.setText("¥"+StringUtils.formatPrice(coupon.getMax().getAmount()));
            couponName.setVisibility(View.VISIBLE);
            couponIcon.setVisibility(View.VISIBLE);
            couponName.setText(coupon.getMax().getName());
        }else {
            couponId = "";
            couponTv.setText("暂无可用优惠券");
            couponName.setVisibility(View.GONE);
            couponIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCouponSuccess(ListEntity<AppointCoupon> coupon) {
        // Only hides the claim row; a non-empty list leaves the current visibility unchanged.
        if (coupon.getList().size() == 0){
            appointCouponGroup.setVisibility(View.GONE);
        }
    }


    /**
     * One handler for all bound clicks, dispatched by view id.
     */
    @OnClick({R.id.img_back_ll, R.id.img_right_l, R.id.delivery_home, R.id.delivery_oneself,R.id.ok_btn,R.id.address_cl,R.id.get_coupon,R.id.coupon_tv,R.id.user_addr})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.address_cl) {
            // In pickup mode the address row opens the center picker; it returns result code 2
            // through onActivityResult.
            if (addrType.equals("1")){
                startActivityForResult(new Intent(this,PickUpAddressActivity.class).putExtra("id",centerId),0);
            }else {
                // The picker's three indexes select from the parallel lists; for example, indexes
                // 2, 0 and 3 take province 2, its city 0 and that city's county 3.
                OptionsPickerView pvOptions  = new OptionsPickerBuilder(this, (options1, options2, options3, v)  -> {
                    // Guards against confirming before the area list has loaded.
                    if (options1Items.isEmpty()) {
                        return;
                    }
                    province = options1Items.get(options1);
                    city = options2Items.get(options1).get(options2);
                    district = options3Items.get(options1).get(options2).get(options3);
                    // When the city level equals either label tested here, it is left out, so the
                    // text shows only province and district.
                    if (city.equals("市辖区") || city.equals("县")) {
                        nullTv.setText(province + " " + district);
                        address = province + district;
                    } else {
                        nullTv.setText(province + " " + city + " " + district);
                        address = province + city + district;
                    }
                })
                        .setCancelColor(getResources().getColor(R.color.btn_black))
                        .setSubmitColor(getResources().getColor(R.color.btn_black))
                        .setDecorView(contentView)
                        .build();
                // The picker receives the three lists filled by getAreasSuccess.
                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                pvOptions.show();
            }
        } else if (id == R.id.img_back_ll) {
            // The empty confirm listener keeps the user on the page; only the cancel button
            // finishes the activity.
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
                                    finish();
                                }
                            }))
                    .show();

        } else if (id == R.id.img_right_l) {
            ServiceUtil.initService(this,"","");
        } else if (id == R.id.delivery_home) {
            selectAddress();
        } else if (id == R.id.delivery_oneself) {
            selectOneself();
        }else if (id == R.id.ok_btn){

            // Validation depends on the mode: home delivery needs a picked area text, and pickup
            // needs a non-empty id, the selected center.
            if (addrType.equals("0")){
                if (StringUtils.isEmpty(address)){
                    showToast("请选择送货地址");
                    return;
                }
            }else {
                if (StringUtils.isEmpty(this.id)){
                    showToast("请选择交付中心");
                    return;
                }
            }
            // With images, the order waits for the upload and is placed in upLoadSuccess with the
            // returned image ids. Without images, it is placed at once with an empty imageId.
            if (imgList.size()>0){
                parts = new MultipartBody.Part[imgList.size()];
                for (int i = 0;i<imgList.size();i++){
                    File file = new File(imgList.get(i));
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile",file.getName(),body);
                    parts[i] = part;
                }
                // The token goes as a separate multipart body next to the file parts.
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"),HyPerCarApplication.getToken());
                upLoadConfigImgPresenter.upLoadConfigImg(parts,body);
            }else {
                Map<String, String> map = new HashMap<>();
                map.put("token", HyPerCarApplication.getToken());
                map.put("categoryId", String.valueOf(modelId));
                map.put("configure",config);
                map.put("imageId", "");
                map.put("addrType",addrType);
                // this.id is needed here because the local variable id holds the clicked view's
                // id.
                map.put("addrId", this.id);
                map.put("addr", address);
                map.put("payType", "1");
                map.put("couponId",couponId);
                addOrderPresenter.addOrder(map);
            }

        }else if (id == R.id.coupon_tv){
            // Opens the coupon list only when usable coupons were loaded; it answers with result
            // code 3 (a coupon chosen) or 4 (no coupon).
            if (useCoupon != null && useCoupon.getData().size()>0){
                startActivityForResult(new Intent(this,CouponListActivity.class).
                        putExtra("tag","order").putExtra("isCheckCoupon",isCheckCoupon).putExtra("orderType","0")
                        .putExtra("categoryId",String.valueOf(modelId)).putExtra("productId",""),0);
            }
        }else if (id == R.id.get_coupon){
            // The dialog is kept in a field so onKeyDown can close it with the back key.
            getAppiontCouponDialog = new GetAppiontCouponDialog(this).setId(String.valueOf(modelId)).setOrderType("0");
            new XPopup.Builder(this).enableDrag(false).setPopupCallback(new XPopupCallback() {
                @Override
                public void beforeShow() {
                }

                @Override
                public void onCreated() {}

                @Override
                public void onShow() {}

                @Override
                public void onDismiss() {
                    // The usable-coupon list is fetched again only if the static flag is set when
                    // the popup closes, and the flag is then reset.
                    if (isRefresh){
                        getUseCouponPresenter.getUseCoupon("0",String.valueOf(modelId),"",true);
                        isRefresh = false;
                    }
                }
                @Override
                public boolean onBackPressed() { return false; }
            }).asCustom(getAppiontCouponDialog)
                    .show();

        }
    }


    /**
     * Always consumes the back key: it closes an open coupon-claim dialog first, and otherwise
     * shows the same leave-confirmation dialog as the back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (getAppiontCouponDialog != null && getAppiontCouponDialog.isShow()){
                getAppiontCouponDialog.dismiss();
            }else {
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
                                        finish();
                                    }
                                }))
                        .show();
            }
            return  true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void selectAddress(){
        // Does nothing if home delivery is already selected, so repeated taps do not reset the
        // view.
        if (addrType.equals("1")){
            addrType = "0";
            deliveryHome.setTextColor(getResources().getColor(R.color.white));
            deliveryHome.setBackgroundColor(getResources().getColor(R.color.btn_black));
            deliveryOneself.setBackgroundColor(getResources().getColor(R.color.btn_gray));
            deliveryOneself.setTextColor(getResources().getColor(R.color.black));
            nullTv.setText("请选择送货上门地区");
            // Restores the home address id so a later submit sends it instead of the center id.
            id = addrId;
            addrNull.setVisibility(View.VISIBLE);
            userAddr.setVisibility(View.GONE);
            // Restores the picked area in place of the prompt, but without spaces: a pick shown as
            // "A B C" returns as "ABC".
            if (!StringUtils.isEmpty(address)){
                nullTv.setText(address);
            }
        }
    }

    /**
     * Does nothing if pickup is already selected; otherwise it switches to pickup mode and makes
     * the stored center the active id.
     */
    private void selectOneself(){
        if (addrType.equals("0")){
            addrType = "1";
            deliveryHome.setTextColor(getResources().getColor(R.color.black));
            deliveryHome.setBackgroundColor(getResources().getColor(R.color.btn_gray));
            deliveryOneself.setBackgroundColor(getResources().getColor(R.color.btn_black));
            deliveryOneself.setTextColor(getResources().getColor(R.color.white));
            nullTv.setText(R.string.select_delivery_oneself);
            id = centerId;
            // A stored center name means a center was picked earlier, so its card is shown again
            // instead of the empty prompt.
            if (!StringUtils.isEmpty(centerName)){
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
    public void onError() {

    }

    /**
     * Places the order once the upload finishes, with the returned image ids joined by
     * StringUtils.listToString into the imageId field.
     */
    @Override
    public void upLoadSuccess(UpLoadImgConfig img) {
        Map<String, String> map = new HashMap<>();
        map.put("token", HyPerCarApplication.getToken());
        map.put("categoryId", String.valueOf(modelId));
        map.put("configure",config);
        map.put("imageId", StringUtils.listToString(img.getId()));
        map.put("addrType",addrType);
        // Here id is the field, because no local shadows it in this method.
        map.put("addrId", id);
        map.put("addr", address);
        map.put("payType", "1");
        map.put("couponId",couponId);
        addOrderPresenter.addOrder(map);
    }

    /**
     * Stores the new order id before the payment info is requested, because the payment and detail
     * steps read it.
     */
    @Override
    public void addOrderSeccess(AddOrder o) {
        orderId = o.getOrderId();
        getPaymentInfoPresenter.getPaymentInfo(o.getOrderId());
    }

    /**
     * Sends the pay request only if the WeChat app is installed; otherwise it shows a toast and
     * isCheckPay stays false.
     */
    @Override
    public void getPaymentInfo(WeChatPayInfo payInfo) {
        IWXAPI api  = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            PayReq request = new PayReq();
            request.appId = payInfo.getAppid();
            request.partnerId = payInfo.getPartnerid();
            request.prepayId = payInfo.getPrepayid();
            request.nonceStr = payInfo.getNoncestr();
            request.timeStamp = payInfo.getTimestamp();
            // Sets the package value the WeChat pay request uses for the app payment flow.
            request.packageValue = "Sign=WXPay";
            request.sign = payInfo.getSign();
            // Carries the order id in extData; the WeChat SDK returns extData with the payment
            // response.
            request.extData = orderId; // optional
            api.sendReq(request);
            // Saves the value "find" under the key "activity" in shared preferences before the app
            // leaves for payment.
            SharedPreferenceUtils.put(this,"activity","find");
            // Arms the check dialog in onResume for the return from the payment app.
            isCheckPay = true;
        } else {
            ToastUtils.toast(this, getResources().getString(R.string.uninstalled_wx));
        }
    }

    /**
     * Shows the intention amount from the list response on the pay button.
     */
    @Override
    public void getAddrListSuccess(AddrList list) {
        okBtn.setText("确认支付寻车意向金 ¥" + list.getIntention());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is shared by the center picker and the coupon list, so the result code
        // alone decides how the data is read.
        if (requestCode == 0){
            switch (resultCode){
                // Result 1 stores a home address and makes it the active id.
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
                // Result 2 stores a delivery center, makes it the active id, and shows its name
                // and address with an empty phone.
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
                // Result 3 applies the chosen coupon and clears isCheckCoupon.
                case 3:
                    couponTv.setText("¥"+StringUtils.formatPrice(data.getStringExtra("money")));
                    couponId = data.getStringExtra("id");
                    isCheckCoupon = false;
                    couponName.setVisibility(View.VISIBLE);
                    couponName.setText(data.getStringExtra("name"));
                    break;
                // Result 4 means no coupon: it clears couponId and sets isCheckCoupon so the
                // coupon list is told of this choice next time.
                case 4:
                    couponTv.setText("不使用优惠券");
                    couponName.setVisibility(View.GONE);
                    couponId = "";
                    isCheckCoupon = true;
                    break;
            }
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderDetail detail) {
        // Status code 100009 opens OrderDetailActivity; any other code opens ResultActivity with
        // type "intent".
        if (detail.getStatus().getCode() == 100009) {
            startActivity(new Intent(this, OrderDetailActivity.class)
                    .putExtra("orderId", orderId)
                    .putExtra("type","find"));

        }else {
            startActivity(new Intent(this, ResultActivity.class)
                    .putExtra("orderId", orderId)
                    .putExtra("type","intent")
                    .putExtra("tag","find"));
        }
        // Finishes the earlier flow screens through their static handles, if they are still set,
        // so back navigation does not return to them.
        if (SelectConfigActivity.activity != null) {
            SelectConfigActivity.activity.finish();
        }

        if (SelectCarActivity.activity != null){
            SelectCarActivity.activity.finish();
        }
        finish();
    }




    /**
     * Clickable span on the intention tip that opens a web page in WebActivity with an empty
     * title.
     */
    class TextClick extends ClickableSpan{

        @Override
        public void onClick(@NonNull View view) {
            startActivity(new Intent(CountersignOrderActivity.this,WebActivity.class)
                    .putExtra("title","")
                    .putExtra("content","https://wechat.carshop.example/events/interestMoney"));
        }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Colors the clickable part with the order_state color after the default link styling
            // is applied.
            ds.setColor(getResources().getColor(R.color.order_state));
        }
    }



}
