/*
 * Binds one message-list entry about a comment: the sender's avatar, a bold "@nickname" line
 * followed by the text for the message type, the time, and the comment body. The message system
 * type picks between two preview areas, notes_layout or the card. The item type (TEXT_IMAGE or
 * TEXT_VIDEO) then picks what that preview shows: the first image, a video cover with a play icon,
 * or the title as text. Reply and avatar taps are registered as child clicks so the hosting list
 * can handle them.
 */
package hc.wancun.com.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.CommentListBean;
import hc.wancun.com.other.MessageTypeText;
import hc.wancun.com.type.ArticleType;
import hc.wancun.com.type.MessageType;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> implements ArticleType, MessageType {
    public CommentListAdapter(int layoutResId, @Nullable List<CommentListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.ListBean item) {
        AppCompatImageView userAvatar = helper.getView(R.id.avatar_img);
        AppCompatTextView userName = helper.getView(R.id.user_name);
        CardView cardView = helper.getView(R.id.card_view);
        AppCompatImageView commentImg = helper.getView(R.id.comment_image);
        AppCompatImageView commentPlay = helper.getView(R.id.play_icon);
        AppCompatTextView commentTitle = helper.getView(R.id.comment_title);
        AppCompatTextView commentContent = helper.getView(R.id.comment_content);
        AppCompatTextView commentTime = helper.getView(R.id.comment_time);
        AppCompatTextView reply = helper.getView(R.id.reply);
        LinearLayout note = helper.getView(R.id.notes_layout);
        AppCompatImageView noteImg = helper.getView(R.id.notes_img);
        AppCompatImageView noteImgPlay = helper.getView(R.id.notes_play_icon);
        AppCompatTextView noteContent = helper.getView(R.id.notes_content);

        // Loaded on every bind, so a recycled row switches to the current sender's avatar, cropped
        // to a circle.
        GlideApp.with(helper.itemView.getContext()).load(item.getMemberAvatar()).circleCrop().into(userAvatar);

        ( helper.addOnClickListener(R.id.reply)).setTag(R.id.reply,0);
        ( helper.addOnClickListener(R.id.avatar_img)).setTag(R.id.avatar_img,1);

        // MESSAGE_TYPE_ARTICLE_COMMENT shows notes_layout and hides the card. Every other type does the reverse.
        if (item.getMessageSystemType()== MESSAGE_TYPE_ARTICLE_COMMENT){
            noteContent.setText(item.getTitle());
            note.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
            // An image note shows its first picture; with an empty list any earlier load is
            // cleared so a recycled row does not keep another row's picture. The play icon is set
            // INVISIBLE, which keeps its space.
            if (item.getType() == TEXT_IMAGE){
                if (item.getImgList().size() > 0){
                    GlideApp.with(helper.itemView.getContext()).load(item.getImgList().get(0)).into(noteImg);
                }else {
                    GlideApp.with(helper.itemView.getContext()).clear(noteImg);
                }
                noteImgPlay.setVisibility(View.INVISIBLE);
            }else if (item.getType() == TEXT_VIDEO){
                GlideApp.with(helper.itemView.getContext()).load(item.getVideoImg()).into(noteImg);
                noteImgPlay.setVisibility(View.VISIBLE);
            }
        }else {
            note.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            // For MESSAGE_TYPE_COMMENT_COMMENT and MESSAGE_TYPE_IMMEDIATE_COMMENT_COMMENT the title takes the image's place. The item-type checks below
            // run afterwards and override these visibilities for TEXT_IMAGE and TEXT_VIDEO.
            if (item.getMessageSystemType() == MESSAGE_TYPE_COMMENT_COMMENT || item.getMessageSystemType() == MESSAGE_TYPE_IMMEDIATE_COMMENT_COMMENT){
                commentImg.setVisibility(View.INVISIBLE);
                commentTitle.setVisibility(View.VISIBLE);
                commentTitle.setText(item.getTitle());
            }

            // Cover image and play icon replace the title here, following the override order
            // described above.
            if (item.getType() == TEXT_VIDEO){
                GlideApp.with(helper.itemView.getContext()).load(item.getVideoImg()).into(commentImg);
                commentPlay.setVisibility(View.VISIBLE);
                commentTitle.setVisibility(View.GONE);
                commentImg.setVisibility(View.VISIBLE);
            }else if (item.getType() == TEXT_IMAGE){
                // With no images, an image note falls back to showing its title as text in the
                // card, the same layout the comment-reply types use.
                if (item.getImgList().size() > 0){
                    commentTitle.setVisibility(View.GONE);
                    commentImg.setVisibility(View.VISIBLE);
                    GlideApp.with(helper.itemView.getContext()).load(item.getImgList().get(0)).into(commentImg);
                }else {
                    commentImg.setVisibility(View.GONE);
                    commentTitle.setVisibility(View.VISIBLE);
                    commentTitle.setText(item.getTitle());
                }
                commentPlay.setVisibility(View.GONE);
            }
        }

        // The highlighted span runs from the "@" at index 0 to just past the first space. With
        // nickname "Ann" the string starts "@Ann ", the first space is at index 4, so indices 0 to
        // 5 become bold and clickable while the type text stays plain. A nickname containing a
        // space ends the span at that space instead.
        String content = "@"+item.getNickName()+" "+ MessageTypeText.getMessageTypeText(item.getMessageSystemType());
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder(content);
        messageBuilder.setSpan(new CommentListAdapter.TextClick(),content.indexOf("@"), content.indexOf(" ")+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageBuilder.setSpan(new StyleSpan(Typeface.BOLD),content.indexOf("@"), content.indexOf(" ")+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userName.setText(messageBuilder);

        commentTime.setText(item.getMessageTimeAgo());

        // Only an isDeleted value of 0 shows the message; any other value shows a fixed
        // placeholder string in its place.
        commentContent.setText(item.getIsDeleted() == 0 ? item.getMessage() : "该评论已删除");

    }

    /**
     * Replaces the default link look of the name span built in convert.
     */
    class TextClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            //去除下划线
            ds.setUnderlineText(false);
            //处理颜色的方法
            ds.setColor(Color.parseColor("#1F2D3D"));
        }

        @Override
        public void onClick(View widget) {

        }
    }


}
