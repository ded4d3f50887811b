/*
 * Shows a paged list of one member's posts with article type "1" inside a tab, requesting pages
 * through UserPageListApi as the user scrolls up. Tapping a row opens a detail screen with
 * shared-element transitions and stores the row in lastIndex. Comment, like, delete and share
 * events that come back over the event bus then update that row in place. Child views with tag 0
 * toggle a like, and tag 1 opens a share dialog that can also delete the post or count a share.
 * The fields page and refresh are shared by getArticleList, onLoadMore and the refresh event, and
 * they decide whether a response replaces mList or extends it.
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

/**
 * 描述 : 第三个选项卡
 */
public class UserPageThirdFragment extends MyFragment<MyActivity> implements OnLoadMoreListener {
    /**
     * The member id is also kept in the fragment arguments, so each instance reads its own value,
     * also after it is recreated.
     */
    public static UserPageThirdFragment newInstance(String memberId1) {
        // The static memberId is written here as well. getMemberId only falls back to it when
        // there are no arguments, and because it is static it holds the value from the most
        // recently created instance.
        memberId = memberId1;
        UserPageThirdFragment fragment = new UserPageThirdFragment();
        Bundle args = new Bundle();
        args.putString("memberId", memberId1);
        fragment.setArguments(args);
        return fragment;
    }

    private String getMemberId() {
        Bundle args = getArguments();
        return args != null ? args.getString("memberId") : memberId;
    }

    private ConstraintLayout mContentLayout;
    private HintLayout mHintLayout;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * page is the next page to request, starting at 1, and it only moves forward after a non-empty
     * response. pagesize is sent unchanged as the page size.
     */
    private int page = 1, pagesize=10;
    private boolean refresh = true; // 是否刷新

    /**
     * Row index set on item click. The comment, like, delete and share events below apply
     * to this row, and each branch resets it to -1 afterwards.
     */
    public int lastIndex = -1;
    public static String memberId;
    // 消息
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // 根据类型来判断
        if (event.getCode() == EventCode.REFRESH_USER_PAGE){ // 通知刷新
            // A null mRefreshLayout means initView has not run yet, so the reload is skipped. The
            // per-row handling below still runs.
            if (mRefreshLayout!=null) {
                page = 1;
                refresh = true;
                getArticleList();
            }
        }
        // With no tapped row there is nothing for the comment, like, delete or share events to
        // update, so they are dropped.
        if (lastIndex==-1){
            return;
        }
        if (event.getCode()==EventCode.ADD_COMMENT){ // 发送了评论
            // 评论+1
            int number = mList.get(lastIndex).getArticleCommentNumber();
            mList.get(lastIndex).setArticleCommentNumber(number+1);
            mAdapter.notifyDataSetChanged();
            lastIndex = -1;
        } else if (event.getCode() == EventCode.ADD_LIKE){ // 点赞状态
            // 点赞
            int number = mList.get(lastIndex).getArticleLikeNumber();
            // The event data is the new like state as a Boolean. With a count of 4, true makes it
            // 5 and false makes it 3.
            mList.get(lastIndex).setArticleLikeStatus((Boolean) event.getData());
            if ((Boolean) event.getData()){
                mList.get(lastIndex).setArticleLikeNumber(number+1);
            }else {
                mList.get(lastIndex).setArticleLikeNumber(number-1);
            }
            mAdapter.notifyDataSetChanged();
            lastIndex = -1;
        }else if (event.getCode() == EventCode.DELETE_HOME){ // 删除文章
            // The row removed is the one tapped last, not one carried in the event.
            deleteItem(lastIndex);
            lastIndex = -1;
        } else if (event.getCode()==EventCode.SHARE_HOME){ // 分享成功，分享次数+1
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
    protected boolean isRegisteredEventBus() {
        return true;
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
        // Pull-to-refresh is disabled, so the list only reloads from page 1 through event REFRESH_USER_PAGE.
        // Load-more is the only gesture.
        mRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableRefresh(false); // 禁止刷新
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The adapter is built over mList, so later code changes mList and then calls
        // notifyDataSetChanged to redraw.
        mAdapter = new UserPageAdapter(R.layout.user_page_item, mList);
        mRecyclerView.setAdapter(mAdapter);
        // 监听点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the detail screen opens, so events posted from that screen find
                // this row.
                lastIndex = position;
                ArticleDetailIntentBean articleDetail = new ArticleDetailIntentBean();
                articleDetail.setIndex(0);
                articleDetail.setObjId(mList.get(position).getGetCreator().getCreatorMemberId());
                articleDetail.setId(mList.get(position).getArticleId());
                articleDetail.setType(mList.get(position).getType());
                articleDetail.setTitle(mList.get(position).getTitle());
                articleDetail.setVideoImage(mList.get(position).getVideoImg());
                articleDetail.setVideoUrl(mList.get(position).getVideoUrl());
                articleDetail.setUserName(mList.get(position).getGetCreator().getMemberInfo().getMemberNickName());
                articleDetail.setUserAvatar(mList.get(position).getGetCreator().getMemberInfo().getMemberAvatar());
                articleDetail.setCreate(mList.get(position).getCreatedAt());
                articleDetail.setImageList(mList.get(position).getImgList()!=null?mList.get(position).getImgList():new ArrayList<>());
                // 图片和视频使用不同的共享元素转场
                if (mList.get(position).getArticleType()==1) {
                    // Type TEXT_IMAGE is the image layout and uses the first image URL as the transition
                    // name. Without images it opens with no shared element.
                    if (mList.get(position).getType() == ArticleType.TEXT_IMAGE) {
                        ActivityOptionsCompat activityCompat;
                        if (mList.get(position).getImgList() != null && mList.get(position).getImgList().size() > 0) {
                            Pair<View, String> pair = Pair.create(view.findViewById(R.id.image_item), mList.get(position).getImgList().get(0));
                            activityCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getAttachActivity(), pair);
                        } else {
                            activityCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getAttachActivity());
                        }
                        ArticleDetailActivity.start(getAttachActivity(), articleDetail, activityCompat);
                    } else {
                        // Video posts share both the player view and the play icon. The icon's
                        // transition name is the video image URL plus "1", which keeps the two
                        // names distinct.
                        Pair<View, String> pair1 = Pair.create(view.findViewById(R.id.video_player), mList.get(position).getVideoImg());
                        Pair<View, String> pair2 = Pair.create(view.findViewById(R.id.play_icon), mList.get(position).getVideoImg()+"1");

                        ActivityOptionsCompat activityCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getAttachActivity(), pair1, pair2);
                        ArticleDetailActivity.start(getAttachActivity(), articleDetail, activityCompat);
                    }
                } else{
                    // Posts whose articleType is not 1 open the status detail screen with only the
                    // article id and no transition.
                    StatusDetailActivity.start(getAttachActivity(), mList.get(position).getArticleId());
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag on the tapped child picks the action: 0 is like, 1 is the share menu,
                // and any other value does nothing.
                Integer tag = (Integer) view.getTag();
                if (tag==0) { // 点赞

                    // 是否登录
                    if (!isLogin()){
                        // Without a login the flow goes to the login screen and nothing in the row
                        // changes.
                        getAttachActivity().initLogin();
                        return;
                    }
                    // 点赞
                    mList.get(position).setArticleLikeStatus(!mList.get(position).getArticleLikeStatus());
                    // The like is toggled locally before the request is sent, and the request
                    // result is not used to change it back. For example, state false with count 7
                    // becomes true with count 8.
                    int likeNumber = mList.get(position).getArticleLikeNumber();

                    if (mList.get(position).getArticleLikeStatus()) {
                        mList.get(position).setArticleLikeNumber(likeNumber+1);
                    }else {
                        mList.get(position).setArticleLikeNumber(likeNumber-1);
                    }
                    mAdapter.notifyDataSetChanged();
                    likeComment(mList.get(position).getArticleId());
                } else if (tag==1){ // 分享 更多 菜单
                    // Any status other than 10 stops here with a toast asking the user to wait
                    // until the content passes review.
                    if (mList.get(position).getStatus()!=10){
                        toast("内容审核中，请通过后再操作");
                        return;
                    }
                    // imageUrl stays empty for TEXT_IMAGE posts with no images.
                    String imageUrl = "";
                    if (mList.get(position).getType()==ArticleType.TEXT_IMAGE) {
                        if (mList.get(position).getImgList()!=null && mList.get(position).getImgList().size()>0)
                            imageUrl = mList.get(position).getImgList().get(0);
                    }else
                        imageUrl = mList.get(position).getVideoImg();
                    // The share image gets a fixed 200x200 parameter, joined with "&" when the URL
                    // already has a query and with "?" otherwise. So "a.jpg" becomes
                    // "a.jpg?imageView2/1/w/200/h/200", and "a.jpg?v=2" becomes
                    // "a.jpg?v=2&imageView2/1/w/200/h/200". The share link is ReleaseServer's
                    // share URL followed by the article id.
                    new ShareDialog.Builder(getAttachActivity())
                            .setShareTitle(mList.get(position).getDescription())
                            .setShareDescription("@"+mList.get(position).getGetCreator().getMemberInfo().getMemberNickName()+" 给你分享了一条精彩动态，快来看！" )
                            .setShareUrl(ReleaseServer.getShareUrl()+mList.get(position).getArticleId())
                            .setShareImg(imageUrl.contains("?") ? imageUrl+"&imageView2/1/w/200/h/200" : imageUrl+"?imageView2/1/w/200/h/200")
                            .setListener(new ShareDialog.OnListener() {
                                @Override
                                public void onDelete() { // 删除操作
                                    // The row is not removed here. deleteArticle removes it only
                                    // after the server reports success.
                                    deleteArticle(mList.get(position).getArticleId(),position);
                                }

                                @Override
                                public void onShare() {
                                    // 数据分享次数加1
                                    int shareNumber = mList.get(position).getArticleShareNum();
                                    // The share is counted on screen first, and shareCreate then
                                    // reports it. Its response does not change the list.
                                    mList.get(position).setArticleShareNum(shareNumber+1);
                                    mAdapter.notifyDataSetChanged();
                                    shareCreate(mList.get(position).getArticleId());
                                }
                            })
                            .show();
                }
            }
        });
        // First load. refresh starts as true, so this response replaces the list.
        getArticleList();
    }

    // 点赞操作
    final void likeComment(String articleId){
        // The caller has already updated the row, so onSucceed has nothing left to do.
        EasyHttp.post(this)
                .api(new LikeCommentApi()
                .setArticleId(articleId))
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData result) {
                        
                    }
                });
    }

    // 删除文章
    final void deleteArticle(String articleId, int position){
        EasyHttp.post(this)
                .api(new DeleteStatusApi()
                .setArticleId(articleId))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onStart(okhttp3.Call call) {
                        super.onStart(call);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {
                        // position is the index captured when the share menu was opened. The row
                        // is removed only on a successful response.
                        deleteItem(position);
                        toast("删除成功！");
                    }
                });
    }

    private void deleteItem(int position) {
        mAdapter.getData().remove(position);
        // After removal, the rows from position to the new end are rebound. For example, deleting
        // index 2 from 6 rows leaves 5, and the range starts at 2 with a count of 3.
        mAdapter.notifyItemRemoved(position);
        // 刷新被删除项之后的条目
        mAdapter.notifyItemRangeChanged(position,
                mAdapter.getData().size()-(position));
    }

    // 分享次数+1
    final void shareCreate(String articleId){
        EasyHttp.post(this)
                .api(new ShareNumberApi()
                .setArticleId(articleId))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onStart(okhttp3.Call call) {
                        super.onStart(call);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {
                    }
                });
    }
    List<UserPageListBean.ListBean> mList = new ArrayList<>();
    UserPageAdapter mAdapter;

    // 获取动态列表数据
    private void getArticleList(){
        // Each request sends the current page, article type "1", the member id from getMemberId,
        // and pagesize.
        EasyHttp.post(this).api(new UserPageListApi()
                                .setPage(page).setArticleType("1")
                .setMemberId(getMemberId())
                .setPagesize(pagesize))
                .request(new HttpCallback<HttpData<UserPageListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserPageListBean> result) {
                        // 数据获取成功
                        if (result.getData().getList()!=null && result.getData().getList().size()>0) {
                            // While refresh is true, the response replaces the whole list. refresh
                            // is only set back to true by event REFRESH_USER_PAGE.
                            if (refresh){ // 刷新
                                mList.clear();
                                mList.addAll(result.getData().getList());
                                mRefreshLayout.finishRefresh();
                            }else {
                                // In load-more mode, a page equal to pageTotal ends loading with
                                // no-more-data. For example, pageTotal 3 and page 3 stops further
                                // loads, while page 2 calls finishLoadMore so the user can scroll
                                // for page 3. addData appends the rows to the adapter.
                                if (result.getData().getPagenation().getPageTotal() == page) {
                                    mAdapter.addData(result.getData().getList());
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mAdapter.addData(result.getData().getList());
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // page only advances after a non-empty page, so an empty or failed
                            // response leaves page where it was and the next request asks for it
                            // again.
                            page++;
                        } else {
                            // An empty response in refresh mode clears the list. In load-more mode
                            // the rows already shown stay.
                            if (refresh) {
                                mRefreshLayout.finishRefresh();
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mRefreshLayout.finishRefreshWithNoMoreData();
                            // The empty view message depends on getMemberId. An empty id gets
                            // "nothing here yet, looking forward to your share", and any other id
                            // gets a message that this member has not posted anything.
                            mAdapter.setEmptyView(EmptyView.emptyView(
                                    getAttachActivity(), R.drawable.empty_message_icon,
                                    StringUtils.isEmpty(getMemberId())?"还没有内容哦，期待你的分享~":"TA很沉默寡言，还没有任何内容"));
                        }
                    }

                    @Override
                    public void onEnd(okhttp3.Call call) {
                        super.onEnd(call);
                        // onEnd runs after success or failure, so neither the refresh nor the
                        // load-more indicator is left running after a failed request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    // 上滑加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Switches getArticleList into append mode. refresh stays false until a REFRESH_USER_PAGE
        // event sets it back to true.
        refresh = false;
        getArticleList();
    }

    @Override
    public void onStart(okhttp3.Call call) {
        super.onStart(call);
        // The fragment's own request-start hook calls super and then hides the dialog.
        // deleteArticle and shareCreate do the same in their callbacks.
        hideDialog();
    }
}
