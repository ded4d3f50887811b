/*
 * Shows a paged feed of followed posts (requested with isFollow "1", ten per page) in a
 * RecyclerView inside a pull-to-refresh layout, and keeps its rows in step with actions taken here
 * and in other screens. getArticleList fills listBean, which backs RecommendAdapter: onRefresh
 * resets page to 1 and replaces the list, onLoadMore appends the next page, and each success
 * advances page. A row click opens a detail screen and stores the row in the static lastIndex, so
 * later EventBus events (comment, like, share, delete) can patch that row. Child views dispatch on
 * their integer tag to like, share, open the author's page or follow, and each updates the row
 * locally and posts to the server. onResume loads the first page when logged in and nothing is
 * loaded yet; when logged out it resets paging and shows a login prompt.
 */
package hc.wancun.com.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hc.wancun.com.R;
import hc.wancun.com.action.StatusAction;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.DeleteStatusApi;
import hc.wancun.com.http.request.FollowApi;
import hc.wancun.com.http.request.HomeRecommendApi;
import hc.wancun.com.http.request.LikeCommentApi;
import hc.wancun.com.http.request.ShareNumberApi;
import hc.wancun.com.http.response.ArticleDetailIntentBean;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.FollowBean;
import hc.wancun.com.http.response.HomeRecommendBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.type.ArticleType;
import hc.wancun.com.type.UploadType;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.StatusDetailActivity;
import hc.wancun.com.ui.activity.user.UserPageActivity;
import hc.wancun.com.ui.adapter.RecommendAdapter;
import hc.wancun.com.ui.dialog.ShareDialog;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.widget.HintLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The fragment implements both SmartRefresh listeners itself, so initData registers this instance
 * for pull-to-refresh and load-more.
 */
@SuppressLint("NonConstantResourceId")
public final class LikeFragment extends MyFragment<MyActivity> implements StatusAction, UploadType, OnRefreshListener, OnLoadMoreListener {

    public static LikeFragment newInstance() {
        return new LikeFragment();
    }

    private HintLayout mHintLayout;
    private FloatingActionButton mFloatingView;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private ConstraintLayout mContentLayout;
    private ViewFlipper mViewFlipper;
    private AppCompatImageView mPlayIcon;

    private AppCompatImageView mUploadImg;
    private AppCompatTextView mSendMessage;
    private AppCompatImageView mSendLoading;
    private AppCompatTextView mSendAgain;
    private AppCompatTextView mSendCancel;

    private ConstraintLayout mUploadLayout;
    private AppCompatTextView mProgressTv;

    private int pageIndex;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh or logout, and is incremented
     * after every successful load, so after the first load it is already 2.
     */
    private int page = 1;
    /**
     * Rows requested per page.
     */
    private int pagesize = 10;
    /**
     * Chooses how a response is applied: true replaces listBean, false appends through the
     * adapter. It is set by onRefresh, onLoadMore and the logged-out branch of onResume.
     */
    private boolean refresh = true;


    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Codes ADD_COMMENT, ADD_LIKE, DELETE_HOME and SHARE_HOME act on the row stored in lastIndex and do
        // nothing when it is -1.
        if (event.getCode() == EventCode.ADD_COMMENT) {
            if (lastIndex == -1) {
                return;
            }

            int number = listBean.get(lastIndex).getArticleCommontNum();
            listBean.get(lastIndex).setArticleCommontNum(number + 1);
            mRecommendAdapter.notifyDataSetChanged();
            // Clearing lastIndex makes a repeated event of any of these codes do nothing until
            // another row is clicked.
            lastIndex = -1;
        } else if (event.getCode() == EventCode.ADD_LIKE) {
            if (lastIndex == -1) {
                return;
            }

            int number = listBean.get(lastIndex).getArticleLikeNum();
            // The event carries the new like state as a Boolean, and the count moves by one in the
            // matching direction: a count of 7 becomes 8 when liked and 6 when unliked.
            listBean.get(lastIndex).setArticleLikeStatus((Boolean) event.getData());
            if ((Boolean) event.getData()) {
                listBean.get(lastIndex).setArticleLikeNum(number + 1);
            } else {
                listBean.get(lastIndex).setArticleLikeNum(number - 1);
            }

            mRecommendAdapter.notifyDataSetChanged();
            lastIndex = -1;
        } else if (event.getCode() == EventCode.DELETE_HOME) {
            if (lastIndex == -1) {
                return;
            }
            // Removes the remembered row from the list and the adapter.
            deleteItem(lastIndex);
            lastIndex = -1;
        } else if (event.getCode() == EventCode.SHARE_HOME) {
            if (lastIndex == -1) {
                return;
            }

            int number = listBean.get(lastIndex).getArticleShareNum();
            listBean.get(lastIndex).setArticleShareNum(number + 1);
            // Only the shared row is rebound here, while the other branches refresh the whole
            // list.
            mRecommendAdapter.notifyItemChanged(lastIndex);
            lastIndex = -1;
        } else if (event.getCode() == EventCode.FOLLOW_STATUS) {

            // The data is a FollowBean whose uid was set by the sender. Every row by that creator
            // takes the new care state, not just the clicked one.
            FollowBean followBean = (FollowBean) event.getData();

            for (int i = 0; i < listBean.size(); i++) {
                // Creator ids are strings and are parsed for comparison; a non-numeric id throws
                // NumberFormatException. The fragment also receives the FOLLOW_STATUS event that its own
                // follow() posts, which reapplies the same state.
                if (followBean.getUid() == Integer.parseInt(listBean.get(i).getGetCreator().getCreatorMemberId())) {
                    listBean.get(i).setCareState(followBean.getState());
                    mRecommendAdapter.notifyDataSetChanged();
                }
            }
        } else if (event.getCode() == EventCode.DELETE_COMMENT) {

            // The data is an article id string, and each row with that id loses one comment from
            // its count.
            String id = (String) event.getData();

            for (int i = 0; i < listBean.size(); i++) {
                if (listBean.get(i).getArticleId().equals(id)) {
                    int number = listBean.get(i).getArticleCommontNum();
                    listBean.get(i).setArticleCommontNum(number - 1);
                    mRecommendAdapter.notifyDataSetChanged();
                }
            }
        } else if (event.getCode() == EventCode.ADD_SECOND_COMMENT) {

            // The data is an article id string, and each row with that id gains one comment.
            String id = (String) event.getData();

            for (int i = 0; i < listBean.size(); i++) {
                if (listBean.get(i).getArticleId().equals(id)) {
                    int number = listBean.get(i).getArticleCommontNum();
                    listBean.get(i).setArticleCommontNum(number + 1);
                    mRecommendAdapter.notifyDataSetChanged();
                }
            }
        } else if (event.getCode() == EventCode.LOGIN) {
            // Reloads with the current page and refresh values. After a logout, onResume has set
            // them to 1 and true, so this fetches the first page and replaces the list.
            getArticleList(true);
        }
    }

    /**
     * Posts HomeRecommendApi for the current page and applies the result according to refresh.
     * Pull-to-refresh and load-more pass isShowLoading false, because the layout shows its own
     * indicator.
     */
    private void getArticleList(boolean isShowLoading) {
        EasyHttp.post(this)
                .api(new HomeRecommendApi().setPage(page).setIsFollow("1").setPagesize(pagesize))
                .request(new HttpCallback<HttpData<HomeRecommendBean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        // hideDialog runs right after super.onStart when no loading dialog is
                        // wanted.
                        if (!isShowLoading) {
                            hideDialog();
                        }
                    }

                    @Override
                    public void onSucceed(HttpData<HomeRecommendBean> result) {
                        showComplete();
                        if (refresh) {
                            // A refresh discards every row, including rows added by earlier
                            // load-more pages.
                            listBean.clear();

                            listBean.addAll(result.getData().getList());
                            mRefreshLayout.finishRefresh();
                            if (listBean.size() == 0) {
                                // An empty first page replaces the list with the empty-state hint.
                                showLayout(getDrawable(R.drawable.empty_message_icon), "还没有关注的内容，快去「豪生活」看看吧~", null);
                            } else {
                                showComplete();
                            }
                        } else {
                            // When the page just loaded reaches or passes the total page count,
                            // the footer switches to its no-more-data state.
                            if (result.getData().getPagenation().getPageTotal() <= page) {
                                // With pageTotal 3, for example, loading page 3 appends its rows
                                // and disables further load-more, while loading page 2 appends and
                                // leaves load-more enabled.
                                mRecommendAdapter.addData(result.getData().getList());
                                mRefreshLayout.finishLoadMoreWithNoMoreData();

                            } else {
                                mRecommendAdapter.addData(result.getData().getList());
                                mRefreshLayout.finishLoadMore();
                            }
                        }

                        mRecommendAdapter.notifyDataSetChanged();
                        // Advanced on every success, whether refreshing or appending, so the next
                        // onLoadMore asks for the following page. A failed request leaves page
                        // unchanged, so the same page is requested again.
                        page++;
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Runs after success or failure, so the refresh and load-more indicators
                        // stop even when the request fails.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }


    @Override
    protected void initView() {
        mFloatingView = findViewById(R.id.go_top);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mContentLayout = findViewById(R.id.content_layout);
        mHintLayout = findViewById(R.id.hint_layout);

        mUploadLayout = findViewById(R.id.upload_layout);
        mViewFlipper = findViewById(R.id.view_flipper);
        mPlayIcon = findViewById(R.id.play_icon);
        mUploadImg = findViewById(R.id.upload_img);
        // Clicks on go_top are routed to onClick.
        setOnClickListener(R.id.go_top);
    }

    /**
     * Backing list handed to RecommendAdapter. Every click and event handler reads rows from it by
     * adapter position.
     */
    List<HomeRecommendBean.ListBean> listBean = new ArrayList<>();
    RecommendAdapter mRecommendAdapter;

    @Override
    protected void initData() {
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The adapter binds home_recommend_item rows from listBean.
        mRecommendAdapter = new RecommendAdapter(R.layout.home_recommend_item, listBean);
        mRecyclerView.setAdapter(mRecommendAdapter);

        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Stored so that events posted while the detail screen is open update this row
                // when they arrive.
                lastIndex = position;
                ArticleDetailIntentBean bean = new ArticleDetailIntentBean();
                bean.setIndex(0);
                bean.setObjId(listBean.get(position).getGetCreator().getCreatorMemberId());
                bean.setId(listBean.get(position).getArticleId());
                bean.setType(listBean.get(position).getType());
                bean.setTitle(listBean.get(position).getTitle());
                bean.setVideoImage(listBean.get(position).getVideoImg());
                bean.setVideoUrl(listBean.get(position).getVideoUrl());
                bean.setUserName(listBean.get(position).getGetCreator().getMemberInfo().getMemberNickName());
                bean.setUserAvatar(listBean.get(position).getGetCreator().getMemberInfo().getMemberAvatar());
                bean.setCreate(listBean.get(position).getCreatedAt());
                // A null image list becomes an empty list, so the transition-name check below can
                // call isEmpty.
                bean.setImageList(listBean.get(position).getImgList() != null ? listBean.get(position).getImgList() : new ArrayList<>());

                // An articleType of 1 opens ArticleDetailActivity with a shared-element
                // transition. Any other value opens StatusDetailActivity with only the article id.
                if (listBean.get(position).getArticleType() == 1) {
                    if (listBean.get(position).getType() == ArticleType.TEXT_IMAGE) {
                        // Type 10 uses the first image URL as the transition name, or an empty
                        // name when the row has no images.
                        Pair<View, String> pair1 = Pair.create(view.findViewById(R.id.image_item), bean.getImageList().isEmpty() ? "" : bean.getImageList().get(0));
                        ActivityOptionsCompat a = ActivityOptionsCompat.makeSceneTransitionAnimation(getAttachActivity(), pair1);
                        ArticleDetailActivity.start(getAttachActivity(), bean, a);
                    } else {
                        // Video posts share the player view, named after the cover image URL.
                        Pair<View, String> pair1 = Pair.create(view.findViewById(R.id.video_player), listBean.get(position).getVideoImg());
                        // The play icon needs a transition name distinct from the cover image
                        Pair<View, String> pair2 = Pair.create(view.findViewById(R.id.play_icon), listBean.get(position).getVideoImg() + "1");
                        ActivityOptionsCompat a = ActivityOptionsCompat.makeSceneTransitionAnimation(getAttachActivity(), pair1, pair2);
                        ArticleDetailActivity.start(getAttachActivity(), bean, a);
                    }
                } else {
                    StatusDetailActivity.start(getAttachActivity(), listBean.get(position).getArticleId());
                }

            }
        });

        mRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Child views carry an Integer tag: 0 is like, 1 is share, 2 is the author page
                // and 3 is follow. A null tag throws when it is unboxed.
                int action = (int) view.getTag();

                if (action == 0) {
                    // A logged-out user is sent to login, and the row stays unchanged.
                    if (!isLogin() ) {
                        getAttachActivity().initLogin();
                        return;
                    }
                    // The like state is toggled and its count adjusted before likeComment is sent.
                    // The reply is not used to correct the row.
                    listBean.get(position).setArticleLikeStatus(!listBean.get(position).getArticleLikeStatus());
                    int number = listBean.get(position).getArticleLikeNum();
                    if (listBean.get(position).getArticleLikeStatus()) {
                        listBean.get(position).setArticleLikeNum(number + 1);
                    } else {
                        listBean.get(position).setArticleLikeNum(number - 1);
                    }
                    mRecommendAdapter.notifyDataSetChanged();
                    likeComment(listBean.get(position).getArticleId());
                } else if (action == 1) {
                    // Sharing is allowed only for rows with status 10. Any other status shows an
                    // under-review toast and stops here.
                    if (listBean.get(position).getStatus()!=10){
                        toast("内容审核中，请通过后再操作");
                        return;
                    }

                    // The share card image is the first image of an image-text post, or the video
                    // cover otherwise. It stays empty when an image post has no images.
                    String url = "";
                    if (listBean.get(position).getType() == ArticleType.TEXT_IMAGE) {
                        if (listBean.get(position).getImgList() != null && listBean.get(position).getImgList().size() > 0) {
                            url = listBean.get(position).getImgList().get(0);
                        }
                    } else {
                        url = listBean.get(position).getVideoImg();
                    }

                    // The thumbnail suffix is joined with & when the URL already has a query and
                    // with ? otherwise. For example, a.jpg becomes a.jpg?imageView2/1/w/200/h/200,
                    // and a.jpg?v=2 becomes a.jpg?v=2&imageView2/1/w/200/h/200.
                    ShareDialog.Builder builder = new ShareDialog.Builder(getAttachActivity())
                            .setShareTitle(listBean.get(position).getDescription())
                            .setShareDescription("@" + listBean.get(position).getGetCreator().getMemberInfo().getMemberNickName() + " 给你分享了一条精彩动态，快来看！")
                            .setShareUrl(ReleaseServer.getShareUrl() + listBean.get(position).getArticleId())
                            .setShareImg(url.contains("?") ? url + "&imageView2/1/w/200/h/200" : url + "?imageView2/1/w/200/h/200")
                            .setListener(new ShareDialog.OnListener() {

                                @Override
                                public void onDelete() {
                                    // Uses the position captured when the dialog was opened.
                                    deleteArticle(listBean.get(position).getArticleId(), position);
                                }

                                @Override
                                public void onShare() {
                                    // The share count is raised locally before shareCreate reports
                                    // it to the server.
                                    int number = listBean.get(position).getArticleShareNum();
                                    listBean.get(position).setArticleShareNum(number + 1);
                                    mRecommendAdapter.notifyDataSetChanged();
                                    shareCreate(listBean.get(position).getArticleId());
                                }
                            });

                    builder.show();
                } else if (action == 2) {
                    // Opens the author page with the member id from memberInfo, while follow uses
                    // creatorMemberId.
                    UserPageActivity.start(getAttachActivity(), listBean.get(position).getGetCreator().getMemberInfo().getMemberId());
                } else if (action == 3) {
                    follow(listBean.get(position).getGetCreator().getCreatorMemberId(), position);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // slideHeight is a running total of vertical scroll: scrolling down 300 and back
                // up 100 leaves 200. The button appears once this total reaches the content
                // layout's height.
                slideHeight += dy;
                if (slideHeight >= mContentLayout.getHeight()) {
                    mFloatingView.show();
                } else {
                    mFloatingView.hide();
                }
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.go_top) {
            // The smooth scroll reports negative dy values, which bring slideHeight back down and
            // keep the button hidden near the top.
            mRecyclerView.smoothScrollToPosition(0);
            mFloatingView.hide();
        }
    }

    private int slideHeight = 0;


    @Override
    public void onResume() {
        super.onResume();

        if (isLogin()) {
            // A page of 1 means nothing has loaded since start, refresh or logout, so returning to
            // the fragment after a load does not fetch again.
            if (page == 1) {
                getArticleList(true);
            }
        } else {
            // When logged out, paging and the stored row are reset so that the next LOGIN event
            // reloads from page 1. The hint offers a login action.
            page = 1;
            refresh = true;
            lastIndex = -1;
            showLayout(getDrawable(R.drawable.empty_message_icon), "去登录", new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    getAttachActivity().initLogin();
                }
            });
        }
    }

    /**
     * Static, so it is shared by every LikeFragment instance. A value of -1 means no row is
     * pending. Item clicks set it, and the first matching event clears it.
     */
    public static int lastIndex = -1;

    final void likeComment(String id) {
        // Reports a like toggle for the article. The empty onSucceed leaves the local row as it
        // was already set.
        EasyHttp.post(this)
                .api(new LikeCommentApi().setArticleId(id))
                .request(new HttpCallback<HttpData>(this) {

                    @Override
                    public void onSucceed(HttpData result) {

                    }
                });
    }

    final void deleteArticle(String id, int position) {
        EasyHttp.post(this)
                .api(new DeleteStatusApi().setArticleId(id))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        // Deletion runs without the loading dialog.
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {
                        // Removes the row at the position captured when the share dialog was
                        // opened.
                        deleteItem(position);
                        toast("删除成功！");
                    }
                });
    }

    private void deleteItem(int position) {
        // notifyItemRemoved animates the removal, and the range change rebinds the rows below with
        // their new positions. For example, with 5 rows, deleting position 1 leaves 4 and rebinds
        // positions 1 to 3.
        mRecommendAdapter.getData().remove(position);
        mRecommendAdapter.notifyItemRemoved(position);
        mRecommendAdapter.notifyItemRangeChanged(position, mRecommendAdapter.getData().size() - position);
    }

    final void shareCreate(String id) {
        EasyHttp.post(this)
                .api(new ShareNumberApi().setArticleId(id))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        // The share count update runs in the background without the loading
                        // dialog, and its reply is ignored.
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {

                    }
                });
    }

    /**
     * careType 1 is sent with the member id. The returned state is applied to this row and then
     * broadcast as event FOLLOW_STATUS with the id as uid, so other rows by the same creator update too.
     */
    final void follow(String id, int position) {
        EasyHttp.post(this)
                .api(new FollowApi().setMemberCareId(id).setCareType(1))
                .request(new HttpCallback<HttpData<FollowBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<FollowBean> result) {
                        // The row at the captured position takes the returned state first. The
                        // FOLLOW_STATUS post below then reaches every registered listener,
                        // including this fragment.
                        listBean.get(position).setCareState(result.getData().getState());
                        mRecommendAdapter.notifyDataSetChanged();

                        FollowBean followBean = result.getData();
                        // parseInt needs a numeric member id. The uid lets receivers match rows by
                        // creator.
                        followBean.setUid(Integer.parseInt(id));
                        EventBusUtils.post(new EventMessage<>(EventCode.FOLLOW_STATUS, followBean));
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more keeps the current page, which already points past the last loaded page.
        refresh = false;
        getArticleList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts from page 1, and the response then replaces the whole list.
        page = 1;
        refresh = true;
        getArticleList(false);
    }

    @Override
    public HintLayout getHintLayout() {
        // Supplies the hint layout that StatusAction requires.
        return mHintLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.now_status_fragment;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registering with EventBus is what makes onReceiveEvent get called for the codes handled
        // above.
        return true;
    }
}
