/*
 * Shows a paged feed of posts with pull-to-refresh and load-more, and runs a publishing bar that
 * uploads a new post's media and submits it. Feed rows live in listBean behind RecommendAdapter.
 * Tapping a row records it in lastIndex, so EventBus messages coming back from detail screens
 * (comments, likes, shares, deletes) update that row. A SEND_STATUS event starts the publish flow:
 * the bar slides in, images or a video go to Qiniu with a freshly fetched token, and then
 * sendStatus, pushNote or editNote posts the result. The ViewFlipper swaps between the start,
 * retry and result views, and the static isSend flag is set while a publish is being handled.
 */
package hc.wancun.com.ui.fragment;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hc.wancun.com.R;
import hc.wancun.com.action.StatusAction;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.database.Note;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.DeleteStatusApi;
import hc.wancun.com.http.request.EditNoteApi;
import hc.wancun.com.http.request.FollowApi;
import hc.wancun.com.http.request.HomeRecommendApi;
import hc.wancun.com.http.request.LikeCommentApi;
import hc.wancun.com.http.request.PushNoteApi;
import hc.wancun.com.http.request.ShareNumberApi;
import hc.wancun.com.http.request.user.QiNiuTokenApi;
import hc.wancun.com.http.request.user.SendStatusApi;
import hc.wancun.com.http.response.ArticleDetailIntentBean;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.FollowBean;
import hc.wancun.com.http.response.HomeRecommendBean;
import hc.wancun.com.http.response.QiNiuTokenBean;
import hc.wancun.com.http.response.SendBean;
import hc.wancun.com.http.response.SendStatusBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.type.ArticleType;
import hc.wancun.com.type.UploadType;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.StatusDetailActivity;
import hc.wancun.com.ui.activity.user.UserPageActivity;
import hc.wancun.com.ui.adapter.RecommendAdapter;
import hc.wancun.com.ui.dialog.ShareDialog;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.widget.HintLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * The unqualified TEXT, TEXT_IMAGE and TEXT_VIDEO constants used below come through the
 * implemented interfaces, and this fragment is its own refresh and load-more listener.
 */
public final class NowStatusFragment extends MyFragment<MyActivity> implements StatusAction, UploadType, OnRefreshListener, OnLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private FloatingActionButton mFloatingView;
    private ConstraintLayout mContentLayout;
    private HintLayout mHintLayout;

    private ConstraintLayout mUploadLayout;
    private ViewFlipper mViewFlipper;
    private AppCompatTextView mSendCancel;
    private AppCompatTextView mSendAgain;
    private AppCompatTextView mSendMessage;
    private AppCompatImageView mSendLoading;
    private AppCompatTextView mProgressTv;
    private AppCompatImageView mPlayIcon;
    private AppCompatImageView mUploadImg;

    /**
     * Next page to request. It starts at 1, goes up by one after every successful load, and
     * onRefresh puts it back to 1.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Chosen by onRefresh (true) or onLoadMore (false). It decides whether the next response
     * replaces the list or is appended to it.
     */
    private boolean refresh = true;
    /**
     * Running sum of every vertical scroll delta. It is compared with the content layout height to
     * decide whether the back-to-top button shows.
     */
    private int slideHeight = 0;

    /**
     * Static and public, so it is shared by every instance. Each event that consumes it puts it
     * back to -1, so a later event cannot land on a stale row.
     */
    public static int lastIndex = -1; //记录最后点击的item位置

    /**
     * Built over listBean in initData. Every row change below is made on listBean and then the
     * adapter is notified.
     */
    RecommendAdapter mRecommendAdapter;
    List<HomeRecommendBean.ListBean> listBean = new ArrayList<>();

    /**
     * The post being published, taken from the SEND_STATUS event. The upload, send and
     * flipper-view methods read it, so it must be set before any of them runs.
     */
    private SendStatusBean sendStatusBean;

    /**
     * URLs of the uploaded images in their original order. The send requests pass it as is, so for
     * a text post it stays empty.
     */
    private List<String> imgList = new ArrayList<>();

    /**
     * Remote URL of the uploaded video. It stays empty for text and image posts.
     */
    private String videoUrl = "";

    private boolean isCancelled = false;

    /**
     * Upload results keyed by image index. Images finish in any order, so this map puts them back
     * in order before imgList is filled.
     */
    Map<Integer, String> resultMap = new ArrayMap<>();

    /**
     * Static so other screens can ask isSend() without an instance. It is set when a send event
     * arrives and cleared when a send request ends, a failed send is cancelled, or the fragment is
     * destroyed.
     */
    private static boolean isSend = false;

    public static NowStatusFragment newInstance() {
        return new NowStatusFragment();
    }

    /**
     * Keeps the feed in step with actions taken elsewhere. Comment, like, share and delete events
     * act on the row in lastIndex. Follow and comment-count events match rows by creator or
     * article id. SEND_STATUS starts the publish flow.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        if (event.getCode() == EventCode.ADD_COMMENT) {
            // -1 means no row tap is waiting for an answer, so the event is ignored.
            if (lastIndex == -1) {
                return;
            }

            // Example: a row showing 4 comments becomes 5.
            int commentNum = listBean.get(lastIndex).getArticleCommontNum() + 1;

            listBean.get(lastIndex).setArticleCommontNum(commentNum);

            mRecommendAdapter.notifyDataSetChanged();

            lastIndex = -1;

        } else if (event.getCode() == EventCode.ADD_LIKE) {
            if (lastIndex == -1) {
                return;
            }

            int likeNum = listBean.get(lastIndex).getArticleLikeNum();

            // The event data is the new like state as a Boolean. The count then moves one step in
            // that direction, so true on a row with 5 likes gives 6, and false gives 4.
            listBean.get(lastIndex).setArticleLikeStatus((Boolean) event.getData());

            if ((Boolean) event.getData()) {
                listBean.get(lastIndex).setArticleLikeNum(likeNum + 1);
            } else {
                listBean.get(lastIndex).setArticleLikeNum(likeNum - 1);
            }

            mRecommendAdapter.notifyDataSetChanged();

            lastIndex = -1;

        } else if (event.getCode() == EventCode.SEND_STATUS) {

            //发布中
            isSend = true;

            // The publish UI is built 300 ms after the event. The event itself is read inside the
            // runnable.
            postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Clears the media results of any earlier publish before the new post is read.
                    imgList.clear();
                    videoUrl = "";

                    // Text-only posts (TEXT) are sent directly. TEXT_IMAGE (images) and TEXT_VIDEO (video)
                    // first get an upload token and upload the media. imgList and videoUrl were
                    // cleared above, so a text post sends them empty.
                    sendStatusBean = (SendStatusBean) event.getData();

                    if (sendStatusBean.getType() == TEXT) {
                        // setSendStartView must run before setLoadingAnim, because it assigns
                        // mSendLoading, which the animation is started on.
                        mViewFlipper.addView(setSendStartView());
                        setLoadingAnim(mSendLoading);
                        // Slides the upload bar in and pushes the refresh layout down by the bar's
                        // height.
                        setUploadAnim(true);
                        sendStatus();
                        mUploadImg.setVisibility(View.GONE);
                    } else {
                        mViewFlipper.addView(setSendStartView());
                        setLoadingAnim(mSendLoading);
                        setUploadAnim(true);
                        // The token request leads to upload(), and upload() ends in the send
                        // request that fits the post.
                        getQiNiuToken();
                        mUploadImg.setVisibility(View.VISIBLE);
                        if (sendStatusBean.getType() == TEXT_IMAGE) {
                            // Previews the first picked image, so an image post must carry at
                            // least one image or get(0) throws.
                            GlideApp.with(getAttachActivity())
                                    .load(sendStatusBean.getImgList().get(0))
                                    .into(mUploadImg);
                            mPlayIcon.setVisibility(View.GONE);
                        } else if (sendStatusBean.getType() == TEXT_VIDEO) {
                            // Glide is given the local video path to draw a preview frame, and the
                            // play icon marks it as a video.
                            GlideApp.with(getAttachActivity())
                                    .load(sendStatusBean.getVideoUrl())
                                    .into(mUploadImg);
                            mPlayIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, 300);

        } else if (event.getCode() == EventCode.DELETE_HOME) {
            if (lastIndex == -1) {
                return;
            }

            // Removes the row and notifies the adapter; see deleteItem.
            deleteItem(lastIndex);

            lastIndex = -1;

        } else if (event.getCode() == EventCode.SHARE_HOME) {
            if (lastIndex == -1) {
                return;
            }

            int shareNum = listBean.get(lastIndex).getArticleShareNum();

            listBean.get(lastIndex).setArticleShareNum(shareNum + 1);

            // Only this row is rebound, unlike the other branches, which refresh the whole list.
            mRecommendAdapter.notifyItemChanged(lastIndex);

            lastIndex = -1;
        } else if (event.getCode() == EventCode.FOLLOW_STATUS) {
            // Every row by the same creator is updated, not just the tapped one. The creator id is
            // parsed as an int, so a non-numeric id throws NumberFormatException.
            FollowBean followBean = (FollowBean) event.getData();

            for (int i = 0; i < listBean.size(); i++) {
                if (followBean.getUid() == Integer.parseInt(listBean.get(i).getGetCreator().getCreatorMemberId())) {
                    listBean.get(i).setCareState(followBean.getState());
                    mRecommendAdapter.notifyDataSetChanged();
                }
            }
        } else if (event.getCode() == EventCode.DELETE_COMMENT) {
            String id = (String) event.getData();

            // Matched by article id rather than lastIndex, so this works without an earlier row
            // tap. Each row with that id loses one comment.
            for (int i = 0; i < listBean.size(); i++) {
                if (listBean.get(i).getArticleId().equals(id)) {

                    int commentNum = listBean.get(i).getArticleCommontNum() - 1;

                    listBean.get(i).setArticleCommontNum(commentNum);

                    mRecommendAdapter.notifyDataSetChanged();

                }
            }
        } else if (event.getCode() == EventCode.ADD_SECOND_COMMENT) {
            String id = (String) event.getData();

            // Same id match as above, but each matching row gains one comment.
            for (int i = 0; i < listBean.size(); i++) {
                if (listBean.get(i).getArticleId().equals(id)) {

                    int commentNum = listBean.get(i).getArticleCommontNum() + 1;

                    listBean.get(i).setArticleCommontNum(commentNum);

                    mRecommendAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.now_status_fragment;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Only the fixed views are found here. The send views (loading icon, progress text, retry
        // and cancel buttons) are looked up later, whenever the flipper inflates a new child.
        mFloatingView = findViewById(R.id.go_top);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mContentLayout = findViewById(R.id.content_layout);
        mHintLayout = findViewById(R.id.hint_layout);
        mUploadLayout = findViewById(R.id.upload_layout);
        mViewFlipper = findViewById(R.id.view_flipper);
        mPlayIcon = findViewById(R.id.play_icon);
        mUploadImg = findViewById(R.id.upload_img);

        setOnClickListener(R.id.go_top);
    }

    @Override
    protected void initData() {
        // Over-scroll drag is allowed, and this fragment handles both pull-to-refresh and
        // load-more.
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));

        // The adapter reads from listBean, so changes to listBean followed by a notify call show
        // up in the list.
        mRecommendAdapter = new RecommendAdapter(R.layout.home_recommend_item, listBean);
        mRecyclerView.setAdapter(mRecommendAdapter);

        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Remembered so the detail screen's later events (comment, like, delete, share)
                // can find this row.
                lastIndex = position;

                // Index 0 and the row's fields are packed for the detail screen. A missing image
                // list is replaced with an empty one.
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
                bean.setImageList(listBean.get(position).getImgList() != null ? listBean.get(position).getImgList() : new ArrayList<>());

                // Rows with articleType 1 open ArticleDetailActivity with a shared-element
                // transition. Any other row opens StatusDetailActivity with just its article id.
                if (listBean.get(position).getArticleType() == 1) {

                    if (listBean.get(position).getType() == ArticleType.TEXT_IMAGE) {
                        //文章
                        if (listBean.get(position).getImgList() == null || listBean.get(position).getImgList().isEmpty()) {
                            ArticleDetailActivity.start(getAttachActivity(), bean, ActivityOptionsCompat.makeBasic());
                            return;
                        }
                        // The transition name is the first image URL, so the detail screen has to
                        // tag its image view with the same string for the animation to match.
                        Pair ima = Pair.create((AppCompatImageView) view.findViewById(R.id.image_item), listBean.get(position).getImgList().get(0));

                        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getAttachActivity(), ima);

                        ArticleDetailActivity.start(getAttachActivity(), bean, activityOptionsCompat);
                    } else {

                        //视频
                        Pair ima = Pair.create((AppCompatImageView) view.findViewById(R.id.video_player), listBean.get(position).getVideoImg());
                        // The play icon gets the cover URL plus "1" as its transition name, so the
                        // two shared views keep distinct names. For example, cover.jpg becomes
                        // cover.jpg1.
                        Pair ima2 = Pair.create((AppCompatImageView) view.findViewById(R.id.play_icon), listBean.get(position).getVideoImg() + "1");

                        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getAttachActivity(), ima, ima2);

                        ArticleDetailActivity.start(getAttachActivity(), bean, activityOptionsCompat);
                    }
                } else {
                    // Only the article id is passed; the detail screen loads the rest itself.
                    StatusDetailActivity.start(getAttachActivity(), listBean.get(position).getArticleId());
                }
            }
        });

        mRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter tags each clickable child with an Integer: 0 like, 1 share, 2 open
                // the author's page, 3 follow. A child without an Integer tag would throw here.
                int type = (Integer) view.getTag();

                if (type == 0) {
                    // Liking needs a logged-in user; otherwise the login flow starts and nothing
                    // changes.
                    if (!isLogin()) {
                        getAttachActivity().initLogin();
                        return;
                    }

                    // The row is flipped before the server answers. For example, unliked with 12
                    // likes becomes liked with 13.
                    listBean.get(position).setArticleLikeStatus(!listBean.get(position).getArticleLikeStatus());

                    int like = listBean.get(position).getArticleLikeNum();

                    if (listBean.get(position).getArticleLikeStatus()) {
                        listBean.get(position).setArticleLikeNum(like + 1);
                    } else {
                        listBean.get(position).setArticleLikeNum(like - 1);
                    }

                    mRecommendAdapter.notifyDataSetChanged();

                    // likeComment does not read the response, so the local toggle is all the user
                    // sees.
                    likeComment(listBean.get(position).getArticleId());

                } else if (type == 1) {

                    // Sharing and deleting are only offered for rows whose status is 10. Any other
                    // status shows the under-review toast.
                    if (listBean.get(position).getStatus() != 10) {
                        toast("内容审核中，请通过后再操作");
                        return;
                    }

                    String path;

                    // Type ArticleType.TEXT_IMAGE rows share their first image, or an empty path if they have none.
                    // Other rows share their video cover.
                    if (listBean.get(position).getType() == ArticleType.TEXT_IMAGE) {

                        if (listBean.get(position).getImgList() != null && listBean.get(position).getImgList().size() > 0) {
                            path = listBean.get(position).getImgList().get(0);
                        } else {
                            path = "";
                        }

                    } else {
                        path = listBean.get(position).getVideoImg();
                    }

                    // The share URL is the share base plus the article id. The image gets a 200 by
                    // 200 imageView2 query, joined with & when the path already has a query and
                    // with ? when it does not. For example, a.jpg becomes
                    // a.jpg?imageView2/1/w/200/h/200, and a.jpg?v=1 gets &imageView2/... added.
                    ShareDialog.Builder builder = new ShareDialog.Builder(getAttachActivity())
                            .setShareTitle(listBean.get(position).getDescription())
                            .setShareDescription("@" + listBean.get(position).getGetCreator().getMemberInfo().getMemberNickName() + " 给你分享了一条精彩动态，快来看！")
                            .setShareUrl(ReleaseServer.getShareUrl() + listBean.get(position).getArticleId())
                            .setShareImg(path.contains("?") ? path + "&imageView2/1/w/200/h/200" : path + "?imageView2/1/w/200/h/200");
                    builder.setListener(new ShareDialog.OnListener() {
                        @Override
                        public void onDelete() {
                            // Uses the position captured when the dialog opened.
                            deleteArticle(listBean.get(position).getArticleId(), position);
                        }

                        @Override
                        public void onShare() {

                            // The share count goes up locally at once. shareCreate then tells the
                            // server, and its answer is not read.
                            int shareNum = listBean.get(position).getArticleShareNum();

                            listBean.get(position).setArticleShareNum(shareNum + 1);

                            mRecommendAdapter.notifyDataSetChanged();

                            shareCreate(listBean.get(position).getArticleId());
                        }
                    }).show();

                } else if (type == 2) {
                    // The user page is opened with the memberInfo member id, while follow below
                    // uses the creator member id.
                    UserPageActivity.start(getAttachActivity(), listBean.get(position).getGetCreator().getMemberInfo().getMemberId());
                } else if (type == 3) {
                    follow(listBean.get(position).getGetCreator().getCreatorMemberId(), position);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with a content layout 1800 px tall, scrolling down 2000 px shows the
                // button, and scrolling back up 300 px (sum 1700) hides it again.
                slideHeight += dy;
                if (slideHeight >= mContentLayout.getHeight()) {
                    mFloatingView.show();
                } else {
                    mFloatingView.hide();
                }
            }
        });

        getArticleList(true);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The list scrolls back smoothly and the button is hidden straight away, before the scroll
        // finishes.
        if (view.getId() == R.id.go_top) {
            mRecyclerView.smoothScrollToPosition(0);
            mFloatingView.hide();
        }
    }

    /**
     * Loads page number page with articleType "2". The response handling depends on refresh, which
     * onRefresh and onLoadMore set before calling. The first call from initData passes true and
     * keeps the loading dialog; the refresh and load-more calls pass false.
     */
    private void getArticleList(boolean isShowLoading) {
        EasyHttp.post(this)
                .api(new HomeRecommendApi()
                        .setPage(page)
                        .setArticleType("2")
                        .setPagesize(pagesize))
                .request(new HttpCallback<HttpData<HomeRecommendBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        // When no loading dialog is wanted, the one the callback started is hidden
                        // at once, because the refresh header or footer already shows progress.
                        if (!isShowLoading) {
                            hideDialog();
                        }
                    }

                    @Override
                    public void onSucceed(HttpData<HomeRecommendBean> result) {
                        showComplete();

                        // A refresh replaces the whole list. A load-more appends the page, and
                        // when the server's page total is not above the page just loaded, the
                        // footer switches to "no more data".
                        if (refresh) {
                            listBean.clear();
                            listBean.addAll(result.getData().getList());
                            // Example: page 1 of 3 calls finishRefresh. Load-more then fetches
                            // pages 2 and 3, and page 3 hits pageTotal 3 <= 3, which switches to
                            // no more data.
                            if (result.getData().getPagenation().getPageTotal() <= page) {
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                mRefreshLayout.finishRefresh();
                            }
                        } else {
                            if (result.getData().getPagenation().getPageTotal() <= page) {
                                mRecommendAdapter.addData(result.getData().getList());
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                mRecommendAdapter.addData(result.getData().getList());
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        // Runs after both branches, so replaced and appended data are both
                        // redrawn.
                        mRecommendAdapter.notifyDataSetChanged();
                        // Moves to the next page only after a success, so a failed load-more asks
                        // for the same page again.
                        page++;
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Called after success and failure alike, so the header and footer
                        // spinners always stop once the request ends.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Toggles the like on the server. The row was already changed locally before this call.
     */
    final void likeComment(String id) {
        EasyHttp.post(this)
                .api(new LikeCommentApi()
                        .setArticleId(id))
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData result) {

                    }
                });
    }

    //加载中动画
    private void setLoadingAnim(View view) {
        // Starts the rotation animation on the given view. The send start view calls it on its
        // loading icon.
        view.startAnimation(AnimationUtils.loadAnimation(getAttachActivity(), R.anim.rotate_anim));
    }

    /**
     * Animates from 0 to the upload bar's height when showing it, and back to 0 when hiding it,
     * over 600 ms. Each frame the value is used both as the bar's translationY and as the refresh
     * layout's top margin. For example, with a bar 120 px tall, the halfway frame moves both by 60
     * px.
     */
    private void setUploadAnim(boolean up) {
        ValueAnimator animator;
        if (up) {
            // The height is read when the call is made, so the bar must already be laid out or the
            // animation covers 0 px.
            animator = ValueAnimator.ofFloat(0, mUploadLayout.getHeight());
        } else {
            animator = ValueAnimator.ofFloat(mUploadLayout.getHeight(), 0);
        }
        animator.setDuration(600);
        animator.start();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获得改变后的值
                mUploadLayout.setTranslationY((float) animation.getAnimatedValue());

                // New params are copied from the current ones on every frame, and only the top
                // margin is replaced.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mRefreshLayout.getLayoutParams());

                params.topMargin = Math.round((Float) animation.getAnimatedValue());

                // 给刷新组件设置top参数，是正值 控件会向下移动，负值向上移动
                mRefreshLayout.setLayoutParams(params);
            }
        });
    }

    //上传图片或视频
    private void getQiNiuToken() {

        // A fresh upload token is requested for every attempt, including retries. If the request
        // fails, the retry view is shown.
        EasyHttp.post(this)
                .api(new QiNiuTokenApi())
                .request(new HttpCallback<HttpData<QiNiuTokenBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<QiNiuTokenBean> result) {
                        upload(result.getData().getToken());
                    }

                    // Has no @Override annotation but still overrides the callback's failure hook,
                    // so a failed token request shows the retry view.
                    public void onFail(Exception e) {
                        super.onFail(e);
                        mViewFlipper.addView(setAgainView());
                    }
                });
    }

    private void upload(String token) {
        // Each upload creates its own UploadManager, which runs at most 3 upload tasks at a time.
        Configuration config = new Configuration.Builder()
                .concurrentTaskCount(3)
                .build();

        UploadManager uploadManager = new UploadManager(config);

        // Both are cleared so a retry after a partial failure uploads every image again, from
        // scratch.
        imgList.clear();
        resultMap.clear();

        if (sendStatusBean.getType() == TEXT_IMAGE) {

            for (int i = 0; i < sendStatusBean.getImgList().size(); i++) {

                Map<String, String> par = new HashMap<>();

                // Each image carries its index as the x:index custom variable. The completion
                // handler reads it back from the response to place the URL.
                par.put("x:index", String.valueOf(i));
                uploadManager.put(sendStatusBean.getImgList().get(i), null, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {

                                    try {
                                        String fileKey = res.getString("key");
                                        String index = res.getString("x:index");

                                        // The stored URL is the image base path plus the key the
                                        // server returned.
                                        resultMap.put(Integer.valueOf(index), ReleaseServer.getImagePath() + fileKey);

                                        // The send starts only when every image has a result.
                                        // Example: three images finishing in the order 2, 0, 1
                                        // fill the map as {2, 0, 1}; after the third one the loop
                                        // copies keys 0, 1, 2, so imgList keeps the picked order.
                                        if (resultMap.size() == sendStatusBean.getImgList().size()) {
                                            for (int i = 0; i < resultMap.size(); i++) {
                                                imgList.add(resultMap.get(i));
                                            }

                                            // sendType 0 publishes a status, 1 publishes a note
                                            // and 2 edits the note with the post's id. Any other
                                            // value uploads the images and sends nothing.
                                            if (sendStatusBean.getSendType() == 0) {
                                                sendStatus();
                                            } else if (sendStatusBean.getSendType() == 1) {
                                                pushNote();
                                            } else if (sendStatusBean.getSendType() == 2) {
                                                editNote(sendStatusBean.getId());
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                                } else {
                                    // Any one failed image shows the retry view. Images that
                                    // succeeded still complete in the background.
                                    mViewFlipper.addView(setAgainView());
                                }
                            }
                        }, new UploadOptions(par, null, false, null, null));
            }

        } else if (sendStatusBean.getType() == TEXT_VIDEO) {
            // A video is uploaded as one file. On success it always goes to sendStatus, whatever
            // the sendType.
            uploadManager.put(sendStatusBean.getVideoUrl(), null, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {

                            if (info.isOK()) {
                                try {
                                    String fileKey = res.getString("key");
                                    videoUrl = ReleaseServer.getImagePath() + fileKey;
                                    sendStatus();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mViewFlipper.addView(setAgainView());
                            }

                            Log.e("====", key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, new UploadOptions(null, null, false,
                            new UpProgressHandler() {
                                public void progress(String key, double percent) {
                                    // Qiniu reports progress as a fraction from 0 to 1, so it is
                                    // scaled by 100 for display. For example, 0.42 shows as 42%.
                                    mProgressTv.setText(String.valueOf(ArithmeticUtil.mul2(percent, 100.0, 0)) + "%");
                                }
                            }, null));
        }
    }

    //发布动态
    private void sendStatus() {
        // Posts the text, address and whatever media URLs the upload produced. For a text post
        // both media fields are empty.
        EasyHttp.post(this)
                .api(new SendStatusApi()
                        .setDescription(sendStatusBean.getContent())
                        .setAddress(sendStatusBean.getAddress())
                        .setImgList(imgList)
                        .setVideoUrl(videoUrl))
                .request(new HttpCallback<HttpData<SendBean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        // Hides the blocking loading dialog, because the upload bar already shows
                        // progress.
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<SendBean> result) {
                        // Result code 1000011 shows the error version of the result view with its
                        // sensitive-content message. Any other code counts as success.
                        if (result.getData().getCode() == 1000011) {
                            mViewFlipper.addView(setSendSuccessView(true));
                        } else {
                            // The list jumps to the top, and 200 ms later a refresh is triggered
                            // so the new post can appear.
                            mRecyclerView.scrollToPosition(0);
                            //开始执行刷新
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRefreshLayout.autoRefresh();
                                }
                            }, 200);
                            mViewFlipper.addView(setSendSuccessView(false));
                        }
                    }

                    public void onFail(Exception e) {
                        super.onFail(e);
                        mViewFlipper.addView(setAgainView());
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Clears isSend once the request ends, after both success and failure.
                        isSend = false;
                    }
                });
    }

    //发布笔记
    private void pushNote() {
        // Sends a note: the short title goes as description, the body as connect, plus the full
        // title and the uploaded images. It is reached only from the image upload path, with
        // sendType 1.
        EasyHttp.post(this)
                .api(new PushNoteApi()
                        .setDescription(sendStatusBean.getTitleShort())
                        .setAddress(sendStatusBean.getAddress())
                        .setImgList(imgList)
                        .setConnect(sendStatusBean.getContent())
                        .setTitle(sendStatusBean.getTitle()))
                .request(new HttpCallback<HttpData<SendBean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<SendBean> result) {
                        if (result.getData().getCode() == 1000011) {
                            mViewFlipper.addView(setSendSuccessView(true));
                        } else {
                            mRecyclerView.scrollToPosition(0);
                            //开始执行刷新
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRefreshLayout.autoRefresh();
                                }
                            }, 200);
                            mViewFlipper.addView(setSendSuccessView(false));
                        }
                    }

                    public void onFail(Exception e) {
                        super.onFail(e);
                        mViewFlipper.addView(setAgainView());
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        isSend = false;
                    }
                });
    }

    //编辑笔记
    private void editNote(String id) {
        // Same fields as pushNote plus the id of the article to edit. It is reached from the image
        // upload path when sendType is 2.
        EasyHttp.post(this)
                .api(new EditNoteApi()
                        .setArticleId(id)
                        .setDescription(sendStatusBean.getTitleShort())
                        .setAddress(sendStatusBean.getAddress())
                        .setImgList(imgList)
                        .setConnect(sendStatusBean.getContent())
                        .setTitle(sendStatusBean.getTitle()))
                .request(new HttpCallback<HttpData<SendBean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<SendBean> result) {
                        if (result.getData().getCode() == 1000011) {
                            mViewFlipper.addView(setSendSuccessView(true));
                        } else {
                            mRecyclerView.scrollToPosition(0);
                            //开始执行刷新
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRefreshLayout.autoRefresh();
                                }
                            }, 200);
                            mViewFlipper.addView(setSendSuccessView(false));
                        }
                    }

                    public void onFail(Exception e) {
                        super.onFail(e);
                        mViewFlipper.addView(setAgainView());
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        isSend = false;
                    }
                });
    }

    //发送结果
    private View setSendSuccessView(boolean error) {
        // Clearing the flipper first leaves the result view as its only child. The callers then
        // add the returned view.
        mViewFlipper.removeAllViews();
        View view = View.inflate(getAttachActivity(), R.layout.send_success_layout, null);
        mSendMessage = view.findViewById(R.id.send_message);
        AppCompatImageView success = view.findViewById(R.id.success_icon);
        AppCompatImageView errorIcon = view.findViewById(R.id.error_icon);
        if (error) {
            errorIcon.setVisibility(View.VISIBLE);
            mSendMessage.setText("发布失败，内容涉及敏感信息");
        } else {
            success.setVisibility(View.VISIBLE);
            mSendMessage.setText("上传成功，审核通过后立即发布");
            // After a successful send, a nonzero noteId deletes the local Note row with that id
            // through LitePal. On error the row is kept.
            if (sendStatusBean.getNoteId() != 0) {
                LitePal.delete(Note.class, sendStatusBean.getNoteId());
            }
        }

        // Both outcomes slide the bar away 5 s later.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setUploadAnim(false);
            }
        }, 5000);

        return view;
    }

    //发送失败
    private View setAgainView() {
        // Builds the failure view. Retry restarts the publish from the right step, and Cancel
        // clears the flag and slides the bar away.
        mViewFlipper.removeAllViews();
        View view = View.inflate(getAttachActivity(), R.layout.send_again_layout, null);

        mSendAgain = view.findViewById(R.id.send_again);
        mSendCancel = view.findViewById(R.id.send_cancel);

        mSendAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry rebuilds the start view and its loading animation. A text post is sent
                // again directly; a media post fetches a new token and uploads again.
                mViewFlipper.removeAllViews();
                mViewFlipper.addView(setSendStartView());
                setLoadingAnim(mSendLoading);
                if (sendStatusBean.getType() == TEXT) {
                    sendStatus();
                } else {
                    getQiNiuToken();
                }
            }
        });

        mSendCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the busy flag right away, since no request is still running to clear it.
                isSend = false;
                setUploadAnim(false);
            }
        });

        return view;
    }

    //发送中
    private View setSendStartView() {
        // Builds the in-progress view and stores its loading icon and progress text in fields, so
        // later calls to setLoadingAnim and the video progress handler act on the current view.
        mViewFlipper.removeAllViews();
        View view = View.inflate(getAttachActivity(), R.layout.send_start_layout, null);

        mSendLoading = view.findViewById(R.id.send_loading);
        mProgressTv = view.findViewById(R.id.progress_tv);
        // Percentage text is shown only for video posts, because only the video upload reports
        // progress.
        if (sendStatusBean.getType() == TEXT_VIDEO) {
            mProgressTv.setVisibility(View.VISIBLE);
        } else {
            mProgressTv.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Deletes the article on the server and removes the row only after success. The position is
     * the one captured when the share dialog was built.
     */
    final void deleteArticle(String id, int position) {
        EasyHttp.post(this)
                .api(new DeleteStatusApi()
                        .setArticleId(id))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {

                        deleteItem(position);

                        toast("删除成功！");
                    }
                });
    }

    /**
     * Removes the row and rebinds everything after it so the rows below get their new positions.
     * Example: with 10 rows, removing position 3 leaves 9, and positions 3 to 8 (6 rows) are
     * rebound.
     */
    private void deleteItem(int position) {
        mRecommendAdapter.getData().remove(position);
        mRecommendAdapter.notifyItemRemoved(position);
        mRecommendAdapter.notifyItemRangeChanged(position, mRecommendAdapter.getData().size() - position);
    }

    /**
     * Tells the server about a share. The share count was already raised locally.
     */
    final void shareCreate(String id) {
        EasyHttp.post(this)
                .api(new ShareNumberApi()
                        .setArticleId(id))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {

                    }
                });
    }

    /**
     * Follows the creator, with care type 1. The row's follow state comes from the server's answer
     * rather than a local toggle.
     */
    final void follow(String id, int position) {
        EasyHttp.post(this)
                .api(new FollowApi()
                        .setMemberCareId(id)
                        .setCareType(1))
                .request(new HttpCallback<HttpData<FollowBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<FollowBean> result) {
                        listBean.get(position).setCareState(result.getData().getState());
                        mRecommendAdapter.notifyDataSetChanged();
                        FollowBean followBean = result.getData();
                        // The followed id is put into the event so listeners, this fragment
                        // included, update every row by that creator.
                        followBean.setUid(Integer.parseInt(id));
                        //发布更新消息
                        EventBusUtils.post(new EventMessage<>(EventCode.FOLLOW_STATUS, followBean));
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps page as it is, because it already points to the next page after the last
        // successful load.
        refresh = false;
        getArticleList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from page 1, and the response replaces the list.
        page = 1;
        refresh = true;
        getArticleList(false);
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    //判断是否有任务在执行
    public static boolean isSend() {
        return isSend;
    }

    @Override
    public void onDestroy() {
        // Clears the static flag so isSend() does not report a publish in progress after this
        // fragment is gone.
        super.onDestroy();
        isSend = false;
    }
}
