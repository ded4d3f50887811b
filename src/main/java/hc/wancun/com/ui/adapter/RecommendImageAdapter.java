/*
 * Draws one tile of a post's media grid, choosing among three image views according to the tile
 * type, the tile's position and the article type. Image tiles use image_item, except the third of
 * exactly three, which uses the center-cropped video_player view to fill the full-width span the
 * parent gives it. Video tiles use a second view pair for article type 2, and otherwise the
 * fit-to-bounds video_player with a play icon. Transition names are set to the media URL so the
 * parent's shared-element pairs find them. The fourth tile shows a "+N" badge when the post has
 * more media than are shown.
 */
package hc.wancun.com.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.HomeArticleTypeBean;
import hc.wancun.com.type.ArticleType;

import java.util.List;

public class RecommendImageAdapter extends BaseQuickAdapter<HomeArticleTypeBean, BaseViewHolder> {

    //返回图片总数量
    private int size;

    //文章类型
    private int type;


    /**
     * size is the tile count before the parent trims the list to four, so it can exceed
     * getData().size(). type is the parent post's article type and is the same for every tile.
     */
    public RecommendImageAdapter(int layoutResId, @Nullable List<HomeArticleTypeBean> data,int size,int type) {
        super(layoutResId, data);
        this.size=size;
        this.type=type;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull HomeArticleTypeBean s) {
        //文章图集
        AppCompatImageView articleImage=holder.getView(R.id.image_item);
        //视频
        AppCompatImageView videoPlayer=holder.getView(R.id.video_player);
        //视频播放按钮
        AppCompatImageView videoPlayIcon=holder.getView(R.id.play_icon);
        //图片数量
        AppCompatTextView numTextView=holder.getView(R.id.img_number);

        // This second cover and play-icon pair is used only for videos in article type 2, and it
        // gets no transition names.
        AppCompatImageView videoPlayer2=holder.getView(R.id.video_player2);
        AppCompatImageView videoPlayIcon2=holder.getView(R.id.play_icon2);

        //如果大于4张图就显示数量标签
        if (size>4&&holder.getLayoutPosition()==3){
            // The badge shows the tiles that were cut off. For example, 9 images with 4 shown give
            // "+5".
            numTextView.setVisibility(View.VISIBLE);
            numTextView.setText("+"+(size-getData().size()));
        }else {
            numTextView.setVisibility(View.GONE);
        }
        //图片
        if (s.getType()==ArticleType.TEXT_IMAGE){
            // Image tiles always hide the second video pair, because a rebind may follow a video
            // layout.
            videoPlayer2.setVisibility(View.GONE);
            videoPlayIcon2.setVisibility(View.GONE);
            // This matches the parent's full-width third cell and its choice of video_player as
            // the shared element for that tile.
            if (getData().size()==3&&holder.getLayoutPosition()==2){
                videoPlayer.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ViewCompat.setTransitionName(videoPlayer,s.getImageUrl());
                articleImage.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                videoPlayIcon.setVisibility(View.GONE);
                GlideApp.with(holder.itemView.getContext()).load(s.getImageUrl()).into(videoPlayer);
            }else {
                ViewCompat.setTransitionName(articleImage,s.getImageUrl());
                articleImage.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                videoPlayIcon.setVisibility(View.GONE);
                GlideApp.with(holder.itemView.getContext()).load(s.getImageUrl()).into(articleImage);
            }
        }else {
            //视频
            if(type==2){
                // Status videos show only the second pair. No transition is set up because the
                // parent opens the status screen for this type.
                videoPlayer.setVisibility(View.GONE);
                videoPlayIcon.setVisibility(View.GONE);
                articleImage.setVisibility(View.GONE);
                videoPlayer2.setVisibility(View.VISIBLE);
                videoPlayIcon2.setVisibility(View.VISIBLE);

                GlideApp.with(holder.itemView.getContext())
                        .load(s.getImageUrl()).into(videoPlayer2);
            }else {
                videoPlayer.setScaleType(ImageView.ScaleType.FIT_XY);
                ViewCompat.setTransitionName(videoPlayer,s.getImageUrl());
                // The "1" suffix gives the play icon a transition name different from the cover's,
                // matching the second pair the parent passes to the scene transition.
                ViewCompat.setTransitionName(videoPlayIcon,s.getImageUrl()+"1");
                articleImage.setVisibility(View.GONE);
                videoPlayer2.setVisibility(View.GONE);
                videoPlayIcon2.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                videoPlayIcon.setVisibility(View.VISIBLE);
                GlideApp.with(holder.itemView.getContext()).load(s.getImageUrl()).into(videoPlayer);
            }
        }
    }
}
