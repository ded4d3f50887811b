/*
 * Shows the additional-service bills of one order as a list and lets each row start a payment or
 * upload bank transfer receipt images. initData requests the order detail, and each response
 * rebuilds the list, the adapter and the count text. For receipts, setData splits a row's
 * non-empty images: entries containing "http" are downloaded on a background thread and come back
 * through the SERVICE_BILL_BITMAP event, which writes them to a file and uploads them, while other
 * entries are uploaded straight away. Each successful upload adds its server path to img, and once
 * img holds as many paths as urlList, BankPayApi submits them; order list and detail events are
 * then posted and the detail is reloaded. The static bitmap and queue are shared by every instance
 * of the class.
 */
package hc.wancun.com.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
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
import hc.wancun.com.ui.adapter.ServiceBillAdapter;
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

public final class ServiceBillFragment extends MyFragment<HomeActivity> {

    private RecyclerView recyclerViewDetail;
    /**
     * Read from this instance's arguments, so each instance loads the order it was created for.
     */
    private String orderNumber;
    /**
     * Replaced on each detail response and handed to the adapter, so a row position indexes
     * straight into it.
     */
    private List<OrderDetailBean.ServiceBean> list;
    private ServiceBillAdapter adapter;
    private AppCompatTextView carPrice, serviceNumber;
    /**
     * Static and written by the download thread after every decode, including a null result; used
     * only when the queue is empty.
     */
    private static Bitmap bitmap;
    /**
     * Decoded downloads waiting for their SERVICE_BILL_BITMAP event, one per event.
     */
    private static final Queue<Bitmap> pendingBitmaps = new ConcurrentLinkedQueue<>();
    /**
     * Server paths returned by uploads in the current receipt round; setData resets it, and its
     * size is compared with urlList.
     */
    private List<String> img;
    /**
     * Non-empty image entries of the row being submitted; its size is the number of uploads that
     * must succeed.
     */
    private List<String> urlList;

    /**
     * The number goes into the fragment's arguments.
     */
    public static ServiceBillFragment newInstance(String number) {
        ServiceBillFragment fragment = new ServiceBillFragment();
        Bundle args = new Bundle();
        args.putString("orderNumber", number);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_bill_fragment;
    }


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // PAY_PLAN reloads the detail of the bill's order.
        if (event.getCode() == EventCode.PAY_PLAN) {
            getOrderDetail(orderNumber);
        } else if (event.getCode() == EventCode.SERVICE_BILL_BITMAP) {
            Bitmap next = pendingBitmaps.poll();
            // The event data is the row position that returnBitMap posted; the oldest queued
            // bitmap is taken, and FileUitls.getFile gives the file whose path is uploaded.
            upLoadImg(FileUitls.getFile(next != null ? next : bitmap).getPath(), ((Integer) event.getData()));
        }

    }

    @Override
    protected void initView() {
        // Without arguments orderNumber stays null and is sent to OrderDetailApi as it is.
        if (getArguments() != null) {
            orderNumber = getArguments().getString("orderNumber");
        }
        serviceNumber = findViewById(R.id.service_number);
        carPrice = findViewById(R.id.car_price);
        recyclerViewDetail = findViewById(R.id.recycler_view_detail);
    }

    @Override
    protected void initData() {
        getOrderDetail(orderNumber);
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class setting for this fragment.
        return !super.isStatusBarEnabled();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
    }

    /**
     * Example: a row with images "", one remote entry and one local path gives a urlList of size
     * 2, so one download and one direct upload; BankPayApi fires after the second upload succeeds.
     */
    private void setData(int position) {

        // Fresh lists keep paths from an earlier round out of this submission.
        img = new ArrayList<>();
        urlList = new ArrayList<>();
        for (String url : adapter.getData().get(position).getImageList()) {
            if (!StringUtils.isEmpty(url)) {
                urlList.add(url);
            }
        }
        for (String url : urlList) {
            // contains matches anywhere in the string, so both http and https entries are
            // downloaded.
            if (url.contains("http")) {
                //先转成Bitmap然后保存到本地
                returnBitMap(url, position);
            } else {
                //直接上传
                upLoadImg(url, position);
            }
        }


    }

    /**
     * Responses can arrive in any order, so img follows response order rather than urlList order.
     */
    private void upLoadImg(String url, int position) {
        EasyHttp.post(this)
                .api(new UpdateImageApi().setUploadFile(
                        new File(url)
                ))
                .request(new HttpCallback<HttpData<UpdateImgBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<UpdateImgBean> data) {
                        img.add(data.getData().getPath());
                        // Equality triggers the submission once, on the last success; an upload
                        // that does not succeed adds nothing, so the count never reaches urlList's
                        // size and nothing is submitted.
                        if (img.size() == urlList.size()) {
                            updateBank(position);
                        }
                    }
                });

    }

    /**
     * The order flow number and payment id come from the tapped row, not from the fragment's
     * orderNumber.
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
                    public void onSucceed(HttpData<CopyBean> data) {
                        // Events ORDER_LIST and ORDER_DETAIL are posted before the reload.
                        EventBusUtils.post(new EventMessage<>(EventCode.ORDER_LIST, ""));
                        EventBusUtils.post(new EventMessage<>(EventCode.ORDER_DETAIL, ""));
                        // Reloads with the row's order flow number, which then replaces what the
                        // list shows.
                        getOrderDetail(list.get(position).getOrderFlowOrderNumber());
                    }
                });

    }

    /**
     * The parameter shadows the orderNumber field, so a caller can load a different order than the
     * one in the arguments.
     */
    private void getOrderDetail(String orderNumber) {
        EasyHttp.post(this)
                .api(new OrderDetailApi()
                        .setOrderNumber(orderNumber)
                )
                .request(new HttpCallback<HttpData<OrderDetailBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<OrderDetailBean> data) {
                        list = new ArrayList<>();
                        list.addAll(data.getData().getService());
                        initRecyclerView(data.getData());
                        // Shows the number of additional services in total, or an empty text when
                        // the list is empty.
                        serviceNumber.setText(data.getData().getService().size() > 0 ? ("共" + data.getData().getService().size() + "项附加服务") : "");
                    }
                });

    }

    /**
     * Each call creates a new layout manager, adapter and child-click listener, so every detail
     * response resets the list view.
     */
    private void initRecyclerView(OrderDetailBean data) {
        if (data.getQuote() != null) {
            carPrice.setText("购车总价：" + data.getQuote().getTotal());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());//创建线性布局
        recyclerViewDetail.setLayoutManager(linearLayoutManager);
        adapter = new ServiceBillAdapter(getAttachActivity(), R.layout.pay_plan_detail_item, list);
        recyclerViewDetail.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //               通过tag区分操作
                switch ((int) view.getTag()) {
                    case 0:
                        // The final flag is true only for the last row of the list.
                        if (position == ServiceBillFragment.this.list.size() - 1) {
                            PayActivity.start(getAttachActivity(), ServiceBillFragment.this.list.get(position).getOrderFlowOrderNumber(), ServiceBillFragment.this.list.get(position).getOrderFlowId(), "PayPlanActivity2", true);
                        } else {
                            PayActivity.start(getAttachActivity(), ServiceBillFragment.this.list.get(position).getOrderFlowOrderNumber(), ServiceBillFragment.this.list.get(position).getOrderFlowId(), "PayPlanActivity2", false);
                        }

                        break;
                    case 1:
                        //银行打款凭证上传
                        setData(position);
                        break;
                    // Unlike case 0, this passes the orderNumber from newInstance rather
                    // than the row's own order flow number.
                    case 2:
                        if (position == ServiceBillFragment.this.list.size() - 1) {
                            PayActivity.start(getAttachActivity(), orderNumber, ServiceBillFragment.this.list.get(position).getOrderFlowId(), "PayPlanActivity2", true);
                        } else {
                            PayActivity.start(getAttachActivity(), orderNumber, ServiceBillFragment.this.list.get(position).getOrderFlowId(), "PayPlanActivity2", false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Returns at once, while the download runs on a new thread. The value returned is whatever the
     * static bitmap held before this call. The new bitmap reaches the fragment only through the
     * pending queue and event SERVICE_BILL_BITMAP.
     */
    public static Bitmap returnBitMap(final String str, final int position) {
        // Each call starts its own thread, so the downloads of one row run in parallel; the queue
        // pairs each event with one decoded bitmap, which need not be the one from that event's
        // URL.
        new Thread(new Runnable() {//开启线程
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(str);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A malformed URL ends the thread without posting an event, so that image is
                    // never uploaded.
                    return;
                }
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                try {
//新建HttpURLConnection对象
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
//连接远程地址
                    connection.connect();
                    inputStream = connection.getInputStream();
                    Bitmap decoded = BitmapFactory.decodeStream(inputStream);//解码位图
                    // Assigned before the null check, so a failed decode also overwrites the
                    // static fallback.
                    bitmap = decoded;
                    if (decoded != null) {
                        pendingBitmaps.offer(decoded);
                    }
                    //关闭通道
                    inputStream.close();
                    // Posted even when decoding gave null; onReceiveEvent then finds nothing new
                    // queued and uses the static bitmap.
                    EventBusUtils.post(new EventMessage<>(EventCode.SERVICE_BILL_BITMAP, position));
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("图片下载失败");
                } finally {
                    // Runs after the close above as well; a second close that throws is ignored,
                    // and the connection is always released.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();

        return bitmap;
    }

}
