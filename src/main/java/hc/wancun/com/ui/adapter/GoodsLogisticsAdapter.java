/*
 * Shows a logistics tracking list, one step per row: status, time and description text, an icon
 * chosen from the step's numeric status code, and a connector line whose visibility depends on the
 * row's position.
 */
package hc.wancun.com.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.request.order.GoodsDetailBean;

import java.util.List;

public class GoodsLogisticsAdapter extends BaseQuickAdapter<GoodsDetailBean.LogisticsBean.MileageOrderLogisticsDescBean, BaseViewHolder> {

    public GoodsLogisticsAdapter(int layoutResId, List<GoodsDetailBean.LogisticsBean.MileageOrderLogisticsDescBean> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.LogisticsBean.MileageOrderLogisticsDescBean item) {
        AppCompatTextView status = helper.getView(R.id.logistics_status);
        AppCompatTextView time = helper.getView(R.id.logistics_time);
        AppCompatTextView address = helper.getView(R.id.logistics_address);
        AppCompatImageView icon = helper.getView(R.id.icon);
        View line = helper.getView(R.id.line);

        status.setText(item.getStatus());
        time.setText(item.getTime());
        address.setText(item.getContext());
        // Status codes 3 and 301 through 304 get the success icon; every other code, including any
        // the app does not know, gets the round blue marker.
        if (item.getStatusCode() == 3||item.getStatusCode() == 301||item.getStatusCode() == 302||item.getStatusCode() == 303||item.getStatusCode() == 304) {
            icon.setImageResource(R.drawable.logistics_success_icon);

        } else {
            icon.setImageResource(R.drawable.blue_round_bg_02);

        }
        // The connector is hidden only when the holder's layout position equals the data list size
        // and is set visible for every other position, which resets rows recycled from that
        // position.
        if (helper.getLayoutPosition() == getData().size()) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

    }
}
