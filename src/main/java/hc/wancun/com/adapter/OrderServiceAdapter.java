/*
 * Binds a selectable list of order service options. Each row shows its name, its amount formatted
 * with a ¥ prefix, and an info img that appears only when the option has a detail or desc.
 * Selection comes from the item's isSelect flag and is shown as the title's selected state. Taps
 * on the title reach the host's OnItemChildClickListener, which owns any change to the selection.
 */
package hc.wancun.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.OrderServiceList;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class OrderServiceAdapter extends BaseQuickAdapter<OrderServiceList.OtherBean, BaseViewHolder> {
    public OrderServiceAdapter(int layoutResId, @Nullable List<OrderServiceList.OtherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderServiceList.OtherBean item) {
        TextView title = helper.getView(R.id.title);
        TextView money = helper.getView(R.id.money);
        ImageView img=helper.getView(R.id.img);
        title.setText(item.getName());
        money.setText("¥"+ StringUtils.formatPrice(item.getAmount()));
        // INVISIBLE rather than GONE keeps the img's space, so titles and amounts stay aligned
        // across rows.
        if (StringUtils.isEmpty(item.getDetail()) && StringUtils.isEmpty(item.getDesc())){
            if (StringUtils.isEmpty(item.getDetail()) && StringUtils.isEmpty(item.getDesc())){
                img.setVisibility(View.INVISIBLE);
            }
        }else {
            img.setVisibility(View.VISIBLE);
        }

        // The selected state is set from isSelect on every bind, so a reused holder never carries
        // another row's selection. Any selector styling on the title follows this state.
        if (item.isSelect()){
            title.setSelected(true);
        }else{
            title.setSelected(false);
        }
        // Registers the title as a child-click target. No listener is set here, so clicks only
        // take effect once the host attaches one.
        helper.addOnClickListener(R.id.title);

    }
}
