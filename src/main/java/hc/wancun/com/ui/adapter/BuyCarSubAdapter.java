/*
 * Draws a logistics timeline for an order payment, in which each entry shows its title, update
 * time and content. Row 0 is highlighted with an enabled status icon and #1F2D3D text. Each later
 * row gets a disabled icon and #999999 text. The connecting line is hidden on the last row, so the
 * timeline ends there.
 */
package hc.wancun.com.ui.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.OrderDetailBean;

import java.util.List;

public class BuyCarSubAdapter extends BaseQuickAdapter<OrderDetailBean.SubsidyBean.PaymentBean.LogisticsBean, BaseViewHolder> {
    public BuyCarSubAdapter(int layoutResId, @Nullable List<OrderDetailBean.SubsidyBean.PaymentBean.LogisticsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.SubsidyBean.PaymentBean.LogisticsBean item) {
        AppCompatTextView title = helper.getView(R.id.title);
        AppCompatTextView detail = helper.getView(R.id.detail);
        AppCompatImageView statusView = helper.getView(R.id.status_view);
        View line = helper.getView(R.id.line);
        title.setText(item.getOrderPaymentLogisticsTitle());
        helper.setText(R.id.time, item.getOrderPaymentLogisticsUpdatedAt());
        detail.setText(item.getOrderPaymentLogisticsContent());
        // Highlighting depends only on the layout position, not on any field of the item.
        if (helper.getLayoutPosition() == 0) {
            statusView.setEnabled(true);
            title.setTextColor(Color.parseColor("#1F2D3D"));
            detail.setTextColor(Color.parseColor("#1F2D3D"));
        } else {
            statusView.setEnabled(false);
            title.setTextColor(Color.parseColor("#999999"));
            detail.setTextColor(Color.parseColor("#999999"));
        }
        // With three entries, rows 0 and 1 show the line and row 2 hides it. With a single entry
        // the line is hidden as well.
        if (getData().size() > 1) {
            if (helper.getLayoutPosition() == getData().size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        } else {
            line.setVisibility(View.GONE);
        }

    }
}
