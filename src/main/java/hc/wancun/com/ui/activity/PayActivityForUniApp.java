/*
 * Payment screen that takes an order number and shows a pay-password dialog over the pay_result
 * layout. A completed password entry sends a GoodsPayApi request. On success the dialog is
 * dismissed, the result page is opened and this screen finishes. Cancel or back opens the goods
 * detail page for the same order, and any dismissal of the dialog finishes this screen after a 200
 * ms delay.
 */
package hc.wancun.com.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.HandlerAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.order.GoodsPayApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.ui.activity.order.GoodsDetailActivity;
import hc.wancun.com.ui.activity.order.PayGoodsResultActivity;
import hc.wancun.com.ui.dialog.PayPasswordDialog;

public class PayActivityForUniApp extends MyActivity implements HandlerAction {

    /**
     * The order number is stored under the key "id", the key every later getString("id") call in
     * this class uses.
     */
    public static void start(Context context, String order_number) {
        Intent intent = new Intent(context, PayActivityForUniApp.class);
        intent.putExtra("id", order_number);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override

    protected void initView() {

    }

    private PayPasswordDialog.Builder passwordDialog;

    @Override
    protected void initData() {
        // The dialog is created and shown as soon as data is initialised; the password entry
        // drives everything else on this screen.
        passwordDialog = new PayPasswordDialog.Builder(this);
        //设置对话框不自动关闭
        passwordDialog.setAutoDismiss(false)
                .addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        //关闭当前页面
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                overridePendingTransition(R.anim.ios_in_window, R.anim.ios_out_window);
                            }
                        }, 200);

                    }

                }).setListener(new PayPasswordDialog.OnListener() {
            @Override
            public void onCompleted(BaseDialog dialog, String password) {
                goodsPay(password);
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                //返回商品详情页
                GoodsDetailActivity.start(PayActivityForUniApp.this, getString("id"));
            }
        }).show();

    }

    private boolean isClose = false;

    //商品支付
    private void goodsPay(String password) {
        // Sends the order number together with the entered pay password in one POST request; only
        // the success callback is overridden.
        EasyHttp.post(this)
                .api(new GoodsPayApi()
                        .setMileageOrderNumber(getString("id"))
                        .setPayPassword(password)
                )
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        isClose = true;
                        // Dismissing the dialog also schedules the delayed finish from the
                        // dismissal listener.
                        passwordDialog.dismiss();
                        toast("支付成功");
                        if (isClose) {
                            isClose = false;
                            // Opens the payment result page for the same order number before this
                            // screen closes.
                            PayGoodsResultActivity.start(PayActivityForUniApp.this, getString("id"));
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        //返回商品详情页
        GoodsDetailActivity.start(PayActivityForUniApp.this, getString("id"));
    }
}
