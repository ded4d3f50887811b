/*
 * Binds one reply in a comment's tree of replies: avatar, nickname, time ago, optional remark tag,
 * an optional badge picked by the member's v type, and the reply text addressed to the member
 * being answered. The delete button appears only when the reply's member id equals the stored user
 * id. Like, user-info and delete taps are registered as child clicks with tags 0, 1 and 2. The
 * like icon's selected state and count come straight from the item, and the medal image is cleared
 * when the item has none.
 */
package hc.wancun.com.ui.adapter;

import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.ArticleCommentBean;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class CommentSecondAdapter extends BaseQuickAdapter<ArticleCommentBean.ListBean.GetTreeBean, BaseViewHolder> {
    public CommentSecondAdapter(int layoutResId, @Nullable List<ArticleCommentBean.ListBean.GetTreeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCommentBean.ListBean.GetTreeBean item) {
        GlideApp.with(helper.itemView.getContext()).load(item.getMemberInfo().getMemberAvatar()).circleCrop().into((AppCompatImageView) helper.getView(R.id.user_avatar));
        
        helper.setText(R.id.user_name, item.getMemberInfo().getMemberNickName())
        .setVisible(R.id.evaluation_number, false);

        helper.setText(R.id.evaluation_time, item.getTimeAgo()); //评论时间

        AppCompatTextView userTag = helper.getView(R.id.user_tag); //用户标签
        if (StringUtils.isEmpty(item.getMemberInfo().getRemark())) {
            userTag.setVisibility(View.GONE);
        } else {
            userTag.setVisibility(View.VISIBLE);
            userTag.setText(item.getMemberInfo().getRemark());
        }

        //是否展示删除
        if (item.getMemberInfo().getMemberId().equals(SharedPreferenceUtils.getUID(helper.itemView.getContext()))) {
            helper.setVisible(R.id.delete_comment ,true);
        }else {
            helper.setVisible(R.id.delete_comment ,false);
        }

        //是否展示v标签
        AppCompatImageView vTag = helper.getView(R.id.user_v_tag);
        // A v type of 10 shows v_icon_02 and 20 shows v_icon_01; any other value hides the badge.
        if (item.getMemberInfo().getIsVtype() == 10) {
            vTag.setVisibility(View.VISIBLE);
            vTag.setImageResource(R.drawable.v_icon_02);
        } else if (item.getMemberInfo().getIsVtype() == 20) {
            vTag.setVisibility(View.VISIBLE);
            vTag.setImageResource(R.drawable.v_icon_01);
        } else {
            vTag.setVisibility(View.GONE);
        }

        //回复内容
        String message = "回复<font color=\"#2953FF\">@" + item.getObjectInfo().getMemberNickName() + "</font> " + item.getArticleCommontInfo();
        ((AppCompatTextView) helper.getView(R.id.evaluation_detail)).setText(Html.fromHtml(message));

        //高亮按钮点击事件
       (helper.addOnClickListener(R.id.like_number)).setTag(R.id.like_number,0);
       (helper.addOnClickListener(R.id.like_icon)).setTag(R.id.like_icon,0);
       (helper.addOnClickListener(R.id.user_info_layout)).setTag(R.id.user_info_layout,1);
       (helper.addOnClickListener(R.id.delete_comment)).setTag(R.id.delete_comment,2);

        //高亮
        AppCompatImageView like = helper.getView(R.id.like_icon);
        like.setSelected(item.getLikeStatus());
        helper.setText(R.id.like_number , String.valueOf(item.getLikeNum()));

        //勋章
        if (!StringUtils.isEmpty(item.getMedalUrl())) GlideApp.with(helper.itemView.getContext()).load(item.getMedalUrl()).into( (AppCompatImageView) helper.getView(R.id.user_medal));
        else {
            // Clearing the Glide request and the drawable keeps a recycled row from showing the
            // previous member's medal when this member has none.
            GlideApp.with(helper.itemView.getContext()).clear((AppCompatImageView) helper.getView(R.id.user_medal));
            ((AppCompatImageView) helper.getView(R.id.user_medal)).setImageDrawable(null);
        }
    }

}
