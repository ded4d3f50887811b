/*
 * Shows one member's posts in a RecyclerView, requesting pages of ten from UserPageListApi on
 * load-more and reloading from page one when a REFRESH_USER_PAGE event arrives. mList is handed to
 * the adapter, which in BaseQuickAdapter keeps that list as its data, so mList, getData() and
 * addData all act on the same rows. Tapping a row opens a detail screen and records the row index
 * and this fragment in static fields, so later EventBus events for comments, likes, deletes and
 * shares update that row. Child clicks toggle likes locally or open a share dialog whose callbacks
 * call the delete and share-count requests.
 */
package hc.wancun.com.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Paged list of one member's posts, loaded ten at a time by load-more; pull-to-refresh is switched
 * off, so a full reload only happens on event REFRESH_USER_PAGE.
 */
public class UserPageFirstFragment extends MyFragment<MyActivity> implements OnLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    UserPageAdapter mAdapter ;
    private ConstraintLayout mContentLayout;
    private HintLayout mHintLayout;
    /**
     * Next page to request; it starts at 1 and advances only after a response that returned rows.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Static, holding the memberId given to the most recent newInstance call; each instance reads
     * its own from its arguments.
     */
    public static String memberId;
    /**
     * When true, the next response replaces mList instead of appending; onLoadMore clears it and
     * REFRESH_USER_PAGE sets it again.
     */
    private boolean refresh = true;
   List<UserPageListBean.ListBean> mList = new ArrayList<>();
    private int pageIndex;
    /**
     * Position of the row last opened from this list, or -1; the count events below apply to that
     * row, and each of them resets it to -1 afterwards.
     */
    public static int lastIndex = -1;
    /**
     * Because lastIndex is static and shared by every instance, this records which fragment set
     * it, so only that one applies the events; the weak reference does not keep a destroyed
     * fragment alive.
     */
    private static WeakReference<UserPageFirstFragment> lastOwner;

    /**
     * The id goes both into the static field and into the arguments, and the arguments bundle is
     * what getPageMemberId reads first.
     */
    public static UserPageFirstFragment newInstance(String memberId) {
        UserPageFirstFragment fragment = new UserPageFirstFragment();
        UserPageFirstFragment.memberId = memberId;
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        fragment.setArguments(args);
        return fragment;
    }

    private String getPageMemberId() {
        // Falls back to the static id only when no arguments were set.
        return getArguments() != null ? getArguments().getString("memberId") : memberId;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true makes the base class deliver events to onReceiveEvent.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // The reload runs before the lastIndex guard and does not return, so a refresh event is
        // handled even when no row is pending.
        if (message.getCode() == EventCode.REFRESH_USER_PAGE){
            page =1;
            refresh = true;
            getArticleList();
        }
        // With no row opened from this instance there is nothing to update, so the remaining codes are ignored.
        if (lastIndex == -1 || lastOwner == null || lastOwner.get() != this) {
            return;
        }

        // Each branch below changes only the row at lastIndex, redraws the list and then clears
        // lastIndex, so a repeated event is ignored.
        if (message.getCode() == EventCode.ADD_COMMENT) {
            // 评论+1
            int myScore = mList.get(lastIndex).getArticleCommentNumber() + 1;
            mList.get(lastIndex).setArticleCommentNumber(myScore);
            mAdapter.notifyDataSetChanged();
            lastIndex = -1;
        } else if (message.getCode() == EventCode.ADD_LIKE) {
            // The event data is the new like status as a Boolean; for example a count of 5 becomes
            // 6 for true and 4 for false.
            int likeNumber = mList.get(lastIndex).getArticleLikeNumber();
            mList.get(lastIndex).setArticleLikeStatus((Boolean) message.getData());
            if ((Boolean) message.getData()){
                mList.get(lastIndex).setArticleLikeNumber(likeNumber+1);
            }else {
                mList.get(lastIndex).setArticleLikeNumber(likeNumber-1);
            }
            mAdapter.notifyDataSetChanged();
            lastIndex = -1;
        }else if (message.getCode() == EventCode.DELETE_HOME) {
            deleteItem(lastIndex);
            lastIndex = -1;
        }else if (message.getCode() == EventCode.SHARE_HOME) {
            int shareNumber = mList.get(lastIndex).getArticleShareNum();
            mList.get(lastIndex).setArticleShareNum(shareNumber+1);
            mAdapter.notifyDataSetChanged();
            lastIndex = -1;
        }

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
        // Pull-to-refresh is switched off, so only the load-more listener drives paging.
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableRefresh(false);
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        //设置适配器
        mAdapter = new UserPageAdapter(R.layout.user_page_item, mList);//列表Adapter
        mRecyclerView.setAdapter(mAdapter);//setAdapter：设置适配器
        // 设置条目点击监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index and owner are recorded before the detail screen starts, so events it sends
                // back can target this row.
                lastIndex = position;
                lastOwner = new WeakReference<>(UserPageFirstFragment.this);
                ArticleDetailIntentBean mPram = new ArticleDetailIntentBean();
                mPram.setIndex(0);
                mPram.setObjId(mList.get(position).getGetCreator().getCreatorMemberId());
                mPram.setId(mList.get(position).getArticleId());
                mPram.setType(mList.get(position).getType());
                mPram.setTitle(mList.get(position).getTitle());
                mPram.setVideoImage(mList.get(position).getVideoImg());
                mPram.setVideoUrl(mList.get(position).getVideoUrl());
                mPram.setUserName(mList.get(position).getGetCreator().getMemberInfo().getMemberNickName());
                mPram.setUserAvatar(mList.get(position).getGetCreator().getMemberInfo().getMemberAvatar());
                mPram.setCreate(mList.get(position).getCreatedAt());
                mPram.setImageList(mList.get(position).getImgList() != null ? mList.get(position).getImgList() : new ArrayList<>());
                // An articleType of 1 opens ArticleDetailActivity with a shared-element
                // transition; any other value opens StatusDetailActivity with only the article id.
                if (mList.get(position).getArticleType() == 1){
                    if (mList.get(position).getType() == ArticleType.TEXT_IMAGE) {// 图片
                        // The first image URL serves as the transition name; an image post
                        // without images passes an empty name.
                        Pair<View, String> pair = Pair.create((AppCompatImageView) view.findViewById(R.id.image_item), mPram.getImageList().isEmpty() ? "" : mPram.getImageList().get(0));
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getAttachActivity(), pair);
                        ArticleDetailActivity.start(getAttachActivity(), mPram, options);
                    }else {
                        // Video posts share two views: the player keyed by the cover URL and the
                        // play icon keyed by that URL with "1" appended, so the two transition
                        // names differ, for example "a.jpg" and "a.jpg1".
                        Pair<View, String> pair01 = Pair.create((AppCompatImageView) view.findViewById(R.id.video_player), mList.get(position).getVideoImg());
                        Pair<View, String> pair02 = Pair.create((AppCompatImageView) view.findViewById(R.id.play_icon), mList.get(position).getVideoImg()+1);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getAttachActivity(), pair01,pair02);
                        ArticleDetailActivity.start(getAttachActivity(), mPram, options);
                    }
                }else {// 文字动态
                    StatusDetailActivity.start(getAttachActivity(),mList.get(position).getArticleId());
                }

            }
        });
        // 设置子项中子控件的点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child view's tag picks the action: 0 is like, 1 is share, and any other
                // value does nothing.
                Integer viewType = (Integer) view.getTag();
                if (viewType == 0) {
                    // Without a login the like is not applied; the activity starts its login flow
                    // instead.
                    if (!isLogin()) {
                        getAttachActivity().initLogin();
                    }else {
                        // The status and count change locally before the request is sent;
                        // likeComment ignores the reply, so nothing is rolled back if it fails.
                        mList.get(position).setArticleLikeStatus(!mList.get(position).getArticleLikeStatus());
                        int likeNumber = mList.get(position).getArticleLikeNumber();
                        if (mList.get(position).getArticleLikeStatus()){
                            mList.get(position).setArticleLikeNumber(likeNumber+1);
                        }else {
                            mList.get(position).setArticleLikeNumber(likeNumber-1);
                        }
                        mAdapter.notifyDataSetChanged();
                        likeComment(mList.get(position).getArticleId());
                    }
                } else if (viewType == 1) {
                    // Only rows whose status is 10 can be shared; other statuses show a toast
                    // saying the content is still under review.
                    if (mList.get(position).getStatus() != 10){
                        toast("内容审核中，请通过后再操作");
                    }else {
                        // The share thumbnail is the first image of an image post, or the video
                        // cover otherwise; the resize parameter joins with "&" if the URL already
                        // has a query, for example "a.jpg?x=1" becomes
                        // "a.jpg?x=1&imageView2/1/w/200/h/200".
                        String sufStr = "";
                        if (mList.get(position).getType() == ArticleType.TEXT_IMAGE) {// 图片
                            sufStr = mList.get(position).getImgList() != null && mList.get(position).getImgList().size() > 0 ?
                                    mList.get(position).getImgList().get(0) : "";
                        }else{// 视频
                            sufStr = mList.get(position).getVideoImg();
                        }
                        new ShareDialog.Builder(getAttachActivity())
                                .setShareTitle(mList.get(position).getDescription())
                                .setShareDescription("@" + mList.get(position).getGetCreator().getMemberInfo().getMemberNickName() + " 给你分享了一条精彩动态，快来看！")
                                .setShareUrl(ReleaseServer.getShareUrl() + mList.get(position).getArticleId())
                                .setShareImg(sufStr.contains("?") ? sufStr + "&imageView2/1/w/200/h/200" : sufStr + "?imageView2/1/w/200/h/200")
                                .setListener(new ShareDialog.OnListener() {
                                    @Override
                                    public void onDelete() {
                                        // The row is removed only after the server confirms the
                                        // delete, in deleteArticle's success callback.
                                        deleteArticle(mList.get(position).getArticleId(), position);
                                    }

                                    @Override
                                    public void onShare() {
                                        // The share count is raised locally first, then the share
                                        // is reported to the server.
                                        int shareNumber = mList.get(position).getArticleShareNum();
                                        mList.get(position).setArticleShareNum(shareNumber+1);
                                        mAdapter.notifyDataSetChanged();
                                        shareCreate(mList.get(position).getArticleId());
                                    }
                                })
                                .show();
                    }
                }
            }

        });
        // 获取动态列表
        getArticleList();
    }

    /**
     * 点赞
     * id    string 动态ID
     */
    final void likeComment(String id) {
        // Sends the like toggle for one article; the server's reply is not used, because the row
        // was already updated by the caller.
        EasyHttp.post(this)
                .api(new LikeCommentApi()
                        .setArticleId(id))
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData result) {
                    }

                });
    }

    /**
     * Deletes an article on the server and, on success, removes the row at the given position from
     * the list.
     */
    final void deleteArticle(String articleId, int position) {
        EasyHttp.post(this)
                .api(new DeleteStatusApi()
                        .setArticleId(articleId))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {
                        deleteItem(position);
                        toast("删除成功！");
                    }

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        // Hides any loading dialog as soon as the request starts.
                        hideDialog();
                    }
                });
    }

    /**
     * Removes the row from the adapter's data and then refreshes the rows after it so their
     * positions rebind; with 5 rows and position 2, 4 rows remain and the range (2, 2) is
     * refreshed.
     */
    private void deleteItem(int position) {
        // 移除当前位置的item数据
        mAdapter.getData().remove(position);
        // 通知删除当前位置item
        mAdapter.notifyItemRemoved(position);
        // 设置范围内的item发生刷新，即数据集+item的数量进行更新
        mAdapter.notifyItemRangeChanged(position, mAdapter.getData().size() - position);
    }


    /**
     * Records one share of the article on the server; the reply is ignored.
     */
    final void shareCreate(String articleId) {
        EasyHttp.post(this)
                .api(new ShareNumberApi()
                        .setArticleId(articleId))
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
     * Requests page `page` of the member's posts; the response either replaces or extends the
     * list, depending on refresh.
     */
    private void getArticleList() {
        EasyHttp.post(this)
                .api(new UserPageListApi()
                        .setPage(page)
                        .setMemberId(getPageMemberId())
                        .setPagesize(pagesize)
                )
                .request(new HttpCallback<HttpData<UserPageListBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<UserPageListBean> result) {
                        // A non-empty page while refresh is true replaces all rows; otherwise the
                        // rows are appended.
                        if (result.getData().getList() != null && result.getData().getList().size() > 0) {// 有数据
                            if (refresh){
                                mList.clear();
                                mList.addAll(result.getData().getList());
                                mRefreshLayout.finishRefresh();
                            }else {
                                // Paging ends when the page just loaded equals the reported total,
                                // for example page 3 of a pageTotal of 3.
                                if (result.getData().getPagenation().getPageTotal() == page) {// 最后一页数据
                                    mAdapter.addData(result.getData().getList());
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mAdapter.addData(result.getData().getList());
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // Advancing here means the next load-more asks for the page after the
                            // one just shown; after a refresh, page is 2.
                            page++;
                        } else {// 无数据
                            // An empty page clears the list only on refresh, marks that no more
                            // data remains, and sets an empty view whose text depends on whether
                            // the member id is empty.
                            if (refresh){
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                                mRefreshLayout.finishRefresh();
                            }
                            mRefreshLayout.finishRefreshWithNoMoreData();
                            mAdapter.setEmptyView(EmptyView.emptyView(getAttachActivity(), R.drawable.empty_message_icon, StringUtils.isEmpty(getPageMemberId())?"还没有内容哦，期待你的分享~":"TA很沉默寡言，还没有任何内容"));
                        }
                    }

                    @Override
                    public void onEnd(@NonNull Call call) {
                        super.onEnd(call);
                        // Both indicators are stopped when any request ends, successful or not, so
                        // a failed load does not leave a spinner running.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });


    }

    /**
     * 空布局
     */
    private View setEmptyView() {
        // Builds an empty-state view from empty_list_layout with the message icon and a prompt to
        // post first.
        View rootView = View.inflate(getAttachActivity(), R.layout.empty_list_layout, null);
        AppCompatImageView imgEmpty = rootView.findViewById(R.id.empty_img);
        AppCompatTextView textEmpty = rootView.findViewById(R.id.empty_tv);

        imgEmpty.setImageResource(R.drawable.empty_message_icon);
        textEmpty.setText("抢先发表你的看法吧");

        return rootView;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Switching refresh off makes the response append to the list; page was already advanced
        // by the previous successful load.
        refresh = false;
        getArticleList();
    }

    @Override
    public void onStart(Call call) {
        super.onStart(call);
        // Hides the loading dialog at the start of a request, as the per-request callbacks also
        // do.
        hideDialog();
    }
}
