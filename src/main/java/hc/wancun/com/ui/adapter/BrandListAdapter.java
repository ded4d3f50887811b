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
 * Brand list mixing header rows (type 1) and brand rows (type 2).
 */
public class BrandListAdapter extends BaseMultiItemQuickAdapter<BrandEntity, BaseViewHolder> {
    public BrandListAdapter(List<BrandEntity> data) {
        super(data);
        addItemType(1, R.layout.item_brand_header);
        addItemType(2, R.layout.item_brand_data);
    }

    // 网格布局时让表头占满整行
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Type 1 is the header type that should span the full row.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }


    // 当设为瀑布流布局时，保证Header所占的比例和Item的比例不一致
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }


    @Override
    protected void convert(BaseViewHolder helper, BrandEntity item) {
        // Only types 1 and 2 are bound; an item of any other type is left as inflated.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.header_text, item.getBrandInfo().getName());
                break;
            case 2:
                // Shows the brand name and its short category, separated by one space; only brand
                // rows register a click.
                helper.setText(R.id.brand_name, item.getBrandInfo().getName() + " " + item.getBrandInfo().getCategoriesShort())
                        .addOnClickListener(R.id.brand_name_layout);
                GlideApp.with(helper.itemView.getContext())
                        .load(item.getBrandInfo().getImg())
                        .into((ImageView) helper.getView(R.id.brand_icon));
                break;
        }
    }
}
