/*
 * Shows a brand's car models and, when one is tapped, opens a right-hand drawer listing that
 * model's variants; tapping a variant sends the user to LoginActivity when not logged in, or to
 * CreateBuyCarOrderActivity with the variant and the model's picture. The brand name, icon and
 * model list come from intent extras read in getData, which runs before initView and
 * initRecyclerView use them. A single carInfo list is shared by the model click handler and the
 * drawer adapter. Users cannot swipe the drawer open: it is unlocked only once it slides and is
 * locked again when it closes.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import crossoverone.statuslib.StatusUtil;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.R;
import hc.wancun.com.adapter.SelectCarInfoAdapter;
import hc.wancun.com.adapter.SelectCarModelAdapter;
import hc.wancun.com.mvp.model.CarModel;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.PixelUtils;
import hc.wancun.com.widget.MyDrawerLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectCarListActivity extends BaseActivity {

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
    @BindView(R.id.select_car_title)
    TextView selectCarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.drawerLayout)
    MyDrawerLayout drawerLayout;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.dl_ll)
    LinearLayout ll;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.select_car_img)
    ImageView selectCarImg;

    private SelectCarModelAdapter carModelAdapter;
    /**
     * Read from the "carModel" extra with an unchecked cast; it is null when the extra is absent,
     * and both adapters index into it by position.
     */
    private List<CarModel.SubBeanX> carModel;
    private SelectCarInfoAdapter carInfoAdapter;
    /**
     * One list instance for the whole screen: each model tap clears and refills it in place, and
     * the drawer adapter and its click handler read the same object.
     */
    private List<CarModel.SubBeanX.SubBean> carInfo = new ArrayList<>();
    private String carIcon, brandName;
    /**
     * Holds the most recently created instance so other screens can reach it. It is set in
     * onCreate and cleared in onDestroy if it still points to this instance.
     */
    public static SelectCarListActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_list);
        ButterKnife.bind(this);

        activity = this;

        // getData must run first, because initView reads brandName and carIcon and
        // initRecyclerView reads carModel.
        getData();
        initView();
        initRecyclerView();

    }

    @Override
    protected void onDestroy() {
        // Only clears the static reference if it still points here, so a newer instance that has
        // already replaced it keeps its entry.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private void getData() {
        carIcon = getIntent().getStringExtra("carIcon");
        carModel = (List<CarModel.SubBeanX>) getIntent().getSerializableExtra("carModel");
        brandName = getIntent().getStringExtra("name");
    }

    private void initView() {
        textViewTitle.setText("车辆选择");
        selectCarTitle.setText(brandName);
        Glide.with(this)
                .load(carIcon)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(selectCarImg);

        drawerLayout.setScrimColor(getResources().getColor(R.color.translucent));

        // The drawer panel starts 45 dp plus the status bar height from the top, so it sits below
        // the title bar. Its width is the screen width minus 115 dp: on a 1080 px screen where 115
        // dp is 345 px, the panel is 735 px wide.
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) ll.getLayoutParams();
        params.topMargin = PixelUtils.dp2px(this, 45) + StatusUtil.getStatusBarHeight(this);
        params.width = getWindowManager().getDefaultDisplay().getWidth() - PixelUtils.dp2px(this, 115);
        ll.setLayoutParams(params);

        // Lock mode only blocks user gestures, so the drawer cannot be swiped open, while
        // openDrawer from a model tap still works.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Unlocks as soon as the drawer moves, so the user can drag it shut while it is
                // open.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Locks again on close, restoring the no-swipe-open state for the next time.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        carModelAdapter = new SelectCarModelAdapter(R.layout.car_model_list_item, this, carModel);
        recyclerView.setAdapter(carModelAdapter);

        carModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                drawerLayout.openDrawer(Gravity.RIGHT);

                // carInfo is refilled before initDrawerLayout builds its adapter over the same
                // list.
                carInfo.clear();
                carInfo.addAll(carModel.get(position).getSub());
                carName.setText(carModel.get(position).getName());
                // The model position is passed on so that a variant tap can read that model's
                // picture.
                initDrawerLayout(position);
            }
        });

    }

    /**
     * Runs on every model tap and replaces the previous layout manager and adapter. index is
     * captured by the click handler and refers to the model, while the handler's position refers
     * to the variant.
     */
    private void initDrawerLayout(final int index) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView2.setLayoutManager(manager);

        carInfoAdapter = new SelectCarInfoAdapter(R.layout.select_car_info_item, carInfo);
        recyclerView2.setAdapter(carInfoAdapter);
        carInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (!HyPerCarApplication.isIsLogin()) {
                    startActivity(new Intent(SelectCarListActivity.this, LoginActivity.class));
                } else {
                    Bundle bundle = new Bundle();
                    // The cast throws ClassCastException if the variant object is not
                    // Serializable.
                    bundle.putSerializable("carInfo", (Serializable) carInfo.get(position));
                    bundle.putString("picture", carModel.get(index).getPicture());
                    startActivity(new Intent(SelectCarListActivity.this, CreateBuyCarOrderActivity.class).putExtras(bundle));
                }
            }
        });

    }

    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; the screen is finished only when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(ll)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
