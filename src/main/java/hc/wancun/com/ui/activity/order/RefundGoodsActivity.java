/*
 * Shows one mileage-order item, lets the user choose a refund mode and submits the refund request.
 * A caller passes the item through start as a Serializable extra, which initData reads back to
 * fill the goods views, the fixed refund amount and a tip. Clicks on the two mode rows switch
 * refundType and rebuild the shared status field, which is either a picked goods state or a typed
 * tracking number. The bottom button sends the request built from refundType, goodsState and both
 * fields, then posts a GOODS_ORDER event and closes the screen.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.SettingEditTextBar;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.order.GoodsDetailBean;
import hc.wancun.com.http.request.order.RefundGoodsApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.ui.dialog.SelectDialog;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.StringUtils;

import java.util.HashMap;

public class RefundGoodsActivity extends MyActivity {

    private AppCompatImageView mGoodsImage;
    private AppCompatTextView mGoodsPrice;
    private AppCompatTextView mGoodsNumber;
    private AppCompatTextView mGoodsName;
    private AppCompatTextView mGoodsInfo;
    private AppCompatImageView mRefundOnlyMoney;
    private AppCompatImageView mRefundGoods;
    private SettingEditTextBar mGoodsStatusBar;
    private SettingEditTextBar mRefundReasonBar;
    private SettingBar mRefundMoneyBar;
    private ConstraintLayout mBottomBtnLayout;
    private AppCompatButton mGroupBtn;
    private AppCompatButton mBottomBtn;

    /**
     * Mode values sent as the request's type. The field comparisons below rely on these exact
     * strings.
     */
    private final String MONEY = "money";
    private final String GOODS = "goods";

    /**
     * Goods-state values sent as the request's goods parameter, set only by the status dialog.
     */
    private final String YES = "yes";
    private final String NOT = "not";

    /**
     * Starts as MONEY to match the only-money row, which initView marks selected.
     */
    private String refundType = MONEY;
    private GoodsDetailBean goodsDetailBean;
    /**
     * Stays null until the status dialog reports a choice, and the request sends it either way.
     */
    private String goodsState;

    private AppCompatTextView mTip;

    /**
     * The key "code" must match the one initData passes to getSerializable, or the bean comes back
     * missing.
     */
    public static void start(Context context, GoodsDetailBean entity) {
        Intent intent = new Intent(context, RefundGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("code", entity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refund_apply_for_layout;
    }

    @Override
    protected void initView() {
        mGoodsImage = findViewById(R.id.goods_image);
        mGoodsPrice = findViewById(R.id.goods_price);
        mGoodsNumber = findViewById(R.id.goods_number);
        mGoodsName = findViewById(R.id.goods_name);
        mGoodsInfo = findViewById(R.id.goods_info);
        mRefundOnlyMoney = findViewById(R.id.refund_only_money);
        mRefundGoods = findViewById(R.id.refund_goods);
        mGoodsStatusBar = findViewById(R.id.goods_status_bar);
        mRefundReasonBar = findViewById(R.id.refund_reason_bar);
        mRefundMoneyBar = findViewById(R.id.refund_money_bar);
        mBottomBtnLayout = findViewById(R.id.bottom_btn_layout);
        mGroupBtn = findViewById(R.id.group_btn);
        mBottomBtn = findViewById(R.id.bottom_btn);
        mTip = findViewById(R.id.tip);
        // Limits the refund reason to 30 characters.
        mRefundReasonBar.getRightView().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(30)
        });
        // Registers both right-hand fields with the input helper, each with a value of 1, and
        // names the submit button as its main view.
        InputTextHelper.with(this)
                .addView(mGoodsStatusBar.getRightView(), 1)
                .addView(mRefundReasonBar.getRightView(), 1)
                .setMain(mBottomBtn)
                .build();
        // Matches the MONEY default of refundType so the screen opens in only-money mode.
        mRefundOnlyMoney.setSelected(true);
        //不可输入
        mGoodsStatusBar.getRightView().setCursorVisible(false);//失去光标  
        // In money mode the field must not take focus, so a tap reaches the click listener and
        // opens the status picker instead of the keyboard.
        mGoodsStatusBar.getRightView().setFocusable(false);//不可编辑
        mGoodsStatusBar.getRightView().setFocusableInTouchMode(false);//不可编辑
        setOnClickListener(R.id.refund_only_money_layout,
                R.id.refund_goods_layout,
                R.id.goods_status_bar,
                R.id.bottom_btn);
    }

    @Override
    protected void initData() {
        mBottomBtn.setText("提交");
        // The bean is used right away, so the screen depends on start having put it under "code".
        goodsDetailBean = (GoodsDetailBean) getSerializable("code");
        GlideApp.with(this)
                .load(goodsDetailBean.getMileageOrderImage())
                .into(mGoodsImage);
        mGoodsName.setText(goodsDetailBean.getMileageOrderTitle());
        mGoodsPrice.setText("¥" + StringUtils.num2thousand00(goodsDetailBean.getMileageOrderPrice()));
        mGoodsInfo.setText(goodsDetailBean.getMileageOrderParameters());
        mGoodsNumber.setText("x" + goodsDetailBean.getMileageOrderQuantity());
        // Shipped orders refund only price times quantity, with no freight. Other orders add
        // freight to that product, and their tips say it includes freight.
        if (goodsDetailBean.getMileageOrderState().equals("shipped")){
            mRefundMoneyBar.setRightText("¥" + StringUtils.num2thousand00(ArithmeticUtil.strMul2(goodsDetailBean.getMileageOrderPrice(), goodsDetailBean.getMileageOrderQuantity(), 2)));
            // sub is the order's mileage minus ten times the freight, parsed to a double. The tip
            // shows it only when it is positive, and concatenation prints it in double form, so
            // 400 shows as 400.0.
            double sub =  Double.parseDouble(ArithmeticUtil.strSub(goodsDetailBean.getMileageOrderMileage(), ArithmeticUtil.strMul2(goodsDetailBean.getMileageOrderFreight(), "10", 2), 2));
            // When the account is "0" or the mileage is non-zero, both branches produce the same
            // text. Only a non-zero account with mileage "0" always drops the mileage part.
            if (goodsDetailBean.getMileageOrderAccount().equals("0")){
                if (sub>0){
                    mTip.setText("不可修改，最多" + mRefundMoneyBar.getRightText() + "，其中里程" + sub);
                }else {
                    mTip.setText("不可修改，最多" + mRefundMoneyBar.getRightText());
                }
            }else {
                if (goodsDetailBean.getMileageOrderMileage().equals("0")){
                    mTip.setText("不可修改，最多" + mRefundMoneyBar.getRightText());
                }else {
                    if (sub>0){
                        mTip.setText("不可修改，最多" + mRefundMoneyBar.getRightText() + "，其中里程" + sub);
                    }else {
                        mTip.setText("不可修改，最多" + mRefundMoneyBar.getRightText());
                    }
                }
            }
        }else {
            // The amount is price times quantity plus freight, formatted with num2thousand00 and a
            // ¥ prefix. The tips below read it back from the bar.
            mRefundMoneyBar.setRightText("¥" + StringUtils.num2thousand00(ArithmeticUtil.strAdd(ArithmeticUtil.strMul2(goodsDetailBean.getMileageOrderPrice(), goodsDetailBean.getMileageOrderQuantity(), 2), goodsDetailBean.getMileageOrderFreight(), 2)));
            // The tip here shows the raw mileage string, not a derived value. It is left out only
            // when the account is non-zero and the mileage is "0".
            if (goodsDetailBean.getMileageOrderAccount().equals("0")){
                mTip.setText("不可修改，最多" + mRefundMoneyBar.getRightText() + "（含运费），其中里程" + goodsDetailBean.getMileageOrderMileage());
            }else {
                if (goodsDetailBean.getMileageOrderMileage().equals("0")){
                    mTip.setText("不可修改，最多" + mRefundMoneyBar.getRightText() + "（含运费）");
                }else {
                    mTip.setText("不可修改，最多" + mRefundMoneyBar.getRightText() + "（含运费），其中里程" + goodsDetailBean.getMileageOrderMileage());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_only_money_layout:
                mRefundOnlyMoney.setSelected(true);
                mRefundGoods.setSelected(false);
                // Each mode switch also clears the shared field, so text from the other mode is
                // not reused.
                refundType = MONEY;
                //不可输入
                mGoodsStatusBar.getRightView().setCursorVisible(false);//失去光标  
                mGoodsStatusBar.getRightView().setFocusable(false);//不可编辑
                mGoodsStatusBar.getRightView().setFocusableInTouchMode(false);//不可编辑
                mGoodsStatusBar.setLeftText("货物状态");
                mGoodsStatusBar.setRightHint("请选择");
                mGoodsStatusBar.setRightText("");
                break;
            case R.id.refund_goods_layout:
                mRefundOnlyMoney.setSelected(false);
                mRefundGoods.setSelected(true);
                // In goods mode the same field becomes editable and holds the return tracking
                // number, which refundGoods sends as number.
                refundType = GOODS;
                //可以输入
                mGoodsStatusBar.getRightView().setCursorVisible(true);//显示光标
                mGoodsStatusBar.getRightView().setFocusable(true);//可编辑
                mGoodsStatusBar.getRightView().setFocusableInTouchMode(true);//可编辑
                mGoodsStatusBar.setLeftText("物流单号");
                mGoodsStatusBar.setRightHint("请填写寄回的物流单号");
                mGoodsStatusBar.setRightText("");
                break;
            case R.id.goods_status_bar:
                // The picker is shown only in money mode. In goods mode the tap just lets the
                // field be typed into.
                if (refundType.equals(MONEY)) {
                    new SelectDialog.Builder(this)
                            .setTitle("货物状态")
                            .setList("已收到货", "未收到货")
                            .setSingleSelect()
                            .setSelect(0)
                            .setListener(new SelectDialog.OnListener<String>() {
                                @Override
                                public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                                    // The dialog is single-select, so the map holds one entry. Its
                                    // first value is shown as the field's text and mapped to YES
                                    // or NOT.
                                    mGoodsStatusBar.setRightText(String.valueOf(data.values().toArray()[0]));
                                    if (String.valueOf(data.values().toArray()[0]).equals("已收到货")) {
                                        goodsState = YES;
                                    } else if (String.valueOf(data.values().toArray()[0]).equals("未收到货")) {
                                        goodsState = NOT;
                                    }
                                }
                            })
                            .show();
                }
                break;
            case R.id.bottom_btn:
                // The request is sent with whatever the fields hold at the time of the tap.
                refundGoods();
                break;
        }
    }

    /**
     * 退货申请
     */
    private void refundGoods() {
        // Posts the order number, mode, goods state, tracking number and reason. The tracking
        // number is sent as an empty string unless the mode is GOODS.
        EasyHttp.post(this)
                .api(new RefundGoodsApi()
                        .setMileageOrderNumber(goodsDetailBean.getMileageOrderNumber())
                        .setType(refundType)
                        .setGoods(goodsState)
                        .setNumber(refundType.equals(GOODS) ? mGoodsStatusBar.getRightText().toString() : "")
                        .setRemark(mRefundReasonBar.getRightText().toString())
                )
                .request(new HttpCallback<HttpData<CopyBean>>(RefundGoodsActivity.this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        // Posted before finishing; receivers must match code GOODS_ORDER.
                        EventBusUtils.post(new EventMessage<Integer>(EventCode.GOODS_ORDER));
                        // The screen closes only on success. On failure the user stays on the
                        // form.
                        RefundGoodsActivity.this.finish();
                    }
                });
    }
}
