/*
 * Binds each fee line of an order's expense breakdown to one list row. The name goes to the title
 * and the amount is formatted through StringUtils.formatPrice. The name alone decides the sign,
 * text colour and icon. A row named "优惠券" is shown as a deduction with a minus sign and the
 * order_state colour, and every other row shows a plain price in black. The img view is hidden,
 * but keeps its space, when both detail and desc are empty.
 */
package hc.wancun.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.R;
import hc.wancun.com.mvp.model.OrderDetail;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class OrderDetailServiceAdapter extends BaseQuickAdapter<OrderDetail.DetailBean.ExpensesBean.OtherBean, BaseViewHolder> {
    public OrderDetailServiceAdapter(int layoutResId, @Nullable List<OrderDetail.DetailBean.ExpensesBean.OtherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetail.DetailBean.ExpensesBean.OtherBean item) {
        TextView title = helper.getView(R.id.title);
        TextView money = helper.getView(R.id.money);
        ImageView img = helper.getView(R.id.img);
        ImageView icon = helper.getView(R.id.icon);
        title.setText(item.getName());
        // The comparison calls equals on getName(), so every item is expected to have a non-null
        // name. Only this exact name gets the minus prefix and the order_state colour.
        if (item.getName().equals("优惠券")){
            money.setText("－¥ "+ StringUtils.formatPrice(item.getAmount()));
            money.setTextColor(HyPerCarApplication.getContext().getResources().getColor(R.color.order_state));
        }else {
            money.setText("¥"+ StringUtils.formatPrice(item.getAmount()));
            money.setTextColor(HyPerCarApplication.getContext().getResources().getColor(R.color.black));
        }
        // Both branches set visibility explicitly, because a reused holder would otherwise keep
        // the img state of the row it last showed.
        if (StringUtils.isEmpty(item.getDetail()) && StringUtils.isEmpty(item.getDesc())){
            if (StringUtils.isEmpty(item.getDetail()) && StringUtils.isEmpty(item.getDesc())){
                img.setVisibility(View.INVISIBLE);
            }
        }else {
            img.setVisibility(View.VISIBLE);
        }
        // The name "运费" gets service_icon_01 and the coupon name gets coupon_icon. Any other name
        // falls back to service_icon_02.
        if (item.getName().equals("运费")){
            icon.setImageResource(R.drawable.service_icon_01);
        }else if (item.getName().equals("优惠券")){
            icon.setImageResource(R.drawable.coupon_icon);
        } else {
            icon.setImageResource(R.drawable.service_icon_02);
        }
    }
}
