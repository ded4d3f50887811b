package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.UpdateImageApi;
import hc.wancun.com.http.request.order.BankPayApi;
import hc.wancun.com.http.request.order.OrderDetailApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.http.response.UpdateImgBean;
import hc.wancun.com.ui.adapter.PayPlanDetailAdapter;
import hc.wancun.com.ui.adapter.PayPlanTitleAdapter;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.FileUitls;
import hc.wancun.com.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Shows the payment plan of one order as a row of stage titles above a list of stage details. The
 * order number arrives in extra "id". The plan reloads on event PAY_PLAN and after a bank payment is
 * submitted.
 */
public class PayPlanActivity extends MyActivity {

    @BindView(R.id.top)
    TitleBar top;
    @BindView(R.id.car_price)
    AppCompatTextView carPrice;
    @BindView(R.id.recycler_view_title)
    RecyclerView recyclerViewTitle;
    @BindView(R.id.recycler_view_detail)
    RecyclerView recyclerViewDetail;

    /**
     * Replaced on every detail response. Both adapters are built over this same list, so detail
     * adapter positions index straight into it.
     */
    private List<OrderDetailBean.FlowBean> list;
    private PayPlanTitleAdapter titleAdapter;
    private PayPlanDetailAdapter detailAdapter;
    /**
     * Holds the non-empty image entries of the item being submitted. The bank request waits until
     * img has the same size.
     */
    private List<String> urlList;
    /**
     * Collects the server paths returned by uploads, in completion order.
     */
    private List<String> img;
    /**
     * Static because the download thread in returnBitMap writes it.
     */
    private static Bitmap bitmap;
    /**
     * Decoded bitmaps waiting for upload, one per event BITMAP. Guarded by itself.
     */
    private static final LinkedList<Bitmap> downloaded = new LinkedList<>();
    private boolean isEmpty = false;

    public static void start(Context context, String orderNumber) {
        Intent intent = new Intent(context, PayPlanActivity.class);
        intent.putExtra("id", orderNumber);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

        getOrderDetail(getString("id"));

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Reloads by the order number of the first stage, so list must already be loaded and
        // non-empty here.
        if (event.getCode() == EventCode.PAY_PLAN) {
            getOrderDetail(list.get(0).getOrderFlowOrderNumber());
        }else if(event.getCode() == EventCode.BITMAP){
            // Event BITMAP comes from returnBitMap once a remote image is decoded. The bitmap is
            // written to a file and uploaded like a local path for the same item.
            Bitmap next;
            synchronized (downloaded) {
                next = downloaded.poll();
            }
            upLoadImg(FileUitls.getFile(next).getPath(), (Integer) event.getData());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_plan;
    }

    @Override
    protected void initView() {
    }

    /**
     * Both lists are reset on each call. Entries containing "http" are downloaded first and
     * uploaded through event BITMAP. Other entries are treated as local paths and uploaded
     * directly.
     */
    private void setData(int position) {

        img = new ArrayList<>();//要加图片地址
        urlList = new ArrayList<>();

        for (String s : detailAdapter.getData().get(position).getImageList()) {
            if(!StringUtils.isEmpty(s)){
                urlList.add(s);
            }
        }
        for (String u:urlList) {
            if(u.contains("http")){
                returnBitMap(u,position);
            }else {
                upLoadImg(u,position);
            }

        }
    }

    private void upLoadImg(String u, int position) {
        EasyHttp.post(this)
                .api(new UpdateImageApi().setUploadFile(new File(u)))
                .request(new HttpCallback<HttpData<UpdateImgBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<UpdateImgBean> result) {
                        img.add(result.getData().getPath());
                        // Uploads can finish in any order, so the payment is sent only when the
                        // last one arrives. For example, with 3 images it fires after the third
                        // success. With no images no upload runs, and so no payment is sent.
                        if (img.size() == urlList.size()) {
                            updateBank(position);
                        }
                    }
                });
    }

    /**
     * Submits the bank payment for the stage at position with all uploaded paths. On success it
     * posts events ORDER_LIST and ORDER_DETAIL and reloads the plan.
     */
    private void updateBank(int position) {
        EasyHttp.post(this)
                .api(new BankPayApi()
                        .setOrderNumber(list.get(position).getOrderFlowOrderNumber())
                        .setPaymentId(String.valueOf(list.get(position).getPayment().getOrderPaymentId()))
                        .setPaymentImage(img)
                )
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {
                        EventBusUtils.post(new EventMessage<>(EventCode.ORDER_LIST, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.ORDER_DETAIL, ""));
                        getOrderDetail(list.get(position).getOrderFlowOrderNumber());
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
                        list = new ArrayList<>();
                        list.addAll(result.getData().getFlow());
                        initRecyclerView(result.getData());
                    }
                });
    }

    private void initRecyclerView(OrderDetailBean data) {
        //总额
        if (data.getQuote() != null) {
            carPrice.setText("购车总价：" + data.getQuote().getTotal());
        }

        // One grid column per stage keeps all titles on one row. The span count must be at least
        // 1, so an empty plan uses 1.
        GridLayoutManager manager = new GridLayoutManager(this, list.size() == 0 ? 1 : list.size());
        recyclerViewTitle.setLayoutManager(manager);
        titleAdapter = new PayPlanTitleAdapter(R.layout.pay_plan_title, list);
        recyclerViewTitle.setAdapter(titleAdapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewDetail.setLayoutManager(layoutManager);
        detailAdapter = new PayPlanDetailAdapter(this, R.layout.pay_plan_detail_item, list);
        recyclerViewDetail.setAdapter(detailAdapter);

        detailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tag set by the detail adapter selects the action: -1 does nothing, 1 uploads
            // images, and 0 and 2 open PayActivity. Case 0 passes the stage's own order number,
            // while case 2 passes the "id" extra. The final flag is true only for the last stage.
            switch ((int) view.getTag()) {
                case -1:
                    break;
                case 0:
                    if (position == list.size() - 1) {
                        PayActivity.start(this, list.get(position).getOrderFlowOrderNumber(), list.get(position).getOrderFlowId(), "PayPlanActivity", true);
                    } else {
                        PayActivity.start(this, list.get(position).getOrderFlowOrderNumber(), list.get(position).getOrderFlowId(), "PayPlanActivity", false);
                    }
                    break;
                case 1:
                    setData(position);
                    break;
                case 2:
                    if (position == list.size() - 1) {
                        PayActivity.start(this, getString("id"), list.get(position).getOrderFlowId(), "PayPlanActivity", true);
                    } else {
                        PayActivity.start(this, getString("id"), list.get(position).getOrderFlowId(), "PayPlanActivity", false);
                    }
                    break;
            }
        });

    }

    /**
     * Downloads the image on a background thread, stores it in {@link #bitmap} and posts event BITMAP
     * with the item position; the returned value is whatever bitmap was stored before the call.
     */
    public static Bitmap returnBitMap(String url, int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // Written on the background thread. The event below is posted only after the
                    // bitmap is queued, so its receiver takes one downloaded bitmap.
                    Bitmap decoded = BitmapFactory.decodeStream(is);
                    bitmap = decoded;
                    synchronized (downloaded) {
                        downloaded.add(decoded);
                    }
                    is.close();
                    EventBusUtils.post(new EventMessage<>(EventCode.BITMAP,position));
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("图片下载失败");
                }

            }
        }).start();

        return bitmap;

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

}
