/*
 * Message center screen that shows unread badges for comments, likes and new fans and opens the
 * matching list when a row is tapped. initView binds the three badges, registers the click rows
 * and publishes this instance in the static field. initData then sets the title and requests the
 * counts. The same request runs again whenever a MESSAGE_LIST event arrives, and every response
 * goes through showCount, which hides zero badges and caps large ones.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.ui.activity.CommentListActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.user.RedDotApi;
import hc.wancun.com.http.response.RedDotNumberBean;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;

/**
 * 消息中心：评论、赞和新增粉丝三项，各自显示未读数，点进去是对应的列表。
 * 列表页清掉未读后会发 {@link EventCode#MESSAGE_LIST}，这里收到后重新取未读数。
 */
public final class MessageActivity extends MyActivity {

    /**
     * 当前打开的消息中心，没有打开时为 null；发布动态等流程结束时用它关掉这一页。
     */
    public static MessageActivity activity;

    /** UserFansListActivity 的 type：2 为粉丝列表 */
    private static final int FANS_TYPE = 2;

    /**
     * Badge views bound in initView; they must exist before the first request in initData, because
     * its callback writes to them.
     */
    private TextView mCommentCount;
    private TextView mLikeCount;
    private TextView mFansCount;

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        activity = this;
        mCommentCount = findViewById(R.id.comment_count);
        mLikeCount = findViewById(R.id.like_count);
        mFansCount = findViewById(R.id.fans_count);
        setOnClickListener(R.id.comment_ll, R.id.like_ll, R.id.fans_ll);
    }

    @Override
    protected void initData() {
        setTitle("消息");
        getRedDotNumber();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_ll:
                CommentListActivity.start(this);
                break;
            case R.id.like_ll:
                LikeListActivity.start(this);
                break;
            case R.id.fans_ll:
                // 自己的粉丝列表
                UserFansListActivity.start(this, FANS_TYPE, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // Other event codes are ignored; only MESSAGE_LIST triggers a refetch of all three counts.
        if (event.getCode() == EventCode.MESSAGE_LIST) {
            getRedDotNumber();
        }
    }

    private void getRedDotNumber() {
        EasyHttp.post(this)
                .api(new RedDotApi())
                .request(new HttpCallback<HttpData<RedDotNumberBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<RedDotNumberBean> result) {
                        RedDotNumberBean bean = result.getData();
                        // A response without data leaves the badges as they were, so a count shown
                        // earlier stays visible.
                        if (bean == null) {
                            return;
                        }
                        showCount(mCommentCount, bean.getCommentCount());
                        showCount(mLikeCount, bean.getLikeCount());
                        // The fans badge is fed from the care count field of the response.
                        showCount(mFansCount, bean.getCareCount());
                    }
                });
    }

    /**
     * 未读数大于 0 时显示，超过 99 显示 99+。
     */
    private static void showCount(TextView view, int count) {
        // Zero or negative counts hide the badge; for example 5 shows "5" and 150 shows "99+".
        if (count <= 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(count > 99 ? "99+" : String.valueOf(count));
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cleared only when the field still points at this instance, so destroying an older page
        // does not wipe a newer one that has replaced it.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
