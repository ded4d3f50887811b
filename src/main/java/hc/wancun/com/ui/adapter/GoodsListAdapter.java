/*
 * Binds each mileage-goods order to a list row: order number, status text, image, title,
 * parameters, quantity, unit price and a paid-amount line, plus two action buttons set from the
 * order's state string. Button clicks either open a dialog or call one of three POST requests: pay
 * with a password, close the order, or confirm receipt. The adapter is itself the OnHttpListener
 * of each request, so its onStart, onEnd and onFail drive one shared wait dialog and the error
 * toasts. A successful action does not touch the adapter's data; it posts a GOODS_ORDER event, and
 * refreshing the list is left to whoever handles that event.
 */
package hc.wancun.com.ui.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.base.BaseDialog;
import com.hjq.base.action.HandlerAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import hc.wancun.com.R;
import hc.wancun.com.action.ToastAction;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.GoodsCloseApi;
import hc.wancun.com.http.request.GoodsOkApi;
import hc.wancun.com.http.request.order.GoodsPayApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.GoodsOrderListBean;
import hc.wancun.com.other.OrderStatusCode;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.ui.dialog.LogisticsDialog;
import hc.wancun.com.ui.dialog.PayPasswordDialog;
import hc.wancun.com.ui.dialog.WaitDialog;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

import okhttp3.Call;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsOrderListBean.ListBean, BaseViewHolder> implements ToastAction, HandlerAction, OnHttpListener {
    /**
     * Holds the most recently built password dialog, so the pay request's success callback can
     * dismiss the same dialog the password came from.
     */
    private PayPasswordDialog.Builder passwordDialog;
    /**
     * Used as the context for every dialog builder and as the lifecycle owner passed to
     * EasyHttp.post for each request.
     */
    private AppCompatActivity compatActivity;

    public GoodsListAdapter(int layoutResId, List<GoodsOrderListBean.ListBean> dataList, AppCompatActivity compatActivity) {
        super(layoutResId, dataList);
        this.compatActivity = compatActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOrderListBean.ListBean item) {
        AppCompatTextView goodsId = helper.getView(R.id.goods_order_id);
        AppCompatTextView status = helper.getView(R.id.goods_list_status);
        AppCompatImageView image = helper.getView(R.id.goods_image);
        AppCompatTextView name = helper.getView(R.id.goods_name);
        AppCompatTextView info = helper.getView(R.id.goods_info);
        AppCompatTextView num = helper.getView(R.id.goods_number);
        AppCompatTextView price = helper.getView(R.id.goods_price2);
        AppCompatTextView price11 = helper.getView(R.id.goods_list_price);
        AppCompatTextView price2 = helper.getView(R.id.goods_price);
        AppCompatTextView rightBtn = helper.getView(R.id.right_btn);
        AppCompatTextView leftBtn = helper.getView(R.id.left_btn);
        // The goods_price view is hidden for every row; only goods_price2 shows the unit price.
        price2.setVisibility(View.GONE);
        goodsId.setText("订单编号：" + item.getMileageOrderNumber());
        // The status label comes from OrderStatusCode, while the switch below reads the same raw
        // state string to choose the buttons.
        status.setText(OrderStatusCode.getGoodsLogisticsStatus(item.getMileageOrderState()));
        GlideApp.with(helper.itemView.getContext())
                .load(item.getMileageOrderImage())
                .into(image);
        name.setText(item.getMileageOrderTitle());
        info.setText(item.getMileageOrderParameters());
        num.setText("x" + item.getMileageOrderQuantity());
        // Unit price and paid amount go through num2thousand00, but mileage goes through
        // num2thousand0, so the two values are formatted differently.
        price.setText("¥" + StringUtils.num2thousand00(item.getMileageOrderPrice()));
        // The paid line is chosen by which value is the literal string "0": mileage "0" shows cash
        // only; otherwise cash "0" shows mileage only; otherwise both are joined, e.g. mileage
        // "500" with cash "30" gives mileage, then "里程+¥", then the cash.
        if (item.getMileageOrderMileage().equals("0")) {
            price11.setText("实付：¥" + StringUtils.num2thousand00(item.getMileageOrderAccount()));
        } else if (item.getMileageOrderAccount().equals("0")) {
            price11.setText("实付：" + StringUtils.num2thousand0(item.getMileageOrderMileage()) + "里程");

        } else if (item.getMileageOrderMileage().equals("0") && item.getMileageOrderAccount().equals("0")) {

        } else {
            price11.setText("实付：" + StringUtils.num2thousand0(item.getMileageOrderMileage()) + "里程+¥" + StringUtils.num2thousand00(item.getMileageOrderAccount()));

        }
        // Each listed state sets both buttons' visibility again, because rows are recycled and
        // would otherwise keep a previous order's buttons; states not listed here change neither
        // button.
        switch (item.getMileageOrderState()) {
            case "pending":
                //待支付
                rightBtn.setVisibility(View.VISIBLE);
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setText("立即支付");
                leftBtn.setText("取消订单");
                // The listeners capture this row's item, so each click acts on the order number
                // bound at the time of the click.
                rightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new builder is created on every click and replaces the field.
                        // setAutoDismiss(false) keeps the dialog open after the password is
                        // entered, so it is dismissed only by the pay request's success callback.
                        passwordDialog = new PayPasswordDialog.Builder(compatActivity);
                        passwordDialog
                                .setAutoDismiss(false)
                                .setListener(new PayPasswordDialog.OnListener() {
                                    @Override
                                    public void onCompleted(BaseDialog dialog, String password) {
                                        goodsPay(password, item.getMileageOrderNumber());
                                    }
                                }).show();
                    }
                });
                leftBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling needs a confirmation; only the confirm button sends the close
                        // request, and the dialog is dismissed straight after the request is
                        // started, without waiting for its result.
                        new CheckAdvanceDialog.Builder(compatActivity)
                                .setContent("确认取消订单吗？")
                                .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog, View view) {
                                        closeOrder(item.getMileageOrderNumber());
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
                break;
            // The cancelled, successful, refunding, refunded and delivered states all hide the
            // right button and show "查看物流" only when isLogisticsCount() is true.
            case "cancelled":
                //已取消
                rightBtn.setVisibility(View.GONE);
                if (item.isLogisticsCount()){
                    leftBtn.setVisibility(View.VISIBLE);
                    leftBtn.setText("查看物流");
                    leftBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The logistics dialog is given the order number and opened directly;
                            // this adapter makes no request for it.
                            new LogisticsDialog.Builder(compatActivity).setId(item.getMileageOrderNumber()).show();
                        }
                    });
                }else {
                    leftBtn.setVisibility(View.GONE);
                }
                break;
            case "successful":
                //订单完成
                rightBtn.setVisibility(View.GONE);
                if (item.isLogisticsCount()){
                    leftBtn.setVisibility(View.VISIBLE);
                    leftBtn.setText("查看物流");
                    leftBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            new LogisticsDialog.Builder(compatActivity).setId(item.getMileageOrderNumber()).show();
                        }
                    });
                }else {
                    leftBtn.setVisibility(View.GONE);
                }
                break;
            case "refunding":
                //退款中
                rightBtn.setVisibility(View.GONE);
                if (item.isLogisticsCount()){
                    leftBtn.setVisibility(View.VISIBLE);
                    leftBtn.setText("查看物流");
                    leftBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            new LogisticsDialog.Builder(compatActivity).setId(item.getMileageOrderNumber()).show();
                        }
                    });
                }else {
                    leftBtn.setVisibility(View.GONE);
                }
                break;
            case "refunded":
                //已退款
                rightBtn.setVisibility(View.GONE);
                if (item.isLogisticsCount()){
                    leftBtn.setVisibility(View.VISIBLE);
                    leftBtn.setText("查看物流");
                    leftBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            new LogisticsDialog.Builder(compatActivity).setId(item.getMileageOrderNumber()).show();
                        }
                    });
                }else {
                    leftBtn.setVisibility(View.GONE);
                }
                break;
            // Shipped is the only state besides pending that shows the right button; confirming
            // receipt sends the request at once, with no confirmation dialog.
            case "shipped":
                //已发货
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setText("确认收货");
                rightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmReceipt(item.getMileageOrderNumber());

                    }
                });
                // The logistics button follows the same isLogisticsCount() rule as the other
                // non-pending states.
                if (item.isLogisticsCount()){
                    leftBtn.setVisibility(View.VISIBLE);
                    leftBtn.setText("查看物流");
                    leftBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            new LogisticsDialog.Builder(compatActivity).setId(item.getMileageOrderNumber()).show();
                        }
                    });
                }else {
                    leftBtn.setVisibility(View.GONE);
                }
                break;
            case "delivered":
                //已到货
                rightBtn.setVisibility(View.GONE);
                if (item.isLogisticsCount()){
                    leftBtn.setVisibility(View.VISIBLE);
                    leftBtn.setText("查看物流");
                    leftBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            new LogisticsDialog.Builder(compatActivity).setId(item.getMileageOrderNumber()).show();
                        }
                    });
                }else {
                    leftBtn.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Each request passes this adapter to its HttpCallback, so the adapter's onStart and onEnd
     * show and hide the wait dialog around the call. On success, all three order actions post the
     * same EventMessage code, GOODS_ORDER.
     */
    private void confirmReceipt(String code) {
        // Posts the order number to GoodsOkApi; the response body is not read, only its success is
        // used.
        EasyHttp.post(compatActivity)
                .api(new GoodsOkApi().setMileageOrderNumber(code))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        EventBusUtils.post(new EventMessage(EventCode.GOODS_ORDER));
                    }
                });
    }

    /**
     * Sends the order number and the entered password to GoodsPayApi.
     */
    private void goodsPay(String password, String mileageOrderNumber) {

        EasyHttp.post(compatActivity)
                .api(new GoodsPayApi().setMileageOrderNumber(mileageOrderNumber).setPayPassword(password))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        EventBusUtils.post(new EventMessage(EventCode.GOODS_ORDER));
                        // passwordDialog is the field set by the latest pay click; on failure it
                        // stays open, since only this success path dismisses it.
                        passwordDialog.dismiss();
                        toast("支付成功");
                    }

                });
    }

    /**
     * Posts the order number to GoodsCloseApi; like the other actions, the only result is the
     * GOODS_ORDER event.
     */
    private void closeOrder(String code) {
        EasyHttp.post(compatActivity)
                .api(new GoodsCloseApi().setMileageOrderNumber(code))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        EventBusUtils.post(new EventMessage(EventCode.GOODS_ORDER));
                    }

                });
    }

    /**
     * Called through the HttpCallback built with this adapter, so the wait dialog appears when any
     * of the three requests starts.
     */
    @Override
    public void onStart(Call call) {
        showDialog();
    }

    /**
     * Fires only if a callback forwards success to this listener; the overridden onSucceed methods
     * above post events and do not call it.
     */
    @Override
    public void onSucceed(Object result) {
        // 显示接口返回的消息
        if (result instanceof HttpData) {
            ToastUtils.show(((HttpData) result).getMessage());
        }

    }

    /**
     * Shows the exception's own message as the error toast for any failed request.
     */
    @Override
    public void onFail(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    /**
     * Pairs with onStart to hide the wait dialog when a request finishes, whether it succeeded or
     * failed.
     */
    @Override
    public void onEnd(Call call) {
        // 隐藏等待框
        hideDialog();
    }
    /**
     * One wait dialog is shared by all requests from this adapter. It is created on first use and
     * then reused.
     */
    private BaseDialog mDialog;
    /**
     * The dialog is built with mContext, the adapter's context field from BaseQuickAdapter, not
     * with compatActivity.
     */
    public void showDialog() {
        // postDelayed from HandlerAction with a 0 delay runs the block as a later message rather
        // than inline, so showing is deferred and hiding is not.
        postDelayed(() -> {
            if (mDialog == null) {
                mDialog = new WaitDialog.Builder(mContext)
                        // 设置点击外部是否可以取消
                        .setCancelable(true)
                        .create();
            }
            // The isShowing check stops a second show when two requests overlap.
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }, 0);
    }

    /**
     * Hides the dialog only if one was created and is currently showing; otherwise nothing
     * happens.
     */
    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
