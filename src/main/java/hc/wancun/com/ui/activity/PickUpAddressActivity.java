/*
 * Lists pick-up addresses fetched by a presenter and returns the one the user taps to the caller.
 * onCreate attaches the presenter and requests the addresses, then builds the list view.
 * getAddressSuccess later refills the shared list, pre-checks any entry whose id matches the
 * intent's "id" extra and refreshes the adapter. Tapping a row moves the check mark to it, puts
 * its name, address and id into the result intent with result code 2, and finishes.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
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
import hc.wancun.com.adapter.PickUpAdapter;
import hc.wancun.com.mvp.ipresenter.findcar.GetPickUpAddressPresenter;
import hc.wancun.com.mvp.iview.findcar.GetPickUpAddressView;
import hc.wancun.com.mvp.model.OneselfAddress;
import hc.wancun.com.mvp.presenterimpl.findcar.GetPickUpAddressPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PickUpAddressActivity extends BaseActivity implements GetPickUpAddressView {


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
    private List<OneselfAddress> list = new ArrayList<>();
    private GetPickUpAddressPresenter pickUpAddressPresenter;
    private PickUpAdapter adapter;
    /**
     * -1 means no row is checked yet.
     */
    private int lastCheck = -1;
    /**
     * Id of the address chosen earlier, read from the intent; when StringUtils.isEmpty reports it
     * empty, nothing is pre-checked.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_address);
        ButterKnife.bind(this);
        textViewTitle.setText(R.string.delivery_oneself);
        pickUpAddressPresenter = new GetPickUpAddressPresenterImpl(this);
        pickUpAddressPresenter.attachView(this);
        pickUpAddressPresenter.getPickUpAddress();

        initRecyclerView();
    }

    private void initRecyclerView() {
        id = getIntent().getStringExtra("id");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter shares this list instance, so getAddressSuccess clears and refills it in
        // place instead of assigning a new list.
        adapter = new PickUpAdapter(R.layout.center_addr_item, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The row tracked by lastCheck is unchecked before the tapped row is checked. For
            // example, with lastCheck 0, a tap on row 2 clears row 0 and checks row 2.
            if (lastCheck != -1) {
                list.get(lastCheck).setCheck(false);
                list.get(position).setCheck(true);
            } else {
                list.get(position).setCheck(true);
            }
            lastCheck = position;
            adapter1.notifyDataSetChanged();


            Intent intent = new Intent();
            intent.putExtra("name", list.get(position).getTitle());
            intent.putExtra("addr", list.get(position).getAddress());
            intent.putExtra("id", list.get(position).getId());
            // The launching activity receives result code 2 and these three extras in
            // onActivityResult once this screen finishes.
            setResult(2, intent);

            finish();
        });
    }

    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getAddressSuccess(List<OneselfAddress> oneselfAddressList) {
        list.clear();
        list.addAll(oneselfAddressList);
        lastCheck = -1;
        if (!StringUtils.isEmpty(id)) {
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(list.get(i).getId())) {
                    list.get(i).setCheck(true);
                    lastCheck = i;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {

    }
}
