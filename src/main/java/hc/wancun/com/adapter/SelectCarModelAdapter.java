/*
 * Binds car model rows, each showing the model name and its picture loaded by Glide with a
 * cross-fade and full disk caching.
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

public class SelectCarModelAdapter extends BaseQuickAdapter<CarModel.SubBeanX, BaseViewHolder> {
    private Context context;

    public SelectCarModelAdapter(int layoutResId, Context context, @Nullable List<CarModel.SubBeanX> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModel.SubBeanX item) {
        helper.setText(R.id.m_name_tv, item.getName());
        ImageView imageView = helper.getView(R.id.car_icon);
        // The icon is made visible on every bind, since each model here always has a picture to
        // load.
        imageView.setVisibility(View.VISIBLE);
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk, so
        // revisiting the list can skip the download.
        Glide.with(context).load(item.getPicture()).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
