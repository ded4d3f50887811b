/*
 * Opens with share data passed as intent extras, shows a ShareDialog built from them, and closes
 * itself after the dialog is dismissed. start and initData must use the same four keys.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.HandlerAction;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.ui.dialog.ShareDialog;

public class ShareActivityForUniApp extends MyActivity implements HandlerAction {

    /**
     * Each argument is stored under its own key, for example the title under "title".
     */
    public static void start(Context context, String title, String desc, String url, String image) {
        Intent intent = new Intent(context, ShareActivityForUniApp.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("url", url);
        intent.putExtra("image", image);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        new ShareDialog.Builder(this).addOnDismissListener(new BaseDialog.OnDismissListener() {
            @Override
            public void onDismiss(BaseDialog dialog) {
                // Closing is deferred 200 ms through HandlerAction rather than done inside the
                // dismiss callback.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        // The transition override must follow finish directly to apply to this
                        // exit.
                        overridePendingTransition(R.anim.ios_in_window, R.anim.ios_out_window);
                    }
                }, 200);
            }
        }).setShareTitle(getString("title")).setShareDescription(getString("desc")).setShareUrl(getString("url")).setShareImg(getString("image")).show();
    }
}
