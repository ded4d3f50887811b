/*
 * Binds each system message row: it shows the relative time and builds a status sentence from the
 * message type and the item's title. Review results for the two post types quote the title inside
 * 《》. The approved sentences, and the note-rejected sentence that asks for an edit, get their last
 * five characters coloured dark and bolded. Other known types show fixed text, and any other type
 * shows the raw title.
 */
package hc.wancun.com.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.CommentListBean;
import hc.wancun.com.type.MessageType;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> implements MessageType {
    public MessageAdapter(int layoutResId, List<CommentListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.ListBean item) {
        AppCompatImageView messageImage = helper.getView(R.id.message_image);
        AppCompatTextView messageTime = helper.getView(R.id.message_time);
        ConstraintLayout statusLayout = helper.getView(R.id.status_layout);
        AppCompatTextView messageDesc = helper.getView(R.id.message_desc);
        AppCompatTextView descStatus = helper.getView(R.id.desc_status);
        messageTime.setText(item.getMessageTimeAgo());
        String title ;
        // Titles longer than 20 characters are cut to their first 20 followed by "...", so a
        // 26-character title shows as 23 characters. The emptiness check runs before length() is
        // read.
        if (!StringUtils.isEmpty(item.getTitle()) && item.getTitle().length() > 20) {
            title = item.getTitle().substring(0, 20) + "...";
        } else {
            title = item.getTitle();
        }
        // 审核结果消息的末尾五个字加粗高亮
        if (item.getMessageSystemType() == MESSAGE_TYPE_ARTICLE_ON) {
            descStatus.setText("你的笔记《" + title + "》已审核通过，快去分享");
            // The builder is made from the plain string just set and then replaces it, so the text
            // shown is that string with the two spans added.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(descStatus.getText().toString());
            // The range is the final five characters, here "，快去分享" including the full-width comma,
            // measured from the length of the text just set.
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#1F2D3D")),
                    descStatus.getText().toString().length() - 5, descStatus.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold covers the same five characters as the colour span.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    descStatus.getText().toString().length() - 5, descStatus.getText().toString().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            descStatus.setText(spannableStringBuilder);
        } else  if (item.getMessageSystemType() == MESSAGE_TYPE_IMMEDIATE_ON) {
            // Same sentence shape as the note approval, with a different post-type word, and the
            // same five-character highlight.
            descStatus.setText("你的豪生活《" + title + "》已审核通过，快去分享");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(descStatus.getText().toString());
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#1F2D3D")),
                    descStatus.getText().toString().length() - 5, descStatus.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    descStatus.getText().toString().length() - 5, descStatus.getText().toString().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            descStatus.setText(spannableStringBuilder);
        } else if (item.getMessageSystemType() == MESSAGE_TYPE_ARTICLE_OFF) {
            // The same five-character highlight is applied, here to "，快去修改".
            descStatus.setText("你的笔记《" + title + "》涉嫌违规，审核不通过，快去修改");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(descStatus.getText().toString());
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#1F2D3D")),
                    descStatus.getText().toString().length() - 5, descStatus.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    descStatus.getText().toString().length() - 5, descStatus.getText().toString().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            descStatus.setText(spannableStringBuilder);
        } else  if (item.getMessageSystemType() == MESSAGE_TYPE_IMMEDIATE_OFF) {
            // MESSAGE_TYPE_IMMEDIATE_OFF, MESSAGE_TYPE_MILEAGE_REFUND and MESSAGE_TYPE_MILEAGE_ACCOUNT get plain text with no highlighted ending.
            descStatus.setText("你的豪生活《" + title + "》涉嫌违规，审核不通过。");
        } else if (item.getMessageSystemType() == MESSAGE_TYPE_MILEAGE_REFUND) {
            descStatus.setText("您的退款订单已有审核结果，请前往查看。");
        } else if (item.getMessageSystemType() == MESSAGE_TYPE_MILEAGE_ACCOUNT) {
            descStatus.setText("您的积分兑现金已成功发放到您的购车账户，请前往查看。");
        } else {
            // Unknown types fall back to the full title, without the 20-character cut that title
            // received.
            descStatus.setText(item.getTitle());
        }

    }
}
