/*
 * Shows an order's payment records in a vertical list, for the order id passed in the "orderId"
 * intent extra. onCreate binds the views and sets the title. It then creates the presenter,
 * attaches this activity as its view, asks for the records, and builds the RecyclerView. The
 * adapter is given the same list instance that the success callback fills. The callback keeps only
 * records with a non-empty bank and refreshes the adapter.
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
import hc.wancun.com.adapter.PayInfoAdapter;
import hc.wancun.com.mvp.ipresenter.order.PayInfoPersenter;
import hc.wancun.com.mvp.iview.order.PayInfoView;
import hc.wancun.com.mvp.model.PayInfo;
import hc.wancun.com.mvp.presenterimpl.order.PayInfoPersenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PayInfoActivity extends BaseActivity implements PayInfoView {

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
    /**
     * Shared by reference with the adapter: rows appear by adding to this list and notifying, so
     * replacing the list object would leave the adapter showing the old one.
     */
    private List<PayInfo> list=new ArrayList<>();
    private PayInfoAdapter adapter;
    private PayInfoPersenter payInfoPersenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_info);
        ButterKnife.bind(this);
        textViewTitle.setText(R.string.pay_info);
        payInfoPersenter=new PayInfoPersenterImpl(this);
        payInfoPersenter.attachView(this);
        // A missing extra yields a null order id, which is passed on unchanged.
        payInfoPersenter.getPayInfo(getIntent().getStringExtra("orderId"));
        initRecyclerView();

    }

    private void initRecyclerView() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter=new PayInfoAdapter(R.layout.pay_info_item, list, PayInfoActivity.this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onError() {

    }

    @Override
    public void getPayInfoSuccess(List<PayInfo> payInfos) {
        // Appends rather than replaces. For example, three records where one has an empty bank add
        // two rows.
        for (int i=0;i<payInfos.size();i++){
            if (!StringUtils.isEmpty(payInfos.get(i).getBank())){
                list.add(payInfos.get(i));
            }

        }
        // A full refresh, because the number and position of the added rows are not tracked.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        // The back row closes the screen.
        finish();
    }
}
