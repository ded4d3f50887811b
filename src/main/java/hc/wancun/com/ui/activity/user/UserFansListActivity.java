/*
 * Shows a paged list of members who follow someone or whom someone follows, chosen by the "type"
 * extra (2 means fans, anything else means follows) and the "id" extra (empty means the signed-in
 * user). initData sets the listeners, builds the adapter in initTitle and loads the first page
 * through followList. Pull-to-refresh resets page to 1 and load-more asks for the current page.
 * The page, isRefresh and mList fields are shared state that each response reads, and each
 * successful load also clears the message red dot via cleanMessage. Tapping a row opens that
 * member's page, and tapping a row's child view changes following through follow(), whose result
 * is posted as FOLLOW_STATUS so matching rows update.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.FollowApi;
import hc.wancun.com.http.request.FollowListApi;
import hc.wancun.com.http.request.user.CleanRedDotApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.FansListBean;
import hc.wancun.com.http.response.FollowBean;
import hc.wancun.com.type.FollowStatus;
import hc.wancun.com.ui.adapter.FansListAdapter;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @name: UserFansListActivity
 * @describe:用户关注列表
 **/
public final class UserFansListActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, FollowStatus, OnRefreshListener, OnLoadMoreListener {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private FansListAdapter mAdapter;
    /**
     * mList is the adapter's backing list, because initTitle hands it to FansListAdapter. So
     * clear/addAll on it and adapter.addData change the same rows that the click handlers index by
     * position.
     */
    private List<FansListBean.ListBean> mList = new ArrayList<>();
    /**
     * page is the next page to request. It starts at 1, onRefresh resets it to 1, and it
     * increments only after a successful response, so a failed load asks for the same page again
     * next time.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * isRefresh tells onSucceed and onFail whether to replace rows and end a refresh, or to append
     * rows and end a load-more. onRefresh and onLoadMore set it before each request.
     */
    private boolean isRefresh = true;

    /**
     * type 2 opens the fans list and any other value opens the follows list. An empty or null
     * memberId shows the signed-in user's own list.
     */
    public static void start(Context mContext, int type, String memberId) {
        Intent intent = new Intent(mContext, UserFansListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", memberId);
        mContext.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fans_layout;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        // Event FOLLOW_STATUS carries a FollowBean whose uid is set in follow(). Every row with that
        // member id takes the new state, including duplicate rows.
        if (message.getCode() == EventCode.FOLLOW_STATUS) {
            FollowBean bean = (FollowBean) message.getData();
            for (int i = 0; i < mList.size(); i++) {
                if (bean.getUid() == mList.get(i).getMemberId()) {
                    mList.get(i).setCareState(bean.getState());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refresh_layout);
    }

    @Override
    protected void initData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        initTitle();
        // initTitle must run before followList, because onSucceed uses mAdapter and only initTitle
        // creates it.
        followList();
    }

    private void initTitle() {
        // The type and the emptiness of id give four cases, which pick the title, the empty-view
        // text and the two flags passed to FansListAdapter. For example, type 2 with an empty id
        // gives "我的粉丝" with flags true, true.
        if (getInt("type") == 2) {//粉丝
            if (StringUtils.isEmpty(getString("id"))) {//自己
                setTitle("我的粉丝");
                mAdapter = new FansListAdapter(R.layout.fans_list_item, mList, true, true);
                mAdapter.setEmptyView(EmptyView.emptyView(this, R.drawable.empty_message_icon, "还没有人关注你，快去发布优质内容吧~"));
            } else {//他人
                setTitle("TA的粉丝");
                mAdapter = new FansListAdapter(R.layout.fans_list_item, mList, false, true);
                mAdapter.setEmptyView(EmptyView.emptyView(this, R.drawable.empty_message_icon, "快成为TA的头号粉丝吧~"));
            }

        } else {//关注
            if (StringUtils.isEmpty(getString("id"))) {//自己的
                setTitle("我的关注");
                mAdapter = new FansListAdapter(R.layout.fans_list_item, mList, true, false);
                mAdapter.setEmptyView(EmptyView.emptyView(this, R.drawable.empty_message_icon, "还没有关注的人，快去即刻看看吧~~"));
            } else {
                setTitle("TA的关注");
                mAdapter = new FansListAdapter(R.layout.fans_list_item, mList, false, true);
                mAdapter.setEmptyView(EmptyView.emptyView(this, R.drawable.empty_message_icon, "TA还没有关注的人哦~"));
            }
        }
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

    }

    private void followList() {
        EasyHttp.post(this)
                .api(new FollowListApi()
                        .setRelationType(getInt("type"))
                        .setMemberId(StringUtils.isEmpty(getString("id")) ? "" : getString("id"))
                        .setPage(page)
                        .setPagesize(pagesize)
                        .setShow_all(0)
                )
                .request(new HttpCallback<HttpData<FansListBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<FansListBean> result) {
                        // On refresh the rows are replaced, not appended. When pageTotal equals
                        // the page just loaded, the footer is also set to no-more-data; for
                        // example, pageTotal 1 after loading page 1 ends both refresh and further
                        // loading.
                        if (isRefresh) {
                            mList.clear();
                            mList.addAll(result.getData().getList());
                            mRefreshLayout.finishRefresh();
                            if (result.getData().getPagenation().getPageTotal() == page) {
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // On load-more the new rows are appended through the adapter.
                            // pageTotal == page marks the last page, for example pageTotal 3 after
                            // loading page 3, and that ends loading with no-more-data.
                            if (result.getData().getPagenation().getPageTotal() == page) {
                                mAdapter.addData(result.getData().getList());
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                mAdapter.addData(result.getData().getList());
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        // Incremented only on success, so the next load-more asks for the
                        // following page. The first load uses 1, then page becomes 2 and load-more
                        // requests 2.
                        page++;
                        // Runs after every successful page, both refresh and load-more.
                        cleanMessage();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only the indicator matching the current mode is closed; page and the
                        // list stay unchanged.
                        if (isRefresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping your own row opens the user page with an empty id.
        if (String.valueOf(mList.get(position).getMemberId()).equals(SharedPreferenceUtils.getUID(this))) {
            UserPageActivity.start(this,"");
        } else {
            UserPageActivity.start(this, String.valueOf(mList.get(position).getMemberId()));
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // careState UNFOLLOW sends careType 1, and states FOLLOWED or EACH_OTHER send careType 2. Any other state does
        // nothing on click.
        if (mList.get(position).getCareState() == UNFOLLOW) {
            follow(String.valueOf(mList.get(position).getMemberId()), 1, position);
        } else if (mList.get(position).getCareState() == FOLLOWED || mList.get(position).getCareState() == EACH_OTHER) {
            follow(String.valueOf(mList.get(position).getMemberId()), 2, position);
        }

    }


    /**
     * careType 1 or 2 is sent as given. On success, the row at the clicked position takes the
     * returned state and MINE is posted. The returned bean then gets its uid parsed back from the
     * uid string, which was built with String.valueOf of the int member id, before FOLLOW_STATUS
     * is posted.
     */
    private void follow(String uid, int careType, int position) {
        EasyHttp.post(this)
                .api(new FollowApi()
                        .setMemberCareId(uid)
                        .setCareType(careType)
                )
                .request(new HttpCallback<HttpData<FollowBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<FollowBean> result) {
                        mList.get(position).setCareState(result.getData().getState());
                        mAdapter.notifyDataSetChanged();
                        EventBusUtils.post(new EventMessage<>(EventCode.MINE, ""));
                        FollowBean bean = result.getData();
                        bean.setUid(Integer.parseInt(uid));
                        // This activity is registered for events, so it also receives this FOLLOW_STATUS
                        // and re-applies the same state to matching rows.
                        EventBusUtils.post(new EventMessage<>(EventCode.FOLLOW_STATUS, bean));
                    }

                });

    }


    /**
     * onStart calls super.onStart and then hideDialog. On success, MESSAGE_LIST is posted for any
     * screen listening for that code.
     */
    private void cleanMessage() {
        EasyHttp.post(this)
                .api(new CleanRedDotApi()
                        .setMessageType("4"))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {
                        EventBusUtils.post(new EventMessage<>(EventCode.MESSAGE_LIST));
                    }
                });

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before followList so the first page is requested, and isRefresh makes onSucceed
        // replace the rows.
        page = 1;
        isRefresh = true;
        followList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is not reset here, because onSucceed already moved it past the last loaded page.
        isRefresh = false;
        followList();
    }
}
