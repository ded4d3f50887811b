/*
 * Shows the user's history coupons as a paged list with pull-to-refresh and load-more. onCreate
 * sets up the RecyclerView and adapter, creates and attaches GetCouponPresenter, requests page 1
 * and then installs the refresh listeners. A pull-down resets page to 1, and a pull-up advances
 * it. Each request sets isRefresh, and when getCouponSuccess or onError arrives that flag decides
 * whether the list is replaced or extended and which refresh-layout spinner is stopped. Tapping an
 * item opens ExperienceDetailActivity with that coupon and tag 1.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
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
import hc.wancun.com.adapter.CouponListAdapter;
import hc.wancun.com.mvp.ipresenter.user.GetCouponPresenter;
import hc.wancun.com.mvp.iview.user.CouponView;
import hc.wancun.com.mvp.model.CouponList;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.presenterimpl.user.GetCouponPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.view.RefreshHeaderView.MyRefreshHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoryCouponActivity extends BaseActivity implements CouponView {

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
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    @BindView(R.id.bottom_img)
    ImageView bottomImg;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Pages start at 1, and page holds the last page requested, stepped back if a load-more fails.
     */
    private int page = 1;
    /**
     * Each request asks for this many coupons per page.
     */
    private int pagesize = 10;
    private CouponListAdapter adapter;
    /**
     * This list is handed to the adapter at construction; the refresh path edits it directly and
     * then calls notifyDataSetChanged.
     */
    private List<CouponList> list = new ArrayList<>();
    private GetCouponPresenter getCouponPresenter;
    /**
     * true for the first load and for pull-to-refresh, false during load-more. The result
     * callbacks read it to choose between replacing and appending.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        ButterKnife.bind(this);
        initRecyclerView();
        getCouponPresenter = new GetCouponPresenterImpl(this);
        getCouponPresenter.attachView(this);
        // The first load runs with isRefresh still true, so its result replaces the empty list and
        // calls finishRefresh.
        getCouponPresenter.getCoupon(1, page, pagesize, true, false);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new MyRefreshHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The flag and the page are set before the request, so the callback sees the state
                // of this request.
                isRefresh = true;
                page = 1;
                getCouponPresenter.getCoupon(1, page, pagesize, false, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // The page is advanced before the request, so it holds the page being fetched; for
                // example, after page 2 has loaded, a pull-up requests page 3.
                page++;
                getCouponPresenter.getCoupon(1, page, pagesize, false, false);
            }
        });
    }

    private void initRecyclerView() {
        // Hides the bottom-button group, which this screen does not use.
        group.setVisibility(View.GONE);
        textViewTitle.setText("历史优惠券");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CouponListAdapter(R.layout.coupon_list_item, list, true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The coupon is put into the bundle as Serializable; the cast throws at run time
                // if CouponList does not implement it.
                bundle.putSerializable("item", (Serializable) list.get(position));
                bundle.putInt("tag", 1);
                // tag 1 is passed with the coupon to ExperienceDetailActivity.
                startActivity(new Intent(HistoryCouponActivity.this, ExperienceDetailActivity.class).putExtras(bundle));
            }
        });
    }

    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getCouponSuccess(ListEntity<CouponList> couponListListEntity, boolean isCache) {
        if (isRefresh) {
            // A refresh drops all earlier pages before adding page 1, so an old load-more does not
            // leave duplicates.
            list.clear();
            refreshLayout.finishRefresh();
            list.addAll(couponListListEntity.getList());
        } else {
            refreshLayout.finishLoadMore();
            // Load-more appends through the adapter's own addData instead of adding to list
            // directly.
            adapter.addData(couponListListEntity.getList());
        }
        // Example: with totalPage 3, the footer stops offering load-more once page 3 arrives. With
        // totalPage 0, page 1 already reaches the end.
        if (page >= couponListListEntity.getTotalPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Called on both paths, so the refresh path's direct edits to list appear on screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // A failed refresh keeps the list already shown and only stops the spinner.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            // The failed page was not loaded, so the next load-more requests it again.
            page--;
            refreshLayout.finishLoadMore();
        }
    }
}
