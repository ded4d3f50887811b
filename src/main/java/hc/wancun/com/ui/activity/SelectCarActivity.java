/*
 * Lets the user pick a car by drilling down through three nested levels of CarModel data: a
 * top-level entry, one of its sub entries, then one of that entry's sub entries. level records the
 * current depth, index and index2 record the positions tapped at the first two levels, and list
 * and icon are the adapter's rows. list1, icon1 and list2 keep copies of the upper levels so going
 * back can restore them. Picking at the third level starts either SelectConfigActivity or
 * AppointConfigActivity, depending on the "find_type" extra, and finishes this screen. A static
 * field exposes the open instance.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.adapter.SelectCarAdapter;
import hc.wancun.com.mvp.ipresenter.findcar.GetCarModelPresenter;
import hc.wancun.com.mvp.iview.findcar.GetCarModelView;
import hc.wancun.com.mvp.model.CarModel;
import hc.wancun.com.mvp.presenterimpl.findcar.GetCarModelPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectCarActivity extends BaseActivity implements GetCarModelView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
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
    @BindView(R.id.car_name)
    TextView carNameTv;
    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to this instance, so a
     * newer instance's reference is not wiped.
     */
    public static SelectCarActivity activity;

    private SelectCarAdapter adapter;
    private GetCarModelPresenter getCarModelPresenter;
    /**
     * Replaced wholesale by getCarModelSuccess; every click lookup indexes into it.
     */
    private List<CarModel> carModel = new ArrayList<>();
    /**
     * Rows the adapter shows; refilled in place for each level.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Icons for the rows; filled only at the top level and emptied when moving down.
     */
    private List<String> icon = new ArrayList<>();
    /**
     * Copies of the top-level icons (icon1) and names (list1), used to restore the first level.
     */
    private List<String> icon1 = new ArrayList<>();
    private List<String> list1 = new ArrayList<>();
    /**
     * Names at the second level, used when going back from the third.
     */
    private List<String> list2 = new ArrayList<>();
    private List<String> list3 = new ArrayList<>();
    /**
     * 0 means top level, 1 second, 2 third; 3 means a final choice was made.
     */
    private int level = 0; /*记录等级*/
    private int brandId = -1; /*品牌Id*/
    private int levelId = -1; /*系列Id*/
    private String modelName = ""; /*车型名称*/
    private int modelId = -1; /*车型Id*/
    private String carName; /*车页面title*/
    private String carImg; /*车图片*/
    private int index; /*级别索引*/
    private int index2; /*级别索引*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        ButterKnife.bind(this);
        activity = this;
        initTitle();
        initRecyclerView();
        getCarModelPresenter = new GetCarModelPresenterImpl(this);
        getCarModelPresenter.attachView(this);
        getCarModelPresenter.getCarModel(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the top-level rows if a final choice had been made. icon.addAll relies on icon
        // already being empty, because it was cleared when moving down.
        if (level == 3) {
            carNameTv.setVisibility(View.GONE);
            list.clear();
            list.addAll(list1);
            icon.addAll(icon1);
            level = 0;
            adapter.notifyDataSetChanged();
        }
    }

    private void initTitle() {
        textViewTitle.setText(R.string.select_car_title);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SelectCarAdapter(R.layout.brands_list_item_layout, this, list, icon);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            list.clear();
            // Example: tapping position 2 at level 0 shows carModel[2]'s sub names and sets index
            // to 2. Tapping position 1 next shows carModel[2].sub[1]'s sub names and sets index2
            // to 1. A third tap opens the config screen.
            switch (level) {
                case 0:
                    list2.clear();
                    for (int i = 0; i < carModel.get(position).getSub().size(); i++) {
                        list.add(carModel.get(position).getSub().get(i).getName());
                        // carImg is assigned inside the loop, so a top-level entry with no sub
                        // entries leaves the previous value.
                        carImg = carModel.get(position).getImage();
                        list2.add(carModel.get(position).getSub().get(i).getName());
                    }
                    icon.clear();
                    adapter.notifyDataSetChanged();
                    level = 1;
                    index = position;
                    brandId = carModel.get(position).getBrand_id();
                    carNameTv.setVisibility(View.VISIBLE);
                    carNameTv.setText(carModel.get(index).getName());
                    break;
                case 1:
                    list3.clear();
                    for (int j = 0; j < carModel.get(index).getSub().get(position).getSub().size(); j++) {
                        list.add(carModel.get(index).getSub().get(position).getSub().get(j).getName());
                    }
                    adapter.notifyDataSetChanged();
                    list3 = list;
                    icon.clear();
                    level = 2;
                    index2 = position;
                    levelId = carModel.get(index).getSub().get(position).getSeries_id();
                    carNameTv.setText(carModel.get(index).getName() + "-" + carModel.get(index).getSub().get(index2).getName());
                    break;
                default:
                    // Both modelName and carName take the picked entry's name; category_id becomes
                    // modelId.
                    level = 3;
                    modelId = carModel.get(index).getSub().get(index2).getSub().get(position).getCategory_id();
                    modelName = carModel.get(index).getSub().get(index2).getSub().get(position).getName();
                    carName = carModel.get(index).getSub().get(index2).getSub().get(position).getName();
                    // Finishes any SelectConfigActivity still held in its static field before a
                    // new one starts.
                    if (SelectConfigActivity.activity != null) {
                        SelectConfigActivity.activity.finish();
                    }
                    // Requires a "find_type" extra: "0" opens SelectConfigActivity and any other
                    // value opens AppointConfigActivity. Both receive the same four extras.
                    if (getIntent().getStringExtra("find_type").equals("0"))
                        startActivity(new Intent(this, SelectConfigActivity.class).putExtra("modelId", modelId).putExtra("carName", carName).putExtra("carImg", carImg).putExtra("find_type", getIntent().getStringExtra("find_type")));
                    else
                        startActivity(new Intent(this, AppointConfigActivity.class).putExtra("modelId", modelId).putExtra("carName", carName).putExtra("carImg", carImg).putExtra("find_type", getIntent().getStringExtra("find_type")));
                    finish();
                    break;
            }
        });
    }

    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes up one level through goBack. Every key returns false and super is never
        // called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }

    private void goBack() {
        // Each call moves up exactly one level. From 1, level drops to 0, so the check for level 2
        // below does not run again. From 2, the second-level rows and the title are restored. At
        // level 3 only the refresh runs.
        if (level == 0) {
            finish();
            return;
        } else if (level == 1) {
            carNameTv.setVisibility(View.GONE);
            list.clear();
            list.addAll(list1);
            icon.addAll(icon1);
            level--;
        }
        if (level == 2) {
            list.clear();
            list.addAll(list2);
            level--;
            carNameTv.setText(carModel.get(index).getName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCarModelSuccess(List<CarModel> carModel) {
        // Rebuilds the top level from the new data, filling the shown rows and the backup copies
        // in one pass.
        this.carModel = carModel;
        list.clear();
        icon.clear();
        list1.clear();
        for (int i = 0; i < carModel.size(); i++) {
            list.add(carModel.get(i).getName());
            icon.add(carModel.get(i).getIcon());
            icon1.add(carModel.get(i).getIcon());
            list1.add(carModel.get(i).getName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
