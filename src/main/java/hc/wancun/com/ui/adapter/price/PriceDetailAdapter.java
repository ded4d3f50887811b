/*
 * Binds each quote detail group to a row showing its title and a nested vertical list. For every
 * row, convert turns the group's key/value details into DETAIL items, appends the optional other
 * entry as one OTHER item at the end, and hands that list to a fresh PriceDetailChildAdapter.
 */
package hc.wancun.com.ui.adapter.price;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.OrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PriceDetailAdapter extends BaseQuickAdapter<OrderDetailBean.QuoteBean.DetailBeanX, BaseViewHolder> {
    private RecyclerView recyclerView;
    private PriceDetailChildAdapter adapter;
    private List<MultipleItem> list = new ArrayList<>();
    private Context context;
    public PriceDetailAdapter(Context context, int layoutResId, List<OrderDetailBean.QuoteBean.DetailBeanX> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.QuoteBean.DetailBeanX item) {
        helper.setText(R.id.price_title,item.getTitle());
        // These fields are overwritten on every bind, so they only hold the most recently bound
        // row's views and adapter.
        recyclerView = helper.getView(R.id.recycler_view);
        // each row's child adapter keeps its own list
        list = new ArrayList<>();
        for (int i = 0; i <item.getDetail().size(); i++) {
            list.add(new MultipleItem(new PriceDetailChild(item.getDetail().get(i).getKey(),item.getDetail().get(i).getValue(),MultipleItem.DETAIL)));
        }
        // At most one OTHER item is added, and always after the details; for example, three
        // details plus an other give four child rows.
        if(item.getOther()!=null){
            list.add(new MultipleItem(new PriceDetailChild(item.getOther().getKey(),item.getOther().getValue(),MultipleItem.OTHER)));
        }
        LinearLayoutManager manager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new PriceDetailChildAdapter(list);
        recyclerView.setAdapter(adapter);
    }
}
