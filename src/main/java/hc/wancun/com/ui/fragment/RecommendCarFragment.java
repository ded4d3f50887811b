/*
 * Shows a vertical list of recommended cars and turns a tap into an event. newInstance supplies
 * the list, storing it on the instance and in a static field shared by all instances, and initData
 * builds the adapter over it. Tapping a car records its name and two ids in fields and posts them
 * as a string map under SEARCH_DIALOG.
 */
package hc.wancun.com.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.response.SearchRecommendBean;
import hc.wancun.com.ui.adapter.SearchRecommendAdapter;
import hc.wancun.com.ui.dialog.SearchReservePriceDialog;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RecommendCarFragment extends MyFragment<MyActivity> {

    private RecyclerView mRecyclerView;
    private SearchRecommendAdapter adapter;
    private SearchReservePriceDialog.Builder reservePriceDialog;
    String carName;
    int brandId;
    int modeId;
    /**
     * Cars shown by this instance, as passed to newInstance. An instance the system recreates
     * starts from the list of the most recent call.
     */
    static List<SearchRecommendBean.CarBean> lastCarBean;
    /**
     * Takes the static value when the instance is constructed; newInstance then assigns its own
     * list over it for the new instance.
     */
    List<SearchRecommendBean.CarBean> carBean=lastCarBean;

    public static RecommendCarFragment newInstance(List<SearchRecommendBean.CarBean> list) {
        RecommendCarFragment fragment = new RecommendCarFragment();
        // Both assignments take the same list reference, so the instance and the static point at
        // one list.
        fragment.carBean=lastCarBean=list;
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.recommend_car_fragment;
    }
    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    protected void initData() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The adapter is built over the same list that the click handler indexes by position.
        adapter=new SearchRecommendAdapter(R.layout.recommend_car_item,carBean);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                // These fields keep the last tapped car's values. The ids are turned into strings
                // for the map, so brand 7 is sent as "7".
                carName=carBean.get(i).getCategoriesName();
                brandId=carBean.get(i).getCategoriesParentId();
                modeId=carBean.get(i).getCategoriesId();
                Map<String,String> map=new HashMap<>();
                map.put("carName",carName);
                map.put("brandId",String.valueOf(brandId));
                map.put("modeId",String.valueOf(modeId));
                // Receivers match this event by code SEARCH_DIALOG.
                EventBusUtils.post(new EventMessage<Map<String, String>>(EventCode.SEARCH_DIALOG,map));
            }
        });
    }
}
