/*
 * Shows a paged list of case entries and opens CaseDetailActivity with the id of the tapped entry.
 * onCreate binds the views, attaches the presenter and requests page 1, then sets up the recycler
 * view and the refresh layout. The presenter answers through getCaseListSuccess or onError. Pull
 * to refresh resets to page 1 and load more advances the page. The isLoad flag records which
 * request is pending, so the callbacks know whether to replace or append, and which animation to
 * end.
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
import hc.wancun.com.adapter.CaseCarListAdapter;
import hc.wancun.com.mvp.ipresenter.home.GetCaseListPresenter;
import hc.wancun.com.mvp.iview.home.GetCaseListView;
import hc.wancun.com.mvp.model.CaseCarList;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.presenterimpl.home.GetCaseListPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.view.RefreshHeaderView.MyRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class CaseListActivity extends BaseActivity implements GetCaseListView {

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

    private GetCaseListPresenter getCaseListPresenter;
    /**
     * page is the next page to request, counted from 1; pagesize is fixed at 10 entries per
     * request.
     */
    private int page = 1, pagesize = 10;
    private CaseCarListAdapter adapter;
    /**
     * Rows are looked up here by adapter position in the item click handler, so this list must
     * stay in step with the adapter's data.
     */
    private List<CaseCarList> list = new ArrayList<>();
    /**
     * True while a load-more request is pending; false for the first load and for refreshes.
     */
    private boolean isLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list);
        ButterKnife.bind(this);

        textViewTitle.setText("车主STORY");

        getCaseListPresenter = new GetCaseListPresenterImpl(this);
        getCaseListPresenter.attachView(this);
        // The third argument is true only for this initial request; refresh and load more pass
        // false.
        getCaseListPresenter.getCaseList(page, pagesize, true);

        initRecyclerView();
        initRefreshLayout();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new CaseCarListAdapter(this, R.layout.case_list_item, list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, so a tap on row 2 opens the detail for
                // list.get(2)'s id.
                startActivity(new Intent(CaseListActivity.this, CaseDetailActivity.class)
                        .putExtra("id", list.get(position).getId()));
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new MyRefreshHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 and clears isLoad so the result replaces the
                // list instead of being appended.
                page = 1;
                isLoad = false;
                getCaseListPresenter.getCaseList(page, pagesize, false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; onError steps it back if the
                // request fails.
                page++;
                isLoad = true;
                getCaseListPresenter.getCaseList(page, pagesize, false);
            }
        });
    }

    @Override
    public void getCaseListSuccess(ListEntity<CaseCarList> entity) {
        // For the first load or a refresh, the list is cleared and refilled. For load more, the
        // new entries are appended through the adapter.
        if (!isLoad) {
            refreshLayout.finishRefresh();
            list.clear();
            list.addAll(entity.getList());
        } else {
            adapter.addData(entity.getList());
            refreshLayout.finishLoadMore();
        }

        // Paging stops once the current page reaches the total. For example, with totalPage 3 the
        // footer switches to no more data once page 3 has arrived.
        if (page >= entity.getTotalPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // isLoad decides which animation to stop. A failed refresh leaves page at 1 and the shown
        // list unchanged.
        if (isLoad) {
            // The failed page was never shown, so the next load more asks for it again.
            page--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        finish();
    }
}
