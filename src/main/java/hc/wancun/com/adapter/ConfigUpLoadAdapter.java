/*
 * Shows image thumbnails that Glide loads with a cross-fade, each with its own delete button.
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

public class ConfigUpLoadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ConfigUpLoadAdapter(int layoutResId, @Nullable List<String> data ,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registers the delete icon as a child-click target, so taps arrive through the adapter's
        // item-child click listener with the row position, and the list owner can remove that
        // entry.
        helper.addOnClickListener(R.id.item_delete_img);
        Glide.with(context).load(item)
                .transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.item_img));
    }

}
