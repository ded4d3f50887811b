/*
 * Screen that shows the gift list layout. The static start method launches it from any Context
 * with no extras.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;

public class GiftListActivity extends MyActivity {

    /**
     * Builds an explicit Intent with no extras, so the caller passes nothing but a Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GiftListActivity.class);
        context.startActivity(intent);
    }



    @Override
    @SingleClick
    public void onClick(View v) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gift_list_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


}
