/*
 * Shows the activity_user_detail layout and does nothing else, with no view setup or data loading.
 * start launches it without extras.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;

public class UserDetailActivity extends MyActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


}
