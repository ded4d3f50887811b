/*
 * Shows the user's coupons in one of two modes, picked by the "tag" Intent extra. With "coupon" it
 * pages through the user's coupons with GetCouponPresenter, supports pull-to-refresh and
 * load-more, and links to the history screen. With any other tag it loads the coupons an order can
 * use through GetUseCouponPresenter and hands the picked coupon back as an activity result. Both
 * modes fill the shared list that backs the adapter, and page and isRefresh tell the callbacks
 * whether to replace or append. onCreate must run initRecyclerView before initRefreshLayout,
 * because only the former reads tag.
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
import hc.wancun.com.mvp.ipresenter.order.GetUseCouponPresenter;
import hc.wancun.com.mvp.ipresenter.user.GetCouponPresenter;
import hc.wancun.com.mvp.iview.order.UseCouponView;
import hc.wancun.com.mvp.iview.user.CouponView;
import hc.wancun.com.mvp.model.CouponList;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.model.UseCoupon;
import hc.wancun.com.mvp.presenterimpl.order.GetUseCouponPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.user.GetCouponPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.view.RefreshHeaderView.MyRefreshHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 *优惠券列表activity，有两个入口，一个是查看优惠券，一个是在下单时候选择使用优惠券，通过不同的标识
 * 判断进入入口
 */

public class CouponListActivity extends BaseActivity implements CouponView, UseCouponView {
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
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.group)
    Group group;

    private GetCouponPresenter getCouponPresenter;
    private GetUseCouponPresenter useCouponPresenter;
    private CouponListAdapter adapter;
    /**
     * Passed to the adapter's constructor, so clearing or filling it and then calling
     * notifyDataSetChanged is how the rows change.
     */
    private List<CouponList> list = new ArrayList<>();
    /**
     * One-based page number of the most recent list request; load-more raises it before asking and
     * onError lowers it again on failure.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * True while the pending response should replace the list, false while it should be appended.
     */
    private boolean isRefresh = true;
    /**
     * Scratch list rebuilt on every usable-coupon response before it is copied into list.
     */
    private List<CouponList> couponList = new ArrayList<>();
    /**
     * Every tag.equals call in this class dereferences it, so the launching Intent must carry a
     * "tag" extra.
     */
    private String tag;//标识从哪进入

    //订单可用优惠券的参数，从确认订单进入的时候才有
    private String orderType;
    private String categoryId;

    private String productId;

    /**
     * Static handle to the live instance; onDestroy clears it only if it still points to this one,
     * so a newer instance is not wiped by an older one's teardown.
     */
    public static CouponListActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        ButterKnife.bind(this);

        getCouponPresenter = new GetCouponPresenterImpl(this);
        getCouponPresenter.attachView(this);
        useCouponPresenter = new GetUseCouponPresenterImpl(this);
        useCouponPresenter.attachView(this);

        initRecyclerView();
        initRefreshLayout();
        activity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次显示的时候重新请求接口并刷新
        if (tag.equals("coupon")) {
            page = 1;
            isRefresh = true;
            // Both requests start at page 1 with isRefresh set, so a list response replaces the
            // rows instead of appending; getCouponSuccess's isHistory flag decides whether a
            // response fills the list or only toggles the history group.
            getCouponPresenter.getCoupon(1, page, pagesize, false, true);
            getCouponPresenter.getCoupon(0, page, pagesize, true, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new MyRefreshHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                if (tag.equals("coupon")) {
                    //刷新列表数据
                    page = 1;
                    // Resetting page to 1 with isRefresh true makes getCouponSuccess clear the
                    // list and re-enable load-more.
                    getCouponPresenter.getCoupon(0, page, pagesize, false, false);
                } else {
                    // The order mode has no paging, so a refresh simply repeats the usable-coupon
                    // request.
                    useCouponPresenter.getUseCoupon(orderType, categoryId, productId, true);
                }

            }
        });

        if (tag.equals("coupon")) {
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    isRefresh = false;
                    //加载更多
                    page++;
                    // page is raised before the call; if it fails, onError lowers it so the next
                    // load-more asks for the same page again.
                    getCouponPresenter.getCoupon(0, page, pagesize, false, false);
                }
            });

        } else {
            // The usable-coupon request has no page parameter, so load-more is turned off in order
            // mode.
            refreshLayout.setEnableLoadMore(false);
        }

    }

    private void initRecyclerView() {
        textViewTitle.setText("优惠券");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CouponListAdapter(R.layout.coupon_list_item, list, false);
        recyclerView.setAdapter(adapter);
        // Default click opens the coupon detail screen; order mode replaces this listener further
        // down.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", list.get(position));
                bundle.putInt("tag", 1);//优惠券详情的tag为1
                startActivity(new Intent(CouponListActivity.this, ExperienceDetailActivity.class).putExtras(bundle));
            }
        });

        tag = getIntent().getStringExtra("tag");//标识从哪进入优惠券
        if (tag.equals("coupon")) {
            //查看优惠券进入
            bottomBtn.setText("历史优惠券");
            bottomImg.setImageResource(R.drawable.back_icon_01);
        } else {
            //确认订单进入
            orderType = getIntent().getStringExtra("orderType");
            categoryId = getIntent().getStringExtra("categoryId");
            productId = getIntent().getStringExtra("productId");
            useCouponPresenter.getUseCoupon(orderType, categoryId, productId, true);

            bottomBtn.setText("不使用优惠券");
            adapter.showDetail(false);
            adapter.notifyDataSetChanged();
            bottomImg.setImageResource(R.drawable.check_btn);
            // Shows the "no coupon" box as checked when the caller says a coupon choice is already
            // in effect.
            bottomImg.setSelected(getIntent().getBooleanExtra("isCheckCoupon", false));

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //返回选择的优惠券
                    Intent in = new Intent();
                    in.putExtra("id", list.get(position).getId());
                    in.putExtra("name", list.get(position).getName());
                    in.putExtra("money", list.get(position).getAmount());
                    // Result code 3 carries the picked coupon's id, name and amount back to the
                    // order screen.
                    setResult(3, in);
                    finish();
                }
            });
        }
    }

    //获取优惠券列表
    @Override
    public void getCouponSuccess(ListEntity<CouponList> data, boolean isHistory) {
        if (isHistory) {
            //判断历史优惠券按钮是否显示
            if (data.getList().size() > 0) {
                group.setVisibility(View.VISIBLE);
            } else {
                group.setVisibility(View.GONE);
            }
        } else {
            // On a refresh the old rows are dropped even if the new page is empty, so the empty
            // view can appear.
            if (isRefresh) {
                list.clear();
            }
            if (data.getList().size() > 0) {
                if (isRefresh) {
                    //刷新
                    refreshLayout.finishRefresh();
                    // Re-enabled here because an earlier empty response turns load-more off.
                    refreshLayout.setEnableLoadMore(true);
                    list.addAll(data.getList());
                } else {
                    //加载更多
                    refreshLayout.finishLoadMore();
                    // Appends through the adapter so only the new rows are inserted after the
                    // existing ones.
                    adapter.addData(data.getList());
                }

                // Example: with 3 total pages, after two load-mores page is 3 and the footer
                // switches to "no more data"; a single-page result hits this right after the
                // refresh.
                if (data.getTotalPage() == page) {
                    //没有更多数据
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                //空数据显示
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                adapter.setEmptyView(R.layout.empty_coupon_list_layout, recyclerView);
                refreshLayout.setEnableLoadMore(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {
        // onError carries no mode flag, so isRefresh picks which indicator to stop.
        if (isRefresh) {
            //刷新
            refreshLayout.finishRefresh();
        } else {
            //加载更多
            page--;
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.img_back_ll, R.id.bottom_btn, R.id.bottom_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.bottom_img:
            case R.id.bottom_btn:
                if (tag.equals("coupon")) {
                    //历史优惠券入口
                    startActivity(new Intent(this, HistoryCouponActivity.class));
                } else {
                    //不使用优惠券
                    setResult(4);
                    finish();
                }
                break;
        }
    }

    //返回订单能使用的优惠券列表
    @Override
    public void getUseCouponSucdess(UseCoupon useCoupon) {
        // Each response rebuilds the whole list; usable coupons are copied field by field into
        // CouponList rows marked as neither used nor expired.
        couponList.clear();
        list.clear();
        for (int i = 0; i < useCoupon.getData().size(); i++) {
            CouponList item = new CouponList();
            item.setName(useCoupon.getData().get(i).getName());
            item.setAmount(useCoupon.getData().get(i).getAmount());
            item.setDeadline(useCoupon.getData().get(i).getDeadline());
            item.setId(useCoupon.getData().get(i).getId());
            item.setRule(useCoupon.getData().get(i).getRule());
            item.setDesc(useCoupon.getData().get(i).getDesc());
            item.setIsUse(false);
            item.setIsExpire(false);
            couponList.add(item);
        }
        // isRefresh starts true, so the first load also ends any refresh indicator before the rows
        // are shown.
        if (isRefresh) {
            //刷新
            refreshLayout.finishRefresh();
        }
        list.addAll(couponList);
        adapter.notifyDataSetChanged();
    }
}
