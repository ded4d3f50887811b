/*
 * Shows one goods order's refund from a Serializable bean passed under "code". initView finds
 * every view, and initData then fills them from the bean and its first refund record, so initView
 * must run first. The refund state string picks the heading and which amount bars stay visible.
 * The refund amount is the item total, plus freight only when the goods were not shipped.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.widget.layout.SettingBar;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.request.order.GoodsDetailBean;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.StringUtils;

public class RefundDetailActivity extends MyActivity {

    /**
     * initData compares these constants with the first refund's state. Only the success and
     * failure values pick a branch; every other state, including "refunding", falls into the
     * refunding branch.
     */
    public static final String STATE_REFUNDING = "refunding";
    public static final String STATE_SUCCESS = "success";
    public static final String STATE_FAILURE = "failure";
    public static final String STATE_WAREHOUSE = "warehouse";
    public static final String STATE_LOAN = "loan";

    private AppCompatTextView mRefundStatus;//退款中,退款成功,退款失败

    private AppCompatTextView mRefundTime;

    //退款金额
    private SettingBar mRefundMoneyBar;
    /**
     * Bar for the account part of the refund; hidden when that amount is the string "0".
     */
    private SettingBar mBuyCarAccountBar;
    /**
     * Bar for the mileage part of the refund, with the same hiding rule as the account bar.
     */
    private SettingBar mIntegralBar;

    //商品信息
    private AppCompatImageView mGoodsImage;
    private AppCompatTextView mGoodsPrice;
    private AppCompatTextView mGoodsNumber;
    private AppCompatTextView mGoodsName;
    private AppCompatTextView mGoodsInfo;

    //退件信息
    private SettingBar mRefundId;
    private SettingBar mRefundReasonBar;
    private SettingBar mRefundMoneyDetailBar;
    private SettingBar mRefundSendTimeBar;
    private SettingBar mRefundTimeBar;
    private AppCompatTextView mRefundReason;


    private GoodsDetailBean goodsDetailBean;

    /**
     * putSerializable takes a Serializable, so GoodsDetailBean must implement it for this call to
     * compile.
     */
    public static void start(Context context, GoodsDetailBean code) {
        Intent intent = new Intent(context, RefundDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("code", code);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refund_detail_layout;
    }

    @Override
    protected void initView() {
        mRefundStatus = findViewById(R.id.refund_status);
        mRefundTime = findViewById(R.id.refund_time);
        mRefundMoneyBar = findViewById(R.id.refund_money_bar);
        mBuyCarAccountBar = findViewById(R.id.buy_car_account_bar);
        mIntegralBar = findViewById(R.id.integral_bar);
        mGoodsImage = findViewById(R.id.goods_image);
        mGoodsPrice = findViewById(R.id.goods_price);
        mGoodsNumber = findViewById(R.id.goods_number);
        mGoodsName = findViewById(R.id.goods_name);
        mGoodsInfo = findViewById(R.id.goods_info);
        mRefundId = findViewById(R.id.refund_id);
        mRefundReasonBar = findViewById(R.id.refund_reason_bar);
        mRefundMoneyDetailBar = findViewById(R.id.refund_money_detail_bar);
        mRefundSendTimeBar = findViewById(R.id.refund_send_time_bar);
        mRefundTimeBar = findViewById(R.id.refund_time_bar);
        mRefundReason = findViewById(R.id.refund_reason);
    }

    @Override
    protected void initData() {
        // Only element 0 of the refund list is ever read; an empty list throws
        // IndexOutOfBoundsException on the next line, and a null state throws on equals.
        goodsDetailBean = (GoodsDetailBean) getSerializable("code");
        if (goodsDetailBean.getRefund().get(0).getMileageOrderRefundState().equals(STATE_SUCCESS)) {
            mRefundStatus.setText("退款成功");
        } else if (goodsDetailBean.getRefund().get(0).getMileageOrderRefundState().equals(STATE_FAILURE)) {
            // The failure branch reuses the refund amount bar as a label for the rejection reason,
            // hiding its right view. The account and mileage bars become INVISIBLE, so they keep
            // their space.
            mRefundStatus.setText("退款失败");
            mRefundReason.setText("*" + goodsDetailBean.getRefund().get(0).getMileageOrderRefundFailure());
            mBuyCarAccountBar.setVisibility(View.INVISIBLE);
            mRefundMoneyBar.getRightView().setVisibility(View.GONE);
            mRefundMoneyBar.setLeftText("拒绝退款理由");
            mIntegralBar.setVisibility(View.INVISIBLE);
        } else {
            mRefundStatus.setText("退款中");
            mRefundTime.setVisibility(View.GONE);
        }
        // Runs in every branch; in the refunding branch the view was just set GONE, so this text
        // is not shown.
        mRefundTime.setText(goodsDetailBean.getRefund().get(0).getMileageOrderRefundDoneAt());
        // Shipped refunds show strMul2 of price and quantity at scale 2. Unshipped ones pass that
        // same product with the freight to strAdd.
        if (goodsDetailBean.getRefund().get(0).isMileageOrderRefundIsShipped()) {
            mRefundMoneyBar.setRightText("¥" + StringUtils.num2thousand00(ArithmeticUtil.strMul2(goodsDetailBean.getMileageOrderPrice(), goodsDetailBean.getMileageOrderQuantity(), 2)));
        } else {
            mRefundMoneyBar.setRightText("¥" + StringUtils.num2thousand00(ArithmeticUtil.strAdd(ArithmeticUtil.strMul2(goodsDetailBean.getMileageOrderPrice(), goodsDetailBean.getMileageOrderQuantity(), 2), goodsDetailBean.getMileageOrderFreight(), 2)));
        }
        mBuyCarAccountBar.setRightText("¥" + StringUtils.num2thousand00(goodsDetailBean.getMileageOrderAccount()));
        mIntegralBar.setRightText(StringUtils.num2thousand0(goodsDetailBean.getMileageOrderMileage()) + "里程");
        // Skipped on failure, so the INVISIBLE state set above is kept. Otherwise the test is an
        // exact string match: "0" hides a bar, but "0.00" keeps it visible.
        if (!goodsDetailBean.getRefund().get(0).getMileageOrderRefundState().equals(STATE_FAILURE)) {
            mBuyCarAccountBar.setVisibility(goodsDetailBean.getMileageOrderAccount().equals("0") ? View.GONE : View.VISIBLE);
            mIntegralBar.setVisibility(goodsDetailBean.getMileageOrderMileage().equals("0") ? View.GONE : View.VISIBLE);
        }
        GlideApp.with(this).load(goodsDetailBean.getMileageOrderImage()).into(mGoodsImage);
        mGoodsName.setText(goodsDetailBean.getMileageOrderTitle());
        mGoodsPrice.setText("¥" + StringUtils.num2thousand00(goodsDetailBean.getMileageOrderPrice()));
        mGoodsInfo.setText(goodsDetailBean.getMileageOrderParameters());
        mGoodsNumber.setText("x" + goodsDetailBean.getMileageOrderQuantity());
        mRefundId.setRightText(goodsDetailBean.getRefund().get(0).getMileageOrderRefundNo());
        mRefundReasonBar.setRightText(goodsDetailBean.getRefund().get(0).getMileageOrderRefundRemark());
        // Copies the amount already set on the refund amount bar, so it must stay after those
        // lines; on failure the copied text is still the amount, even though that bar's right view
        // is hidden.
        mRefundMoneyDetailBar.setRightText(mRefundMoneyBar.getRightText().toString());
        mRefundSendTimeBar.setRightText(goodsDetailBean.getRefund().get(0).getMileageOrderRefundCreatedAt());
        mRefundTimeBar.setRightText(goodsDetailBean.getRefund().get(0).getMileageOrderRefundUpdatedAt());

        // The update-time bar shows only when the order state is exactly "refunded"; a null state
        // throws here.
        if (goodsDetailBean.getMileageOrderState().equals("refunded")) {
            mRefundTimeBar.setVisibility(View.VISIBLE);
        } else {
            mRefundTimeBar.setVisibility(View.GONE);
        }

    }
}
