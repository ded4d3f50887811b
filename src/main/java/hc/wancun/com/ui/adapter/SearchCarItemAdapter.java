/*
 * Renders one car series inside a brand row of the car search results. It loads the series image,
 * shows the series name, and prefixes the price range with the label for the official guide price.
 */
package hc.wancun.com.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.SearchBean;

import java.util.List;

public class SearchCarItemAdapter extends BaseQuickAdapter<SearchBean.CarBean.SeriesBean, BaseViewHolder> {
    public SearchCarItemAdapter(int layoutResId, @Nullable List<SearchBean.CarBean.SeriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.CarBean.SeriesBean seriesBean) {
        GlideApp.with(holder.itemView.getContext())
                .load(seriesBean.getCategoriesImage())
                .into((AppCompatImageView) holder.getView(R.id.car_img));
        holder.setText(R.id.car_name, seriesBean.getCategoriesName());
        // The range string is appended exactly as returned, with no formatting.
        holder.setText(R.id.car_price, "官方指导价："+seriesBean.getPriceRange());
    }
}
