/*
 * Shows hot brands as rows of a category name and a category icon loaded with Glide.
 */
package hc.wancun.com.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.BrandGroupBean;

import java.util.List;

public class HotBrandListAdapter extends BaseQuickAdapter<BrandGroupBean.TopBean, BaseViewHolder> {

    public HotBrandListAdapter(int layoutResId, List<BrandGroupBean.TopBean> dataList) {
        super(layoutResId, dataList);
    }




    @Override
    protected void convert( BaseViewHolder helper, BrandGroupBean.TopBean item){
        helper.setText(R.id.hot_brand_name,item.getCategoriesName());

        // The Glide request is tied to the row's context, so loading follows that context's
        // lifecycle.
        GlideApp.with(helper.itemView.getContext())
                .load(item.getCategoriesImage())
                .into((AppCompatImageView)helper.getView(R.id.hot_brand_icon));
    }
}
