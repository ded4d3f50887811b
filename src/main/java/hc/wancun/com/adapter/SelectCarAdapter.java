/*
 * Lists names from the data strings, each with an optional car icon taken from a parallel list of
 * icon URLs at the same row position. An empty icon list hides the icon on every row.
 */
package hc.wancun.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.utils.Log;

import hc.wancun.com.R;

import java.util.List;

public class SelectCarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Icon URLs indexed by layout position; when non-empty, the list needs an entry for every data
     * row.
     */
    private List<String> icon;
    private Context context;


    public SelectCarAdapter(int layoutResId, Context context, @Nullable List<String> data, List<String> icon) {
        super(layoutResId, data);
        this.icon = icon;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.m_name_tv, item);
        ImageView imageView = helper.getView(R.id.car_icon);
        // For example, with three names and three icons, row 2 loads icon.get(2); an icon list
        // shorter than the data would fail on indexing.
        if (icon.size() > 0) {
            imageView.setVisibility(View.VISIBLE);
            // Logs the icon URL about to be loaded, at error level.
            Log.e("-----img", icon.get(helper.getLayoutPosition()));
            Glide.with(context).load(icon.get(helper.getLayoutPosition())).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
