/*
 * Binds a saved note draft: a thumbnail card when the draft has a picture or a video, the title or
 * else the body as text, and its update time. The card starts hidden on each bind and is shown
 * only by one of the two media checks.
 */
package hc.wancun.com.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.database.Note;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class DraftBoxAdapter extends BaseQuickAdapter<Note, BaseViewHolder> {

    public DraftBoxAdapter(int layoutResId, @Nullable List<Note> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Note item) {
        CardView cardView = helper.getView(R.id.card_view);
        cardView.setVisibility(View.GONE);
        AppCompatImageView playIcon = helper.getView(R.id.play_icon);
        // imagePath holds a JSON list; only its first entry is loaded, and an empty first entry
        // leaves the card hidden.
        if (!StringUtils.isEmpty(item.getImagePath()) && StringUtils.jsonListToList(item.getImagePath()).size() > 0){
            if (!StringUtils.isEmpty(StringUtils.jsonListToIndex(item.getImagePath(), 0))) {
                GlideApp.with(helper.itemView.getContext()).load(StringUtils.jsonListToIndex(item.getImagePath(), 0)).into((AppCompatImageView) helper.getView(R.id.image));
                playIcon.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
            }
        }
        // Checked after the images, so a draft with both a picture and a video ends up showing the
        // video with its play icon.
        if (!StringUtils.isEmpty(item.getShortNoteVideo())){
            GlideApp.with(helper.itemView.getContext()).load(item.getShortNoteVideo()).into((AppCompatImageView) helper.getView(R.id.image));
            playIcon.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
        }

        // An empty title falls back to the draft's body text.
        helper.setText(R.id.content , StringUtils.isEmpty(item.getTitle()) ? item.getContent() : item.getTitle());
        helper.setText(R.id.time ,item.getUpdateTime());
    }
}
