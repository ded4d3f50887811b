/*
 * Binds each car dealer entry to a row showing its name, address and sales range, and registers
 * the row's two buttons for child clicks. Buttons are told apart by a tag: 0 for the staging
 * purchase button, 1 for the reserve price button.
 */
package hc.wancun.com.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.CarStoreBean;

import java.util.List;

public class CarStoreAdapter extends BaseQuickAdapter<CarStoreBean.ListBean, BaseViewHolder> {


    public CarStoreAdapter(int layoutResId, List<CarStoreBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarStoreBean.ListBean item) {
        helper.setText(R.id.car_store_name, item.getDealerName());
        helper.setText(R.id.car_store_address, item.getDealerAddr());
        // Shows one label when the dealer range is exactly "city" and the other label for any
        // other value.
        helper.setText(R.id.car_store_city,item.getDealerRange().equals("city")?"售本市":"售全国");
        helper.addOnClickListener(R.id.staging_buy_car_btn).setTag(R.id.staging_buy_car_btn,0);
        helper.addOnClickListener(R.id.reserve_price_btn).setTag(R.id.reserve_price_btn,1);
    }
}
