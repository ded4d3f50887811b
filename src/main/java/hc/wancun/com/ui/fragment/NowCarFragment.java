/*
 * Shows a pageable list of cars in a pull-to-refresh layout and lets the user open a car's detail
 * screen, share a car, or open a promotional web page. A frame-animation loading view issues the
 * first request through the presenter. After that, the refresh and load-more handlers set page and
 * isLoad before asking the presenter for a page. The presenter answers through
 * getNowCarListSuccess or onError. Both pass the loading view to LoadingUtils.release and read
 * isLoad to decide whether to replace or append rows, or to roll the page back. The list field is
 * the backing data that every click handler indexes by adapter position.
 */
package hc.wancun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import crossoverone.statuslib.StatusUtil;

import hc.wancun.com.R;
import hc.wancun.com.adapter.NowCarListAdapter;
import hc.wancun.com.mvp.ipresenter.nowcar.GetNowCarListPresenter;
import hc.wancun.com.mvp.iview.nowcar.GetNowCarListView;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.model.NowCarList;
import hc.wancun.com.mvp.presenterimpl.nowcar.GetNowCarListPresenterImpl;
import hc.wancun.com.ui.activity.NowCarDetailActivity;
import hc.wancun.com.ui.activity.WebActivity;
import hc.wancun.com.ui.base.BaseFragment;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.LoadingUtils;
import hc.wancun.com.utils.ShareUtil;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.ToastUtils;
import hc.wancun.com.widget.FrameAnimation;
import hc.wancun.com.view.RefreshHeaderView.MyRefreshHeader;
import hc.wancun.com.view.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class NowCarFragment extends BaseFragment implements GetNowCarListView{

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.now_car_title)
    TextView nowCarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.loading_car)
    LinearLayout loadingCar;
    @BindView(R.id.loading_img)
    ImageView loadingImg;
    /**
     * Created in onCreateView before initLoading, because the animation's start callback issues
     * its request through this field.
     */
    private GetNowCarListPresenter getNowCarListPresenter;
    private NowCarListAdapter adapter;
    private FrameAnimation frameAnimation;

    private View view;
    Unbinder unbinder;

    /**
     * One-based; holds the page most recently requested. Load-more raises it before the request
     * and onError lowers it again, so a failed load-more retries the same page.
     */
    private int page = 1;
    private int pagesize = 10;

    /**
     * Rows behind the adapter; click handlers call list.get(position), so adapter positions must
     * index into this list.
     */
    private List<NowCarList> list = new ArrayList<>();
    /**
     * True while the request in flight came from load-more, false for the first load or a refresh;
     * both result callbacks branch on it.
     */
    private boolean isLoad = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.now_car_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        initTitle();
        initRecyclerView();
        getNowCarListPresenter = new GetNowCarListPresenterImpl(getActivity());
        getNowCarListPresenter.attachView(this);
        initLoading();
        refreshLayout.setRefreshHeader(new MyRefreshHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-to-refresh restarts from page 1 and marks the result as a replacement rather than
        // an append.
        refreshLayout.setOnRefreshListener((layout) -> {
            page = 1;
            isLoad = false;
            getNowCarListPresenter.getNowCarList(page, pagesize, false);
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page advances before the request is sent; onError steps it back if the
                // request fails.
                page++;
                isLoad = true;
                getNowCarListPresenter.getNowCarList(page, pagesize, false);
            }
        });

        return view;
    }

    private void initLoading() {
        // The first page request is not sent from onCreateView but from this animation's
        // onAnimationStart; the result callbacks hand the animation to LoadingUtils.release.
        frameAnimation = new FrameAnimation(loadingImg, LoadingUtils.getRes(getActivity()), 40, true);
        frameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
            @Override
            public void onAnimationStart() {
                getNowCarListPresenter.getNowCarList(page, pagesize, false);
            }

            @Override
            public void onAnimationEnd() {

            }

            @Override
            public void onAnimationRepeat() {

            }
        });
    }

    private void initTitle() {
        // The cast requires topView's parent to be a ConstraintLayout; giving the view the status
        // bar's height keeps the title below the status bar.
        ConstraintLayout.LayoutParams para = (ConstraintLayout.LayoutParams) topView.getLayoutParams();
        para.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        para.height = StatusUtil.getStatusBarHeight(getActivity());
        topView.setLayoutParams(para);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new NowCarListAdapter(R.layout.now_car_list_item, list, getActivity());
        recyclerView.setAdapter(adapter);
        // Tapping a row opens the detail screen, passing that row's product id under the extra
        // "id".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(getActivity(), NowCarDetailActivity.class).putExtra("id", list.get(position).getProductId()));
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The sale price is compared with the official price; equal prices take the
                // discount branch. For price 215000 and official price 200000 the markup branch
                // runs, and both 215000 and the 15000 difference are divided by "10000" for
                // display. Double.valueOf throws on a null or non-numeric price.
                String title;
                if (Double.valueOf(list.get(position).getPrice()) > Double.valueOf(list.get(position).getOfficial_price())) {
                    title = list.get(position).getTitle() + "，售价" + StringUtils.formatPrice(ArithmeticUtil.strDiv(list.get(position).getPrice(), "10000", 2))
                            + "万，(已加价" + StringUtils.formatPrice(ArithmeticUtil.strDiv(ArithmeticUtil.strSub(list.get(position).getPrice(), list.get(position).getOfficial_price(), 2), "10000", 2)) + "万)";
                } else {
                    title = list.get(position).getTitle() + "，售价" + StringUtils.formatPrice(ArithmeticUtil.strDiv(list.get(position).getPrice(), "10000", 2))
                            + "万，(已优惠" + StringUtils.formatPrice(ArithmeticUtil.strDiv(ArithmeticUtil.strSub(list.get(position).getOfficial_price(), list.get(position).getPrice(), 2), "10000", 2)) + "万)";

                }
                // The four share actions use the same product link. The three ShareUtil calls
                // differ only in the integer they pass, and the copy action hands the link to
                // StringUtils.copyInfo.
                new XPopup.Builder(getActivity())
                        .asCustom(new ShareDialog(getActivity())
                        .OnTextClickListener(new ShareDialog.OnTextClickListener() {
                            @Override
                            public void onClickShareWx() {
                                ShareUtil.share(getActivity(), 0, title, "下载示例汽车APP，了解更多优选新车", "", "https://share.carshop.example/events/20190828/carDetail/car_detail.html?productId=" + list.get(position).getProductId());
                            }

                            @Override
                            public void onClickShareWxf() {
                                ShareUtil.share(getActivity(), 1, title, "下载示例汽车APP，了解更多优选新车", "", "https://share.carshop.example/events/20190828/carDetail/car_detail.html?productId=" + list.get(position).getProductId());
                            }

                            @Override
                            public void onClickShareWb() {
                                ShareUtil.share(getActivity(), 2, title, "下载示例汽车APP，了解更多优选新车", "", "https://share.carshop.example/events/20190828/carDetail/car_detail.html?productId=" + list.get(position).getProductId());
                            }

                            @Override
                            public void onClickShareCopy() {
                                StringUtils.copyInfo(getActivity(), "https://share.carshop.example/events/20190828/carDetail/car_detail.html?productId=" + list.get(position).getProductId(), "复制成功");
                            }
                        })).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which nulls the bound view fields; calling unbind a
        // second time throws.
        unbinder.unbind();
    }

    @Override
    public void getNowCarListSuccess(ListEntity<NowCarList> entity) {
        LoadingUtils.release(loadingCar, frameAnimation);
        // The first load and refreshes replace the rows in list directly, while load-more appends
        // through the adapter.
        if (!isLoad) {
            refreshLayout.finishRefresh();
            list.clear();
            list.addAll(entity.getList());
        } else {
            adapter.addData(entity.getList());
            refreshLayout.finishLoadMore();
        }
        // The footer is switched to no-more-data only when the page just loaded equals the total
        // page count, e.g. totalPage 3 after the second load-more.
        if (entity.getTotalPage() == page) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Runs for both branches, since the refresh branch changed list without telling the
        // adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String s) {
        ToastUtils.toast(getActivity(), s);
    }

    @Override
    public void onError() {
        LoadingUtils.release(loadingCar, frameAnimation);
        // A failed load-more steps page back so the next load-more requests the same page again; a
        // failed refresh leaves page at 1.
        if (isLoad) {
            page--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.right_img, R.id.img})
    public void onViewClicked(View v) {
        // The img and right_img views open the same web page, with the share flag and share texts
        // passed as extras.
        switch (v.getId()) {
            case R.id.img:
            case R.id.right_img:
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("title", "")
                .putExtra("content", "https://share.carshop.example/events/20190826/newcar/")
                        .putExtra("share", true)
                        .putExtra("share_title", "买贵退双倍差价，不同于传统的承诺 — 优选新车")
                        .putExtra("desc", "为您精心挑选的超特价车型")
                        .putExtra("url", "https://share.carshop.example/events/20190826/newcar/")
                        .putExtra("img", "https://share.carshop.example/img/logo-black.png"));
                break;
        }
    }

    public void goToTop() {
        scrollView.fling(0);//停止当前的惯性滑动
        scrollView.smoothScrollTo(0, 0);
        // autoRefresh fires the refresh listener, so returning to the top also reloads page 1.
        refreshLayout.autoRefresh();
    }
}
