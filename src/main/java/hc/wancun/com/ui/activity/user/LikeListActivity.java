package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.UnreadMessageApi;
import hc.wancun.com.http.request.user.CleanRedDotApi;
import hc.wancun.com.http.response.CommentListBean;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.type.MessageType;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.StatusDetailActivity;
import hc.wancun.com.ui.adapter.LikeListAdapter;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Paged list of received likes: pull-to-refresh reloads from page 1, and load-more asks for the
 * next page.
 */
public final class LikeListActivity extends MyActivity implements MessageType, OnRefreshListener,OnLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    private List<CommentListBean.ListBean> mList = new ArrayList<>();
    private LikeListAdapter mAdapter;
    private BaseDialog inputDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, LikeListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Number of the next page to request. It is reset to 1 on refresh and advanced only after a
     * non-empty response, so a failed or empty load retries the same page.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Chooses between replacing mList and appending to the adapter, and whether the request uses
     * the default onStart.
     */
    private boolean isRefresh = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_layout;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refresh_layout);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        setLeftTitle("我的赞");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new LikeListAdapter(R.layout.like_list_item, mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // MESSAGE_TYPE_ARTICLE_LIKE/MESSAGE_TYPE_ARTICLE_COMMENT_LIKE open an article, MESSAGE_TYPE_IMMEDIATE_LIKE/MESSAGE_TYPE_IMMEDIATE_COMMENT_LIKE open a status
                if (mList.get(position).getMessageSystemType() == MESSAGE_TYPE_ARTICLE_LIKE
                        || mList.get(position).getMessageSystemType()== MESSAGE_TYPE_ARTICLE_COMMENT_LIKE
                ){
                    ArticleDetailActivity.start(LikeListActivity.this,mList.get(position).getArticleId());
                }else if (mList.get(position).getMessageSystemType() == MESSAGE_TYPE_IMMEDIATE_LIKE
                        || mList.get(position).getMessageSystemType() == MESSAGE_TYPE_IMMEDIATE_COMMENT_LIKE){
                    StatusDetailActivity.start(LikeListActivity.this,mList.get(position).getArticleId());
                }
            }
        });


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on a row opens the profile of the member who sent the like.
                UserPageActivity.start(LikeListActivity.this, mList.get(position).getMessageSystemFromMemberId());
            }
        });

        getUnreadMessage();
    }

    private void getUnreadMessage(){
        // Message type "1" must match the one sent by cleanMessage, or the red dot cleared would
        // belong to a different list.
        EasyHttp.post(this).api(new UnreadMessageApi().setMessageType("1")
                .setPage(page).setPageSize(pagesize).setShowAll(0)).request(new HttpCallback<HttpData<CommentListBean>>(this) {
            @Override
            public void onStart(Call call) {
                // Only a refresh goes through the default onStart; load-more calls hideDialog
                // instead.
                if (!isRefresh){
                    hideDialog();
                }else {
                    super.onStart(call);
                }
            }

            @Override
            public void onSucceed(HttpData<CommentListBean> data) {
                if (data.getData().getList() != null  && data.getData().getList().size() > 0){
                        // The red dot is cleared only when at least one entry came back.
                        cleanMessage();

                        if (isRefresh){
                            // mList was passed to the adapter's constructor, so clear and addAll
                            // change what the list shows once notifyDataSetChanged runs.
                            mList.clear();
                            mList.addAll(data.getData().getList());
                            mRefreshLayout.finishRefresh();
                            // This runs before page++, so it tests the page just loaded. For
                            // example, with pageTotal 3 the third request has page 3 and paging
                            // stops.
                            if (data.getData().getPagenation().getPageTotal() == page){
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            }
                        }else {
                            if (data.getData().getPagenation().getPageTotal() == page){
                                mAdapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }else {
                                mAdapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        page ++;
                }else {
                    // A null or empty list stops paging in both modes and shows the empty view,
                    // and page stays unchanged.
                    if (isRefresh){
                        mRefreshLayout.finishRefresh();
                    }
                    mRefreshLayout.finishRefreshWithNoMoreData();
                    mAdapter.setEmptyView(EmptyView.emptyView(LikeListActivity.this, R.drawable.empty_message_icon, "你还没有任何点赞，快去「即刻」互动吧~"));
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }


    private void cleanMessage(){
        EasyHttp.post(LikeListActivity.this).api(new CleanRedDotApi().setMessageType("1")).request(new HttpCallback<HttpData<CopyBean>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
                hideDialog();
            }

            @Override
            public void onSucceed(HttpData<CopyBean> data) {
                // Posted only after the server accepted the clear, so listeners for this code
                // update after the dot is gone.
                EventBusUtils.post(new EventMessage<>(EventCode.MESSAGE_LIST));
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        isRefresh = true;
        getUnreadMessage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is not touched here; it already points past the last page that loaded.
        isRefresh = false;
        getUnreadMessage();
    }
}
