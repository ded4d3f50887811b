/*
 * Shows the tracking steps of one order in a vertical list. onCreate reads the "orderId" extra,
 * asks OrderProcessPresenter for that order's steps and builds the adapter over the list field.
 * getOrderProcess appends whatever arrives and redraws. onError does nothing, so a failed request
 * leaves the list as it was.
 */
package hc.wancun.com.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.adapter.OrderProcessAdapter;
import hc.wancun.com.mvp.ipresenter.order.OrderProcessPresenter;
import hc.wancun.com.mvp.iview.order.OrderProcessView;
import hc.wancun.com.mvp.model.OrderProcess;
import hc.wancun.com.mvp.presenterimpl.order.OrderProcessPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderProcessActivity extends BaseActivity implements OrderProcessView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private OrderProcessPresenter orderProcessPresenter;
    private String orderId;

    private OrderProcessAdapter adapter;
    /**
     * Passed to the adapter at construction. Results are only ever added to this object, never
     * swapped for a new one.
     */
    private List<OrderProcess> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_process);
        ButterKnife.bind(this);

        textViewTitle.setText("车辆追踪");

        // Null if the launching intent has no "orderId" extra. It is passed on unchanged to the
        // presenter.
        orderId = getIntent().getStringExtra("orderId");

        orderProcessPresenter = new OrderProcessPresenterImpl(this);
        orderProcessPresenter.attachView(this);
        orderProcessPresenter.getOrderProcess(orderId);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new OrderProcessAdapter(R.layout.order_process_item, list, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onError() {

    }

    @Override
    public void getOrderProcess(List<OrderProcess> lists) {
        // Appends instead of replacing. For example, two responses of 3 steps each leave 6 rows.
        list.addAll(lists);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        finish();
    }
}
