/*
 * Shows an order's payment plan and lets the user submit payment images for one plan entry. It
 * loads the order detail by order number, copies its flow entries into `list`, and builds a title
 * grid and a detail list from them. Child clicks in the detail list are routed by view tag: tag 1
 * uploads the entry's images and then submits them with BankPayApi, while tags 0 and 2 open
 * PayActivity. Remote images are downloaded on a background thread and return to the fragment
 * through the FARE_BILL_BITMAP event and a static queue. Each successful detail load replaces
 * `list` and both adapters.
 */
package hc.wancun.com.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.UpdateImageApi;
import hc.wancun.com.http.request.order.BankPayApi;
import hc.wancun.com.http.request.order.OrderDetailApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.http.response.UpdateImgBean;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.order.PayActivity;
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
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class FareBillFragment extends MyFragment<HomeActivity> {

    private AppCompatTextView carPrice;
    private RecyclerView recyclerViewTitle;
    private RecyclerView recyclerViewDetail;
    /**
     * Flow entries of the last loaded order, replaced on each load; both adapters and every
     * position lookup in the click handler, updateBank and onReceiveEvent index into it.
     */
    private List<OrderDetailBean.FlowBean> list;
    private PayPlanTitleAdapter titleAdapter;
    private PayPlanDetailAdapter detailAdapter;
    /**
     * Per instance; newInstance sets it and stores it in the arguments, and initData and the tag-2
     * click read it.
     */
    private String  orderNumber;
    /**
     * Filled by the background download in returnBitMap; the FARE_BILL_BITMAP handler reads it only when no
     * queued download is left.
     */
    private static Bitmap bitmap;
    /**
     * Decoded downloads waiting for their FARE_BILL_BITMAP event, one per event.
     */
    private static final Queue<Bitmap> pendingBitmaps = new ConcurrentLinkedQueue<>();
    /**
     * `img` gathers the server paths returned by uploads, and `urlList` holds the clicked entry's
     * non-empty image strings; both are reset on each setData call, and a submit fires when their
     * sizes match.
     */
    private List<String> img;
    private List<String> urlList;

    /**
     * The order number goes both into the field and into the arguments Bundle, so initView can
     * restore it from the arguments when the fragment is recreated.
     */
    public static FareBillFragment newInstance(String orderNumber) {
        FareBillFragment fragment = new FareBillFragment();
        fragment.orderNumber = orderNumber;
        Bundle args = new Bundle();
        args.putString("orderNumber", orderNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fare_bill_fragment;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // PAY_PLAN reloads the detail of the bill's order.
        if (message.getCode() == EventCode.PAY_PLAN){
            getOrderDetail(orderNumber);
        } else if (message.getCode() == EventCode.FARE_BILL_BITMAP) {
            // Takes the oldest queued download and falls back to the static field when the queue
            // is empty; the event's data is the boxed position that returnBitMap posted.
            Bitmap next = pendingBitmaps.poll();
            upLoadImg(FileUitls.getFile(next != null ? next : bitmap).getPath(),(Integer)message.getData());
        }
    }
    @Override
    protected void initView() {
        // Without arguments the field keeps whatever newInstance set, which may be null.
        if (getArguments() != null) {
            orderNumber = getArguments().getString("orderNumber");
        }
        carPrice = findViewById(R.id.car_price);
        recyclerViewTitle = findViewById(R.id.recycler_view_title);
        recyclerViewDetail = findViewById(R.id.recycler_view_detail);
    }

    @Override
    protected void initData() {
          getOrderDetail(orderNumber);
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts MyFragment's default for the status bar setting.
        return !super.isStatusBarEnabled();
    }

    @SingleClick
    @Override
    public void onClick(View v) {

    }
    /**
     * Collects the entry's non-empty image strings. Strings containing "http" are downloaded first
     * and reach upLoadImg through event FARE_BILL_BITMAP; the rest are uploaded directly as local file
     * paths.
     */
    private void setData(int position){
        img = new ArrayList<>();
         urlList = new ArrayList<>();
        // Empty or null strings are dropped, so an entry whose list holds only empty strings sends
        // no upload and no submit.
        for (String s : detailAdapter.getData().get(position).getImageList()) {
            if (!StringUtils.isEmpty(s)) {
                urlList.add(s);
            }
        }
        // Downloads and uploads run asynchronously, so `img` fills in completion order rather than
        // the order of `urlList`.
        for (String s : urlList) {
            if (s.contains("http")) {
               returnBitMap(s,position);
            } else {
                upLoadImg(s, position);
            }
        }
    }
    /**
     * Uploads one local file and appends the returned path; only the upload that makes `img` as
     * large as `urlList` triggers updateBank. For example, with three images the third success
     * submits. If any upload fails, onSucceed never runs for it and no submit happens.
     */
    private void upLoadImg(String url,int position){
        EasyHttp.post(this)
                .api(new UpdateImageApi().setUploadFile(new File(url)))
                .request(new HttpCallback<HttpData<UpdateImgBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<UpdateImgBean> data) {
                         img.add( data.getData().getPath());
                        if ( img.size() == urlList.size()){
                           updateBank(position);
                        }
                    }
                });
    }

    /**
     * Submits the entry's flow order number, its payment id converted to a string, and all
     * uploaded paths for the entry at `position` in `list`.
     */
    private void updateBank(int position) {
        EasyHttp.post(this)
                .api(new BankPayApi()
                        .setOrderNumber(list.get(position).getOrderFlowOrderNumber())
                        .setPaymentId(String.valueOf(list.get(position).getPayment().getOrderPaymentId()))
                        .setPaymentImage(img))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        // After a successful submit, events ORDER_LIST and ORDER_DETAIL are posted, then the
                        // detail is reloaded.
                        EventBusUtils.post(new EventMessage(EventCode.ORDER_LIST, ""));
                        EventBusUtils.post(new EventMessage(EventCode.ORDER_DETAIL, ""));
                        // The reload uses the entry's own order number rather than the
                        // `orderNumber` field.
                        getOrderDetail(list.get(position).getOrderFlowOrderNumber());
                    }

                });
    }

    /**
     * On success `list` becomes a fresh copy of the flow entries before the views are rebuilt, so
     * earlier positions refer to the new data.
     */
    private void getOrderDetail(String orderNumber) {
        EasyHttp.post(this)
                .api(new OrderDetailApi().setOrderNumber(orderNumber))
                .request(new HttpCallback<HttpData<OrderDetailBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<OrderDetailBean> data) {
                        list = new ArrayList<>();
                        list.addAll(data.getData().getFlow());
                        initRecyclerView(data.getData());
                    }
                });
    }

    private void initRecyclerView(OrderDetailBean orderBean) {
        // The total price is shown only when the order has a quote; otherwise the text stays as it
        // was.
        if (orderBean.getQuote() != null){
            carPrice.setText("购车总价：" + orderBean.getQuote().getTotal());
        }
        // One column per entry puts every title in a single row, for example 4 entries give 4
        // columns; with 0 entries it uses 1, because GridLayoutManager rejects a span count below
        // 1.
        GridLayoutManager titleLayoutManager = new GridLayoutManager(getAttachActivity(), list.size() == 0 ? 1 : list.size());
        recyclerViewTitle.setLayoutManager(titleLayoutManager);
        titleAdapter = new PayPlanTitleAdapter(R.layout.pay_plan_title, list);
        recyclerViewTitle.setAdapter(titleAdapter);

        LinearLayoutManager detailLayoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerViewDetail.setLayoutManager(detailLayoutManager);
        // New adapters are created on every load, so the click listener below is attached again
        // each time.
        detailAdapter = new PayPlanDetailAdapter(getAttachActivity(), R.layout.pay_plan_detail_item, list);
        recyclerViewDetail.setAdapter(detailAdapter);

        detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child view's tag selects the action: 1 uploads images, 2 and 0 open
                // PayActivity.
                int tag = (int)view.getTag();
                switch (tag){
                    case 1:
                            setData(position);
                            break;
                    case 2:
                        // The last argument is true only for the final plan entry; tag 2 passes
                        // the fragment's order number, while tag 0 passes the entry's own.
                        if (position == list.size() - 1){
                            PayActivity.start(getAttachActivity(),orderNumber,
                                    list.get(position).getOrderFlowId(),"PayPlanActivity",true);
                        }else {
                            PayActivity.start(getAttachActivity(),orderNumber,
                                    list.get(position).getOrderFlowId(),"PayPlanActivity",false);
                        }
                        break;
                    case 0:
                        if (position == list.size() - 1){
                            PayActivity.start(getAttachActivity(),list.get(position).getOrderFlowOrderNumber(),
                                    list.get(position).getOrderFlowId(),"PayPlanActivity",true);
                        }else {
                            PayActivity.start(getAttachActivity(),list.get(position).getOrderFlowOrderNumber(),
                                    list.get(position).getOrderFlowId(),"PayPlanActivity",false);
                        }
                        break;
                }
            }

        });
    }



    /**
     * Downloads the image on a background thread; when done, posts event FARE_BILL_BITMAP with the position.
     */
    public static  Bitmap returnBitMap(final String url,final int position){
        // Each call starts its own thread, so several images of one entry download in parallel.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;
                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    // The bitmap must be queued before the event is posted, because the FARE_BILL_BITMAP
                    // handler takes it from the queue.
                    Bitmap decoded = BitmapFactory.decodeStream(is);
                    // The static field is overwritten even when decoding returns null, while the
                    // queue only receives non-null bitmaps.
                    bitmap = decoded;
                    if (decoded != null) {
                        pendingBitmaps.offer(decoded);
                    }
                    is.close();
                    // The event is posted whether or not decoding succeeded; the handler then
                    // falls back to the static field.
                    EventBusUtils.post(new EventMessage(EventCode.FARE_BILL_BITMAP, position));
                } catch (IOException e) {
                    // An I/O failure shows a toast and posts no event.
                    e.printStackTrace();
                    ToastUtils.show("图片下载失败");
                } finally {
                    // This releases the stream and the connection on every path, including after
                    // the explicit close above.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();

        // Returns the static field's value at this moment, before the new thread has finished;
        // setData ignores this value.
        return bitmap;
    }

}
