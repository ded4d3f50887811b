/*
 * Lists the extra price entries of an order quote, one SettingBar per entry, with the key on the
 * left and the value on the right.
 */
package hc.wancun.com.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.widget.layout.SettingBar;

import hc.wancun.com.R;
import hc.wancun.com.http.response.OrderDetailBean;

import java.util.List;

public class BuyCarPriceAdapter extends BaseQuickAdapter<OrderDetailBean.QuoteBean.OtherBeanX, BaseViewHolder> {
    /**
     * Reassigned on every bind, so it only refers to the bar of the last row bound.
     */
    private SettingBar bar;

    public BuyCarPriceAdapter(int layoutResId, @Nullable List<OrderDetailBean.QuoteBean.OtherBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.QuoteBean.OtherBeanX item) {
        bar = helper.getView(R.id.price_bar);
        bar.setLeftText(item.getKey());
        bar.setRightText(item.getValue());
    }
}
