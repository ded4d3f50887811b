/*
 * Lists deliveries in a paged RecyclerView with pull-to-refresh, and opens a share web page for a
 * tapped entry. onCreate binds the views, attaches the presenter with this activity as its view
 * and requests page 1, then sets up the adapter and the refresh listeners. Refresh and load-more
 * set page and isLoad before each request. The presenter's callbacks read those two fields to
 * decide whether to replace or append the rows and which spinner to stop. The back button finishes
 * the activity.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hc.wancun.com.R;
import hc.wancun.com.adapter.DeliveryListAdapter;
import hc.wancun.com.mvp.ipresenter.home.GetDeliveryListPresenter;
import hc.wancun.com.mvp.iview.home.GetDeliveryListView;
import hc.wancun.com.mvp.model.DeliveryList;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.presenterimpl.home.GetDeliveryListPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.view.RefreshHeaderView.MyRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class DeliveryListActivity extends BaseActivity implements GetDeliveryListView {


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

    /**
     * Fetches pages and reports back through the GetDeliveryListView callbacks implemented here.
     */
    private GetDeliveryListPresenter deliveryListPresenter;
    /**
     * Backing list handed to the adapter. A refresh clears and refills it in place rather than
     * replacing it, and item clicks read entries from it by position.
     */
    private List<DeliveryList> list = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number of the latest request. pagesize fixes each request at 10 entries.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * True when the request in flight is a load-more, false for the first load or a
     * pull-to-refresh; both callbacks branch on it.
     */
    private boolean isLoad = false;

    private DeliveryListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_list);
        ButterKnife.bind(this);
        // The presenter is created and attached before the first request so that the result can
        // reach this activity. This first call passes true as the last argument, where refresh and
        // load-more pass false.
        deliveryListPresenter = new GetDeliveryListPresenterImpl(this);
        deliveryListPresenter.attachView(this);
        deliveryListPresenter.getDeliveryList(page, pagesize, true);
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new MyRefreshHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and marks the request as a replacement, not an
                // append.
                page = 1;
                isLoad = false;
                deliveryListPresenter.getDeliveryList(page, pagesize, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, and onError lowers it again if the load
                // fails, so the next load-more asks for the same page. For example, a failed
                // request for page 3 leaves page at 2, and the retry requests page 3 again.
                page++;
                isLoad = true;
                deliveryListPresenter.getDeliveryList(page, pagesize, false);
            }
        });
    }

    private void initRecyclerView() {
        textViewTitle.setText("交付中心");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new DeliveryListAdapter(R.layout.delivery_list_item, list, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the share web page for the tapped entry, passing the title, URL, image,
                // description and screen title as extras. The entry's title is built into
                // share_title and its id into the url query.
                startActivity(new Intent(DeliveryListActivity.this, ShareWebActivity.class)
                        .putExtra("share_title", list.get(position).getTitle() + "携手示例车行 — DEMO MOTORS欢迎您交付爱车")
                        .putExtra("url", "https://wechat.demo-motors.example/events/20190828/delivery/delivery.html?deliveryId=" + list.get(position).getId())
                        .putExtra("img", "https://wechat.demo-motors.example/img/logo-black.png")
                        .putExtra("desc", "下载示例车行APP，选择您的交付地点")
                        .putExtra("title", "交付中心")
                );
            }
        });
    }

    @Override
    public void getDeliveryListSucess(ListEntity<DeliveryList> listEntity) {
        // The first load and a refresh replace the list contents; a load-more instead hands the
        // new page to the adapter's addData.
        if (!isLoad) {
            refreshLayout.finishRefresh();
            list.clear();
            list.addAll(listEntity.getList());
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(listEntity.getList());
        }
        // Paging stops once the page reaches the total. With totalPage 3, the response for page 3
        // turns load-more off.
        if (page >= listEntity.getTotalPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Redraws the whole list after either path.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // A failed refresh only stops the spinner, and the current rows stay on screen.
        if (!isLoad) {
            refreshLayout.finishRefresh();
        } else {
            page--;
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        finish();
    }
}
