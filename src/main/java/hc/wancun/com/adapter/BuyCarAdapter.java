/*
 * Shows each CarModel as a name label plus an icon that Glide loads with a cross-fade, caching
 * both the original and the transformed image on disk.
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

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.CarModel;

import java.util.List;

public class BuyCarAdapter extends BaseQuickAdapter<CarModel, BaseViewHolder> {
    private Context context;

    public BuyCarAdapter(int layoutResId, Context context, @Nullable List<CarModel> data) {
        super(layoutResId, data);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModel item) {
        helper.setText(R.id.m_name_tv, item.getName());
        ImageView carIcon = helper.getView(R.id.car_icon);
        // Forced visible on every bind, whatever the row layout's initial visibility is.
        carIcon.setVisibility(View.VISIBLE);
        Glide.with(context).load(item.getIcon())
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(carIcon);
    }

}
