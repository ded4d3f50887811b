/*
 * Shows the signed-in user's mall orders as a paged list with pull-to-refresh and load-more.
 * Refresh, the first load and the GOODS_ORDER and LOGIN events all reset to page 1. Load-more asks
 * for the next page. One request method serves every case and reads the shared page and isRefresh
 * fields to choose between replacing the rows and appending them, and to decide how to end the
 * refresh or load-more state. Tapping a row opens the order's detail screen.
 */
package hc.wancun.com.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.GoodsLIstApi;
import hc.wancun.com.http.response.GoodsOrderListBean;
import hc.wancun.com.ui.activity.CopyActivity;
import hc.wancun.com.ui.activity.order.GoodsDetailActivity;
import hc.wancun.com.ui.adapter.GoodsListAdapter;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * des : 商城
 */
public final class BuyGoodsOrderFragment extends MyFragment<CopyActivity> {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    private GoodsListAdapter adapter;

    /**
     * Backing list handed to the adapter; a refresh clears and refills it in place.
     */
    List<GoodsOrderListBean.ListBean> list =new ArrayList<>();
    /**
     * Next page to request; 1-based, reset to 1 on refresh and increased only after a successful
     * response, so a failed load-more retries the same page.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * True for a first-page load, false for load-more; the callbacks read it to pick replace or
     * append and the matching finish call.
     */
    private boolean isRefresh=true;


    public static BuyGoodsOrderFragment newInstance() {

        return new BuyGoodsOrderFragment();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // An order change or a new login reloads from the first page so the list matches the
        // current account.
        if (event.getCode() == EventCode.GOODS_ORDER || event.getCode() == EventCode.LOGIN){
            isRefresh=true;
            page=1;
            getOrderList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.buy_car_order_fragment;
    }

    @Override
    protected void initView() {

        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);

    }

    @Override
    protected void initData() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                getOrderList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                getOrderList();
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(getAttachActivity());
        mRecyclerView.setLayoutManager(manager);

        adapter = new GoodsListAdapter(R.layout.goods_list_item, list,getAttachActivity());
        mRecyclerView.setAdapter(adapter);

        // Each tap passes the row's mileage order number to the detail screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.start(getActivity(), list.get(position).getMileageOrderNumber());

            }
        });

        // Runs only after the listeners and adapter exist, because the response callback uses
        // both.
        getOrderList();

    }


    private void getOrderList() {

        EasyHttp.post(this)
                .api(new GoodsLIstApi()
                        .setPage(page)
                        .setPagesize(pagesize)
                )
                .request(new HttpCallback<HttpData<GoodsOrderListBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<GoodsOrderListBean> data) {

                        // An empty page sets the empty-state view; on a refresh the list is then
                        // cleared, so the placeholder shows.
                        if (data.getData().getList().size()==0){
                            adapter.setEmptyView(EmptyView.emptyView(getAttachActivity(), R.drawable.empty_message_icon, "还没有商城订单哦~"));
                        }
                        if (isRefresh) {
                            list.clear();
                            list.addAll(data.getData().getList());
                            mRefreshLayout.finishRefresh();

                            // When the refreshed page is the last page or past it (no orders at
                            // all), the refresh ends with no more data, which stops further
                            // load-more calls.
                            if (data.getData().getPagination().getPageTotal() <= (page)) {
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            }

                        } else {

                            // Equality marks the last page. For example, with pageTotal 3 a
                            // refresh loads page 1 and sets page to 2. Load-more then fetches 2,
                            // and the next fetches 3, which equals pageTotal and stops further
                            // loading.
                            if (data.getData().getPagination().getPageTotal() == (page)){
                                adapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }else {
                                adapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMore();
                            }
                        }

                        // Redraws every row, since a refresh swapped the list contents directly
                        // rather than through the adapter.
                        adapter.notifyDataSetChanged();
                        // Advances only after the rows are applied; the comparisons above still
                        // see the page that was just fetched.
                        page++;
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (isRefresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onStart(Call call) {
                        if (!isRefresh) {
                            hideDialog();
                        } else {
                            super.onStart(call);
                        }
                    }
                });
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

}
