/*
 * Binds a grid of photo or video thumbnail slots, in which an empty string marks the add slot. The
 * isVideo and isDelete setters set two flags that decide whether rows show a play icon and a
 * delete button. The flags are read only when a row is bound, so rows already on screen change
 * only after they are bound again.
 */
package hc.wancun.com.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class AddPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * When false, filled slots hide the delete button and no click listener is added to it.
     */
    private boolean isShowDelete;
    private boolean isVideo;


    public AddPhotoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView deleteImg = helper.getView(R.id.item_delete_img);
        ImageView image = helper.getView(R.id.item_img);
        AppCompatImageView playIcon = helper.getView(R.id.play_icon);
        // The play icon depends only on isVideo, so it also shows on the add slot when that flag
        // is set.
        if (isVideo) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(item)) {
            image.setVisibility(View.GONE);
            deleteImg.setVisibility(View.GONE);
            // Tag 0 here and tag 1 on the delete button let a child-click handler tell which of
            // the two views was clicked.
            helper.addOnClickListener(R.id.add_img).setTag(R.id.add_img, 0);
        } else {
            if (!isShowDelete) {
                deleteImg.setVisibility(View.GONE);
            } else {
                deleteImg.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.item_delete_img).setTag(R.id.item_delete_img, 1);
            }
            image.setVisibility(View.VISIBLE);
            GlideApp.with(helper.itemView.getContext()).load(item).into((ImageView) helper.getView(R.id.item_img));
        }
    }

    public void isVideo(boolean video) {
        this.isVideo = video;
    }

    public void isDelete(boolean isDelete) {
        this.isShowDelete = isDelete;
    }
}
