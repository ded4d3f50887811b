/*
 * Fills the list of recommended articles. Each row shows the title, the creator's nickname and the
 * creation time, then either a picture or a video cover, chosen by the article type. Glide loads
 * the image with a cross-fade. All three image views are set visible or hidden in each branch, so
 * a reused row never keeps views from the other type.
 */
package hc.wancun.com.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.ArticleDetailBean;
import hc.wancun.com.type.ArticleType;

import java.util.List;

public class ArticleDetailListAdapter extends BaseQuickAdapter<ArticleDetailBean.RecommendedBean, BaseViewHolder> {
    public ArticleDetailListAdapter(int layoutResId, @Nullable List<ArticleDetailBean.RecommendedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailBean.RecommendedBean item) {
        helper.setText(R.id.article_title, item.getTitle());
        // Reads the creator and then its member info with no null checks, so every item needs
        // both.
        helper.setText(R.id.article_user, item.getGetCreator().getMemberInfo().getMemberNickName());
        helper.setText(R.id.article_time, item.getCreatedAt());
        // Type TEXT_IMAGE shows the first picture; any other type is shown as a video with its cover and
        // play icon.
        if (item.getType() == ArticleType.TEXT_IMAGE) {
            // An empty picture list loads an empty string instead of reading index 0.
            GlideApp.with(helper.itemView.getContext())
                    .load(item.getImgList().size() > 0 ? item.getImgList().get(0) : "")
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((AppCompatImageView) helper.getView(R.id.article_img));
            // Visibility is set in both branches because row views are reused across article
            // types.
            helper.setVisible(R.id.article_img, true);
            helper.setVisible(R.id.video_image, false);
            helper.setVisible(R.id.play_icon, false);
        } else {
            // Video rows load the cover from getVideoImg into video_image, not into article_img.
            GlideApp.with(helper.itemView.getContext())
                    .load(item.getVideoImg())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((AppCompatImageView) helper.getView(R.id.video_image));
            helper.setVisible(R.id.article_img, false);
            helper.setVisible(R.id.video_image, true);
            helper.setVisible(R.id.play_icon, true);
        }
    }
}
