/*
 * Shows uploaded image thumbnails, loading each string path or URL through Glide with a
 * cross-fade, and gives each one a delete icon.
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

public class PriceUpLoadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public PriceUpLoadAdapter(int layoutResId, @Nullable List<String> list, Context context) {
        super(layoutResId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registering the delete icon as a child click lets an item-child-click listener on this
        // adapter receive the tap along with the row position.
        helper.addOnClickListener(R.id.item_delete_img);
        ImageView img = helper.getView(R.id.item_img);
        Glide.with(context).load(item).transition(DrawableTransitionOptions.withCrossFade()).into(img);
    }
}
