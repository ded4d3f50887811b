/*
 * Shows a brand picker: a pull-to-refresh list of brands grouped under letter rows, whose adapter
 * header holds a one-page limited-time banner and a five-column grid of top brands, with a letter
 * side bar beside it. initData wires the adapters and the pinned-header decoration, then starts
 * two separate posts: getBrand rebuilds the shared lists and notifies both adapters, and
 * getTimeBanner shows or hides the banner group. The side bar and the list track each other both
 * ways: touching a letter scrolls the list through updateListView, and scrolling the list sets the
 * side bar's index. initData uses the views bound in initView.
 */
package hc.wancun.com.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import hc.wancun.com.R;
import hc.wancun.com.action.StatusAction;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.BrandGroupApi;
import hc.wancun.com.http.request.GroupBuyBannerApi;
import hc.wancun.com.http.response.BrandEntity;
import hc.wancun.com.http.response.BrandGroupBean;
import hc.wancun.com.http.response.BrandInfo;
import hc.wancun.com.http.response.GroupBuyBannerBean;
import hc.wancun.com.http.response.ShareBean;
import hc.wancun.com.ui.activity.BrowserActivity;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.order.SelectCarListActivity;
import hc.wancun.com.ui.adapter.BrandListAdapter;
import hc.wancun.com.ui.adapter.HotBrandListAdapter;
import hc.wancun.com.ui.adapter.TimeBannerAdapter;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.widget.HintLayout;
import hc.wancun.com.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class EasyBuyCarFragment extends MyFragment<HomeActivity>
        implements StatusAction, SideBar.OnLetterChangeListener {


    /**
     * Bound in getHeaderView, not initView, because the banner lives inside the adapter's header
     * view rather than the fragment layout.
     */
    private BannerViewPager<GroupBuyBannerBean> limitedTimeBanner;
    private RecyclerView hotRecyclerView;

    public static EasyBuyCarFragment newInstance() {
        return new EasyBuyCarFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.easy_buy_car_fragment;
    }

    private SmartRefreshLayout refreshLayout;
    private SideBar sideBar;
    private RecyclerView brandRecyclerView;
    private AppCompatTextView letterHint;

    BrandListAdapter brandListAdapter;
    HotBrandListAdapter hotBrandListAdapter;
    /**
     * Backs brandListAdapter; getBrand clears and refills this same list object instead of
     * assigning a new one, then notifies the adapter that was built from it.
     */
    private List<BrandEntity> list = new ArrayList<>();
    /**
     * One entry per brand group, in response order, handed to the side bar.
     */
    private List<String> letters = new ArrayList<>();
    /**
     * Backs hotBrandListAdapter and is refilled in place the same way as list.
     */
    private List<BrandGroupBean.TopBean> topBeans = new ArrayList<>();

    private PinnedHeaderItemDecoration mHeaderItemDecoration;
    private HintLayout mHintLayout;
    private Group group;

    private boolean isRefresh = false;

    /**
     * Kept so getBrand can remove the listener it added on the previous load before adding a new
     * one; without this, each refresh would stack another listener.
     */
    private RecyclerView.OnScrollListener brandScrollListener;

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refresh_layout);
        sideBar = findViewById(R.id.side_bar);
        brandRecyclerView = findViewById(R.id.brand_recycler_view);
        letterHint = findViewById(R.id.letter_hint);
        mHintLayout = findViewById(R.id.hint_layout);
    }

    @Override
    protected void initData() {
        showLayout(null, "", null);
        sideBar.setOnLetterChangeListener(this);
        // The whole grouped list comes back in one response, so only pull-to-refresh is enabled,
        // and it reloads brands only, not the banner.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                getBrand();
            }
        });

        brandListAdapter = new BrandListAdapter(list);
        brandRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        brandRecyclerView.setAdapter(brandListAdapter);

        // TYPE_HEADER here matches the value passed as the third BrandInfo argument for letter group
        // rows in getBrand (brand rows get TYPE_DATA), so only those rows are pinned.
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(BrandEntity.TYPE_HEADER).create();
        brandRecyclerView.addItemDecoration(mHeaderItemDecoration);

        // The header view is added before the offset is set, so getHeaderLayoutCount returns 1 and
        // the decoration maps data index 0 to adapter position 1.
        brandListAdapter.addHeaderView(getHeaderView());
        mHeaderItemDecoration.setDataPositionOffset(brandListAdapter.getHeaderLayoutCount());
        brandListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                         @SingleClick
                                                         @Override
                                                         public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                             // The position indexes getData(), so it reads the
                                                             // clicked row's brand id and name directly.
                                                             SelectCarListActivity.start(getAttachActivity(),
                                                                     brandListAdapter.getData().get(position).getBrandInfo().getId(),
                                                                     brandListAdapter.getData().get(position).getBrandInfo().getName(),"");
                                                         }
                                                     });
        getBrand();
        getTimeBanner();
    }

    private View getHeaderView() {
        // Inflated with the list as parent for its layout params but not attached; the adapter
        // attaches it as a header.
        View view = getLayoutInflater().inflate(R.layout.easy_buy_car_top, brandRecyclerView, false);
        group =  view.findViewById(R.id.group);
        limitedTimeBanner =  view.findViewById(R.id.limited_time_banner);
        limitedTimeBanner.setIndicatorVisibility(View.GONE);
        // Ties the banner to this fragment's lifecycle.
        limitedTimeBanner.setLifecycleRegistry(getLifecycle());
        limitedTimeBanner.setAdapter(new TimeBannerAdapter());
        limitedTimeBanner.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                // A logged-out user is sent to the activity's login flow instead of the banner
                // page.
                if (isLogin()) {
                    // getTimeBanner always supplies a one-item list, so position is 0 here and all
                    // share fields and the URL come from that single item.
                    ShareBean shareBean = new ShareBean(limitedTimeBanner.getData().get(position).getActivityPageShareTitle(),limitedTimeBanner.getData().get(position).getActivityPageShareIntro() , limitedTimeBanner.getData().get(position).getActivityPageShareImage(), limitedTimeBanner.getData().get(position).getPageUrl());
                    BrowserActivity.start(getAttachActivity(), limitedTimeBanner.getData().get(position).getPageUrl(), true, true, true, true, shareBean);

                }else {
                    getAttachActivity().initLogin();
                }

            }
        });
        // Called after the adapter and click listener are set.
        limitedTimeBanner.create();
        hotRecyclerView = view.findViewById(R.id.hot_brand_recycler_view);
        hotRecyclerView.setLayoutManager(new GridLayoutManager(getAttachActivity(), 5));
        hotBrandListAdapter = new HotBrandListAdapter(R.layout.hot_brand_list_item, topBeans);
        hotRecyclerView.setAdapter(hotBrandListAdapter);
        hotBrandListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectCarListActivity.start(getAttachActivity(), hotBrandListAdapter.getData().get(position).getCategoriesId(), hotBrandListAdapter.getData().get(position).getCategoriesName(),"");
            }
        });

        return view;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts whatever the parent class returns for the status bar.
        return !super.isStatusBarEnabled();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
    }


    /**
     * Fetches the grouped brand list and flattens it into the rows that brandListAdapter and the
     * side bar read.
     */
    private void getBrand() {
        EasyHttp.post(this)
                .api(new BrandGroupApi().setTree("0"))
                .request(new HttpCallback<HttpData<BrandGroupBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<BrandGroupBean> result) {
                        // Clears the status layout set in initData and reveals the list.
                        showComplete();
                        refreshLayout.setVisibility(View.VISIBLE);
                        topBeans.clear();
                        letters.clear();
                        list.clear();
                        // Each group adds one TYPE_HEADER row named by its group with id 0, then
                        // one TYPE_DATA row per brand. Example: group A with brands a1, a2 and
                        // group B with b1 gives list [A, a1, a2, B, b1] and letters [A, B].
                        for (int i = 0; i < result.getData().getBrand().size(); i++) {
                            letters.add(result.getData().getBrand().get(i).getGroup());
                            list.add(new BrandEntity(new BrandInfo(result.getData().getBrand().get(i).getGroup(), "", BrandEntity.TYPE_HEADER, 0, "")));
                            for (int j = 0; j < result.getData().getBrand().get(i).getData().size(); j++) {
                                list.add(new BrandEntity(new BrandInfo(
                                        result.getData().getBrand().get(i).getData().get(j).getCategoriesName(),
                                        result.getData().getBrand().get(i).getData().get(j).getCategoriesShort(), BrandEntity.TYPE_DATA,
                                        result.getData().getBrand().get(i).getData().get(j).getCategoriesId(),
                                        result.getData().getBrand().get(i).getData().get(j).getCategoriesImage())));
                            }
                        }
                        sideBar.setLetters(letters);
                        topBeans.addAll(result.getData().getTop());
                        hotBrandListAdapter.notifyDataSetChanged();
                        brandListAdapter.notifyDataSetChanged();
                        // Removes the previous load's listener; on the first load the field is
                        // still null.
                        brandRecyclerView.removeOnScrollListener(brandScrollListener);
                        brandRecyclerView.addOnScrollListener(brandScrollListener = new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                // Subtracts the header count to turn an adapter position into a
                                // data index. With the banner header at the top, position 0 gives
                                // -1, and Math.max clamps it to data row 0, which is the first
                                // letter row.
                                int topPosition = ((LinearLayoutManager) brandRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() - brandListAdapter.getHeaderLayoutCount();
                                // Passes the name of the first visible data row, which is the
                                // group letter when that row is a header.
                                sideBar.setTouchIndex(brandListAdapter.getData().get(Math.max(0, topPosition)).getBrandInfo().getName());
                            }
                        });
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Stops the pull-to-refresh animation when the request ends, after
                        // super.onEnd runs.
                        refreshLayout.finishRefresh();
                    }
                });

    }

    /**
     * Searches the rows in order for the first one whose name equals itemName; letter rows carry
     * their group as their name, so a side-bar letter finds its header row. The match is then
     * scrolled to with an offset of -60dp.
     */
    private void updateListView(String itemName) {
        for (int i = 0; i < brandListAdapter.getData().size(); i++) {
            if (brandListAdapter.getData().get(i).getBrandInfo().getName().equals(itemName)) {
                // A match at i is passed to scrollToPositionWithOffset as an adapter position: i =
                // 0 scrolls to position 1, and i = 3 scrolls to position 3, which, with one header
                // view, holds data row 2.
                if (i == 0) {
                    ((LinearLayoutManager) brandRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i + 1, -BannerUtils.dp2px(60));
                } else {
                    ((LinearLayoutManager) brandRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, -BannerUtils.dp2px(60));
                }
                // Stops at the first match; if no row matches, the list does not move.
                return;
            }
        }
    }

    /**
     * 获取限时抢购banner
     */
    private void getTimeBanner() {
        // Has no onEnd override, since this request is not tied to the refresh indicator.
        EasyHttp.post(this)
                .api(new GroupBuyBannerApi())
                .request(new HttpCallback<HttpData<GroupBuyBannerBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<GroupBuyBannerBean> result) {
                        // An empty banner image hides the whole banner group; otherwise the single
                        // result is wrapped in a one-item list for the banner.
                        if (!StringUtils.isEmpty(result.getData().getActivityPageBannerImage())) {
                            group.setVisibility(View.VISIBLE);
                            List<GroupBuyBannerBean> groupBuyBannerBeans = new ArrayList<>();
                            groupBuyBannerBeans.add(result.getData());
                            limitedTimeBanner.refreshData(groupBuyBannerBeans);
                        }else {
                            group.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onLetterListener(String letter) {
        // The hint stays visible while a letter is touched and is hidden again in
        // onLetterDismissListener.
        letterHint.setVisibility(View.VISIBLE);
        letterHint.setText(letter);
        updateListView(letter);
    }

    @Override
    public void onLetterDismissListener() {
        letterHint.setVisibility(View.GONE);
    }

    /**
     * {@link StatusAction}
     */
    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

}
