package hc.wancun.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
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
import hc.wancun.com.helper.KeyboardHelper;
import hc.wancun.com.helper.OnKeyboardListener;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.CommentAddApi;
import hc.wancun.com.http.request.UnreadMessageApi;
import hc.wancun.com.http.request.user.CleanRedDotApi;
import hc.wancun.com.http.response.ArticleCommentBean;
import hc.wancun.com.http.response.CommentListBean;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.type.MessageType;
import hc.wancun.com.ui.activity.user.UserPageActivity;
import hc.wancun.com.ui.adapter.CommentListAdapter;
import hc.wancun.com.ui.dialog.EvaluationInputDialog;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Paged list of comment messages (message type "2") with pull-to-refresh and load-more.
 */
public final class CommentListActivity extends MyActivity
        implements MessageType, OnRefreshListener, OnLoadMoreListener {


    private RecyclerView mRecyclerView;

    private SmartRefreshLayout mRefreshLayout;

    private List<CommentListBean.ListBean> mList = new ArrayList<>();

    private CommentListAdapter mAdapter;

    /**
     * Next page to request. It starts at 1, rises only after a non-empty response, and goes back
     * to 1 on refresh.
     */
    private int page = 1;

    private int pagesize = 20;

    /**
     * True for the first load and for pull-to-refresh: the response replaces the list and the
     * loading dialog shows. False for load-more: rows are appended and the dialog is hidden.
     */
    private boolean isRefresh = true;

    private BaseDialog inputDialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommentListActivity.class));
    }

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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new CommentListAdapter(R.layout.comment_list_item, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // MESSAGE_TYPE_ARTICLE_COMMENT and MESSAGE_TYPE_COMMENT_COMMENT open the article detail, and MESSAGE_TYPE_IMMEDIATE_COMMENT and MESSAGE_TYPE_IMMEDIATE_COMMENT_COMMENT open the status
                // detail. Any other type ignores the tap.
                if(mList.get(i).getMessageSystemType() == MESSAGE_TYPE_ARTICLE_COMMENT || mList.get(i).getMessageSystemType() == MESSAGE_TYPE_COMMENT_COMMENT){
                    ArticleDetailActivity.start(CommentListActivity.this,mList.get(i).getArticleId());
                }else  if(mList.get(i).getMessageSystemType() == MESSAGE_TYPE_IMMEDIATE_COMMENT|| mList.get(i).getMessageSystemType() == MESSAGE_TYPE_IMMEDIATE_COMMENT_COMMENT){
                    StatusDetailActivity.start(CommentListActivity.this,mList.get(i).getArticleId());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Child views must carry an Integer tag: 0 opens the reply box and 1 opens the
                // sender's page. A missing or non-Integer tag throws here.
                int type = (int) view.getTag();
                switch (type){
                    case 0:
                        if(!isLogin()){
                            initLogin();
                            return;
                        }
                        // Auto dismiss is off, so the box stays open on confirm. It closes when
                        // the reply succeeds or the keyboard hides. Empty input only shows a
                        // toast.
                        inputDialog = new EvaluationInputDialog.Builder(CommentListActivity.this)
                                .setGravity(Gravity.BOTTOM)
                                .setAutoDismiss(false)
                                .setHint("回复 "+mList.get(position).getNickName())
                                .setListener(new EvaluationInputDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog, String content) {
                                        if(!StringUtils.isEmpty(content)){
                                            // The reply targets the tapped row's comment id,
                                            // sender member id and article id.
                                            addComment(mList.get(position).getCommentId(),mList.get(position).getMessageSystemFromMemberId(),mList.get(position).getArticleId(),content);
                                        }else {
                                             toast("请输入内容");
                                        }
                                    }
                                })
                                .show();
                        break;
                    case 1:
                        UserPageActivity.start(CommentListActivity.this,mList.get(position).getMessageSystemFromMemberId());
                        break;
                }
            }
        });
        // 监听输入法可见状态的改变
        KeyboardHelper.registerKeyboardListener(this, new OnKeyboardListener() {

            @Override
            public void onKeyBoardEvent(boolean visible, int height) {
                // Hiding the keyboard also closes the reply box.
                if (!visible && inputDialog != null) {
                    // 如果不可见并且对话框已创建就关闭对话框
                    inputDialog.dismiss();
                }
            }
        });
        getUnreadMessage();
    }

    /**
     * 获取
     */
    private void getUnreadMessage(){
        EasyHttp.post(this)
                .api(new UnreadMessageApi().setMessageType("2").setPage(page).setPageSize(pagesize).setShowAll(0))
                .request(new HttpCallback<HttpData<CommentListBean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        if(!isRefresh){
                             hideDialog();
                        }else {
                            super.onStart(call);
                        }
                    }

                    @Override
                    public void onSucceed(HttpData<CommentListBean> data) {
                        // An empty or null list ends the refresh, marks no more data and shows the
                        // empty view. In this case page is not advanced and the red dot is not
                        // cleared.
                        if(null == data.getData().getList()||data.getData().getList().size() <= 0){
                            if(isRefresh){
                                mRefreshLayout.finishRefresh();
                            }
                            mRefreshLayout.finishRefreshWithNoMoreData();
                            mAdapter.setEmptyView(EmptyView.emptyView(CommentListActivity.this, R.drawable.empty_message_icon, "你还没有任何评论，快去「即刻」互动吧~"));
                            return;
                        }
                        // The red dot is cleared once for each non-empty page.
                        cleanMessage();
                        if(isRefresh){
                            mList.clear();
                            mList.addAll(data.getData().getList());
                            mRefreshLayout.finishRefresh();
                            // Reaching pageTotal stops further loading. With pageTotal 3, the
                            // response for page 3 marks no more data and page becomes 4.
                            if(data.getData().getPagenation().getPageTotal() == page){
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            }
                        }else {
                            if (data.getData().getPagenation().getPageTotal() == page) {
                                mAdapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                mAdapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        page++;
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

    /**
     * 添加评论
     */
    private void addComment(String id,String objId,String articleId,String info){
        EasyHttp.post(this)
                .api(new CommentAddApi().setId(id).setInfo(info).setObjId(objId).setArticleId(articleId))
                .request(new HttpCallback<HttpData<ArticleCommentBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<ArticleCommentBean> data) {
                        toast("评论成功");
                        // Only a successful reply closes the box. A failed request leaves it open
                        // for another try.
                        inputDialog.dismiss();
                    }
                });
    }


    private void cleanMessage(){
        EasyHttp.post(this)
                .api(new CleanRedDotApi().setMessageType("2"))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        // hideDialog follows super.onStart so that this background call leaves no
                        // loading dialog on screen.
                        super.onStart(call);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        // Listeners for event MESSAGE_LIST are notified once the clear succeeds.
                        EventBusUtils.post(new EventMessage<>(EventCode.MESSAGE_LIST));
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        getUnreadMessage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page already points at the next page to load, so it is not changed here.
        isRefresh = false;
        getUnreadMessage();
    }
}
