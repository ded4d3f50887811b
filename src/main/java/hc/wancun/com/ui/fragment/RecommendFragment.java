/*
 * Shows a home feed: a header with a banner and two entry images above a paged list of articles
 * whose rows can be liked, shared, followed or deleted. Startup runs from initData: the agreement
 * dialog if not yet accepted, then a version check when today's date isn't stored, then the
 * notification prompt, advertising, list and banner requests. listBean backs the adapter, and page
 * and refresh steer each list response into a replace or an append. The static lastIndex remembers
 * the opened row, so events posted from detail screens update that row. Row clicks go through
 * static nested listeners that throttle repeat clicks on one view id before acting.
 */
package hc.wancun.com.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import hc.wancun.com.R;
import hc.wancun.com.action.StatusAction;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.aop.SingleClickAspect;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.AdvertisingApi;
import hc.wancun.com.http.request.DeleteStatusApi;
import hc.wancun.com.http.request.FollowApi;
import hc.wancun.com.http.request.HomeBannerApi;
import hc.wancun.com.http.request.HomeRecommendApi;
import hc.wancun.com.http.request.JPushIdApi;
import hc.wancun.com.http.request.LikeCommentApi;
import hc.wancun.com.http.request.ShareNumberApi;
import hc.wancun.com.http.request.UpDateVersionApi;
import hc.wancun.com.http.response.ArticleDetailIntentBean;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.FollowBean;
import hc.wancun.com.http.response.HomeBannerBean;
import hc.wancun.com.http.response.HomeRecommendBean;
import hc.wancun.com.http.response.VersionInfoBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.other.AppConfig;
import hc.wancun.com.type.ArticleType;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.StatusDetailActivity;
import hc.wancun.com.ui.activity.user.UserPageActivity;
import hc.wancun.com.ui.adapter.HomeBannerAdapter;
import hc.wancun.com.ui.adapter.RecommendAdapter;
import hc.wancun.com.ui.dialog.AgreementDialog;
import hc.wancun.com.ui.dialog.AnniversaryDialog;
import hc.wancun.com.ui.dialog.PushDialog;
import hc.wancun.com.ui.dialog.ShareDialog;
import hc.wancun.com.ui.dialog.UpdateDialog;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.TimeUtil;
import hc.wancun.com.widget.HintLayout;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * desc 首页推荐
 */
public final class RecommendFragment extends MyFragment<HomeActivity>
        implements StatusAction, OnRefreshListener, OnLoadMoreListener {
    /**
     * Data index of the row last opened from the list, or -1 when none is pending. It is static,
     * so every instance shares it. onItemClickBody sets it, and each index-based event in
     * onReceiveEvent clears it after one use.
     */
    public static int lastIndex=-1;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    private BannerViewPager<HomeBannerBean> banner;
    private FloatingActionButton mFloatingView;
    private ConstraintLayout mContentLayout;
    private HintLayout mHintLayout;
    /**
     * Next page to request. It starts at 1, rises after each successful list response and goes
     * back to 1 on pull-to-refresh.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * True when the next list response should replace the rows and false when it should be
     * appended. Only onRefresh and onLoadMore change it after construction.
     */
    private boolean refresh = true;
    private int slideHeight =0;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    /**
     * Today as yyyyMMdd, fixed when the instance is created. It is compared with the stored dates
     * that gate the version check and the advertising dialog.
     */
    private String date = sdf.format(new Date());
    RecommendAdapter recommendAdapter;
    /**
     * The code treats this list and recommendAdapter.getData() as one list. A refresh clears and
     * fills it directly, load-more appends through addData, and the click handlers read rows from
     * either.
     */
    List<HomeRecommendBean.ListBean> listBean = new ArrayList<>();
    private int pageIndex;
    /**
     * First advertising item from getAdvertising, opened by the floating button and the
     * advertising dialog. It stays null until a non-empty advertising response arrives.
     */
    private HomeBannerBean mHomeBannerBean;
    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // These guards apply to the index branches (ADD_COMMENT, ADD_LIKE, DELETE_HOME, SHARE_HOME) only. They drop
        // the event when no item is pending, or when the list has shrunk below the stored index, for
        // example after a refresh returned fewer items.
        int code = message.getCode();
        if ((code == EventCode.ADD_COMMENT || code == EventCode.ADD_LIKE || code == EventCode.DELETE_HOME || code == EventCode.SHARE_HOME)
                && (lastIndex == -1 || lastIndex > listBean.size() - 1)) {
            return;
        }
        // Counts a new comment on the row last opened, then clears lastIndex so a later event
        // can't touch the same row again.
        if (message.getCode() == EventCode.ADD_COMMENT) {
            int commentNum = listBean.get(lastIndex).getArticleCommontNum();
            commentNum++;
            listBean.get(lastIndex).setArticleCommontNum(commentNum);
            recommendAdapter.notifyDataSetChanged();
            lastIndex=-1;
        } else if (message.getCode() == EventCode.ADD_LIKE) {
            // The event data is the new like state as a Boolean, and the count moves one step that
            // way. For example, 5 likes with true gives 6, and with false gives 4.
            int likeNum = listBean.get(lastIndex).getArticleLikeNum();
            listBean.get(lastIndex).setArticleLikeStatus((Boolean) message.getData());
            if ((Boolean) message.getData()) {
                listBean.get(lastIndex).setArticleLikeNum(++likeNum);
            } else {
                listBean.get(lastIndex).setArticleLikeNum(--likeNum);
            }
            recommendAdapter.notifyDataSetChanged();
            lastIndex=-1;
        }else if (message.getCode() == EventCode.DELETE_HOME){
            // deleteItem accounts for the header row when notifying the adapter.
            deleteItem(lastIndex);
            lastIndex=-1;
        }else if (message.getCode() == EventCode.SHARE_HOME) {
            int shareNum = listBean.get(lastIndex).getArticleShareNum();
            listBean.get(lastIndex).setArticleShareNum(++shareNum);
            recommendAdapter.notifyDataSetChanged();
            lastIndex=-1;
        }else if (message.getCode() == EventCode.FOLLOW_STATUS) {
            // Every row whose creator id parses to the followed uid takes the new state. Follows
            // made in this fragment post this same event, so rows by one creator stay in step.
            // Integer.parseInt throws if a creator id isn't numeric.
            FollowBean  mFollowBean= (FollowBean) message.getData();
            for (int i = 0; i <listBean.size() ; i++) {
                if (mFollowBean.getUid()==Integer.parseInt(listBean.get(i).getGetCreator().getCreatorMemberId())){
                    listBean.get(i).setCareState(mFollowBean.getState());
                    recommendAdapter.notifyDataSetChanged();
                }
            }
        }else if (message.getCode() == EventCode.DELETE_COMMENT) {
            // This branch isn't gated by lastIndex. It matches rows by article id and lowers the
            // count on every matching row.
            String articleId = (String) message.getData();
            for (int i = 0; i <listBean.size() ; i++) {
                if (listBean.get(i).getArticleId().equals(articleId)){
                    int commentNum = listBean.get(i).getArticleCommontNum();
                    commentNum--;
                    listBean.get(i).setArticleCommontNum(commentNum);
                    recommendAdapter.notifyDataSetChanged();
                }
            }
        }else if (message.getCode() == EventCode.ADD_SECOND_COMMENT) {
            // Like DELETE_COMMENT, it matches by article id and raises the count on every matching
            // row.
            String articleId = (String) message.getData();
            for (int i = 0; i <listBean.size() ; i++) {
                if (listBean.get(i).getArticleId().equals(articleId)){
                    int commentNum = listBean.get(i).getArticleCommontNum();
                    commentNum++;
                    listBean.get(i).setArticleCommontNum(commentNum);
                    recommendAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_fragment;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mFloatingView =findViewById(R.id.go_top);
        mContentLayout = findViewById(R.id.content_layout);
        mHintLayout = findViewById(R.id.hint_layout);
        // The floating advertising button stays hidden until getAdvertising decides to show it.
        mFloatingView.hide();
        setOnClickListener(mFloatingView);
        // The pulse starts here, while the button is still hidden.
        setAnimation();

    }

    @Override
    protected void initData() {
        // Until the agreement is saved, no startup request runs. They wait for onAgree.
        if(!SharedPreferenceUtils.isAgreement(getAttachActivity())){
            new AgreementDialog.Builder(getAttachActivity()).setListener(new AgreementDialog.OnListener() {
                @Override
                public void onAgree() {
                    // The agreement is saved and AGREE is posted before startup continues, along
                    // the same branch as the already-agreed path below.
                    SharedPreferenceUtils.saveAgreement(getContext(),true);
                    EventBusUtils.post(new EventMessage(EventCode.AGREE));
                    if (!SharedPreferenceUtils.getDate(getAttachActivity()).equals(date)) {
                        checkVersion(date);
                    } else {
                        pushDialog();
                        getArticleList();
                        getBanner();
                    }

                }
            }).show();
        }else {
            // When the stored date differs from today, checkVersion runs and carries on with
            // startup itself. Otherwise the notification prompt, the list and the banner load
            // directly.
            if (!SharedPreferenceUtils.getDate(getAttachActivity()).equals(date)) {
                checkVersion(date);
            } else {
                pushDialog();
                getArticleList();
                getBanner();
            }
        }
        mRefreshLayout.setEnableOverScrollDrag(true);     //是否启用越界拖动（仿苹果效果）
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));

        // The requests above touch recommendAdapter and banner only inside their callbacks. This
        // setup, and the header that creates banner, must be in place before any response is
        // handled.
        recommendAdapter = new RecommendAdapter(R.layout.home_recommend_item, listBean);
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.addHeaderView(getHeaderView());

        recommendAdapter.setOnItemClickListener(new ItemClickListener(this));

        recommendAdapter.setOnItemChildClickListener(new ChildClickListener(this));
        // Registers the push id only for a logged-in user. The response is not used.
        if (isLogin()){
            registerId();
        }

    }

    /**
     * Builds the header above the list: the banner, plus two images that each post event OPEN_BUY_CAR
     * with argument 0 or 1.
     */
    private View getHeaderView(){
        // Inflated with recyclerView as parent but not attached, so it gets RecyclerView layout
        // params. The adapter attaches it as the header.
        View view =getLayoutInflater().inflate(R.layout.home_recommend_head, recyclerView, false);
        banner = view.findViewById(R.id.banner);
        banner.setIndicatorStyle(4);
        banner.setIndicatorSlideMode(4);
        banner.setIndicatorSliderRadius(BannerUtils.dp2px(3), BannerUtils.dp2px(6));
        banner.setIndicatorHeight(BannerUtils.dp2px(6));
        // Passes the fragment lifecycle to the banner and wires a click handler that hands the
        // clicked banner item to BannerUtils.checkLogin.
        banner.setLifecycleRegistry(getLifecycle())
                .setAdapter(new HomeBannerAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView,int position) {
                hc.wancun.com.utils.BannerUtils.checkLogin(getAttachActivity(),banner.getData().get(position));
            }
        })
                .create();
        AppCompatImageView easyBuy_car_img =  view.findViewById(R.id.easy_buy_car_img);
        AppCompatImageView advance_car_img =  view.findViewById(R.id.advance_car_img);
        easyBuy_car_img.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.post(new EventMessage(EventCode.OPEN_BUY_CAR,0));
            }
        });
        advance_car_img.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.post(new EventMessage(EventCode.OPEN_BUY_CAR,1));
            }
        });
        return view;
    }

    /**
     * Requests the current page. On refresh the list is replaced; otherwise the new items are
     * appended, and the footer reports no more data once page reaches the page total.
     */
    private void getArticleList() {
        EasyHttp.post(this).api(new HomeRecommendApi()
                .setPage(page)
                .setIsShow("10")
                .setPagesize(pagesize))
                .request(new HttpCallback<HttpData<HomeRecommendBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<HomeRecommendBean> data) {
                        showComplete();
                        // On refresh the rows are replaced in place and the refresh spinner is
                        // closed.
                        if (refresh) {
                            listBean.clear();
                            listBean.addAll(data.getData().getList());
                            mRefreshLayout.finishRefresh();
                        } else {
                            // Once the server's page total is at or below the page just loaded,
                            // the footer switches to no more data. For example, a total of 3 with
                            // page 3 ends paging, while page 2 still allows more.
                            if (data.getData().getPagenation().getPageTotal() <= page) {
                                recommendAdapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                recommendAdapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        // Both branches end with a full rebind, because the refresh branch changed
                        // listBean without telling the adapter.
                        recommendAdapter.notifyDataSetChanged();
                        // Each success moves on one page. A refresh loads page 1 and leaves page
                        // at 2, so the next load-more asks for page 2.
                        page++;
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    private void getBanner() {
        EasyHttp.post(this).api(new HomeBannerApi().setCategoryId("2"))
                .request(new HttpCallback<HttpData<List<HomeBannerBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<HomeBannerBean>> data) {
                        // Replaces the banner pages with the returned list.
                        banner.refreshData(data.getData());
                    }
                });
    }

    /**
     * Sends the like toggle for an article. The row has already been changed locally by the child
     * click handler, and the response body is not used.
     */
    final void likeComment(String articleId) {
        EasyHttp.post(this).api(new LikeCommentApi().setArticleId(articleId))
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData data) {

                    }
                });
    }
    private void checkVersion(String date) {
        // The attached activity, not the fragment, is passed to EasyHttp.post for this request.
        EasyHttp.post(getAttachActivity()).api(new UpDateVersionApi()
                .setPkg(AppConfig.getPackageName())
                .setVersion(AppConfig.getVersionName()))
                .request(new HttpCallback<HttpData<VersionInfoBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<VersionInfoBean> data) {
                        // There are three outcomes. With no update the feed starts. An optional
                        // update starts the feed and shows the dialog. A forced update shows only
                        // the dialog, so the feed does not load.
                        if (data.getData().getNeedUpdate()) {
                            if (!data.getData().getForcedUpdate()) {
                                // Today is stored only for an optional update. The check then
                                // skips for the rest of the day, while with no update or a forced
                                // one it runs again at the next startup.
                                SharedPreferenceUtils.saveDate(getAttachActivity(), date);
                                pushDialog();
                                getArticleList();
                                getBanner();
                            }
                                // Shown for both optional and forced updates. The forced flag goes
                                // to the dialog.
                                new UpdateDialog.Builder(getAttachActivity())
                                        .setVersionName(data.getData().getVersion())
                                        .setForceUpdate(data.getData().getForcedUpdate())
                                        .setUpdateLog(data.getData().getMessage())
                                        .setDownloadUrl(data.getData().getUrl())
                                        .show();

                        } else {
                            pushDialog();
                            getArticleList();
                            getBanner();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed version check still starts the feed.
                        pushDialog();
                        getArticleList();
                        getBanner();
                    }
                });
    }

    /**
     * Deletes an article on the server and removes the row at index only after success.
     */
    final void deleteArticle(String articleId, int index) {
        EasyHttp.post(this).api(new DeleteStatusApi().setArticleId(articleId))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        // Hides the dialog when the request starts.
                        super.onStart(call);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        // index is the position captured when the share dialog was opened.
                        deleteItem(index);
                        toast("删除成功！");
                    }
                });
    }

    /**
     * Removes the row, then rebinds every row after it so each holds its new position. Rows sit
     * below the header row, so data position 3 is adapter row 4.
     */
    private void deleteItem(int position) {
        recommendAdapter.getData().remove(position);
        recommendAdapter.notifyItemRemoved(position + recommendAdapter.getHeaderLayoutCount());
        // The range covers the rows after the removed one. With one header and 10 rows, removing
        // data row 3 leaves 9, so 6 rows are rebound starting from adapter row 4.
        recommendAdapter.notifyItemRangeChanged(position + recommendAdapter.getHeaderLayoutCount(), recommendAdapter.getData().size() - position);
    }
    /**
     * Reports a share to the server. ShareDialogListener.onShare has already raised the row's
     * count, and the response body is not used.
     */
    final void shareCreate(String articleId) {
        EasyHttp.post(this).api(new ShareNumberApi().setArticleId(articleId))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {

                    }
                });
    }
    private void getAdvertising() {
        // Asks for a single advertising item. Only the first returned item is used.
        EasyHttp.post(this).api(new AdvertisingApi().setNum(1))
                .request(new HttpCallback<HttpData<List<HomeBannerBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<HomeBannerBean>> data) {
                        // A null or empty response does nothing, so the floating button stays
                        // hidden.
                        if (data.getData() != null) {
                            if (data.getData().size() > 0) {
                                mHomeBannerBean =data.getData().get(0);
                                GlideApp.with(getAttachActivity())
                                        .load(data.getData().get(0).getBannerSuspension())
                                        .into(mFloatingView);
                                // The advertising dialog appears once per stored day. The button
                                // shows when the dialog is dismissed, and on a later startup that
                                // day it shows at once.
                                if (!SharedPreferenceUtils.getAdDate(getAttachActivity()).equals(date)) {
                                    new AnniversaryDialog.Builder(getAttachActivity())
                                            .setImage(data.getData().get(0).getImgUrl())
                                            .addOnDismissListener(new BaseDialog.OnDismissListener() {
                                                @Override
                                                public void onDismiss(BaseDialog dialog) {
                                                    mFloatingView.show();
                                                }
                                            })
                                            .setListener(new AnniversaryDialog.OnListener() {
                                                @Override
                                                public void onClick() {
                                                    hc.wancun.com.utils.BannerUtils.checkLogin(getAttachActivity(),mHomeBannerBean);
                                                }
                                            })
                                            .show();
                                    // The date is saved right after the dialog is shown, not when
                                    // it is closed.
                                    SharedPreferenceUtils.saveAdDate(getAttachActivity(), date);
                                } else {
                                    mFloatingView.show();
                                }
                            }


                        }


                    }
                });
    }

    @Override
    public void onClick(View view){
        // The floating button opens the same advertising item as the dialog, through the login
        // check.
        if (view==mFloatingView){
            hc.wancun.com.utils.BannerUtils.checkLogin(getAttachActivity(), mHomeBannerBean);
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so the response replaces the list. The banner is reloaded as well.
        page = 1;
        refresh = true;
        getArticleList();
        getBanner();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Continues from the page left by the last successful list response.
        refresh = false;
        getArticleList();
    }

    @Override
    public void onStart(Call call) {
        // Hides the dialog when a request starts.
        super.onStart(call);
        hideDialog();
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        // The retry repeats the version check when today's date isn't stored, and otherwise
        // reloads the list and banner. It does not show the notification prompt again.
        showError(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          if (!SharedPreferenceUtils.getDate(getAttachActivity()).equals(date)) {
                              checkVersion(date);

                          } else {
                              getArticleList();
                              getBanner();


                          }
                      }
                  }
        );
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
    private void setAnimation() {
        // Scales between 100% and 110% around the view's centre. Each leg takes 350 ms and
        // reverses forever, so one full pulse lasts 700 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(350);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        mFloatingView.startAnimation(scaleAnimation);
    }

    /**
     * Decides whether to prompt for notifications and then moves on to advertising. With
     * notifications on, advertising loads at once.
     */
    private void pushDialog() {
        boolean isEnable = NotificationManagerCompat.from(getAttachActivity()).areNotificationsEnabled();
        if (!isEnable) {
            // When a prompt date is stored and TimeUtil.isLatestWeek accepts it against now, the
            // prompt is skipped and advertising loads directly.
            if (SharedPreferenceUtils.getNoticeDate(getAttachActivity()) != null) {
                boolean isLatestWeek = TimeUtil.isLatestWeek(SharedPreferenceUtils.getNoticeDate(getAttachActivity()), new Date());
                if (isLatestWeek) {
                    getAdvertising();
                    return;
                }
            }
            // Today is stored as yyyy-MM-dd before the prompt shows. That is the date the weekly
            // check above reads later.
            SharedPreferenceUtils.saveNoticeDate(getAttachActivity(), TimeUtil.ConverToString(new Date(), "yyyy-MM-dd"));
            new PushDialog.Builder(getAttachActivity()).addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    // Advertising loads only after the prompt closes, so its dialog doesn't open
                    // on top of the prompt.
                    getAdvertising();
                }
            }).setListener(new PushDialog.OnListener() {
                @Override
                public void onConfirm() {
                    // Tries the app notification settings screen first. If starting it throws, the
                    // app details settings screen for the package opens instead.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppConfig.getPackageName());
                        intent.putExtra("android.intent.extra.CHANNEL_ID", getAttachActivity().getApplicationInfo().uid);
                        intent.putExtra("app_package", AppConfig.getPackageName());
                        intent.putExtra("app_uid", getAttachActivity().getApplicationInfo().uid);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", AppConfig.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                    }
                }
            }).show();
        } else {
            getAdvertising();
        }

    }
    private void registerId() {
        // Sends JPushIdApi without setting any fields on it. The response is not used.
        EasyHttp.post(this).api(new JPushIdApi())
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                    }
                });
    }

    /**
     * Follows the creator and updates the row at position. It then posts FOLLOW_STATUS with memberCareId
     * as uid, so onReceiveEvent syncs every row by that creator, in this fragment as well.
     * memberCareId must parse as an int.
     */
    final void follow(String memberCareId, int position) {
        EasyHttp.post(this).api(new FollowApi().setMemberCareId(memberCareId).setCareType(1))
                .request(new HttpCallback<HttpData<FollowBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<FollowBean> data) {
                        // The row takes the state returned by the server, not a local toggle.
                        listBean.get(position).setCareState(data.getData().getState());
                        recommendAdapter.notifyDataSetChanged();
                        FollowBean followBean  =data.getData();
                        // uid is copied from memberCareId, so receivers can match rows by creator
                        // id.
                        followBean.setUid(Integer.parseInt(memberCareId));
                        EventBusUtils.post(new EventMessage(EventCode.FOLLOW_STATUS,followBean));


                    }
                });
    }

    /**
     * Opens the detail screen for a tapped row, after a repeat-click check. It holds the fragment
     * so the static helpers can reach its list and adapter.
     */
    static class ItemClickListener implements BaseQuickAdapter.OnItemClickListener  {
        /**
         * The SingleClick annotation of onItemClick, looked up by reflection on first use and
         * shared by all instances.
         */
        private static Annotation cachedAnnotation;
        /**
         * Static description of onItemClick, built once in the static initializer and reused for
         * every join point.
         */
        private static JoinPoint.StaticPart staticPart;
        final RecommendFragment fragment;

        static {
            preClinit();
        }

        private static void preClinit() {
            // Describes onItemClick by name, declaring type, parameter types and parameter names
            // for the join point.
            Factory factory = new Factory("RecommendFragment.java", ItemClickListener.class);
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemClick", "hc.wancun.com.ui.fragment.RecommendFragment$ItemClickListener",
                    "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                    "void"), 271);
        }

        ItemClickListener(RecommendFragment fragment) {
            this.fragment = fragment;
        }

        @SingleClick
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            try {
                // Packs the three arguments, with the position boxed, into a join point. The
                // advice reads the clicked view back from it.
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this,
                        new Object[]{adapter, view, Conversions.intObject(position)});
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
                Annotation annotation = cachedAnnotation;
                // The lookup runs only while the cache is empty.
                if (annotation == null) {
                    annotation = ItemClickListener.class
                            .getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class)
                            .getAnnotation(SingleClick.class);
                    cachedAnnotation = annotation;
                }
                onItemClickAdvice(this, adapter, view, position, joinPoint, aspect, proceedingJoinPoint,
                        (SingleClick) annotation);
            } catch (Throwable throwable) {
                // Any throwable, checked ones included, is rethrown unchanged through sneakyThrow.
                throw sneakyThrow(throwable);
            }
        }

        // Ignores a click on the same view that follows the previous one within the annotated interval
        private static final void onItemClickAdvice(ItemClickListener listener, BaseQuickAdapter adapter, View view,
                int position, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint,
                SingleClick clickBehavior) {
            Object[] args = proceedingJoinPoint.getArgs();
            View clickedView = null;
            // Takes the last View among the arguments. Here that is the view argument.
            for (Object arg : args) {
                if (arg instanceof View) {
                    clickedView = (View) arg;
                }
            }
            // Without a view there is no id to compare, so the click is dropped.
            if (clickedView == null) {
                return;
            }
            long timeMillis = Calendar.getInstance().getTimeInMillis();
            // For example, with an annotated interval of 500 ms and a last click at 1000 ms on the
            // same id, a click at 1300 ms is dropped, but a click on another id goes through.
            if (timeMillis
                    - SingleClickAspect.getLastTime(aspect)
                    < clickBehavior.value() && clickedView.getId()
                    == SingleClickAspect.getLastId(aspect)) {
                Log.i("SingleClick", "发生快速点击");
                return;
            }
            // The time and id live on the aspect instance from aspectOf, so the last click
            // recorded there may come from any handler that uses it.
            SingleClickAspect.setLastTime(aspect,
                    timeMillis);
            SingleClickAspect.setLastId(aspect,
                    clickedView.getId());
            onItemClickBody(listener, adapter, view, position, proceedingJoinPoint);
        }

        private static final void onItemClickBody(ItemClickListener listener, BaseQuickAdapter adapter, View view,
                int position, JoinPoint joinPoint) {
            // Stores the row index so the like, comment, share and delete events posted later
            // update this row.
            RecommendFragment.lastIndex = position;
            ArticleDetailIntentBean articleDetailIntentBean = new ArticleDetailIntentBean();
            articleDetailIntentBean.setIndex(0);
            articleDetailIntentBean.setObjId(listener.fragment.listBean.get(position).getGetCreator().getCreatorMemberId());
            articleDetailIntentBean.setId(listener.fragment.listBean.get(position).getArticleId());
            articleDetailIntentBean.setType(listener.fragment.listBean.get(position).getType());
            articleDetailIntentBean.setTitle(listener.fragment.listBean.get(position).getTitle());
            articleDetailIntentBean.setVideoImage(listener.fragment.listBean.get(position).getVideoImg());
            articleDetailIntentBean.setVideoUrl(listener.fragment.listBean.get(position).getVideoUrl());

            articleDetailIntentBean.setUserName(listener.fragment.listBean.get(position).getGetCreator().getMemberInfo().getMemberNickName());
            articleDetailIntentBean.setUserAvatar(listener.fragment.listBean.get(position).getGetCreator().getMemberInfo().getMemberAvatar());
            articleDetailIntentBean.setCreate(listener.fragment.recommendAdapter.getData().get(position).getCreatedAt());
            articleDetailIntentBean.setImageList(listener.fragment.recommendAdapter.getData().get(position).getImgList() != null ? listener.fragment.recommendAdapter.getData().get(position).getImgList() : new ArrayList<>());
            // An article type of 1 opens the article detail with a shared-element transition. Any
            // other type opens the status detail by article id.
            if (listener.fragment.listBean.get(position).getArticleType()==1){
                if (listener.fragment.listBean.get(position).getType() == ArticleType.TEXT_IMAGE) {
                    // Type 10 uses the first image, or an empty name when there is none.
                    Pair imagePair = Pair.create((AppCompatImageView) view.findViewById(R.id.image_item), articleDetailIntentBean.getImageList().isEmpty() ? "" : articleDetailIntentBean.getImageList().get(0));
                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(listener.fragment.getAttachActivity(), imagePair);
                    ArticleDetailActivity.start(listener.fragment.getAttachActivity(), articleDetailIntentBean, activityOptionsCompat);
                } else {
                    // A video row shares the player view and the play icon. The icon's name is the
                    // cover URL plus "1", which keeps the two names different.
                    Pair imagePair = Pair.create((AppCompatImageView) view.findViewById(R.id.video_player), listener.fragment.listBean.get(position).getVideoImg());
                    Pair playPair = Pair.create((AppCompatImageView) view.findViewById(R.id.play_icon), listener.fragment.listBean.get(position).getVideoImg() + "1");
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(
                                    listener.fragment.getAttachActivity(),
                                    imagePair, playPair);
                    ArticleDetailActivity.start(listener.fragment.getAttachActivity(), articleDetailIntentBean, options);

                }
            }else {
                StatusDetailActivity.start(listener.fragment.getAttachActivity(),listener.fragment.listBean.get(position).getArticleId());
            }
        }

        /**
         * T is inferred as RuntimeException at the call site, so the cast goes unchecked and the
         * original throwable is thrown as is. The return type lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Handles taps on views inside a row, after the same repeat-click check as ItemClickListener.
     * The view's tag selects the action.
     */
    static class ChildClickListener implements BaseQuickAdapter.OnItemChildClickListener  {
        private static Annotation cachedAnnotation;
        private static JoinPoint.StaticPart staticPart;
        final RecommendFragment fragment;

        static {
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("RecommendFragment.java", ChildClickListener.class);
            // Describes onItemChildClick by name, declaring type, parameter types and parameter
            // names for the join point.
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemChildClick", "hc.wancun.com.ui.fragment.RecommendFragment$ChildClickListener",
                    "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                    "void"), 308);
        }

        ChildClickListener(RecommendFragment fragment) {
            this.fragment = fragment;
        }

        @SingleClick
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            try {
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this,
                        new Object[]{adapter, view, Conversions.intObject(position)});
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
                Annotation annotation = cachedAnnotation;
                if (annotation == null) {
                    annotation = ChildClickListener.class
                            .getDeclaredMethod("onItemChildClick", BaseQuickAdapter.class, View.class, int.class)
                            .getAnnotation(SingleClick.class);
                    cachedAnnotation = annotation;
                }
                // Same SingleClick flow as onItemClick in ItemClickListener.
                onItemChildClickAdvice(this, adapter, view, position, joinPoint, aspect, proceedingJoinPoint,
                        (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // Ignores a click on the same view that follows the previous one within the annotated interval
        private static final void onItemChildClickAdvice(ChildClickListener listener, BaseQuickAdapter adapter,
                View view, int position, JoinPoint joinPoint, SingleClickAspect aspect,
                ProceedingJoinPoint proceedingJoinPoint, SingleClick clickBehavior) {
            Object[] args = proceedingJoinPoint.getArgs();
            View clickedView = null;
            for (Object arg : args) {
                if (arg instanceof View) {
                    clickedView = (View) arg;
                }
            }
            if (clickedView == null) {
                return;
            }
            long timeMillis = Calendar.getInstance().getTimeInMillis();
            if (timeMillis
                    - SingleClickAspect.getLastTime(aspect)
                    < clickBehavior.value() && clickedView.getId()
                    == SingleClickAspect.getLastId(aspect)) {
                Log.i("SingleClick", "发生快速点击");
                return;
            }
            SingleClickAspect.setLastTime(aspect,
                    timeMillis);
            SingleClickAspect.setLastId(aspect,
                    clickedView.getId());
            onItemChildClickBody(listener, adapter, view, position, proceedingJoinPoint);
        }

        private static final void onItemChildClickBody(ChildClickListener listener, BaseQuickAdapter adapter, View view,
                int position, JoinPoint joinPoint) {
            // The adapter must set an Integer tag on each clickable child view. 0 likes, 1 shares,
            // 2 opens the author page and 3 follows, and any other value does nothing.
            int action = (Integer) view.getTag();
            if (action == 0) {
                // A logged-out user is sent to login and the row is left unchanged.
                if (!listener.fragment.isLogin()){
                    listener.fragment.getAttachActivity().initLogin();
                    return;
                }
                // The like state flips locally before the request, and the count follows it. For
                // example, 7 likes with the state becoming true gives 8. likeComment then tells
                // the server.
                listener.fragment.listBean.get(position).setArticleLikeStatus(!listener.fragment.listBean.get(position).getArticleLikeStatus());
                int likeNum = listener.fragment.listBean.get(position).getArticleLikeNum();
                if (listener.fragment.listBean.get(position).getArticleLikeStatus()) {
                    listener.fragment.listBean.get(position).setArticleLikeNum(++likeNum);
                } else {
                    listener.fragment.listBean.get(position).setArticleLikeNum(--likeNum);
                }
                listener.fragment.recommendAdapter.notifyDataSetChanged();
                listener.fragment.likeComment( listener.fragment.listBean.get(position).getArticleId());

            } else if (action == 1) {
                // Only status 10 can be shared. Any other status shows a toast saying the content
                // is still under review.
                if (listener.fragment.listBean.get(position).getStatus() != 10) {
                    listener.fragment.toast("内容审核中，请通过后再操作");
                    return;
                }
                // A text-image row shares its first image, or an empty string when it has none.
                // Other types share the video cover.
                String shareImg = "";
                if (listener.fragment.listBean.get(position).getType() == ArticleType.TEXT_IMAGE) {
                    if (listener.fragment.listBean.get(position).getImgList() != null && listener.fragment.listBean.get(position).getImgList().size() > 0) {
                        shareImg = listener.fragment.listBean.get(position).getImgList().get(0);
                    }
                } else {
                    shareImg = listener.fragment.listBean.get(position).getVideoImg();
                }
                new ShareDialog.Builder(listener.fragment.getAttachActivity())
                        .setShareTitle(listener.fragment.listBean.get(position).getArticleType()==1?listener.fragment.listBean.get(position).getTitle():listener.fragment.listBean.get(position).getDescription())
                        .setShareDescription(listener.fragment.listBean.get(position).getArticleType()==1?listener.fragment.listBean.get(position).getDescription():"@"+listener.fragment.listBean.get(position).getGetCreator().getMemberInfo().getMemberNickName()+"给你分享了一条精彩动态。快来看！")
                        .setShareImg(shareImg.contains("?")?shareImg+"&imageView2/1/w/200/h/200":shareImg+"?imageView2/1/w/200/h/200")
                        .setShareUrl(ReleaseServer.getShareUrl()+listener.fragment.listBean.get(position).getArticleId())
                        .setListener(new ShareDialogListener(listener, position))
                        .show();

            } else if (action == 2) {
                UserPageActivity.start(listener.fragment.getAttachActivity(),listener.fragment.listBean.get(position).getGetCreator().getMemberInfo().getMemberId());
            } else if (action == 3) {
                // Follows the row's creator. follow updates this row and posts FOLLOW_STATUS so
                // other rows by the same creator update too.
                listener.fragment.follow(listener.fragment.listBean.get(position).getGetCreator().getCreatorMemberId(), position);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Acts on the share dialog's delete and share buttons for one row. position is fixed when the
     * dialog opens, so it reads whatever row holds that index when a button is pressed.
     */
    static class ShareDialogListener implements ShareDialog.OnListener {
        final ChildClickListener clickListener;
        final int position;

        ShareDialogListener(ChildClickListener clickListener, int position) {
            this.clickListener = clickListener;
            this.position = position;
        }

        @Override
        public void onDelete() {
            // Removes the row only after the server confirms the delete.
            clickListener.fragment.deleteArticle(clickListener.fragment.listBean.get(position).getArticleId(), position);
        }

        @Override
        public void onShare() {
            // Raises the share count locally, then reports the share to the server through
            // shareCreate.
            int shareNum = clickListener.fragment.listBean.get(position).getArticleShareNum();
            clickListener.fragment.listBean.get(position).setArticleShareNum(++shareNum);
            clickListener.fragment.recommendAdapter.notifyDataSetChanged();
            clickListener.fragment.shareCreate(clickListener.fragment.listBean.get(position).getArticleId());
        }
    }
}
