/*
 * Shows the price breakdown rows of an order quote in a vertical list. The caller hands the rows
 * to start, which puts the whole list into the intent as one Serializable extra under "code".
 * initData reads that extra back and gives it to a PriceDetailAdapter. No request is made here.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.ui.adapter.price.PriceDetailAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PriceDetailActivity extends MyActivity {

    @BindView(R.id.top)
    TitleBar top;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The empty list only holds until initData replaces it with the intent's list; if the extra is
     * absent, that call gives null and the adapter receives null.
     */
    private List<OrderDetailBean.QuoteBean.DetailBeanX> list = new ArrayList<>();
    private PriceDetailAdapter adapter;

    public static void start(Context context, List<OrderDetailBean.QuoteBean.DetailBeanX> code) {
        Bundle bundle = new Bundle();
        // The cast only succeeds when the caller's List implementation is Serializable, such as
        // ArrayList; other lists throw ClassCastException here at run time.
        bundle.putSerializable("code", (Serializable) code);
        context.startActivity(new Intent(context, PriceDetailActivity.class)
                .putExtras(bundle));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Unchecked cast of the extra stored by start under the same key.
        list = (List<OrderDetailBean.QuoteBean.DetailBeanX>) getIntent().getSerializableExtra("code");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets this exact list reference, so changes to the list must be followed by a
        // notify call on the adapter.
        adapter = new PriceDetailAdapter(this, R.layout.price_detail_item, list);
        recyclerView.setAdapter(adapter);
    }
}
