/*
 * Shows one order's money flow in one of two modes chosen by the "type" extra: 0 lists
 * intention-deposit refund logistics, and any other value lists purchase-subsidy logistics with a
 * single payment-image slot. initData creates the adapter for the mode and calls getOrderDetail,
 * which fills the header, the list and the image slot. In subsidy mode a submit runs in this
 * order: pick a photo, fetch an upload token, upload the file to Qiniu, post the resulting URL
 * through BankPayApi, then reload the detail. The methods share the fields orderDetailBean,
 * imagePath and imageUrl, and each step is started from the previous step's success callback.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.GlideEngine;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.order.BankPayApi;
import hc.wancun.com.http.request.order.OrderDetailApi;
import hc.wancun.com.http.request.user.QiNiuTokenApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.http.response.QiNiuTokenBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.ui.activity.other.ImagePreviewActivity;
import hc.wancun.com.ui.adapter.BuyCarSubAdapter;
import hc.wancun.com.ui.adapter.RefundAdapter;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 购车补贴
 */
public class BuyCarSubActivity extends MyActivity {

    /**
     * Passes the order number as "id" and the mode as "type"; both are read back through getString
     * and getInt during setup and in every request.
     */
    public static void start(Context context, int type, String number) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", number);
        context.startActivity(new Intent(context, BuyCarSubActivity.class).putExtras(bundle));
    }

    /**
     * The fields mItemImg, mAddGroup, mItemBg and mUploadBtn form the single payment-image slot,
     * whose visibility getOrderDetail and the picker callback switch between an add prompt and a
     * picked or stored image.
     */
    private RecyclerView mRecyclerView;
    private LinearLayout mImageLayout;
    private CardView mOrderListItemLayout;
    private AppCompatTextView mOrderType;
    private AppCompatTextView mOrderState;
    private AppCompatTextView mCarBrand;
    private View line;
    private AppCompatTextView mCarName;
    private AppCompatTextView mCarOfficialPrice;
    private AppCompatTextView mCarOfferPrice;
    private AppCompatImageView mCarImg;
    private AppCompatButton mOkBtn;
    private ImageView mItemImg;
    private Space mSpace;
    private ImageView mItemDeleteImg;
    private Group mAddGroup;
    private View mItemBg;
    private ImageView mImg;
    private TextView mTv;
    private CardView mCard;
    private AppCompatButton mUploadBtn;
    private ConstraintLayout mUploadBtnLayout;


    /**
     * Only the adapter matching the "type" check is created, so the other stays null;
     * getOrderDetail repeats the same check before notifying one of them.
     */
    private BuyCarSubAdapter buyCarSubAdapter;
    private RefundAdapter refundAdapter;
    /**
     * These lists are handed to the adapters by reference, so they are refilled in place and then
     * notified rather than replaced.
     */
    private List<OrderDetailBean.SubsidyBean.PaymentBean.LogisticsBean> subList = new ArrayList<>();
    private List<OrderDetailBean.IntentionalBean.PaymentBean.LogisticsBean> refundList = new ArrayList<>();
    /**
     * Holds the full URLs sent as the payment images in updateOrder; after an upload it contains
     * exactly one entry.
     */
    private List<String> imageUrl = new ArrayList<>();

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mImageLayout = findViewById(R.id.image_layout);
        mOrderListItemLayout = findViewById(R.id.order_list_item_layout);
        mOrderType = findViewById(R.id.order_type);
        mOrderState = findViewById(R.id.order_state);
        mCarBrand = findViewById(R.id.car_brand);
        mCarName = findViewById(R.id.car_name);
        mCarOfficialPrice = findViewById(R.id.car_official_price);
        mCarOfferPrice = findViewById(R.id.car_offer_price);
        mCarImg = findViewById(R.id.car_img);
        mOkBtn = findViewById(R.id.ok_btn);
        mItemImg = findViewById(R.id.item_img);
        mSpace = findViewById(R.id.space);
        mItemDeleteImg = findViewById(R.id.item_delete_img);
        mAddGroup = findViewById(R.id.add_group);
        mItemBg = findViewById(R.id.item_bg);
        mImg = findViewById(R.id.img);
        mTv = findViewById(R.id.tv);
        line = findViewById(R.id.line2);
        mCard = findViewById(R.id.card);
        mUploadBtn = findViewById(R.id.bottom_btn);
        mUploadBtnLayout = findViewById(R.id.bottom_btn_layout);

        // The separator and the OK button are hidden because this screen uses only the bottom
        // button for its actions.
        line.setVisibility(View.GONE);
        mOkBtn.setVisibility(View.GONE);

        setOnClickListener(mItemImg, mItemBg, mUploadBtn);
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // Refund mode hides the image layout and binds the intention-deposit logistics list
        // instead.
        if (getInt("type") == 0) {
            mImageLayout.setVisibility(View.GONE);
            refundAdapter = new RefundAdapter(R.layout.buy_car_sub_item_layout, refundList);
            mRecyclerView.setAdapter(refundAdapter);
        } else {
            buyCarSubAdapter = new BuyCarSubAdapter(R.layout.buy_car_sub_item_layout, subList);
            mRecyclerView.setAdapter(buyCarSubAdapter);
        }

        // The request is issued after the adapter is set because its callback notifies the adapter
        // that was just created.
        getOrderDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.buy_car_sub_layout;
    }

    @Override
    public void onClick(View v) {
        // This reads the loaded order detail when getOrderDetail has succeeded.
        // If a payment image already exists, tapping previews the first one; otherwise tapping
        // starts picking a new photo.
        if (v == mItemImg) {
            // The null check covers taps that happen before the first detail response arrives;
            // only the first stored image is previewed.
            if (orderDetailBean != null && orderDetailBean.getSubsidy().getPayment().getOrderPaymentImage() != null && orderDetailBean.getSubsidy().getPayment().getOrderPaymentImage().size() > 0) {
                ImagePreviewActivity.start(this, orderDetailBean.getSubsidy().getPayment().getOrderPaymentImage().get(0));
            } else {
                addPhoto();
            }
        } else if (v == mItemBg) {
            // Tapping the empty add area always opens the picker, whatever the loaded state.
            addPhoto();
        } else if (v == mUploadBtn && orderDetailBean != null) {
            // The detail must be loaded because updateOrder reads the payment id from it; the
            // button stays disabled until a pick sets imagePath and enables it.
            getQiNiuToken(imagePath);
        }
    }

    private void addPhoto() {
        // Opens the gallery for exactly one still image, with camera capture allowed and neither
        // cropping nor compression, so the picked file's real path is what gets uploaded.
        PictureSelector.create(BuyCarSubActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .isCamera(true)
                .isEnableCrop(false)
                .rotateEnabled(false)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .isGif(false)
                .isCompress(false)
                .isOriginalImageControl(true)
                .isPreviewEggs(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only index 0 is read because maxSelectNum is 1; the slot switches from
                        // the add prompt to the chosen image and submitting becomes possible.
                        mItemImg.setVisibility(View.VISIBLE);
                        imagePath = result.get(0).getRealPath();
                        mAddGroup.setVisibility(View.GONE);
                        mUploadBtn.setEnabled(true);
                        GlideApp.with(BuyCarSubActivity.this)
                                .load(result.get(0).getRealPath())
                                .into(mItemImg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Local path of the last picked image; it is set only in the picker callback and read when the
     * bottom button is tapped.
     */
    private String imagePath;

    /**
     * The loading dialog opened here stays up through the upload and is closed in upload's
     * completion handler.
     */
    private void getQiNiuToken(String url) {
        showDialog();
        EasyHttp.post(this)
                .api(new QiNiuTokenApi())
                .request(new HttpCallback<HttpData<QiNiuTokenBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<QiNiuTokenBean> data) {
                        upload(data.getData().getToken(), url);
                    }
                });
    }

    private void upload(String token, String filePath) {
        // 创建上传对象
        Configuration config = new Configuration.Builder()
                // 设置并发上传数
                .concurrentTaskCount(3)
                .build();

        UploadManager uploadManager = new UploadManager(config);

        // With a null key the storage service names the object, and the name it chose comes back
        // in the response's "key" field.
        String key = null;

        uploadManager.put(filePath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // On success the dialog is closed first; the stored URL is the returned key
                // appended directly to ReleaseServer.getImagePath() with no separator added, so a
                // returned key "k" becomes that base path followed by "k".
                if (info.isOK()) {
                    try {
                        hideDialog();
                        String namekey = res.getString("key");
                        // imageUrl is cleared before each successful upload adds its full URL,
                        // and the whole list is sent with the payment
                        // submission.
                        imageUrl.clear();
                        imageUrl.add(ReleaseServer.getImagePath() + namekey);
                        updateOrder();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                } else {
                    // On a failed upload, imageUrl is left as it was and no payment is submitted.
                    toast("上传失败");
                    hideDialog();
                }

            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                    }
                }, null));
    }


    /**
     * Posts the uploaded URLs together with the subsidy payment id and the order number from the
     * launch extras; on success the detail is reloaded.
     */
    private void updateOrder() {
        EasyHttp.post(BuyCarSubActivity.this)
                .api(new BankPayApi()
                        .setPaymentImage(imageUrl)
                        .setPaymentId(orderDetailBean.getSubsidy().getPayment().getOrderPaymentId())
                        .setOrderNumber(getString("id"))
                )
                .request(new HttpCallback<HttpData<CopyBean>>(BuyCarSubActivity.this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        getOrderDetail();
                    }
                });
    }

    /**
     * Holds the last loaded detail; it is null until the first response and is replaced on each
     * reload.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Runs at start and again after each successful submission. It fills the header and list for
     * the current mode, then the car details shared by both modes, then the image slot.
     */
    private void getOrderDetail() {
        EasyHttp.post(this)
                .api(new OrderDetailApi()
                        .setOrderNumber(getString("id")))
                .request(new HttpCallback<HttpData<OrderDetailBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<OrderDetailBean> data) {

                        orderDetailBean = data.getData();
                        if (getInt("type") == 0) {
                            setTitle("退意向金");
                            mOrderType.setText("意向金");
                            mOrderState.setText(StringUtils.formatTwoPrice(orderDetailBean.getIntentional().getOrderFlowAmount(),"###,##0.00") + "元");
                            // The refund list is appended to as it stands; only the subsidy branch
                            // clears its list before refilling it.
                            refundList.addAll(orderDetailBean.getIntentional().getPayment().getLogisticsBean());
                            refundAdapter.notifyDataSetChanged();
                            // The logistics card is hidden when the list is empty.
                            if (refundList.size() == 0) {
                                mCard.setVisibility(View.GONE);
                            }
                        } else {
                            setTitle("购车补贴");
                            mOrderType.setText(orderDetailBean.getSubsidy().getOrderFlowName());
                            mOrderState.setText(StringUtils.formatTwoPrice(orderDetailBean.getSubsidy().getPayment().getOrderPaymentAmount(),"###,##0.00") + "元");
                            // the detail is reloaded after an upload, so drop the previous entries first
                            subList.clear();
                            subList.addAll(orderDetailBean.getSubsidy().getPayment().getLogistics());
                            buyCarSubAdapter.notifyDataSetChanged();
                            if (subList.size() == 0) {
                                mCard.setVisibility(View.GONE);
                            }
                            // A stored payment image hides the submit area. Otherwise the button
                            // is labelled, shown and disabled until a photo is picked, so a reload
                            // after a successful submit hides it.
                            if (orderDetailBean.getSubsidy().getPayment().getOrderPaymentImage() != null && orderDetailBean.getSubsidy().getPayment().getOrderPaymentImage().size() > 0) {
                                mUploadBtnLayout.setVisibility(View.GONE);
                            } else {
                                mUploadBtn.setText("提交");
                                mUploadBtnLayout.setVisibility(View.VISIBLE);
                                mUploadBtn.setEnabled(false);
                            }
                        }
                        // Both modes share everything from here on: the amount colour, the brand,
                        // the model and the order number.
                        mOrderState.setTextColor(getResources().getColor(R.color.colorBtnBlue));
                        mCarBrand.setText(orderDetailBean.getBrand().getBrandName() + " " + orderDetailBean.getBrand().getBrandShort());
                        mCarName.setText(orderDetailBean.getBrand().getModelName());
                        // The model price is divided by 10000 to two decimals and shown in units
                        // of ten thousand; for example, a price of "256800" is displayed as 25.68.
                        mCarOfficialPrice.setText("官方指导价：" + ArithmeticUtil.strDiv(orderDetailBean.getBrand().getModelPrice(), "10000", 2) + "万");
                        mCarOfferPrice.setText("订单编号：" + orderDetailBean.getOrderNumber());
                        GlideApp.with(BuyCarSubActivity.this)
                                .load(orderDetailBean.getBrand().getModelImage())
                                .into(mCarImg);
                        // With no stored image, mItemImg is hidden and the add prompt remains.
                        // With one, the add group is hidden and the first image is loaded into
                        // mItemImg, which onClick then previews instead of opening the picker.
                        if (orderDetailBean.getSubsidy() == null || orderDetailBean.getSubsidy().getPayment().getOrderPaymentImage() == null || orderDetailBean.getSubsidy().getPayment().getOrderPaymentImage().size() <= 0) {
                            mItemImg.setVisibility(View.GONE);
                        } else {
                            mAddGroup.setVisibility(View.GONE);
                            GlideApp.with(BuyCarSubActivity.this)
                                    .load(orderDetailBean.getSubsidy().getPayment().getOrderPaymentImage().get(0))
                                    .into(mItemImg);
                        }
                    }
                });
    }
}
