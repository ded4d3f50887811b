/*
 * Lists the user's addresses from AddressListApi in a RecyclerView. The adapter keeps a reference
 * to list, so each response clears and refills that same list and then notifies the adapter.
 * Tapping a child view of a row opens the edit screen with that row's bean. The add button opens
 * it with no bean. An ADDRESS_LIST event triggers a new request, which refreshes the list after
 * edits.
 */
package hc.wancun.com.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hc.wancun.com.R;
import hc.wancun.com.action.StatusAction;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.address.AddressListApi;
import hc.wancun.com.http.response.AddressListBean;
import hc.wancun.com.ui.adapter.AddressListAdapter;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.widget.HintLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's addresses and reloads them whenever event ADDRESS_LIST arrives from the add/edit
 * screen.
 */
public class UserAddressListActivity extends MyActivity implements StatusAction {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_address_list;
    }

    TitleBar top;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    AppCompatButton userAddressAddBtn;

    HintLayout statusHint;
    /**
     * The adapter is given this exact instance, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<AddressListBean.ListBean> list = new ArrayList<>();
    private AddressListAdapter addressListAdapter;

    @Override
    protected void initView() {
        // Only the add button is registered, which is why onClick does not check the view id.
        setOnClickListener(R.id.user_address_add_btn);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // ADDRESS_LIST is posted after a save or delete in UserAddressAddActivity.
        if (event.getCode() == EventCode.ADDRESS_LIST) {
            getAddressList();
        }
    }

    @Override
    protected void initData() {
        // The request starts before the adapter exists. Its callback arrives later, by which time
        // addressListAdapter is assigned below.
        getAddressList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        addressListAdapter = new AddressListAdapter(R.layout.address_list_item_layout, list);
        recyclerView.setAdapter(addressListAdapter);
        // Only clicks on a row's child views are handled, and position indexes list directly.
        addressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserAddressAddActivity.start(UserAddressListActivity.this, list.get(position),"delete");
            }
        });
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        UserAddressAddActivity.start(this, null,"add");
    }

    @Override
    public HintLayout getHintLayout() {
        // Gives StatusAction the hint view on which to show its status states.
        return statusHint;
    }

    private void getAddressList() {
        EasyHttp.post(this)
                .api(new AddressListApi())
                .request(new HttpCallback<HttpData<AddressListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<AddressListBean> data) {
                        // Replaces the whole list and redraws every row, so deleted entries
                        // disappear and new ones appear.
                        list.clear();
                        list.addAll(data.getData().getList());
                        addressListAdapter.notifyDataSetChanged();
                    }
                });
    }
}
