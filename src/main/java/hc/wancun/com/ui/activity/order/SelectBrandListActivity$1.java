package hc.wancun.com.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;

// 品牌点击：quota 模式下进入车型选择，否则直接返回所选品牌
class SelectBrandListActivity$1 implements BaseQuickAdapter.OnItemChildClickListener {
    final SelectBrandListActivity activity;
    /**
     * Holds the activity so clicks can read its adapter and write mBrandName.
     */
    SelectBrandListActivity$1(SelectBrandListActivity place){
        activity = place;
    }

    @Override
    @SingleClick
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (activity.getString("name").equals("quota")) {
            // Label is name and short name joined by one space, e.g. "Foo" + "F" gives "Foo F". It
            // is returned later in onActivityResult.
            activity.mBrandName = activity.brandListAdapter.getData().get(position).getBrandInfo().getName() + " " + activity.brandListAdapter.getData().get(position).getBrandInfo().getCategoriesShort();
            Intent intent = new Intent(activity, SelectCarListActivity.class);
            intent.putExtra("id", activity.brandListAdapter.getData().get(position).getBrandInfo().getId());
            intent.putExtra("name", activity.mBrandName);
            // "finish" makes SelectCarListActivity return the chosen model instead of opening
            // order creation.
            intent.putExtra("type", "finish");
            // Request code 0; the result arrives in SelectBrandListActivity.onActivityResult.
            activity.startActivityForResult(intent, 0);

        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("code", activity.brandListAdapter.getData().get(position).getBrandInfo());
            // Result code 2 marks a direct brand pick, carrying the whole BrandInfo under "code".
            activity.setResult(2, new Intent().putExtras(bundle));
            activity.finish();
            activity.overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
        }
    }
}
