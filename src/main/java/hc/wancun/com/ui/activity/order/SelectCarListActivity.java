/*
 * Loads the car series of one brand from CarSeriesApi and lists them, then shows the models of a
 * tapped series in an end-side drawer. Tapping a model either returns it to the caller (type
 * "finish") or opens CreateBuyCarActivity, first sending the user to login if needed. A non-zero
 * "model_id" extra makes the first loaded series open in the drawer without a tap. The static
 * activity field points at the newest instance and is cleared on destroy only if it still refers
 * to that instance.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.CarSeriesApi;
import hc.wancun.com.http.response.CarSeriesBean;
import hc.wancun.com.ui.adapter.CarModerAdapter;
import hc.wancun.com.ui.adapter.CarSeriesAdapter;
import hc.wancun.com.utils.PixelUtils;
import hc.wancun.com.widget.MyDrawerLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectCarListActivity extends MyActivity {
    private RecyclerView seriesRecyclerView;
    private CarSeriesAdapter carSeriesAdapter;
    private CarModerAdapter carModerAdapter;
    private List<CarSeriesBean> carSeriesBeans = new ArrayList<>();
    /**
     * Set in initView and reset in onDestroy only when it still equals this instance, so an older
     * instance being destroyed does not clear a newer one.
     */
    public static SelectCarListActivity activity;

    public static void start(Context context,int id,String name,String type) {
        Intent starter = new Intent(context, SelectCarListActivity.class);
        starter.putExtra("id",id);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_car_list;
    }
    private MyDrawerLayout drawerLayout;
    private LinearLayout ll;
    private RecyclerView modelRecyclerView;
    private String seriesName;
    private String carImage;


    @Override
    protected void initView() {
        activity = this;
        drawerLayout = findViewById(R.id.drawerLayout);
        seriesRecyclerView = findViewById(R.id.recyclerView);
        modelRecyclerView = findViewById(R.id.recycler_view2);
        ll = findViewById(R.id.dl_ll);
        // A transparent scrim keeps the series list behind the open drawer undimmed.
        drawerLayout.setScrimColor(getResources().getColor(R.color.transparent));
        DrawerLayout.LayoutParams param = (DrawerLayout.LayoutParams) ll.getLayoutParams();
        // The drawer panel starts 69 dp plus the status bar height below the top, and is the
        // screen width minus 115 dp; on a 1080 px screen at density 3 that gives 1080 − 345 = 735
        // px.
        param.topMargin = PixelUtils.dp2px(this,69)+ImmersionBar.getStatusBarHeight(this);
        param.width = getWindowManager().getDefaultDisplay().getWidth() - PixelUtils.dp2px(this,115);
        ll.setLayoutParams(param);
    }

    @Override
    protected void initData() {
        seriesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        carSeriesAdapter = new CarSeriesAdapter(R.layout.car_series_list_item, carSeriesBeans);
        seriesRecyclerView.setAdapter(carSeriesAdapter);
        carSeriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                seriesName = carSeriesAdapter.getData().get(position).getCategoriesName();
                // carImage is kept for a later model click, which returns it as "picture".
                carImage = carSeriesAdapter.getData().get(position).getCategoriesImage();
                drawerLayout.openDrawer(GravityCompat.END);
                initDrawerLayout(position);
            }
        });
        getCarSeries();
    }

    private void initDrawerLayout(int position) {
        modelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on every open, over the models of the series at that position.
        carModerAdapter = new CarModerAdapter(R.layout.select_car_info_item, carSeriesBeans.get(position).getModels());
        modelRecyclerView.setAdapter(carModerAdapter);
        carModerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // "finish" is the type the brand list sends in quota mode; its onActivityResult
                // expects result code 0 with "code" and "picture".
                if (getString("type").equals("finish")){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("code",(Serializable) carModerAdapter.getData().get(position));
                    bundle.putString("picture",carImage);
                    setResult(0,new Intent().putExtras(bundle));
                    finish();
                }else {
                    // Outside "finish" mode, login is checked before starting CreateBuyCarActivity
                    // with the model's id.
                    if (isLogin()){
                        CreateBuyCarActivity.start(SelectCarListActivity.this,carModerAdapter.getData().get(position).getCategoriesId());
                    }else {
                        initLogin();
                    }
                }

            }
        });
    }

    private void getCarSeries() {
        // Sends the brand id and the "model_id" extra as the series id.
        EasyHttp.post(this).api(new CarSeriesApi()
        .setBrandId(getInt("id"))
        .setSeriesId(getInt("model_id")))
                .request(new HttpCallback<HttpData<List<CarSeriesBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CarSeriesBean>> data) {
                        carSeriesBeans.addAll(data.getData());
                        carSeriesAdapter.notifyDataSetChanged();
                        // A non-zero "model_id" opens the first series in the drawer straight
                        // away, as if it had been tapped.
                        if (getInt("model_id")!=0){
                            seriesName = carSeriesAdapter.getData().get(0).getCategoriesName();
                            carImage = carSeriesAdapter.getData().get(0).getCategoriesImage();
                            drawerLayout.openDrawer(GravityCompat.END);
                            initDrawerLayout(0);
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a second press leaves the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
