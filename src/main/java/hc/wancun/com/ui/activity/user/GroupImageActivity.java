/*
 * Lists the payment images attached to a group's detail entries and opens a preview when a row is
 * tapped. start puts the GroupInfoBean into the Intent as a Serializable under the key "code".
 * initView reads it back and copies only the entries that have images into groupInfoList. initData
 * then binds that same list object to a vertical RecyclerView through GroupImageAdapter, so the
 * filtering must already be done when the adapter is built.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.response.GroupInfoBean;
import hc.wancun.com.ui.activity.other.ImagePreviewActivity;
import hc.wancun.com.ui.adapter.GroupImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupImageActivity extends MyActivity {
    public static void start(Context context, GroupInfoBean groupInfoBean) {
        Intent intent = new Intent(context, GroupImageActivity.class);
        Bundle bundle = new Bundle();
        // The key "code" must match the one read back in initView.
        bundle.putSerializable("code", groupInfoBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }



    private RecyclerView mRecyclerView;

    private GroupInfoBean groupInfoBean;

    private GroupImageAdapter adapter;

    /**
     * Adapter positions index this filtered list, not the original detail list. For example, if
     * entries 0 and 2 of the detail list have images, row 1 shows detail entry 2.
     */
    private List<GroupInfoBean.DetailBean> groupInfoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.group_image_activity;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);

        // The bean arrives as a deserialized object from the Intent extras, not the caller's
        // instance.
        groupInfoBean = (GroupInfoBean) getIntent().getSerializableExtra("code");

        // Keep only entries that have at least one payment image
        for (int i = 0; i < groupInfoBean.getDetail().size(); i++) {
            if (groupInfoBean.getDetail().get(i).getOrderPaymentImage() != null && groupInfoBean.getDetail().get(i).getOrderPaymentImage().size() > 0) {
                groupInfoList.add(groupInfoBean.getDetail().get(i));
            }
        }
    }

    @Override
    protected void initData() {
        // The default LinearLayoutManager lays rows out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GroupImageAdapter(R.layout.group_image_item, groupInfoList);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first payment image of the tapped entry is previewed. get(0) cannot be
                // out of range because the filter kept only entries with a non-empty image list.
                ImagePreviewActivity.start(GroupImageActivity.this,groupInfoList.get(position).getOrderPaymentImage().get(0));
            }
        });
    }
}
