package hc.wancun.com.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import hc.wancun.com.R;
import hc.wancun.com.http.response.CityEntity;

import java.util.List;

public class CityListAdapter extends BaseMultiItemQuickAdapter<CityEntity, BaseViewHolder> {

    // item types: 1 = section header, 2 = data row
    public CityListAdapter(List<CityEntity> data) {
        super(data);
        addItemType(1, R.layout.item_brand_header);
        addItemType(2, R.layout.item_brand_data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Passes type 1 so section headers take the full span in a grid layout; this must match
        // the header type registered above.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Same header type for the staggered-grid case, applied to each holder as it attaches.
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CityEntity item) {
        // Types other than 1 and 2 bind nothing.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.header_text, item.getBrandInfo().getName());
                break;
            case 2:
                helper.setText(R.id.brand_name, item.getBrandInfo().getName()).addOnClickListener(R.id.brand_name_layout);
                ImageView imageView = helper.getView(R.id.brand_icon);
                // item_brand_data is shared with brand lists; city rows hide its icon on every
                // bind.
                imageView.setVisibility(View.GONE);
                break;
        }

    }
}
