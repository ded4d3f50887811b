/*
 * Binds a recommended article card: its title, the creator's circle-cropped avatar and nickname,
 * and a cover image. The cover is chosen by the article type and named for shared-element
 * transitions.
 */
package hc.wancun.com.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.HomeRecommendBean;
import hc.wancun.com.type.ArticleType;

import java.util.List;

public class RacingCarAdapter extends BaseQuickAdapter<HomeRecommendBean.ListBean, BaseViewHolder> {

    public RacingCarAdapter(int layoutResId, List<HomeRecommendBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendBean.ListBean item) {
        AppCompatImageView itemImg = helper.getView(R.id.racing_car_item_img);


        helper.setText(R.id.racing_car_item_title, item.getTitle());

        // Reads the avatar through getGetCreator().getMemberInfo(), so a missing creator or member
        // info throws NullPointerException here.
        GlideApp.with(helper.itemView.getContext()).load(item.getGetCreator().getMemberInfo().getMemberAvatar()).circleCrop().into((AppCompatImageView) helper.getView(R.id.user_icon));
        helper.setText(R.id.user_name,item.getGetCreator().getMemberInfo().getMemberNickName());
        // Type 10 shows its first image, or none when its image list is empty, without a play
        // icon. Any other type shows the video thumbnail with a play icon.
        if (item.getType() == ArticleType.TEXT_IMAGE) {
            // Falls back to an empty string when the list is null or empty, so the indexed get(0)
            // is never reached on an empty list.
            String firstImg = item.getImgList() != null && !item.getImgList().isEmpty() ? item.getImgList().get(0) : "";
            GlideApp.with(helper.itemView.getContext()).load(firstImg).into(itemImg);
            // The transition name is the image URL itself, so a destination view given the same
            // URL can match this view in a shared-element transition.
            ViewCompat.setTransitionName(itemImg, firstImg);
            helper.setVisible(R.id.play_icon, false);
        } else {
            GlideApp.with(helper.itemView.getContext()).load(item.getVideoImg()).into(itemImg);
            ViewCompat.setTransitionName(itemImg, item.getVideoImg());
            helper.setVisible(R.id.play_icon, true);
        }

    }
}
