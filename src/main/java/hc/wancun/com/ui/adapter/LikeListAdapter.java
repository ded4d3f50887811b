/*
 * Binds each row of a like-notification list for a RecyclerView through BaseQuickAdapter, which
 * calls convert once per visible item and reuses row views. convert loads the sender's avatar as a
 * circle. It then picks either the notes layout or the card to preview the liked content. Last, it
 * builds the "@nickname action" line with a styled clickable span and sets the relative time.
 * Because rows are recycled, a branch that skips a view's visibility or content leaves whatever
 * the previous item set there.
 */
package hc.wancun.com.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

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

/**
 * Binds one like/notice row. messageSystemType MESSAGE_TYPE_ARTICLE_LIKE uses the notes layout and hides the card; every
 * other type uses the card, and both paths set the visibility of both views.
 */
public class LikeListAdapter extends BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> implements ArticleType, MessageType {
    /**
     * Rows are inflated from layoutResId, which must contain every view id that convert looks up.
     */
    public LikeListAdapter(int layoutResId, List<CommentListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.ListBean item) {
        AppCompatImageView avatarImg = helper.getView(R.id.avatar_img);
        AppCompatTextView userName = helper.getView(R.id.user_name);
        CardView cardView = helper.getView(R.id.card_view);
        AppCompatImageView commentImage = helper.getView(R.id.comment_image);
        AppCompatImageView playIcon = helper.getView(R.id.play_icon);
        AppCompatTextView commentTitle = helper.getView(R.id.comment_title);
        AppCompatTextView commentTime = helper.getView(R.id.comment_time);
        LinearLayout notesLayout = helper.getView(R.id.notes_layout);
        AppCompatImageView notesImg = helper.getView(R.id.notes_img);
        AppCompatImageView notesPlayIcon = helper.getView(R.id.notes_play_icon);
        AppCompatTextView notesContent = helper.getView(R.id.notes_content);
        GlideApp.with(helper.itemView.getContext())
                .load(item.getMemberAvatar())
                .circleCrop()
                .into(avatarImg);
        // Registers avatar_img with the adapter's child-click callback, so the host can react to
        // avatar taps by position.
        helper.addOnClickListener(R.id.avatar_img);

        if (item.getMessageSystemType() == MESSAGE_TYPE_ARTICLE_LIKE) {
            notesContent.setText(item.getTitle());
            notesLayout.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
            // Only TEXT_IMAGE and TEXT_VIDEO set the preview image and the play icon. For images
            // the play icon is INVISIBLE rather than GONE, so it keeps its space in the layout.
            if (item.getType() == TEXT_IMAGE) {
                // Only the first image is shown. With an empty list, notesImg is cleared so a
                // recycled row shows no stale image.
                if (item.getImgList().size() > 0) {
                    GlideApp.with(helper.itemView.getContext())
                            .load(item.getImgList().get(0))
                            .into(notesImg);
                } else {
                    GlideApp.with(helper.itemView.getContext()).clear(notesImg);
                }
                notesPlayIcon.setVisibility(View.INVISIBLE);
            } else if (item.getType() == TEXT_VIDEO) {
                // Videos are previewed by the cover image from getVideoImg, with the play icon
                // shown over it.
                GlideApp.with(helper.itemView.getContext())
                        .load(item.getVideoImg())
                        .into(notesImg);
                notesPlayIcon.setVisibility(View.VISIBLE);
            }
        } else {
            notesLayout.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            // MESSAGE_TYPE_ARTICLE_COMMENT_LIKE and MESSAGE_TYPE_IMMEDIATE_COMMENT_LIKE start with the title text in place of the image. The TEXT_VIDEO and
            // TEXT_IMAGE branches below can still switch this back to the image.
            if (item.getMessageSystemType() == MESSAGE_TYPE_ARTICLE_COMMENT_LIKE || item.getMessageSystemType() == MESSAGE_TYPE_IMMEDIATE_COMMENT_LIKE) {
                commentImage.setVisibility(View.INVISIBLE);
                commentTitle.setVisibility(View.VISIBLE);
                commentTitle.setText(item.getTitle());
            }
            // For a video the cover replaces any title text set above, so commentTitle is hidden
            // and commentImage shown.
            if (item.getType() == TEXT_VIDEO) {
                GlideApp.with(helper.itemView.getContext())
                        .load(item.getVideoImg())
                        .into(commentImage);
                playIcon.setVisibility(View.VISIBLE);
                commentTitle.setVisibility(View.GONE);
                commentImage.setVisibility(View.VISIBLE);
            } else if (item.getType() == TEXT_IMAGE) {
                // An image post with no images falls back to the title and hides the image view
                // completely.
                if (item.getImgList().size() > 0) {
                    commentTitle.setVisibility(View.GONE);
                    commentImage.setVisibility(View.VISIBLE);
                    GlideApp.with(helper.itemView.getContext())
                            .load(item.getImgList().get(0))
                            .into(commentImage);
                } else {
                    commentImage.setVisibility(View.GONE);
                    commentTitle.setVisibility(View.VISIBLE);
                    commentTitle.setText(item.getTitle());
                }
                playIcon.setVisibility(View.GONE);
            }
        }
        // The line is "@", the nickname, a space, and the text MessageTypeText returns for this
        // message type.
        String text = "@" + item.getNickName() + " " + MessageTypeText.getMessageTypeText(item.getMessageSystemType());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // The span runs from the "@" to just past the first space in text. For the nickname Tom
        // the text starts "@Tom ", so indexOf("@") is 0, indexOf(" ") is 4, and the span covers
        // indices 0 to 5: the "@", the name and the trailing space.
        spannableStringBuilder.setSpan(new TextClick(), text.indexOf("@"),
                text.indexOf(" ") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold covers the same range as the clickable span, so the colour and the weight apply to
        // the same characters.
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf("@"),
                text.indexOf(" ") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userName.setText(spannableStringBuilder);
        commentTime.setText(item.getMessageTimeAgo());
    }

    /**
     * ClickableSpan used for its look: it draws the nickname in a fixed dark colour without the
     * default link underline.
     */
    class TextClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            // 设置文本的颜色
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#1F2D3D"));
        }

        @Override
        public void onClick(View widget) {

        }
    }
}
