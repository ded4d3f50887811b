/*
 * Lists car series with each one's name, price range and image, and Glide loads the image.
 */
package hc.wancun.com.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.CarSeriesBean;

import java.util.List;

public class CarSeriesAdapter extends BaseQuickAdapter<CarSeriesBean, BaseViewHolder> {

    public CarSeriesAdapter(int layoutResId, @Nullable List<CarSeriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSeriesBean item) {
        helper.setText(R.id.m_name_tv, item.getCategoriesName());
        // The price range is shown as returned, after the guide-price label.
        helper.setText(R.id.m_price_tv, "官方指导价：" + (item.getPriceRange()));
        ImageView carIcon = helper.getView(R.id.car_icon);
        // The icon is made visible on every bind, so a reused row shows it even if it had been
        // hidden.
        carIcon.setVisibility(View.VISIBLE);
        GlideApp.with(helper.itemView.getContext())
                .load(item.getCategoriesImage())
                .into(carIcon);
    }
}
