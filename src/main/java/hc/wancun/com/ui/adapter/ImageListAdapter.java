/*
 * Shows a plain list of image sources: each string item is handed straight to Glide and loaded
 * into img_item.
 */
package hc.wancun.com.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageListAdapter(int layoutResId, List<String> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        AppCompatImageView imageView = helper.getView(R.id.img_item);
        // The string is passed to load() unchanged, so it must be a form Glide accepts, such as a
        // URL or a file path.
        GlideApp.with(helper.itemView.getContext())
                .load(item)
                .into(imageView);
    }
}
