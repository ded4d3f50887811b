/*
 * Lists car brands as a mix of section headers and brand rows, and the constructor maps each item
 * type to its own layout. When the adapter is attached to a grid or staggered RecyclerView,
 * FullSpanUtil makes header rows fill the whole width while brand rows keep their normal span.
 * convert binds header rows to the brand info's name. It binds brand rows to the name plus short
 * categories and the icon.
 */
package hc.wancun.com.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.BrandEntity;

import java.util.List;

/**
 * Brand list mixing header rows (TYPE_HEADER) and brand rows (TYPE_DATA).
 */
public class BrandListAdapter extends BaseMultiItemQuickAdapter<BrandEntity, BaseViewHolder> {
    public BrandListAdapter(List<BrandEntity> data) {
        super(data);
        // Items must carry one of these two types to get a layout from this adapter.
        addItemType(BrandEntity.TYPE_HEADER, R.layout.item_brand_header);
        addItemType(BrandEntity.TYPE_DATA, R.layout.item_brand_data);
    }

    // 网格布局时让表头占满整行
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // TYPE_HEADER is the header type that should span the full row.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, BrandEntity.TYPE_HEADER);
    }


    // 当设为瀑布流布局时，保证Header所占的比例和Item的比例不一致
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, BrandEntity.TYPE_HEADER);
    }


    @Override
    protected void convert(BaseViewHolder helper, BrandEntity item) {
        // Only types TYPE_HEADER and TYPE_DATA are bound; an item of any other type is left as inflated.
        switch (helper.getItemViewType()) {
            case BrandEntity.TYPE_HEADER:
                // Header rows show only the name from the item's brand info.
                helper.setText(R.id.header_text, item.getBrandInfo().getName());
                break;
            case BrandEntity.TYPE_DATA:
                // For example, a brand named A with short categories B shows as "A B". Clicks are
                // reported for the whole brand_name_layout.
                helper.setText(R.id.brand_name, item.getBrandInfo().getName() + " " + item.getBrandInfo().getCategoriesShort())
                        .addOnClickListener(R.id.brand_name_layout);
                GlideApp.with(helper.itemView.getContext())
                        .load(item.getBrandInfo().getImg())
                        .into((ImageView) helper.getView(R.id.brand_icon));
                break;
        }
    }
}
