/*
 * Shows the user's address list in a pull-to-refresh RecyclerView, in one of two modes set by the
 * "intent" extra: "mine" only manages addresses, while any other value also lets a row tap return
 * that address to the caller. Three presenters do the network work and report back through the
 * view callbacks. Every successful delete, default change, or add/edit screen that returns result
 * code 1 triggers a full reload. getAddrListSuccess then rebuilds the list and re-checks the row
 * matching the "id" extra. initRecyclerView must run before initView, because initView attaches a
 * listener to the adapter that initRecyclerView creates.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hc.wancun.com.R;
import hc.wancun.com.adapter.SelectAddressAdapter;
import hc.wancun.com.mvp.ipresenter.order.DelAddrPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetAddrListPresenter;
import hc.wancun.com.mvp.ipresenter.order.SetDefaultAddrPresenter;
import hc.wancun.com.mvp.iview.order.DelAddrView;
import hc.wancun.com.mvp.iview.order.GetAddrListView;
import hc.wancun.com.mvp.iview.order.SetDefaultAddrView;
import hc.wancun.com.mvp.model.AddrList;
import hc.wancun.com.mvp.presenterimpl.order.DelAddrPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetAddrListPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.SetDefaultAddrPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.view.ConfirmDialog;
import hc.wancun.com.view.RefreshHeaderView.MyRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity implements GetAddrListView, DelAddrView, SetDefaultAddrView {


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
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private GetAddrListPresenter getAddrListPresenter;
    private DelAddrPresenter delAddrPresenter;
    private SetDefaultAddrPresenter defaultAddrPresenter;
    private SelectAddressAdapter addressAdapter;
    /**
     * Backing list handed to the adapter once; it is only cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged always refers to these rows.
     */
    private List<AddrList.Address> list = new ArrayList<>();
    private int lastCheck = -1; //记录上次单选的位置
    private String intent;
    /**
     * Value of the "id" extra; after each load the row with this id is checked. When it is null or
     * empty, no row is pre-checked.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        // Creates addressAdapter, which initView needs for its item click listener.
        initRecyclerView();
        initView();
        getAddrListPresenter = new GetAddrListPresenterImpl(this);
        getAddrListPresenter.attachView(this);
        // The first load starts before the delete and default presenters exist; those are only
        // used from click handlers, which run after onCreate returns.
        getAddrListPresenter.getAddrList(true);
        delAddrPresenter = new DelAddrPresenterImpl(this);
        delAddrPresenter.attachView(this);
        defaultAddrPresenter = new SetDefaultAddrPresenterImpl(this);
        defaultAddrPresenter.attachView(this);
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        // Requires an "intent" extra: calling equals on a missing extra throws
        // NullPointerException.
        if (getIntent().getStringExtra("intent").equals("mine")) { //判断是管理地址还是选中地址
            textViewTitle.setText("收货地址");
        } else {
            textViewTitle.setText(R.string.select_address_title);
            // Selection mode only: a row tap checks that row, unchecks the row checked by the last
            // load, and finishes with result code 1 carrying the row's name, phone, joined address
            // and id.
            addressAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (lastCheck != -1) {//如果之前有被选中的项，设让其变为false
                    list.get(position).setCheck(true);
                    list.get(lastCheck).setCheck(false);
                } else {
                    list.get(position).setCheck(true);
                }
                addressAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("phone", list.get(position).getPhone());
                // The parts are joined with no separator, so province "A", city "B", district "C"
                // and address "D" give "ABCD".
                intent.putExtra("addr", list.get(position).getProvince() + list.get(position).getCity() + list.get(position).getDistrict() + list.get(position).getAddress());
                intent.putExtra("id", list.get(position).getId());
                // The caller must test for result code 1 to receive the extras.
                setResult(1, intent);
                finish();
            });
        }
        okBtn.setText("新增收货地址");

        refreshLayout.setRefreshHeader(new MyRefreshHeader(this));
        // Pull-to-refresh passes false where every other reload passes true. Either
        // getAddrListSuccess or onError then stops the refresh animation.
        refreshLayout.setOnRefreshListener(refreshLayout -> getAddrListPresenter.getAddrList(false));
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter receives the same mode string read from the "intent" extra.
        addressAdapter = new SelectAddressAdapter(R.layout.address_item, list, getIntent().getStringExtra("intent"));
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tag on the tapped child view picks the action. 0 makes the row the default, 1
            // opens CreateAddressActivity in "update" mode prefilled from the row, and 2 asks for
            // confirmation before deleting. Any other tag does nothing.
            switch ((int) view.getTag()) {
                case 0:
                    defaultAddrPresenter.setDefault(list.get(position).getId(), 1);
                    break;
                case 1:
                    Bundle bundle = new Bundle();
                    bundle.putString("name", list.get(position).getName());
                    bundle.putString("phone", list.get(position).getPhone());
                    bundle.putString("addr", list.get(position).getAddress());
                    bundle.putString("province", list.get(position).getProvince());
                    bundle.putString("city", list.get(position).getCity());
                    bundle.putString("district", list.get(position).getDistrict());
                    bundle.putInt("default", list.get(position).getDefaultX());
                    // Request code 0 matches the check in onActivityResult, so a result code of 1
                    // from the edit screen reloads the list.
                    startActivityForResult(new Intent(this, CreateAddressActivity.class).putExtra("intent", "update").putExtra("id", list.get(position).getId()).putExtras(bundle), 0);
                    break;
                case 2:
                    new XPopup.Builder(this)
                            .asCustom(new ConfirmDialog(this).setContent("是否删除该地址？").setListener(()->{
                                // position is captured at tap time, and the row is looked up only
                                // when the user confirms.
                                delAddrPresenter.delAddr(list.get(position).getId());
                            })).show();
                    break;
            }
        });
    }

    @OnClick({R.id.img_back_ll, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.ok_btn:
                // Add mode sends no id; the same request code 0 means a result code of 1 reloads
                // the list.
                startActivityForResult(new Intent(this, CreateAddressActivity.class).putExtra("intent", "add"), 0);
                break;
        }
    }

    @Override
    public void onError() {
        // Only stops the refresh animation; the rows already shown stay unchanged.
        refreshLayout.finishRefresh();
    }

    @Override
    public void getAddrListSuccess(AddrList addrList) {
        // Clearing the list and resetting lastCheck together keeps a stale index from pointing
        // into the new rows.
        list.clear();
        lastCheck = -1;
        refreshLayout.finishRefresh();
        // All three decorations are hidden first and shown again only when the list is non-empty
        // and the mode is not "mine".
        img.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        if (addrList.getAddress().size() > 0) {
            if (!getIntent().getStringExtra("intent").equals("mine")) {
                img.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }
            list.addAll(addrList.getAddress());
        } else {
            // With no addresses the empty layout is shown and list stays empty, so the id loop
            // below finds nothing.
            addressAdapter.setEmptyView(R.layout.empty_addr_layout, recyclerView);
        }
        // After every reload, this marks the row whose id equals the "id" extra. If no row
        // matches, lastCheck stays -1.
        if (!StringUtils.isEmpty(id)) {
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(list.get(i).getId())) {
                    lastCheck = i;
                    list.get(i).setCheck(true);
                }
            }
        }
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void delAddrSuccess() {
        // Reloads after a delete so the rows and lastCheck match the server's list.
        getAddrListPresenter.getAddrList(true);
    }

    @Override
    public void setDefaultSuccess() {
        showToast("设置成功");
        getAddrListPresenter.getAddrList(true);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when request code 0 comes back with result code 1; a cancelled or different
        // result leaves the list as it is.
        if (requestCode == 0 && resultCode == 1) {
            getAddrListPresenter.getAddrList(true);
        }
    }
}
