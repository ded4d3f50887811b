package hc.wancun.com.ui.adapter.price;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.widget.layout.SettingBar;

import hc.wancun.com.R;

import java.util.List;

/**
 * Renders one nested price list, mapping DETAIL items to a setting-bar row and OTHER items to a
 * two-text row; the constructor registers both layouts, and convert fills the views according to
 * the holder's view type.
 */
public class PriceDetailChildAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder>{
    private SettingBar settingBar;
    public PriceDetailChildAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(MultipleItem.DETAIL,R.layout.price_detail_child_item);
        addItemType(MultipleItem.OTHER,R.layout.price_detail_other_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {

        // Any type other than DETAIL falls to the default branch, so it is bound with the
        // other-item layout's view ids.
        switch (helper.getItemViewType()){
            case MultipleItem.DETAIL:
                settingBar=helper.getView(R.id.child_bar);
                settingBar.setLeftText(item.getPriceDetailChild().getKey());
                settingBar.setRightText(item.getPriceDetailChild().getValue());
                break;
            default:
                helper.setText(R.id.other_title,item.getPriceDetailChild().getKey());
                helper.setText(R.id.other_detail,item.getPriceDetailChild().getValue());
                break;
        }

    }
}
