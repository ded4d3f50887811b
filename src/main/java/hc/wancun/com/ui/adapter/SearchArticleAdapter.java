/*
 * Binds article search results into list rows. Each row shows either the first image of a
 * text-and-image article or a video cover with a play icon, then the title, author nickname,
 * comment count and like count. A like icon is selected when the item is liked. The title is built
 * from the item title and the static SearchActivity.searchKey, so that field must be set before
 * rows bind. Taps on the like count and like icon are registered as child clicks, so the owner
 * handles liking through the adapter's child-click listener.
 */
package hc.wancun.com.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.SearchBean;
import hc.wancun.com.type.ArticleType;
import hc.wancun.com.ui.activity.SearchActivity;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class SearchArticleAdapter extends BaseQuickAdapter<SearchBean.ArticleBean.InfoBean, BaseViewHolder> {
    public SearchArticleAdapter(int layoutResId, @Nullable List<SearchBean.ArticleBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.ArticleBean.InfoBean infoBean) {
        // Every visibility is set on each bind because recycled rows keep whatever the previous
        // item set. The time view is hidden in all search rows.
        holder.setVisible(R.id.article_time, false);
        holder.setVisible(R.id.like_number, true);
        holder.setVisible(R.id.like_icon, true);
        holder.setVisible(R.id.evaluation_number, true);

        // Type TEXT_IMAGE rows need a non-empty image list, because the first image is loaded without a
        // check; every other type is shown as a video.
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

        // The title passes through StringUtils.matcherSearchText with the blue button color and
        // the search key read at bind time. A key changed later only shows once the row rebinds.
        holder.setText(R.id.article_title, StringUtils.matcherSearchText(holder.itemView.getContext(), R.color.colorBtnBlue, infoBean.getTitle(), SearchActivity.searchKey));
        holder.setText(R.id.article_user, infoBean.getGetCreator().getMemberInfo().getMemberNickName());
        holder.setText(R.id.evaluation_number, String.valueOf(infoBean.getArticleCommontNum()));
        holder.setText(R.id.like_number, String.valueOf(infoBean.getArticleLikeNum()));

        AppCompatImageView likeIcon = holder.getView(R.id.like_icon);
        likeIcon.setSelected(infoBean.getArticleLikeStatus());
        // Registering both views lets a tap on either the number or the icon reach the same
        // child-click handler.
        holder.addOnClickListener(R.id.like_number);
        holder.addOnClickListener(R.id.like_icon);
    }
}
