/*
 * Screen shown after a goods purchase. On open it closes the mini program HomeActivity holds, if
 * there is one. Its single button opens the goods detail for the id in extra "id" and finishes
 * this screen.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.ui.activity.HomeActivity;

/**
 *    desc   : 商品购买结果
 */
public class PayGoodsResultActivity extends MyActivity {
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PayGoodsResultActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_goods_result;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.goods_detail_btn);
    }

    @Override
    protected void initData() {
        // Skipped when HomeActivity holds no mini program.
        if (HomeActivity.getUniMP() != null) HomeActivity.getUniMP().closeUniMP();
    }

    @Override
    public void onClick(View v) {
        // No view id check is made; the detail button is the only view given this listener.
        GoodsDetailActivity.start(this, getString("id"));
        finish();
    }
}
