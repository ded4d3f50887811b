/*
 * Binds hot articles from the search recommendation response into the same row layout used for
 * article search results. A row shows the first image for text-and-image articles, or a video
 * cover with a play icon for anything else. It then shows the title, author nickname, comment
 * count, like count, and a like icon that is selected when the item is liked. Unlike the
 * search-result adapter, the title is plain text with no reference to a search key. Taps on the
 * like icon and like count are reported as child clicks for the owner to handle.
 */
package hc.wancun.com.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.SearchRecommendBean;
import hc.wancun.com.type.ArticleType;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<SearchRecommendBean.ArticleBean.InfoBean, BaseViewHolder> {
    public SearchHotAdapter(int layoutResId, @Nullable List<SearchRecommendBean.ArticleBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchRecommendBean.ArticleBean.InfoBean infoBean) {

        // Visibilities are set on each bind and in both branches below, so a recycled row never
        // keeps the image or play icon of its previous item.
        holder.setVisible(R.id.article_time, false);
        holder.setVisible(R.id.like_number, true);
        holder.setVisible(R.id.like_icon, true);
        holder.setVisible(R.id.evaluation_number, true);

        // Type TEXT_IMAGE needs at least one entry in the image list; anything else is drawn as a video
        // with a play icon.
        if(infoBean.getType() == ArticleType.TEXT_IMAGE){//文章
            GlideApp.with(holder.itemView.getContext())
                    .load(infoBean.getImgList().get(0))
                    .into((AppCompatImageView) holder.getView(R.id.article_img));
            holder.setVisible(R.id.article_img, true);
            holder.setVisible(R.id.video_image, false);
            holder.setVisible(R.id.play_icon, false);
        }else{//视频
            GlideApp.with(holder.itemView.getContext())
                    .load(infoBean.getVideoImg())
                    .into((AppCompatImageView) holder.getView(R.id.video_image));
            holder.setVisible(R.id.article_img, false);
            holder.setVisible(R.id.video_image, true);
            holder.setVisible(R.id.play_icon, true);
        }

        holder.setText(R.id.article_title, infoBean.getTitle());
        holder.setText(R.id.article_user, infoBean.getGetCreator().getMemberInfo().getMemberNickName());
        holder.setText(R.id.evaluation_number, String.valueOf(infoBean.getArticleCommontNum()));
        holder.setText(R.id.like_number, String.valueOf(infoBean.getArticleLikeNum()));

        AppCompatImageView likeIcon = holder.getView(R.id.like_icon);
        likeIcon.setSelected(infoBean.getArticleLikeStatus());
        holder.addOnClickListener(R.id.like_icon);
        holder.addOnClickListener(R.id.like_number);
    }
}
