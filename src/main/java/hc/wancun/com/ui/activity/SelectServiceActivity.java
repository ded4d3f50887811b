/*
 * Shows the optional services of an order, lets the user tick them while a running total is kept,
 * and submits the chosen ids. onCreate reads the order id from the intent, asks
 * ServiceListPresenter for the list and prepares ServiceSelectPresenter. The list arrives in
 * getServiceSuccess, which seeds the total with the shipping fee and fills the list shared with
 * the adapter. Each child click toggles three things together: the entry's selected flag, its id
 * in serviceId and its amount in allMoney. The OK button sends orderId with the joined ids, and
 * serviceSelectSuccess moves on to UploadPayImgActivity.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import hc.wancun.com.R;
import hc.wancun.com.adapter.OrderServiceAdapter;
import hc.wancun.com.mvp.ipresenter.order.ServiceListPresenter;
import hc.wancun.com.mvp.ipresenter.order.ServiceSelectPresenter;
import hc.wancun.com.mvp.iview.order.ServiceListView;
import hc.wancun.com.mvp.iview.order.ServiceSelectView;
import hc.wancun.com.mvp.model.OrderServiceList;
import hc.wancun.com.mvp.presenterimpl.order.ServiceListPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.ServiceSelectPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectServiceActivity extends BaseActivity implements ServiceListView,ServiceSelectView{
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
    @BindView(R.id.shipping_money)
    TextView shippingMoney;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.all_money)
    TextView allMoneyTv;
    private OrderServiceAdapter adapter;
    /**
     * Backing list shared with the adapter; entries are appended in place, so notifyDataSetChanged
     * shows them without a new adapter.
     */
    private List<OrderServiceList.OtherBean> list = new ArrayList<>();
    private ServiceListPresenter serviceListPresenter;
    private String orderId;
    private ServiceSelectPresenter presenter;
    /**
     * Ids of the currently selected entries, in the order they were selected.
     */
    private List<String> serviceId = new ArrayList<>();
    /**
     * Running total as a decimal string; replaced by the shipping fee when the list loads, then
     * changed by each selection.
     */
    private String allMoney = "0";

    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static SelectServiceActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_service);
        ButterKnife.bind(this);

        textViewTitle.setText("上传服务凭证");
        okBtn.setText("确认");

        orderId = getIntent().getStringExtra("orderId");

        serviceListPresenter = new ServiceListPresenterImpl(this);
        serviceListPresenter.attachView(this);
        // The result arrives later through getServiceSuccess or onError.
        serviceListPresenter.getServiceList(orderId);

        presenter = new ServiceSelectPresenterImpl(this);
        presenter.attachView(this);

        activity = this;

        initRecyclerView();
    }

    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderServiceAdapter(R.layout.order_service_item,list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen only when the entry has a detail or a description to show;
            // the entry travels as the "service" extra and is read back there as a Serializable.
            if(!StringUtils.isEmpty(list.get(position).getDetail()) || !StringUtils.isEmpty(list.get(position).getDesc())){
                startActivity(new Intent(SelectServiceActivity.this,ServiceDetailActivity.class).putExtra("service",list.get(position)));
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // toggle the service and update the total
            if(list.get(position).isSelect()){
                list.get(position).setSelect(false);
                // remove(Object) drops the first matching id, undoing the add made when this entry
                // was selected.
                serviceId.remove(list.get(position).getId());
                allMoney = ArithmeticUtil.sub(allMoney,list.get(position).getAmount());
                allMoneyTv.setText(StringUtils.formatPrice(allMoney));
            }else{
                list.get(position).setSelect(true);
                serviceId.add(list.get(position).getId());
                allMoney = ArithmeticUtil.add(allMoney,list.get(position).getAmount());
                allMoneyTv.setText(StringUtils.formatPrice(allMoney));
            }
            // Redraws all rows so the changed selected flag shows.
            adapter.notifyDataSetChanged();

        });
    }

    @Override
    public void getServiceSuccess(OrderServiceList list) {
        // Selections start from the shipping fee, so the shown total includes it before any
        // service is picked.
        allMoney = list.getFeeShipping();
        shippingMoney.setText("¥" + StringUtils.formatPrice(list.getFeeShipping()));
        allMoneyTv.setText(StringUtils.formatPrice(allMoney));
        // With no other services the group is hidden and only the shipping fee part of the screen
        // remains.
        if(list.getOther().size() > 0){
            for (int i = 0;i < list.getOther().size();i++){
                // Entries without a name are skipped and so never become selectable.
                if(!StringUtils.isEmpty(list.getOther().get(i).getName())){
                    this.list.add(list.getOther().get(i));
                }
            }
            adapter.notifyDataSetChanged();
        }else{
            group.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points here, since a newer instance may already have replaced
        // it in its own onCreate.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.img_back_ll, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.ok_btn:
                // ask for confirmation when some services are left unselected
                if(list.size() != serviceId.size()){
                    // Example: with 3 services listed and 2 ticked, 3 != 2, so the request is sent
                    // only from the dialog's confirm listener; with all 3 ticked it goes straight
                    // through in the else branch.
                    new XPopup.Builder(this)
                            .asCustom(new ConfirmDialog(this).setShowTitle(false).setContent("有服务未选，确认提交？").setListener(() -> presenter.serviceSelect(orderId,StringUtils.listToString(serviceId)))).show();
                }else{
                    presenter.serviceSelect(orderId,StringUtils.listToString(serviceId));
                }
                break;
        }
    }

    @Override
    public void serviceSelectSuccess() {
        // Forwards the "tag" extra this screen received, unchanged, together with the order id and
        // type 3.
        startActivity(new Intent(SelectServiceActivity.this,UploadPayImgActivity.class).putExtra("orderId",orderId).putExtra("type",3).putExtra("tag",getIntent().getStringExtra("tag")));
    }
}
