/*
 * Shows a list of image strings (URLs or paths) as tiles, loading each one into the row's item_img
 * with Glide and a cross-fade. Glide requests are scoped to the Context passed to the constructor,
 * so loads follow that context's lifecycle.
 */
package hc.wancun.com.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;

import java.util.List;

public class OrderImgConfigAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    public OrderImgConfigAdapter( int layoutResId, @Nullable List<String> data, Context mContext) {
        super(layoutResId, data);
        context=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView itemImg=helper.getView(R.id.item_img);
        // Glide replaces any earlier request on the same ImageView, so a recycled row ends up
        // showing this item's image.
        Glide.with(context)
                .load(item)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(itemImg);
    }
}
