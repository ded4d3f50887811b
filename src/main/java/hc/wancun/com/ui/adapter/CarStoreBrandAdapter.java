/*
 * Binds each brand group entry to a row that shows only its category name in the brand_name_item
 * view.
 */
package hc.wancun.com.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.BrandGroupBean;

import java.util.List;

public class CarStoreBrandAdapter extends BaseQuickAdapter<BrandGroupBean.TopBean, BaseViewHolder> {


    public CarStoreBrandAdapter(int layoutResId, List<BrandGroupBean.TopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandGroupBean.TopBean item) {
        helper.setText(R.id.brand_name_item,item.getCategoriesName());
    }
}
