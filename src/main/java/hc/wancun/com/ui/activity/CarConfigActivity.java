/*
 * Shows a car's configuration parameters as a sectioned list. onCreate reads a NowCarDetail from
 * the intent extras under "list" and flattens its parameter groups into header and item entries.
 * It then gives them to a CarConfigDetailAdapter on a vertical RecyclerView, and tapping the back
 * row closes the screen.
 */
package hc.wancun.com.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.adapter.CarConfigDetailAdapter;
import hc.wancun.com.adapter.ConfigSection;
import hc.wancun.com.mvp.model.ConfigItem;
import hc.wancun.com.mvp.model.NowCarDetail;

import java.util.ArrayList;
import java.util.List;

public class CarConfigActivity extends AppCompatActivity {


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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CarConfigDetailAdapter carConfigAdapter;
    private NowCarDetail nowCarDetail;
    /**
     * Flat row list for the adapter, filled once in onCreate before the adapter is created.
     */
    private List<ConfigSection> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_config);
        ButterKnife.bind(this);
        textViewTitle.setText("车辆配置");
        // The caller must put a NowCarDetail under "list" in the extras, because the size check
        // below dereferences it directly.
        nowCarDetail = (NowCarDetail) getIntent().getExtras().getSerializable("list");
        // With no parameter groups the method returns before the layout manager and adapter are
        // set, leaving the list empty.
        if (nowCarDetail.getProduct().getParameter().size() < 1) {
            return;
        }
        // One header per group followed by its entries. Example: groups with 2 and 4 entries give
        // 1+2+1+4 = 8 items.
        for (int i = 0; i < nowCarDetail.getProduct().getParameter().size(); i++) {
            // The true flag marks this entry as a section header that carries only the group name.
            list.add(new ConfigSection(true, nowCarDetail.getProduct().getParameter().get(i).getName()));
            for (int j = 0; j < nowCarDetail.getProduct().getParameter().get(i).getSub().size(); j++) {
                // Each sub-entry becomes a name/value ConfigItem row placed right after its
                // group's header.
                list.add(new ConfigSection(new ConfigItem(nowCarDetail.getProduct().getParameter().get(i).getSub().get(j).getName(),
                        nowCarDetail.getProduct().getParameter().get(i).getSub().get(j).getVal())));
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets two layouts, one for item rows and one for section headers, matching
        // the two kinds of ConfigSection built above.
        carConfigAdapter = new CarConfigDetailAdapter(R.layout.car_config_list_item, R.layout.car_config_title, list);
        recyclerView.setAdapter(carConfigAdapter);
    }


    /**
     * Takes no View argument, which is why the binding calls it without forwarding the clicked
     * view.
     */
    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        finish();
    }
}
