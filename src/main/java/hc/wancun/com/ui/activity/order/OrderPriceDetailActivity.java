/*
 * Supplies the order price detail layout and nothing more: initView and initData are empty, so
 * neither field is assigned here.
 */
package hc.wancun.com.ui.activity.order;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;

public class OrderPriceDetailActivity extends MyActivity {

    TitleBar top;
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_price_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
