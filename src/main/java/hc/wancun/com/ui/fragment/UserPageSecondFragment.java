/*
 * Shows a paged list of one member's posts, fetched ten at a time through UserPageListApi with
 * article type "2", with load-more as the only way to fetch further pages. page, refresh and mList
 * are shared by the request callback, the click handlers and the event handler. The adapter is
 * built over mList, and the code reads rows from mList after adapter.addData, so it relies on both
 * naming the same list. Tapping a row stores its index in lastIndex and opens a detail screen, and
 * events later posted from there adjust that row's counts. Child clicks toggle a like or open a
 * share dialog that can delete the post or count a share.
 */
package hc.wancun.com.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.DeleteStatusApi;
import hc.wancun.com.http.request.LikeCommentApi;
import hc.wancun.com.http.request.ShareNumberApi;
import hc.wancun.com.http.request.UserPageListApi;
import hc.wancun.com.http.response.ArticleDetailIntentBean;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.UserPageListBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.type.ArticleType;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.StatusDetailActivity;
import hc.wancun.com.ui.adapter.UserPageAdapter;
import hc.wancun.com.ui.dialog.ShareDialog;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.widget.EmptyView;
import hc.wancun.com.widget.HintLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements OnLoadMoreListener so the refresh layout calls onLoadMore when the user scrolls past
 * the last row.
 */
public class UserPageSecondFragment extends MyFragment<MyActivity> implements OnLoadMoreListener {
    private HintLayout mHintLayout;
    private ConstraintLayout mContentLayout;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    UserPageAdapter mAdapter;
    /**
     * Starts at 1 and is incremented after each non-empty response, so it always holds the next
     * page to request.
     */
    private int page = 1;//页码
    private int pagesize = 10;
    /**
     * When true, the next non-empty response replaces mList; when false, it is appended.
     * onLoadMore clears it, and only REFRESH_USER_PAGE sets it back.
     */
    private boolean refresh = true;
    /**
     * Static, holding the value of the most recent newInstance call; each instance reads its own
     * from its arguments. An empty value gets the wording for the viewer's own page in the empty
     * view.
     */
    public static String memberId;
    /**
     * Index of the row last opened in a detail screen, or -1 when none. Comment, like, delete and
     * share events reset it after use.
     */
    public int lastIndex=-1;
    /**
     * Backing list handed to the adapter in initData; rows are read and edited in place here.
     */
    List<UserPageListBean.ListBean> mList = new ArrayList<>();

    /**
     * Puts the id in the arguments, which survive recreation, and also in the static field.
     */
    public static UserPageSecondFragment newInstance(String userId) {
        UserPageSecondFragment instance = new UserPageSecondFragment();
        Bundle args = new Bundle();
        args.putString("memberId", userId);
        instance.setArguments(args);
        memberId = userId;
        return instance;
    }

    private String getMemberId() {
        Bundle args = getArguments();
        // Uses the argument when present, and falls back to the static value only when arguments
        // are missing or lack the key.
        return args != null && args.containsKey("memberId") ? args.getString("memberId") : memberId;
    }


    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.getCode()){
            case EventCode.REFRESH_USER_PAGE:
                // The null check skips refresh events that arrive before initView has run;
                // otherwise the page resets to 1 and the next response replaces the list.
                if (mRefreshLayout != null) {
                    page = 1;
                    refresh = true;
                    getArticleList();
                }
                break;
        }
        // The remaining events act on the row opened last, so they do nothing unless a row tap set
        // lastIndex.
        if (lastIndex==-1){
            return;
        }
        if (event.getCode() == EventCode.ADD_COMMENT) {
            //评论数量+1
            int num = mList.get(lastIndex).getArticleCommentNumber();
            mList.get(lastIndex).setArticleCommentNumber(num + 1);
            mAdapter.notifyDataSetChanged();
            lastIndex=-1;
        }else if (event.getCode() == EventCode.ADD_LIKE) {
            //点赞-1 1
            int num = mList.get(lastIndex).getArticleLikeNumber();
            // The event data is the new like status; the count moves one step the same way, e.g. 5
            // likes with true gives status true and 6 likes.
            mList.get(lastIndex).setArticleLikeStatus((boolean)event.getData());
            if ((boolean)event.getData()){
                mList.get(lastIndex).setArticleLikeNumber(num + 1);
            }else {
                mList.get(lastIndex).setArticleLikeNumber(num - 1);
            }

            mAdapter.notifyDataSetChanged();
            lastIndex=-1;
        }else if (event.getCode()==EventCode.DELETE_HOME){
            // Removes the opened row from the list and the screen.
            deleteItem(lastIndex);
            lastIndex=-1;
        }else if (event.getCode()== EventCode.SHARE_HOME){
            //分享数量+1
            int num = mList.get(lastIndex).getArticleShareNum();
            mList.get(lastIndex).setArticleShareNum(num + 1);
            mAdapter.notifyDataSetChanged();
            lastIndex=-1;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts in to event delivery so onReceiveEvent is called.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_page_fragment;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mContentLayout = findViewById(R.id.content_layout);
        mHintLayout = findViewById(R.id.hint_layout);
    }

    @Override
    protected void initData() {
        // Pull-to-refresh and over-scroll are off; the layout is used only for loading more.
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new UserPageAdapter(R.layout.user_page_item, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept so an event posted by the detail screen can update this row.
                lastIndex=position;
                ArticleDetailIntentBean bean = new ArticleDetailIntentBean();
                bean.setIndex(0);
                bean.setObjId(mList.get(position).getGetCreator().getCreatorMemberId());
                bean.setId(mList.get(position).getArticleId());
                bean.setType(mList.get(position).getType());
                bean.setTitle(mList.get(position).getTitle());
                bean.setVideoImage(mList.get(position).getVideoImg());
                bean.setVideoUrl(mList.get(position).getVideoUrl());
                bean.setUserName(mList.get(position).getGetCreator().getMemberInfo().getMemberNickName());
                bean.setUserAvatar(mList.get(position).getGetCreator().getMemberInfo().getMemberAvatar());
                bean.setCreate(mList.get(position).getCreatedAt());
                // A null image list becomes an empty list, so the bean and the transition name
                // below never get null.
                List<String> imageList = mList.get(position).getImgList() != null ? mList.get(position).getImgList() : new ArrayList<>();
                bean.setImageList(imageList);

                // Article type 1 opens the article screen with a shared-element transition; any
                // other type opens the status screen with only the id.
                if (mList.get(position).getArticleType()==1){
                    if (mList.get(position).getType()==ArticleType.TEXT_IMAGE) {
                        //共享元素过渡动画
                        Pair<View, String> videoView = Pair.create(view.findViewById(R.id.image_item), imageList.isEmpty() ? "" : imageList.get(0));
                        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getAttachActivity(), videoView);
                        ArticleDetailActivity.start(getAttachActivity(), bean, activityOptions);
                    }else {
                        Pair<View, String> videoView = Pair.create(view.findViewById(R.id.video_player), mList.get(position).getVideoImg());
                        // Appending 1 to the cover URL gives the play icon a name distinct from
                        // the video's, e.g. "a.jpg" becomes "a.jpg1".
                        Pair<View, String> imageView = Pair.create(view.findViewById(R.id.play_icon), mList.get(position).getVideoImg()+1);
                        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getAttachActivity(), videoView, imageView);
                        ArticleDetailActivity.start(getAttachActivity(), bean, activityOptions);
                    }
                }else {
                    StatusDetailActivity.start(getAttachActivity(),mList.get(position).getArticleId());
                }

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child view's tag picks the action: 0 likes, 1 shares, and any other value
                // does nothing.
                int tag = (int) view.getTag();
                if (tag == 0) {
                    //点赞
                    if (!isLogin()) {
                        getAttachActivity().initLogin();
                        return;
                    }
                    // Status and count are changed locally before the request; likeComment's
                    // success handler does not touch the row.
                    mList.get(position).setArticleLikeStatus(!mList.get(position).getArticleLikeStatus());
                    int num = mList.get(position).getArticleLikeNumber();
                    if (mList.get(position).getArticleLikeStatus()){
                        mList.get(position).setArticleLikeNumber(num + 1);
                    }else {
                        mList.get(position).setArticleLikeNumber(num - 1);
                    }
                    mAdapter.notifyDataSetChanged();
                    likeComment(mList.get(position).getArticleId());
                } else if (tag == 1) {
                    //分享
                    if (mList.get(position).getStatus()!=10){
                        toast("内容审核中，请通过后再操作");
                        return;
                    }
                    // Type TEXT_IMAGE uses the first image, if any. Other types use the video cover.
                    String imgUrl = "";
                    if (mList.get(position).getType()==ArticleType.TEXT_IMAGE){
                        if (mList.get(position).getImgList()!=null && mList.get(position).getImgList().size()>0){
                            imgUrl=mList.get(position).getImgList().get(0);
                        }
                    }else {
                        imgUrl=mList.get(position).getVideoImg();
                    }
                    new ShareDialog.Builder(getAttachActivity())
                            .setShareTitle(mList.get(position).getDescription())
                            .setShareDescription("@" + mList.get(position).getGetCreator().getMemberInfo().getMemberNickName() + " 给你分享了一条精彩动态，快来看！")
                            .setShareUrl(ReleaseServer.getShareUrl() + mList.get(position).getArticleId())
                            .setShareImg(imgUrl.contains("?")?imgUrl + "&imageView2/1/w/200/h/200":imgUrl+"?imageView2/1/w/200/h/200")
                            .setListener(new ShareDialog.OnListener() {
                                @Override
                                public void onDelete() {
                                    // Uses the position captured when the dialog was built; the
                                    // row is removed only after the server reports success.
                                    deleteArticle(mList.get(position).getArticleId(), position);

                                }

                                @Override
                                public void onShare() {
                                    //分享数量+1
                                    int num = mList.get(position).getArticleShareNum();
                                    // Counted locally first, then reported through shareCreate.
                                    mList.get(position).setArticleShareNum(num+1);
                                    mAdapter.notifyDataSetChanged();
                                    shareCreate(mList.get(position).getArticleId());
                                }
                            }).show();
                }
            }
        });
        // Loads the first page once the adapter and listeners are in place.
        getArticleList();
    }

    /**
     * Sends the current page, page size and member id; on the first call page is 1 and refresh is
     * true, so the result fills an empty list.
     */
    private void getArticleList() {
        //个人动态 2
        EasyHttp.post(this)
                .api(new UserPageListApi().setPage(page).setArticleType("2").setMemberId(getMemberId()).setPagesize(pagesize))
                .request(new HttpCallback<HttpData<UserPageListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserPageListBean> result) {
                        if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                            if (refresh) {
                                mList.clear();
                                mList.addAll(result.getData().getList());
                                mRefreshLayout.finishRefresh();
                            } else {
                                // When the total page count equals the page just fetched,
                                // load-more is closed with no more data, e.g. pageTotal 3 and page
                                // 3.
                                if (result.getData().getPagenation().getPageTotal() == page) {
                                    mAdapter.addData(result.getData().getList());
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mAdapter.addData(result.getData().getList());
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                            // Needed because the refresh branch edits mList directly rather than
                            // through the adapter.
                            mAdapter.notifyDataSetChanged();
                            page++;
                        } else {
                            // An empty or missing page clears the list only when refreshing; in
                            // every case load-more is closed and the empty view is set.
                            if (refresh) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                                mRefreshLayout.finishRefresh();
                            }
                            mRefreshLayout.finishRefreshWithNoMoreData();
                            // An empty member id gets the wording for the viewer's own page, any
                            // other id the wording for someone else's page.
                            mAdapter.setEmptyView(EmptyView.emptyView(getAttachActivity(), R.drawable.empty_message_icon, StringUtils.isEmpty(getMemberId())?"还没有内容哦，期待你的分享~":"TA很沉默寡言，还没有任何内容"));
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Reports the like toggle; the response is ignored because the row was already updated.
     */
    final void likeComment(String articleId){
        //点赞
        EasyHttp.post(this)
                .api(new LikeCommentApi().setArticleId(articleId))
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData result) {
                    }
                });
    }
    final void deleteArticle(String articleId, final int position){
        //删除
        EasyHttp.post(this)
                .api(new DeleteStatusApi().setArticleId(articleId))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    // Like the fragment's own onStart(Call), calls hideDialog right after the base
                    // onStart.
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        // Removes the row only once the server accepts the delete, then confirms
                        // with a toast.
                        deleteItem(position);
                        toast("删除成功！");
                    }
                });
    }

    /**
     * Removes the row from the adapter's data and notifies both the removal and the change of
     * every later row so their positions rebind, e.g. 5 rows, removing position 1 leaves 4 and
     * rebinds positions 1 to 3.
     */
    private void deleteItem(int position) {
        mAdapter.getData().remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, mAdapter.getData().size() - position);
    }

    /**
     * Reports one share to the server; the count was already raised locally and the response is
     * ignored.
     */
    final void shareCreate(String articleId){
        //分享
        EasyHttp.post(this)
                .api(new ShareNumberApi().setArticleId(articleId))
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Makes the next response append; page already points at the next page after the last
        // success.
        refresh = false;
        getArticleList();
    }

    @Override
    public void onStart(Call call) {
        super.onStart(call);
        hideDialog();
    }

}
