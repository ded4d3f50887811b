/*
 * Shows car search results grouped by brand. Each row loads the brand logo, shows the brand name
 * followed by its short name, and hosts a nested vertical list of that brand's series drawn by
 * SearchCarItemAdapter. Tapping a series does not navigate here. Instead it packs the series name
 * and ids into a map and posts it on the event bus under SEARCH_DIALOG, and the subscribing screen
 * reacts.
 */
package hc.wancun.com.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.SearchBean;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCarAdapter extends BaseQuickAdapter<SearchBean.CarBean, BaseViewHolder> {
    public SearchCarAdapter(int layoutResId, @Nullable List<SearchBean.CarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.CarBean carBean) {
        GlideApp.with(holder.itemView.getContext())
                .load(carBean.getCategoriesImage())
                .into((AppCompatImageView) holder.getView(R.id.brand_icon));

        // Name and short name are joined by one space, so "A" and "B" give "A B".
        holder.setText(R.id.brand_name, carBean.getCategoriesName() +" "+ carBean.getCategoriesShort());

        RecyclerView mCarItemList = holder.getView(R.id.car_recycler_view);
        // A new layout manager and nested adapter are built on every bind, so a recycled row
        // always lists the series of the brand it currently holds.
        mCarItemList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));

        SearchCarItemAdapter mCarBrandListAdapter = new SearchCarItemAdapter(R.layout.recommend_car_item, carBean.getSeries());
        mCarItemList.setAdapter(mCarBrandListAdapter);
        mCarBrandListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map map = new HashMap();
                // The position comes from the nested adapter, which was given this same
                // getSeries() list, so it indexes that list directly.
                map.put("carName", carBean.getSeries().get(position).getCategoriesName());
                map.put("brandId", String.valueOf(carBean.getSeries().get(position).getCategoriesParentId()));
                map.put("modeId", String.valueOf(carBean.getSeries().get(position).getCategoriesId()));
                // Receivers of event SEARCH_DIALOG read carName, brandId and modeId; both ids are sent as
                // strings.
                EventBusUtils.post(new EventMessage(EventCode.SEARCH_DIALOG, map));
            }
        });
    }
}
