/*
 * Binds one row of a follower or following list: avatar, nickname, optional remark tag, and a
 * follow button fed the item's care state. The follow button is hidden on the current user's own
 * row. The two flags given to the constructor decide whether the row's red dot is managed at all.
 */
package hc.wancun.com.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.FansListBean;
import hc.wancun.com.type.FollowStatus;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.widget.FansTextView;

import java.util.List;

public class FansListAdapter extends BaseQuickAdapter<FansListBean.ListBean, BaseViewHolder> implements FollowStatus {
    /**
     * Set once at construction; together with isFans it turns on the red-dot handling in convert.
     */
    private boolean isMyself;
    private boolean isFans;

    public FansListAdapter(int layoutResId, @Nullable List<FansListBean.ListBean> data, boolean myself, boolean fans) {
        super(layoutResId, data);
        isMyself = myself;
        isFans = fans;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansListBean.ListBean item) {
        AppCompatTextView userTag = helper.getView(R.id.user_tag);
        FansTextView followBtn = helper.getView(R.id.follow_btn);//关注
        GlideApp.with(helper.itemView.getContext()).load(item.getMemberAvatar()).circleCrop().into((AppCompatImageView) helper.getView(R.id.user_avatar));
        helper.setText(R.id.user_name ,item.getNickName());
        helper.addOnClickListener(R.id.follow_btn);
        if (StringUtils.isEmpty(item.getRemark())){
            userTag.setVisibility(View.GONE);
        }else {
            userTag.setVisibility(View.VISIBLE);
            userTag.setText(item.getRemark()); //用户标签
        }
        followBtn.setUpdate(true);
        followBtn.setStatus(item.getCareState());
        //是否展示关注按钮
        if (String.valueOf(item.getMemberId()).equals(SharedPreferenceUtils.getUID(helper.itemView.getContext()))) {
            helper.setVisible(R.id.follow_btn , false);
        }else {
            helper.setVisible(R.id.follow_btn , true);
        }

        // Outside this case the red dot is not touched and keeps its layout default. Inside it,
        // status 1 shows the dot and any other value hides it.
        if (isMyself && isFans){
            if (item.getMessageSystemStatus() == 1){
                helper.setVisible(R.id.red_dot , true);
            }else {
                helper.setVisible(R.id.red_dot , false);
            }
        }
    }
}
