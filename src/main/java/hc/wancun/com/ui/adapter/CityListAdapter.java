/*
 * Shows a sectioned city list in which header rows and data rows use separate layouts chosen by
 * each entry's item type. Both row kinds take their text from the entry's brand info name. Headers
 * are made to span the full width of a grid, both when the adapter is attached and whenever a row
 * view is attached.
 */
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

    // item types: TYPE_HEADER = section header, TYPE_DATA = data row
    public CityListAdapter(List<CityEntity> data) {
        super(data);
        addItemType(CityEntity.TYPE_HEADER, R.layout.item_brand_header);
        // Layouts are borrowed from the brand list, so a data row includes a brand icon view that
        // convert hides.
        addItemType(CityEntity.TYPE_DATA, R.layout.item_brand_data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Passes TYPE_HEADER so section headers take the full span in a grid layout; this must match
        // the header type registered above.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, CityEntity.TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Repeats the full-span check per attached row, which covers staggered grid layouts where
        // span is set on each view's layout params.
        FullSpanUtil.onViewAttachedToWindow(holder, this, CityEntity.TYPE_HEADER);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CityEntity item) {
        // Types other than TYPE_HEADER and TYPE_DATA bind nothing.
        switch (helper.getItemViewType()) {
            case CityEntity.TYPE_HEADER:
                helper.setText(R.id.header_text, item.getBrandInfo().getName());
                break;
            case CityEntity.TYPE_DATA:
                // Only the data row's layout registers a child click; header rows are not
                // clickable.
                helper.setText(R.id.brand_name, item.getBrandInfo().getName()).addOnClickListener(R.id.brand_name_layout);
                ImageView imageView = helper.getView(R.id.brand_icon);
                // The icon is hidden on every data row, since cities carry no brand image.
                imageView.setVisibility(View.GONE);
                break;
        }

    }
}
