/*
 * Shows the member's coupons requested with use state 1, which the empty message calls used or
 * expired, as a paged list with no row click handling. initData loads the first page. onRefresh
 * and onLoadMore set the shared page and isRefresh fields and then call getCouponList. Those
 * fields decide whether a response replaces or extends listBeans, and which refresh-layout call
 * ends the gesture.
 */
package hc.wancun.com.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hc.wancun.com.R;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.user.MyCouponListApi;
import hc.wancun.com.http.response.CanUseCouponBean;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.adapter.CanNotUseCouponAdapter;
import hc.wancun.com.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class MyNotUseCouponFragment extends MyFragment<HomeActivity> implements OnRefreshListener, OnLoadMoreListener {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

    private CanNotUseCouponAdapter adapter;

    /**
     * Next page to fetch. It grows by one only after a response that holds items.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Chooses between replacing and appending when the response comes back; it is set right before
     * each request.
     */
    private boolean isRefresh = true;
    /**
     * Backing list given to the adapter. Refresh results are added here directly, and load-more
     * results go through adapter.addData.
     */
    private List<CanUseCouponBean.ListBean> listBeans = new ArrayList<>();

    public static MyNotUseCouponFragment newInstance() {
        return new MyNotUseCouponFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.buy_car_order_fragment;
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new CanNotUseCouponAdapter(R.layout.my_coupon_not_use_item, listBeans);
        mRecyclerView.setAdapter(adapter);

        getCouponList();
    }

    /**
     * Fetches ten coupons per page with use state 1. For example, with pageTotal 2, a refresh
     * loads page 1 and page becomes 2. A load-more then loads page 2, which equals pageTotal, so
     * loading ends with no more data and page becomes 3.
     */
    private void getCouponList() {
        EasyHttp.post(this)
                .api(new MyCouponListApi()
                        .setUseState(1)
                        .setPage(page)
                        .setPagesize(pagesize)
                )
                .request(new HttpCallback<HttpData<CanUseCouponBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CanUseCouponBean> result) {
                        // Cleared before the items are checked, so an empty refresh result leaves
                        // no stale rows.
                        if (isRefresh) {
                            listBeans.clear();
                        }
                        if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                            if (isRefresh) {
                                listBeans.addAll(result.getData().getList());
                                mRefreshLayout.finishRefresh();
                                if (result.getData().getPagenation().getPageTotal() == page) {
                                    mRefreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else {
                                if (result.getData().getPagenation().getPageTotal() == page) {
                                    adapter.addData(result.getData().getList());
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    adapter.addData(result.getData().getList());
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                            page++;
                        } else {
                            // Empty page: page is left unchanged and the layout is set to no more
                            // data, whichever gesture ran. The empty view is attached as well.
                            if (isRefresh) {
                                mRefreshLayout.finishRefresh();
                            }
                            mRefreshLayout.finishRefreshWithNoMoreData();
                            adapter.setEmptyView(EmptyView.emptyView(getAttachActivity(), R.drawable.empty_coupon_icon, "还没有已使用/过期的卡券"));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure only the running gesture is ended. page and listBeans stay as
                        // they were, so the same page is requested again.
                        if (isRefresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        getCouponList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is not reset; it still points at the page after the last one received.
        isRefresh = false;
        getCouponList();
    }
}
