/*
 * Backs an image upload grid where each item is a picture path, and an empty path stands for the
 * "add" slot. Filled slots show the picture and, when deletion is enabled, a delete button. Taps
 * on the add slot or on a delete button go to the adapter's item-child-click listener, with tag 0
 * on the add view and tag 1 on the delete view.
 */
package hc.wancun.com.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

/**
 * 上传图片适配器
 */
public class ImgUpLoadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Fixed at construction; it decides for every filled slot whether the delete button is shown
     * and clickable.
     */
    private boolean isShowDelete;

    public ImgUpLoadAdapter(int layoutResId, List<String> dataList, boolean isShowDelete) {
        super(layoutResId, dataList);
        this.isShowDelete = isShowDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, String picPath) {

        Group group = helper.getView(R.id.add_group);
        ImageView deleteImg = helper.getView(R.id.item_delete_img);
        ImageView image = helper.getView(R.id.item_img);

        // An empty path marks the add slot: the picture and delete button are hidden and the add
        // group is shown instead.
        if (StringUtils.isEmpty(picPath)) {
            image.setVisibility(View.GONE);
            deleteImg.setVisibility(View.GONE);
            group.setVisibility(View.VISIBLE);
            // Only the add slot's background gets a click registration, tagged 0, so the listener
            // can tell an add tap from a delete tap.
            helper.addOnClickListener(R.id.item_bg).setTag(R.id.item_bg, 0);
        } else {
            // With deletion off, the delete view is hidden and no click is registered on it.
            if (!isShowDelete) {
                deleteImg.setVisibility(View.GONE);
            } else {
                deleteImg.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.item_delete_img).setTag(R.id.item_delete_img, 1);
            }
            // Filled slots undo the add-slot state, because a recycled view may still show the add
            // group.
            image.setVisibility(View.VISIBLE);
            group.setVisibility(View.GONE);
            GlideApp.with(helper.itemView.getContext())
                    .load(picPath)
                    .into((ImageView) helper.getView(R.id.item_img));
        }


    }
}
