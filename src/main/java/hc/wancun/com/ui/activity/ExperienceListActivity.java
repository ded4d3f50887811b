/*
 * Shows a pageable list of experience coupons. onCreate binds the views, builds the list and
 * adapter, asks the presenter for page 1, and then wires pull-to-refresh and load-more. The
 * presenter reports back through getExperienceSuccess or onError. The shared page and isRefresh
 * fields tell those callbacks whether a result replaces the list or extends it. Tapping a row
 * opens ExperienceDetailActivity with that row's object in the intent extras.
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
import hc.wancun.com.adapter.ExperienceListAdapter;
import hc.wancun.com.mvp.ipresenter.user.ExperiencePresenter;
import hc.wancun.com.mvp.iview.user.ExperienceView;
import hc.wancun.com.mvp.model.ExperienceList;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.presenterimpl.user.ExperiencePresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.view.RefreshHeaderView.MyRefreshHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExperienceListActivity extends BaseActivity implements ExperienceView {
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

    private ExperiencePresenter experiencePresenter;

    private ExperienceListAdapter adapter;

    /**
     * Page of the most recent request. It starts at 1, is reset to 1 on refresh, is incremented
     * before each load-more, and is decremented if that load fails.
     */
    private int page = 1;
    private int pagesize = 10;

    /**
     * Set by each listener before it requests, so the result callbacks know which refresh-layout
     * action to finish.
     */
    private boolean isRefresh = true;

    /**
     * Backing list handed to the adapter; refresh results are written into it directly.
     */
    private List<ExperienceList> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_list);
        // Must come before initRecyclerView, which reads textViewTitle and recyclerView.
        ButterKnife.bind(this);
        initRecyclerView();
        experiencePresenter = new ExperiencePresenterImpl(this);
        experiencePresenter.attachView(this);
        // The first load passes true as the last argument, while the listener-triggered loads pass
        // false.
        experiencePresenter.getExperience(page, pagesize,true);

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new MyRefreshHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                experiencePresenter.getExperience(page, pagesize, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Advanced before the request so the presenter asks for the next page; onError
                // undoes this on failure.
                page++;

                experiencePresenter.getExperience(page, pagesize, false);
            }
        });

    }

    private void initRecyclerView() {
        textViewTitle.setText("体验券");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        adapter = new ExperienceListAdapter(R.layout.experience_list_item, list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The cast requires each ExperienceList object to be Serializable at run time,
                // otherwise it throws ClassCastException.
                bundle.putSerializable("item", (Serializable) list.get(position));
                startActivity(new Intent(ExperienceListActivity.this, ExperienceDetailActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    public void getExperienceSuccess(ListEntity<ExperienceList> model) {

        // For a non-empty page, a refresh replaces the list and re-enables load-more, which an
        // earlier empty result may have switched off; a load-more appends through the adapter
        // instead.
        if (model.getList().size() > 0) {
            if (isRefresh) {
                list.clear();
                refreshLayout.finishRefresh();
                refreshLayout.setEnableLoadMore(true);
                list.addAll(model.getList());
            } else {
                refreshLayout.finishLoadMore();
                adapter.addData(model.getList());
            }
            // Example: with totalPage 3, the load that brings in page 3 marks the footer as having
            // no more data.
            if (model.getTotalPage() == page) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            adapter.notifyDataSetChanged();
        } else {
            // For an empty page, a refresh empties the list so the empty-state layout shows. In
            // both cases load-more stays off until a later non-empty refresh turns it back on.
            if (isRefresh) {
                list.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            adapter.setEmptyView(R.layout.empty_experience_list_layout, recyclerView);
            refreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void onError() {
        // A failed refresh only stops the header animation and keeps the rows already shown.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            // Steps page back so the next load-more asks for the same page again. For example, a
            // failed request for page 3 leaves page at 2, and the next pull requests 3 once more.
            page--;
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * Bound to the back button's container; closes this screen.
     */
    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        finish();
    }
}
