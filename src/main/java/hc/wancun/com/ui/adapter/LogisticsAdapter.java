/*
 * Binds each logistics tracking entry as a row of a vertical timeline, with the first row
 * highlighted as the latest step. convert picks the icon, the text colours and the connector lines
 * from the row's position and the list size. It then fills the title, detail and time from the
 * entry.
 */
package hc.wancun.com.ui.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.other.OrderStatusCode;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<OrderDetailBean.LogisticsBean, BaseViewHolder> {

    /**
     * Used to resolve colour resources when colouring rows.
     */
    private Context context;
    /**
     * Reassigned on every convert call, so it only refers to the icon of the row being bound.
     */
    private AppCompatImageView img;
    public LogisticsAdapter(int layoutResId, List<OrderDetailBean.LogisticsBean> data, Context context) {
        super(layoutResId,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.LogisticsBean item) {
        img = helper.getView(R.id.logistics_icon);
        // A single entry shows the first-row icon with both connector lines hidden, and its text
        // colours stay as the layout sets them.
        if (getData().size() == 1) {
            img.setImageResource(R.drawable.logistics_icon_01);
            helper.setVisible(R.id.top_line, false);
            helper.setVisible(R.id.bottom_line, false);
        } else if (getData().size() > 1) {
            if (helper.getLayoutPosition() == 0) {
                helper.setTextColor(R.id.title, context.getResources().getColor(R.color.colorBlack));
                helper.setTextColor(R.id.detail, context.getResources().getColor(R.color.colorBlack));
                helper.setVisible(R.id.top_line, false);
                img.setImageResource(R.drawable.logistics_icon_01);
            } else {
                helper.setTextColor(R.id.title, context.getResources().getColor(R.color.textColorHint));
                helper.setTextColor(R.id.detail, context.getResources().getColor(R.color.textColorHint));
                helper.setVisible(R.id.top_line, true);
                img.setImageResource(R.drawable.logistics_icon_02);
            }

            // Only the last row hides the bottom line; it also clears the icon's selected state.
            helper.setVisible(R.id.bottom_line, helper.getLayoutPosition() != getItemCount() - 1);
            if (helper.getLayoutPosition() == getItemCount() - 1) {
                img.setSelected(false);
            }
        }
        helper.setText(R.id.title, OrderStatusCode.getLogisticsStatus(item.getOrderLogisticsStatus()));
        helper.setText(R.id.detail, item.getOrderLogisticsDesc());
        helper.setText(R.id.time, item.getOrderLogisticsCreatedAt());
    }
}
