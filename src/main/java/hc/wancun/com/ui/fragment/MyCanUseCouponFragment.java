/*
 * Shows the member's coupons requested with use state 0 as a paged list, and lets the member
 * redeem a code typed into a field. initData loads the first page. onRefresh, onLoadMore and a
 * successful exchange all call getCouponList. The shared page and isRefresh fields tell each
 * response whether to replace or extend listBeans, and which refresh-layout call ends the gesture.
 * Tapping a coupon either posts OPEN_BUY_CAR and closes this screen, or opens order creation for
 * its category. In both cases it also finishes MessageActivity.activity when that field is set.
 */
package hc.wancun.com.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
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
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.ExchangeCouponListBean;
import hc.wancun.com.http.request.user.ExchangeCouponApi;
import hc.wancun.com.http.request.user.MyCouponListApi;
import hc.wancun.com.http.response.CanUseCouponBean;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.order.CreateBuyCarActivity;
import hc.wancun.com.ui.activity.user.MessageActivity;
import hc.wancun.com.ui.adapter.CanUseCouponAdapter;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class MyCanUseCouponFragment extends MyFragment<HomeActivity> implements OnRefreshListener, OnLoadMoreListener {

    private RecyclerView mRecyclerView;
    private AppCompatEditText mCouponCodeEt;
    private AppCompatTextView mExchangeBtn;   //兑换按钮TextView
    private SmartRefreshLayout mRefreshLayout;

    private CanUseCouponAdapter adapter;

    /**
     * Next page to request, starting at 1. It only advances after a response with at least one
     * item, so after an empty or failed response the same page is requested again.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * True for the first load, a refresh or a reload after an exchange, which all replace the
     * list; false for load-more, which appends to it. It is set before each getCouponList call and
     * read when that call's response arrives.
     */
    private boolean isRefresh = true;

    /**
     * Backing list handed to the adapter. Refresh results are added to it directly, while
     * load-more results go through adapter.addData.
     */
    private List<CanUseCouponBean.ListBean> listBeans = new ArrayList<>();

    public static MyCanUseCouponFragment newInstance() {
        return new MyCanUseCouponFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_can_use_coupon;
    }

    @Override
    protected void initView() {
        mCouponCodeEt = findViewById(R.id.coupon_code_et);
        mExchangeBtn = findViewById(R.id.exchange_btn);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);

        setOnClickListener(R.id.exchange_btn);

        InputTextHelper.with(getAttachActivity())
                .addView(mCouponCodeEt, 6)
                .setMain(mExchangeBtn)
                .build();

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new CanUseCouponAdapter(R.layout.my_coupon_item, listBeans);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A category id of 0 posts event OPEN_BUY_CAR with data 0 and closes this screen. Any
                // other id opens order creation for that category.
                if (listBeans.get(position).getCardCouponCategoriesId() == 0) {
                    EventBusUtils.post(new EventMessage(EventCode.OPEN_BUY_CAR, 0));
                    finish();
                } else {
                    CreateBuyCarActivity.start(getAttachActivity(), listBeans.get(position).getCardCouponCategoriesId());
                }

                // Runs after either branch, so any MessageActivity held in that static field is
                // closed whenever a coupon is tapped here.
                if (MessageActivity.activity != null) {
                    MessageActivity.activity.finish();
                }
            }
        });

        getCouponList();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mExchangeBtn) {
            // Sends the field text exactly as entered, with type 0.
            exchangeCoupon(0, mCouponCodeEt.getText().toString());
        }
    }

    /**
     * Requests the page numbered by page, with use state 0 and ten items per page. For example,
     * with pageTotal 3, a refresh loads page 1 and moves page to 2. Two load-mores then load pages
     * 2 and 3; on page 3 the count equals pageTotal, so the layout is marked as having no more
     * data.
     */
    private void getCouponList() {
        EasyHttp.post(this)
                .api(new MyCouponListApi()
                        .setUseState(0)
                        .setPage(page)
                        .setPagesize(pagesize)
                )
                .request(new HttpCallback<HttpData<CanUseCouponBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CanUseCouponBean> result) {
                        // Cleared before the size check, so a refresh that returns no items leaves
                        // an empty list behind the empty view.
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
                            // No items: page stays where it is and the layout is marked as having
                            // no more data, whichever gesture ran. The empty view is then attached
                            // for when the list has no rows.
                            if (isRefresh) {
                                mRefreshLayout.finishRefresh();
                            }
                            mRefreshLayout.finishRefreshWithNoMoreData();
                            adapter.setEmptyView(EmptyView.emptyView(getAttachActivity(), R.drawable.empty_coupon_icon, "还没有可使用卡券"));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failure only ends the gesture that started the request; page and the
                        // list are unchanged.
                        if (isRefresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void exchangeCoupon(int cardCouponActivityId, String exchangeCode) {
        EasyHttp.post(this)
                .api(new ExchangeCouponApi()
                        .setType(cardCouponActivityId)
                        .setCardCouponMemberCode(exchangeCode)
                )
                .request(new HttpCallback<HttpData<ExchangeCouponListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ExchangeCouponListBean> result) {
                        // A successful exchange reloads from page 1, so the list is rebuilt from
                        // the first page.
                        page = 1;
                        isRefresh = true;
                        getCouponList();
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
        // page is not reset here, because it already points at the page after the last one loaded.
        isRefresh = false;
        getCouponList();
    }
}
