/*
 * Lets the user pick one of five fixed reasons for closing an order, add an optional note, and
 * submit it through the presenter. initData builds the reasons and a parallel list of check flags,
 * and both are handed to the adapter. Item clicks keep one flag set and record the chosen reason.
 * On submit, the presenter is asked to close the order, and closeOrderSuccess opens ResultActivity
 * with the order id, the reason and the incoming tag, then finishes.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.adapter.CloseOrderAdapter;
import hc.wancun.com.mvp.ipresenter.order.CloseOrderPresenter;
import hc.wancun.com.mvp.iview.order.CloseOrderView;
import hc.wancun.com.mvp.presenterimpl.order.CloseOrderPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CloseOrderActivity extends BaseActivity implements CloseOrderView {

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
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private CloseOrderPresenter closeOrderPresenter;
    /**
     * list and check are parallel: check at index i tells whether reason i is selected.
     */
    private List<String> list = new ArrayList<>();
    private List<Boolean> check = new ArrayList<>();
    private CloseOrderAdapter adapter;
    /**
     * orderId comes from the launching intent. closeType stays null until a reason is tapped, and
     * submission is blocked until then.
     */
    private String orderId, closeType;

    /**
     * Static handle to the most recently created instance; onDestroy clears it only if it still
     * points to that instance.
     */
    public static CloseOrderActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_order);
        ButterKnife.bind(this);

        textViewTitle.setText(R.string.close_order_title);

        closeOrderPresenter = new CloseOrderPresenterImpl(this);
        closeOrderPresenter.attachView(this);

        activity = this;

        initData();
        initRecyclerView();
    }

    private void initData() {
        orderId = getIntent().getStringExtra("orderId");
        list.add("报价耗时过长");
        list.add("车辆报价过高");
        list.add("分期方案不符预期");
        list.add("已改变买车需求");
        list.add("其他原因");
        // Adds one flag per reason, all unselected, matching the five reasons added above.
        for (int i = 0; i < 5; i++) {
            check.add(false);
        }
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 100 characters remain; after typing 30 characters it reads 70.
                textNumber.setText("还可以输入" + (100 - inputEt.getText().length()) + "字");
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new CloseOrderAdapter(R.layout.close_order_item, list, check);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Selecting a row sets its flag and clears all the others, so tapping row 1 after row
            // 3 leaves only row 1 checked.
            check.set(position, true);
            closeType = list.get(position);
            for (int i = 0; i < check.size(); i++) {
                if (i != position) {
                    check.set(i, false);
                }
            }
            // A full redraw is needed so the previously checked row is also updated, not just the
            // tapped one.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void closeOrderSuccess() {
        startActivity(new Intent(this, ResultActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("type", "close")
                .putExtra("content", closeType)
                .putExtra("tag", getIntent().getStringExtra("tag")));
        finish();
    }

    @OnClick({R.id.img_back_ll, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.ok_btn:
                // When no reason has been chosen, a prompt is shown instead of calling the
                // presenter. The note text may be empty.
                if (StringUtils.isEmpty(closeType)) {
                    showToast("请选择取消原因");
                } else {
                    closeOrderPresenter.closeOrder(orderId, closeType, inputEt.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if a newer instance has not already replaced it.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onError() {

    }
}
