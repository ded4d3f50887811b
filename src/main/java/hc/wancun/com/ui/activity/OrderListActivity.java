/*
 * Shows a paged list of orders from GetOrderListPresenter in a RecyclerView inside a
 * SmartRefreshLayout, with pull-to-refresh and load-more. Before each request the code sets page,
 * isRefresh and isLoadingMore. getOrderListSuccess and onError read these fields back to decide
 * whether a response replaces the rows, is appended, or rolls the page back. Tapping a row opens
 * OrderDetailActivity. A child click asks for confirmation and sends the order id to
 * UpdateCarPresenter, and a successful update reloads page 1.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import hc.wancun.com.R;
import hc.wancun.com.adapter.OrderListAdapter;
import hc.wancun.com.mvp.ipresenter.order.GetOrderListPresenter;
import hc.wancun.com.mvp.ipresenter.order.UpdateCarPresenter;
import hc.wancun.com.mvp.iview.order.GetOrderListView;
import hc.wancun.com.mvp.iview.order.UpdateCarView;
import hc.wancun.com.mvp.model.GetOrderList;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.presenterimpl.order.GetOrderListPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.UpdateCarPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.view.ConfirmDialog;
import hc.wancun.com.view.RefreshHeaderView.MyRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements GetOrderListView,UpdateCarView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private GetOrderListPresenter orderListPresenter;
    private UpdateCarPresenter carPresenter;//确认收货 删除

    /**
     * Page sent with each request, starting at 1. It is reset to 1 on refresh and incremented
     * before a load-more. onError decrements it again if that load-more fails.
     */
    private int page = 1;
    private int pagesize = 10;

    private OrderListAdapter adapter;
    /**
     * Passed to the adapter at construction. Refreshes clear and refill this same object instead
     * of assigning a new list, and the click handlers read rows from it by position.
     */
    private List<GetOrderList> list = new ArrayList<>();
    /**
     * True when the next list response should replace the rows (pull-to-refresh, resume, or after
     * a successful update) instead of being appended.
     */
    private boolean isRefresh = false;
    /**
     * Set only by the load-more listener, so onError knows whether the page increment must be
     * undone.
     */
    private boolean isLoadingMore = false;
    /**
     * Extra from the launching intent. When it equals "find", leaving this screen sets
     * MainActivity.showMine.
     */
    private String type;//find 查找

    private boolean isCreate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);

        // Null when the extra is absent. Both back handlers check it with StringUtils.isEmpty
        // before calling equals.
        type = getIntent().getStringExtra("type");

        textViewTitle.setText(R.string.order_list_title);
        //刷新
        refreshLayout.setRefreshHeader(new MyRefreshHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //获取订单列表
        orderListPresenter = new GetOrderListPresenterImpl(this);
        orderListPresenter.attachView(this);
        // At this point page is 1 and isRefresh is false, so a non-empty first response goes
        // through the append branch of getOrderListSuccess.
        orderListPresenter.getOrderList(page, pagesize, true);
        //删除订单或确认收货
        carPresenter = new UpdateCarPresenterImpl(this);
        carPresenter.attachView(this);
        //初始化列表
        initRecyclerView();
        isCreate = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isCreate) {
            isRefresh = true;
            page = 1;
            // Reloads from page 1 in refresh mode whenever the screen resumes, so the rows are
            // rebuilt after returning from another screen.
            orderListPresenter.getOrderList(page, pagesize, false);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new OrderListAdapter(R.layout.order_list_item, list, this);
        recyclerView.setAdapter(adapter);
        //点击列表 进入详情
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(OrderListActivity.this, OrderDetailActivity.class)
                    .putExtra("orderId", list.get(position).getDetail().getOrderId()));
        });
        //点击确认收货
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            new XPopup.Builder(OrderListActivity.this)
                    .asCustom(new ConfirmDialog(OrderListActivity.this)
                            .setShowTitle(false)
                            .setContent("是否确认收货？")
                            .setListener(() -> carPresenter.updateCar(list.get(position).getDetail().getOrderId())))
                    .show();
        });
        //刷新 加载更多
        refreshLayout.setOnRefreshListener(layout -> {
            // Pull-to-refresh restarts at page 1 and marks the response as a replacement.
            page = 1;
            isRefresh = true;
            orderListPresenter.getOrderList(page, pagesize, false);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page is advanced before it is requested. For example, from page 2 it asks for
            // page 3, and if that fails, onError brings page back to 2.
            page++;
            isRefresh = false;
            isLoadingMore = true;
            orderListPresenter.getOrderList(page, pagesize, false);
        });
    }

    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        // The "find" check matches the one in onKeyDown, so the toolbar back button and the
        // hardware back key leave the same way.
        if (!StringUtils.isEmpty(type) && type.equals("find")) {
            MainActivity.showMine = true;
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!StringUtils.isEmpty(type) && type.equals("find")) {
                MainActivity.showMine = true;
            }
            finish();
            // Returning true consumes the back key so the default handling does not also run.
            // Other keys go to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onError() {
        // Both indicators are stopped because the failed request may have come from either
        // gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isLoadingMore) {
            // Undoes the increment made by the load-more listener, so the next load-more asks for
            // the same page again.
            page--;
            isLoadingMore = false;
        }
    }

    //订单列表结果
    @Override
    public void getOrderListSuccess(ListEntity<GetOrderList> orderLists) {
        refreshLayout.finishRefresh();
        isLoadingMore = false;
        if (orderLists.getList().size() > 0) {
            // A non-empty page turns load-more back on, since the empty branch may have disabled
            // it earlier.
            refreshLayout.setEnableLoadMore(true); //重新开启加载更多
            // A refresh replaces rows in place. Otherwise the page is appended through
            // adapter.addData and the load-more indicator is stopped.
            if (isRefresh) {
                list.clear();
                list.addAll(orderLists.getList());
            } else {
                adapter.addData(orderLists.getList());
                refreshLayout.finishLoadMore();
            }
            adapter.notifyDataSetChanged();
            // When the page just loaded equals the reported total, the footer switches to
            // no-more-data. For example, totalPage 3 after loading page 3 stops further load-more.
            if (orderLists.getTotalPage() == page)
                refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Empty result: a refresh first clears the old rows. In both cases the empty layout is
            // set and load-more is disabled.
            if (isRefresh) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.setEmptyView(R.layout.empty_order_list_layout, recyclerView);
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);//不再加载更多
        }
    }

    //删除 确认收货
    @Override
    public void updateCarSiccess() {
        // After a successful update, page 1 is reloaded as a refresh so the changed order appears
        // in its current state.
        isRefresh = true;
        page = 1;
        orderListPresenter.getOrderList(page, pagesize, true);
    }
}
