/*
 * Displays a list of image URLs or paths, each loaded by Glide into the row's image view using the
 * context given at construction.
 */
package hc.wancun.com.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;

import java.util.List;

public class ConfigImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ConfigImgAdapter(int layoutResId, @Nullable List<String> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView itemImg = helper.getView(R.id.item_img);
        Glide.with(context).load(item)
                .into(itemImg);
    }
}
