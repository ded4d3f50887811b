/*
 * Shows a horizontal strip of car brands above a list of dealer stores for the selected brand, and
 * lets the user ask for a reserve price. initData sets up both adapters and then calls getBrand,
 * which picks the first brand and calls getCarStore to fill the store list; tapping a brand or
 * choosing one in SelectBrandListActivity reloads the stores the same way. The fields brandId,
 * storeName and getReservePriceDialog are shared between the click handlers, the bus events and
 * onActivityResult. Request code 1 sends the chosen car on to StagingBuyCarActivity. Request code
 * 0 fills the dialog's model or city, or switches the brand, depending on the result code.
 */
package hc.wancun.com.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.action.AnimAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.BrandGroupApi;
import hc.wancun.com.http.request.CarStoreApi;
import hc.wancun.com.http.response.BrandEntity;
import hc.wancun.com.http.response.BrandGroupBean;
import hc.wancun.com.http.response.BrandInfo;
import hc.wancun.com.http.response.CarSeriesBean;
import hc.wancun.com.http.response.CarStoreBean;
import hc.wancun.com.ui.activity.CityActivity;
import hc.wancun.com.ui.activity.CopyActivity;
import hc.wancun.com.ui.activity.order.SelectBrandListActivity;
import hc.wancun.com.ui.activity.order.SelectCarListActivity;
import hc.wancun.com.ui.activity.store.StagingBuyCarActivity;
import hc.wancun.com.ui.adapter.CarStoreAdapter;
import hc.wancun.com.ui.adapter.CarStoreBrandAdapter;
import hc.wancun.com.ui.dialog.GetReservePriceDialog;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;

import java.util.ArrayList;
import java.util.List;

public final class CarStoreFragment extends MyFragment<CopyActivity> {

    /**
     * Backing list of brandAdapter, filled by getBrand; while it is empty, the brand picker will
     * not open.
     */
    private List<BrandGroupBean.TopBean> brandList = new ArrayList<>();
    /**
     * Backing list of carStoreAdapter; each getCarStore success replaces its whole content.
     */
    private List<CarStoreBean.ListBean> carStoreList = new ArrayList<>();
    private RecyclerView carStoreRecyclerView, brandRecyclerView;
    private CarStoreBrandAdapter brandAdapter;
    private AppCompatTextView brandName;
    /**
     * Kept as a field so that onActivityResult can write the picked model or city into the dialog
     * most recently built by a click.
     */
    GetReservePriceDialog.Builder getReservePriceDialog;
    /**
     * Id of the selected brand, sent as "id" to SelectCarListActivity so the car picker lists that
     * brand's cars.
     */
    int brandId;
    /**
     * Dealer name saved when a store's car button is tapped, then used as the "title" once request
     * 1 returns.
     */
    String storeName;

    public static CarStoreFragment newInstance() {
        return new CarStoreFragment();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // Opens the car picker with request code 0, so the chosen model lands in the reserve price
        // dialog rather than the purchase screen.
        if (event.getCode() == EventCode.CAR_STORE_PRICE) {
            Intent intent = new Intent(getAttachActivity(), SelectCarListActivity.class);
            intent.putExtra("id", brandId);
            intent.putExtra("type", "finish");
            startActivityForResult(intent, 0);
        } else if (event.getCode() == EventCode.CAR_STORE_CITY) {
            // The city picker also uses request code 0 and is told apart by answering with result
            // code 1.
            startActivityForResult(new Intent(getAttachActivity(), CityActivity.class), 0);
            getActivity().overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_img) {
            getReservePriceDialog = new GetReservePriceDialog.Builder(getAttachActivity());
            getReservePriceDialog.setAnimStyle(AnimAction.ANIM_BOTTOM)
                    .setTitle("免费获取底价")
                    .setBackgroundDimEnabled(true)
                    .show();
        } else if (v.getId() == R.id.brand_name) {
            // The picker opens only after getBrand has added brands, so a tap before the load
            // finishes does nothing.
            if (brandList.size() > 0) {
                startActivityForResult(new Intent(getAttachActivity(), SelectBrandListActivity.class).putExtra("name", "carStore"), 0);
                getActivity().overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.car_store_fragment;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.top_img, R.id.brand_name);
        brandRecyclerView = findViewById(R.id.brand_recycler_view);
        carStoreRecyclerView = findViewById(R.id.store_recycler_view);
        brandName = findViewById(R.id.brand_name);

    }

    CarStoreAdapter carStoreAdapter;

    @Override
    protected void initData() {
        brandRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false));
        brandAdapter = new CarStoreBrandAdapter(R.layout.car_store_brand_item, brandList);
        brandRecyclerView.setAdapter(brandAdapter);

        carStoreRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        carStoreAdapter = new CarStoreAdapter(R.layout.car_store_item, carStoreList);
        carStoreRecyclerView.setAdapter(carStoreAdapter);

        // A tapped brand updates the label and brandId together, so later car pickers and the
        // purchase screen see the same brand.
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                brandName.setText(brandAdapter.getData().get(position).getCategoriesName());
                brandId = brandAdapter.getData().get(position).getCategoriesId();
                getCarStore(String.valueOf(brandAdapter.getData().get(position).getCategoriesId()));
            }
        });


        carStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The view tag tells which child was clicked: 0 picks a car for the dealer, 1 asks for the reserve price
                int action = (int) view.getTag();
                // Tag 0 uses request code 1 so its result goes to StagingBuyCarActivity; tag 1
                // opens the dialog with this dealer's name; any other tag is ignored.
                switch (action) {
                    case 0:
                        storeName = carStoreAdapter.getData().get(position).getDealerName();
                        Intent intent = new Intent(getAttachActivity(), SelectCarListActivity.class);
                        intent.putExtra("id", brandId);
                        intent.putExtra("type", "finish");
                        startActivityForResult(intent, 1);
                        break;
                    case 1:
                        getReservePriceDialog = new GetReservePriceDialog.Builder(getAttachActivity());
                        getReservePriceDialog.setAnimStyle(AnimAction.ANIM_BOTTOM)
                                .setTitle("获取底价")
                                .setStoreName(carStoreAdapter.getData().get(position).getDealerName())
                                .setBackgroundDimEnabled(true)
                                .show();
                        break;
                }
            }
        });
        // Called last because its callback notifies brandAdapter and, through getCarStore,
        // carStoreAdapter, so both must already exist.
        getBrand();
    }


    private void getBrand() {
        EasyHttp.post(this)
                .api(new BrandGroupApi().setTree("0"))
                .request(new HttpCallback<HttpData<BrandGroupBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<BrandGroupBean> data) {
                        // The first top-level brand becomes the default selection, and its stores
                        // are loaded right away.
                        brandId = data.getData().getTop().get(0).getCategoriesId();
                        brandName.setText(data.getData().getTop().get(0).getCategoriesName());
                        // Appends rather than replaces; getBrand is called only from initData, so
                        // the list is filled once.
                        brandList.addAll(data.getData().getTop());
                        brandAdapter.notifyDataSetChanged();
                        getCarStore(String.valueOf(data.getData().getTop().get(0).getCategoriesId()));
                    }
                });
    }

    private void getCarStore(String brandId) {
        EasyHttp.post(getAttachActivity())
                .api(new CarStoreApi().setBrandId(brandId))
                .request(new HttpCallback<HttpData<CarStoreBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<CarStoreBean> data) {
                        // Clearing first makes a brand switch show only the new brand's stores
                        // instead of adding to the old ones.
                        carStoreList.clear();
                        carStoreList.addAll(data.getData().getList());
                        carStoreAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent are ignored, so a picker closed without returning data
        // changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            if (resultCode == 0) {
                // Reuses the picker's returned Intent, adding the saved dealer name and the
                // current brand label before starting the purchase screen.
                StagingBuyCarActivity.start(getAttachActivity(), data.putExtra("title", storeName).putExtra("brand_name", brandName.getText().toString()));
            }
        } else if (requestCode == 0) {
            if (resultCode == 0) {
                // The model name joins the brand label and the model with a space, for example
                // "Brand" and "Model" give "Brand Model".
                CarSeriesBean.ModelsBean modelsBean = (CarSeriesBean.ModelsBean) data.getSerializableExtra("code");
                getReservePriceDialog.setModelName(brandName.getText().toString() + " " + modelsBean.getCategoriesName());
                getReservePriceDialog.setModelId(modelsBean.getCategoriesId());
            } else if (resultCode == 1) {
                // The city picker returns the chosen city name under the "name" extra.
                getReservePriceDialog.setCity(data.getStringExtra("name"));
            } else if (resultCode == 2) {
                // The brand picker returns a BrandInfo under "code"; the label, brandId and store
                // list are all switched to it.
                BrandEntity brand = new BrandEntity((BrandInfo) data.getSerializableExtra("code"));
                brandName.setText(brand.getBrandInfo().getName());
                brandId = brand.getBrandInfo().getId();
                getCarStore(String.valueOf(brand.getBrandInfo().getId()));
            }
        }
    }


}
