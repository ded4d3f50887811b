/*
 * Shows the user's car-purchase orders as a paged list with pull-to-refresh and load-more.
 * initData wires the refresh and load-more listeners and the adapter's click handlers, then
 * requests the first page. getOrderList posts the page number and page size, and two shared fields
 * decide the outcome: page says which page to fetch, and isRefresh says whether the results
 * replace the list or are appended to it. Child-view clicks are dispatched on each view's integer
 * tag to payment, signing, delivery, bill, real-name, rating and group-buy actions. ORDER_LIST and
 * LOGIN events, and a successful delivery request, all reload the list from page 1.
 */
package hc.wancun.com.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.Manifest;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hc.wancun.com.R;
import hc.wancun.com.aop.Permissions;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.order.BankPayApi;
import hc.wancun.com.http.request.order.OrderDetailApi;
import hc.wancun.com.http.request.order.OrderListApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.http.response.OrderListBean;
import hc.wancun.com.ui.activity.BrowserActivity;
import hc.wancun.com.ui.activity.CopyActivity;
import hc.wancun.com.ui.activity.order.OrderDetailActivity;
import hc.wancun.com.ui.activity.order.OrderGroupBuyActivity;
import hc.wancun.com.ui.activity.order.OrderStarActivity;
import hc.wancun.com.ui.activity.order.PayActivity;
import hc.wancun.com.ui.activity.order.PayBillActivity;
import hc.wancun.com.ui.activity.user.RealNameActivity;
import hc.wancun.com.ui.adapter.OrderListAdapter;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class BuyCarOrderFragment extends MyFragment<CopyActivity> {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private OrderListAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; click handlers index it by adapter
     * position, and a refresh clears and refills it in place rather than replacing the reference.
     */
    List<OrderListBean.ListBean> list = new ArrayList<>();
    /**
     * page is the next page to request: it starts at 1, goes back to 1 before each refresh, and is
     * incremented only after a successful response; pagesize stays fixed at 10.
     */
    private int page = 1, pagesize = 10;
    /**
     * Must be set before every getOrderList call, because the callback reads it to choose between
     * replacing and appending and to pick which refresh or load-more indicator to finish.
     */
    private boolean isRefresh = true;

    public static BuyCarOrderFragment newInstance(){
        return new BuyCarOrderFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.buy_car_order_fragment;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        // Codes ORDER_LIST and LOGIN both reload from page 1, replacing the list rather than appending.
        if (msg.getCode() == EventCode.ORDER_LIST||msg.getCode()==EventCode.LOGIN) {
            isRefresh = true;
            page = 1;
            getOrderList();
        }
    }

    @Override
    protected void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    protected void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                getOrderList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is left as it is here; it already points past the last loaded page. For
                // example, after the first refresh succeeds page is 2, so load-more asks for page
                // 2.
                isRefresh = false;
                getOrderList();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        //设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        //设置适配器
        adapter = new OrderListAdapter(getAttachActivity(), R.layout.order_list_item, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a whole row opens the order detail screen for that row's order number.
                OrderDetailActivity.start(getActivity(), list.get(position).getOrderNumber());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unboxes the clicked view's tag, so a view with a null or non-Integer tag would
                // throw here; tags 0 to 6 pick an action and any other value is ignored.
                switch ((int) view.getTag()) {
                    case 0:
                        // Status 100001 with intentional data goes straight to the payment page
                        // using that data's flow id; otherwise the order detail is fetched first
                        // to decide between the bill page and the payment page.
                        if (list.get(position).getOrderCustomerStatus() == 100001 && list.get(position).getIntentional() != null) {
                            PayActivity.start(getAttachActivity(), list.get(position).getOrderNumber(), list.get(position).getIntentional().getOrderFlowId(), "OrderListActivity", false);
                        } else {
                            getOrderDetail(list.get(position).getOrderNumber());
                        }
                        break;
                    case 1://去签署
                        // Relies on the row's sign data being non-null when this button is tagged
                        // 1; the signing URL is opened through goSign, which asks for permissions
                        // first.
                        goSign(list.get(position).getSign().getOrderSignSignUrl());
                        break;
                    case 2://交车
                        // Passes the position rather than the order, so carDelivery reads the
                        // order number from list at call time.
                        carDelivery(position);
                        break;
                    case 3:
                        /** 跳转汽车账单页 */
                        PayBillActivity.start(getAttachActivity(), list.get(position).getOrderNumber());
                        break;
                    case 4:
                        startActivity(RealNameActivity.class);
                        break;
                    case 5:/** 去评价 */
                        OrderStarActivity.start(getAttachActivity(), list.get(position).getOrderNumber());
                        break;
                    case 6:/** 去拼团*/
                        OrderGroupBuyActivity.start(getAttachActivity(), list.get(position).getOrderNumber());
                        break;
                    default:
                        break;
                }
            }
        });
        getOrderList();
    }

    private void getOrderList() {
        EasyHttp.post(this)
                .api(new OrderListApi().setPage(page).setPagesize(pagesize))
                .request(new HttpCallback<HttpData<OrderListBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        // On load-more this skips the default start handling and hides any dialog,
                        // so only refreshes go through super.onStart.
                        if (!isRefresh) hideDialog();
                        else super.onStart(call);
                    }

                    @Override
                    public void onSucceed(HttpData<OrderListBean> data) {
                        // An empty page sets the adapter's empty view. After a refresh the list is
                        // then empty and the view shows; on load-more the earlier rows stay
                        // visible.
                        if (data.getData().getList().size() == 0) {
                            adapter.setEmptyView(EmptyView.emptyView(getAttachActivity(), R.drawable.empty_message_icon, "还没有购车订单哦~"));
                        }
                        if (isRefresh) {
                            list.clear();
                            list.addAll(data.getData().getList());
                            mRefreshLayout.finishRefresh();
                            // A refresh that already reached or passed the last page (e.g. 1 of
                            // 1, or no orders at all) also shuts off load-more, so no further
                            // request goes past the end.
                            if (data.getData().getPagenation().getPageTotal() <= page){
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // Load-more stops at an exact match: with pageTotal 3, a successful
                            // request for page 3 appends its rows and turns load-more off, while
                            // page 2 only finishes the load.
                            if (data.getData().getPagenation().getPageTotal() == page) {
                                adapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Advancing only on success means a failed request leaves page unchanged,
                        // so the next pull or load-more retries the same page.
                        page++;
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Closes whichever indicator the current request started, chosen by the
                        // same isRefresh flag, so the spinner doesn't stay open after an error.
                        if (isRefresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });


    }

    final void getOrderDetail(String orderNo) {
        EasyHttp.post(this)
                .api(new OrderDetailApi().setOrderNumber(orderNo)).request(new HttpCallback<HttpData<OrderDetailBean>>(this) {
            @Override
            public void onSucceed(HttpData<OrderDetailBean> data) {
                // Only the first flow entry's payment method is checked: "bankpay" opens the bill
                // page; any other value opens the payment page with that entry's flow id.
                if (data.getData().getFlow().get(0).getPayment().getOrderPaymentMethod().equals("bankpay")) {
                    /** 银行汽车账单 */
                    PayBillActivity.start(getAttachActivity(), data.getData().getOrderNumber());
                } else {
                    /** 支付页 */
                    PayActivity.start(getAttachActivity(), data.getData().getOrderNumber(), data.getData().getFlow().get(0).getOrderFlowId(), "OrderListActivity", false);
                }
            }
        });
    }

    //交车
    final void carDelivery(int pos) {
        // Posts status 120001 for the chosen order, then on success reloads from page 1 so the row
        // shows the status the server now returns.
        EasyHttp.post(this)
                .api(new BankPayApi()
                        .setOrderNumber(list.get(pos).getOrderNumber())
                        .setStatus(String.valueOf(120001))).request(new HttpCallback<HttpData<CopyBean>>(this) {
            @Override
            public void onSucceed(HttpData<CopyBean> data) {
                page = 1;
                isRefresh = true;
                getOrderList();
            }
        });

    }

    //去签署
    @Permissions({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    final void goSign(String url) {
        // The Permissions annotation asks for camera, storage-write and phone-state permission
        // before this runs, and the browser is then opened at the signing URL.
        BrowserActivity.start(getAttachActivity(), url, true);
    }
}
