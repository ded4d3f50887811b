/*
 * Shows a brand picker built from one BrandGroupApi response, with a SideBar letter index that
 * stays in step with the list in both directions: touching a letter scrolls the list, and
 * scrolling updates the sidebar. Tapping a brand either returns its BrandInfo straight away with
 * result code 2, or, in "quota" mode, opens SelectCarListActivity for a result. When that screen
 * answers with result code 0 and data, this activity passes the data on with "name" replaced and
 * finishes. mBrandName is the shared state between the click listener, which sets it, and
 * onActivityResult, which reads it.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.zhpan.bannerview.utils.BannerUtils;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.BrandGroupApi;
import hc.wancun.com.http.response.BrandEntity;
import hc.wancun.com.http.response.BrandGroupBean;
import hc.wancun.com.http.response.BrandInfo;
import hc.wancun.com.ui.adapter.BrandListAdapter;
import hc.wancun.com.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand picker with a letter index. The list mixes group header rows (third BrandInfo argument TYPE_HEADER,
 * the group letter as name) with brand rows (argument TYPE_DATA), in group order.
 */
public class SelectBrandListActivity extends MyActivity implements SideBar.OnLetterChangeListener {

    private SideBar sideBar;
    private RecyclerView recyclerView;
    private AppCompatTextView letterHint;
    BrandListAdapter brandListAdapter;
    /**
     * Holds the brand name and short name joined by a space, for example "X" and "Y" give "X Y".
     * It is set only on a quota-mode click and sent back under "name" once a car is chosen.
     */
    String mBrandName;
    /**
     * Backing rows for the adapter; getBrand appends header and brand rows here, then notifies the
     * adapter.
     */
    private List<BrandEntity> list = new ArrayList<>();
    /**
     * One group letter per response group, in response order, handed to the SideBar after loading.
     */
    private List<String> letters = new ArrayList<>();
    private List<BrandGroupBean.TopBean> topBeans = new ArrayList<>();


    /**
     * The "name" extra selects the click behaviour in BrandClickListener: "quota" goes on
     * to the car list, and any other value returns the brand directly.
     */
    public static void start(Context context,String name) {
        Intent starter = new Intent(context, SelectBrandListActivity.class);
        starter.putExtra("name",name);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_brand_list;
    }

    @Override
    protected void initView() {
        sideBar = findViewById(R.id.side_bar);
        recyclerView = findViewById(R.id.recycler_view);
        letterHint = findViewById(R.id.letter_hint);
        sideBar.setOnLetterChangeListener(this);
    }
    private PinnedHeaderItemDecoration mHeaderItemDecoration;

    @Override
    protected void initData() {
        // The adapter is given this list itself, so rows appended later show up after
        // notifyDataSetChanged.
        brandListAdapter = new BrandListAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(brandListAdapter);
        // Header type TYPE_HEADER matches the third BrandInfo argument used for header rows in getBrand, so
        // only those rows are pinned.
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(BrandEntity.TYPE_HEADER).create();
        recyclerView.addItemDecoration(mHeaderItemDecoration);


       // The listener reads the "name" value at click time to choose between returning a brand and
       // going on to the car list.
       brandListAdapter.setOnItemChildClickListener(new BrandClickListener(this));
        getBrand();
    }
    private void getBrand() {
        // On success each group is flattened into a header row (group letter as name, empty short
        // name, id 0, empty image) followed by one row per brand; groups A with two brands and B
        // with one give rows [A, A1, A2, B, B1] and letters [A, B].
        EasyHttp.post(this).api(new BrandGroupApi().setTree("0"))
                .request(new HttpCallback<HttpData<BrandGroupBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<BrandGroupBean> data) {
                        for (int i = 0; i < data.getData().getBrand().size(); i++) {
                            letters.add(data.getData().getBrand().get(i).getGroup());
                            list.add(new BrandEntity(new BrandInfo(data.getData().getBrand().get(i).getGroup(),"",BrandEntity.TYPE_HEADER,0,"")));
                            for (int j = 0;j<data.getData().getBrand().get(i).getData().size();j++){
                                list.add(new BrandEntity(new BrandInfo(data.getData().getBrand().get(i).getData().get(j).getCategoriesName(),
                                        data.getData().getBrand().get(i).getData().get(j).getCategoriesShort(),BrandEntity.TYPE_DATA,
                                        data.getData().getBrand().get(i).getData().get(j).getCategoriesId(),
                                        data.getData().getBrand().get(i).getData().get(j).getCategoriesImage())));
                            }
                        }
                        // The sidebar letters come only from the response, so the index matches
                        // the groups actually present.
                        sideBar.setLetters(letters);
                        topBeans.addAll(data.getData().getTop());
                        brandListAdapter.notifyDataSetChanged();

                        //当滚动列表的时候 更新索引
                        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                sideBar.setTouchIndex(brandListAdapter.getData().get(firstVisibleItemPosition).getBrandInfo().getName());
                            }
                        });
                    }
                });
    }
    /**
     * 根据角标移动列表至顶部
     */
    private void updateListView(String name) {
        // A linear scan scrolls to the first row whose name equals the letter; if no row matches,
        // the list does not move.
        for (int i = 0; i < brandListAdapter.getData().size(); i++) {
            if (brandListAdapter.getData().get(i).getBrandInfo().getName().equals(name)) {
                // A match at position 0 scrolls to position 1 instead, the first brand of the
                // first group; any other match uses its own position. The offset of minus 60 dp
                // leaves the target row's top 60 dp above the list's top edge.
                if (i==0){
                    ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(i+1, -BannerUtils.dp2px(60));
                }else {
                    ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(i, -BannerUtils.dp2px(60));
                }
                return;
            }
        }
    }


    @Override
    public void onLetterListener(String letter) {
        // The hint bubble shows the touched letter until onLetterDismissListener hides it again.
        letterHint.setVisibility(View.VISIBLE);
        letterHint.setText(letter);
        updateListView(letter);
    }

    @Override
    public void onLetterDismissListener() {
        letterHint.setVisibility(View.GONE);
    }

    @Override
    public void onLeftClick(View view) {
        finish();
        overridePendingTransition(R.anim.bottom_in_activity,R.anim.bottom_out_activity);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.bottom_in_activity,R.anim.bottom_out_activity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A plain back press from the car list carries no data and is dropped here.
        if (data == null) {
            return;
        }
        // Result code 0 is the value SelectCarListActivity uses for a chosen model, and it is also
        // the value of RESULT_CANCELED. The requestCode is not checked.
        if (resultCode == 0) {
            // Reuses the car list's intent, which already holds "code" and "picture", and adds the
            // brand name, so the caller receives all three.
            setResult(0,data.putExtra("name",mBrandName));
            finish();
            overridePendingTransition(R.anim.bottom_in_activity,R.anim.bottom_out_activity);
        }

    }

    // 品牌点击：quota 模式下进入车型选择，否则直接返回所选品牌
    static class BrandClickListener implements BaseQuickAdapter.OnItemChildClickListener {
        /**
         * Holds the activity to reach its adapter, its extras and mBrandName.
         */
        final SelectBrandListActivity activity;
        BrandClickListener(SelectBrandListActivity activity){
            this.activity = activity;
        }

        @Override
        @SingleClick
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (activity.getString("name").equals("quota")) {
                // Header rows carry an empty short name, so such a row would give the letter
                // followed by a space.
                activity.mBrandName = activity.brandListAdapter.getData().get(position).getBrandInfo().getName() + " " + activity.brandListAdapter.getData().get(position).getBrandInfo().getCategoriesShort();
                Intent intent = new Intent(activity, SelectCarListActivity.class);
                intent.putExtra("id", activity.brandListAdapter.getData().get(position).getBrandInfo().getId());
                intent.putExtra("name", activity.mBrandName);
                intent.putExtra("type", "finish");
                // Request code 0; the answer arrives in onActivityResult above.
                activity.startActivityForResult(intent, 0);

            } else {
                Bundle bundle = new Bundle();
                // The chosen BrandInfo goes back whole as a Serializable under "code", with result
                // code 2.
                bundle.putSerializable("code", activity.brandListAdapter.getData().get(position).getBrandInfo());
                activity.setResult(2, new Intent().putExtras(bundle));
                activity.finish();
                activity.overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
            }
        }
    }
}
