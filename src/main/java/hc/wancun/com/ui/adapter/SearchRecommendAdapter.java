/*
 * Binds recommended cars from the search recommendation response. Each row loads the car image,
 * shows the car name, and shows the price range after the official guide price label.
 */
package hc.wancun.com.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.SearchRecommendBean;

import java.util.List;

public class SearchRecommendAdapter extends BaseQuickAdapter<SearchRecommendBean.CarBean, BaseViewHolder> {
    public SearchRecommendAdapter(int layoutResId, @Nullable List<SearchRecommendBean.CarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchRecommendBean.CarBean carBean) {

        GlideApp.with(holder.itemView.getContext())
                .load(carBean.getCategoriesImage())
                .into((AppCompatImageView) holder.getView(R.id.car_img));

        holder.setText(R.id.car_name, carBean.getCategoriesName());

        // The price range is shown as returned, directly after the label's colon.
        holder.setText(R.id.car_price, "官方指导价："+carBean.getPriceRange());
    }
}
