/*
 * Binds each payment step of an order to a card, driven by the step's payment record. The card
 * shows the step's name, amount and time. With no payment record it shows a pay button. Otherwise
 * the payment method decides which bank rows and buttons appear, and the numeric status decides
 * the colour, the amount breakdown and the image grid. The step bean's image list is state shared
 * by each rebind and by the grid's click handler: images are added, trimmed and padded with an
 * empty-string slot so the list stays at three entries or fewer.
 */
package hc.wancun.com.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.base.BaseActivity;
import com.hjq.widget.layout.SettingBar;

import hc.wancun.com.R;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.other.OrderStatusCode;
import hc.wancun.com.other.PayTypeCode;
import hc.wancun.com.ui.activity.other.ImageSelectActivity;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PayPlanDetailAdapter extends BaseQuickAdapter<OrderDetailBean.FlowBean, BaseViewHolder> {
    /**
     * Used for colours, for the grid's layout manager and for the image picker, which casts it to
     * BaseActivity, so a context of any other type fails with ClassCastException on the first
     * picker click.
     */
    private Context context;

    public PayPlanDetailAdapter(Context context, int layoutResId, List<OrderDetailBean.FlowBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailBean.FlowBean item) {
        // A one-element array, because the anonymous listeners below cannot assign a captured
        // local. It lives for one bind only, and only the picker path copies it onto the bean
        // through setShowAdd.
        final boolean[] isShowAdd = {true};
        final List<String> list = new ArrayList<>();
        // The list is created on the bean rather than locally, so images picked earlier survive
        // when the row is rebound.
        if (item.getImageList() == null) {
            item.setImageList(new ArrayList<>());
        }
        SettingBar titleBar = helper.getView(R.id.pay_plan_title_bar);
        SettingBar priceBar = helper.getView(R.id.price_bar);
        SettingBar couponBar = helper.getView(R.id.coupon_bar);
        SettingBar mileageBar = helper.getView(R.id.mileage_bar);
        SettingBar buyCarBar = helper.getView(R.id.buy_car_bar);
        SettingBar timeBar = helper.getView(R.id.time_bar);

        SettingBar getPaymentBar = helper.getView(R.id.type_bar);
        AppCompatTextView getPaymentHintBar = helper.getView(R.id.type_hint);

        ConstraintLayout bankNameLayout = helper.getView(R.id.bank_name_layout);
        SettingBar bankNameBar = helper.getView(R.id.bank_name_bar);

        ConstraintLayout createBankNameLayout = helper.getView(R.id.create_bank_name_layout);
        SettingBar createBankNameBar = helper.getView(R.id.create_bank_name_bar);

        ConstraintLayout bankNumberLayout = helper.getView(R.id.bank_number_layout);
        SettingBar bankNumberBar = helper.getView(R.id.bank_number_bar);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        AppCompatButton otherPayBtn = helper.getView(R.id.other_pay_btn);
        AppCompatButton upLoadImgBtn = helper.getView(R.id.upload_img_btn);

        ConstraintLayout btnLayout = helper.getView(R.id.btn_layout);
        // Recycled holders may come from a binding that hid these views, so both are made visible
        // again before the branches decide.
        btnLayout.setVisibility(View.VISIBLE);
        upLoadImgBtn.setVisibility(View.VISIBLE);

        titleBar.setLeftText(item.getOrderFlowName());
        priceBar.setRightText("¥" +
                StringUtils.num2thousand00(String.valueOf(item.getOrderFlowAmount())));
        if(!StringUtils.isEmpty(item.getOrderFlowAt()) ){
            timeBar.setRightText(item.getOrderFlowAt());
            timeBar.setVisibility(View.VISIBLE);
        }else{
            timeBar.setVisibility(View.GONE);
        }

        // With no payment record the step is still unpaid: every payment row is hidden and only
        // the relabelled upload button stays active.
        if (item.getPayment()==null){
            getPaymentBar.setVisibility(View.GONE);
            buyCarBar.setVisibility(View.GONE);
            getPaymentHintBar.setVisibility(View.GONE);
            bankNameLayout.setVisibility(View.GONE);
            createBankNameLayout.setVisibility(View.GONE);
            bankNumberLayout.setVisibility(View.GONE);
            otherPayBtn.setVisibility(View.INVISIBLE);
            upLoadImgBtn.setText("支付");
            recyclerView.setVisibility(View.GONE);
            titleBar.setRightColor(context.getResources().getColor(R.color.colorBtnBlue));
            // The tag stored on the button lets the child-click handler tell the actions apart.
            // This case uses 2, the bank upload uses 1 and the wepay/empty method uses 0.
            helper.addOnClickListener(R.id.upload_img_btn).setTag(R.id.upload_img_btn,2);
            titleBar.setRightText("待支付");
        }else {
            getPaymentBar.setRightText(PayTypeCode.getPayName(item.getPayment().getOrderPaymentMethod()));
            getPaymentBar.setVisibility(View.VISIBLE);
            titleBar.setRightText(OrderStatusCode.getPayStatus(item.getPayment().getOrderPaymentStatus()));
            // The method must be non-null, because a switch on a null String throws
            // NullPointerException. Unlisted methods change nothing here and keep the layout's
            // defaults.
            switch (item.getPayment().getOrderPaymentMethod()) {
                // Hides the hint, the bank rows and the whole button row, so no action is offered
                // for this method.
                case "69pay":
                    getPaymentHintBar.setVisibility(View.GONE);
                    bankNameLayout.setVisibility(View.GONE);
                    createBankNameLayout.setVisibility(View.GONE);
                    bankNumberLayout.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.GONE);
                    break;
                case "bankpay":
                    // The three bank values come from the flow bean, not from the payment record.
                    // Each row is made tappable so the user can copy its value.
                    bankNameBar.setRightText(item.getOrderFlowBankUser());
                    createBankNameBar.setRightText(item.getOrderFlowBankName());
                    bankNumberBar.setRightText(item.getOrderFlowBankNumber());
                    clickView(bankNameLayout, bankNameBar);
                    clickView(createBankNameLayout, createBankNameBar);
                    clickView(bankNumberLayout, bankNumberBar);
                    helper.addOnClickListener(R.id.upload_img_btn).setTag(R.id.upload_img_btn, 1);
                    helper.addOnClickListener(R.id.other_pay_btn).setTag(R.id.other_pay_btn, 2);
                    break;
                // Hides the other-pay button with INVISIBLE rather than GONE, so it still takes up
                // space in the button row.
                case "wepay":
                case "":
                    getPaymentHintBar.setVisibility(View.GONE);
                    bankNameLayout.setVisibility(View.GONE);
                    createBankNameLayout.setVisibility(View.GONE);
                    bankNumberLayout.setVisibility(View.GONE);
                    otherPayBtn.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    helper.addOnClickListener(R.id.upload_img_btn).setTag(R.id.upload_img_btn, 0);
                    helper.addOnClickListener(R.id.other_pay_btn).setTag(R.id.other_pay_btn, 2);
                    break;
            }
            // Passed to ImgUpLoadAdapter. It stays true unless the status falls in the completed
            // branch (ending in 1) or the audit branch (ending in 0 but non-zero).
            boolean ishowAddIcon = true;
            // Only the last decimal digit of the status selects the branch. For example 12 goes to
            // the rejection branch, 10 to the audit branch and 21 to the completed branch, while 0
            // is handled at the end. A digit outside 0 to 2, such as 13, matches no branch and
            // changes nothing.
            if (item.getPayment().getOrderPaymentStatus() != 0) {
                if (item.getPayment().getOrderPaymentStatus() % 10 != 1) {
                    if (item.getPayment().getOrderPaymentStatus() % 10 == 2) {
                        couponBar.setVisibility(View.GONE);
                        mileageBar.setVisibility(View.GONE);
                        buyCarBar.setVisibility(View.GONE);
                        titleBar.setRightColor(context.getResources().getColor(R.color.payNotPass));//其他状态
                        otherPayBtn.setVisibility(View.INVISIBLE);
                        upLoadImgBtn.setVisibility(View.VISIBLE);
                        // Server images are copied in only while the local list is empty, so the
                        // user's own picks are not overwritten when the row is rebound.
                        if (item.getImageList().isEmpty() && item.getPayment().getOrderPaymentImage() != null) {
                            for (int i = 0; i < item.getPayment().getOrderPaymentImage().size(); i++) {
                                item.getImageList().add(item.getPayment().getOrderPaymentImage().get(i));
                            }
                        }

                        // Pads with one empty entry while fewer than three images exist, and never
                        // adds a second one. For example, two server images give [a, b, ""], while
                        // three give no padding and the flag is cleared.
                        if (item.getImageList().contains("")) {
                            isShowAdd[0] = true;
                        } else if (item.getImageList().size()<3){
                            item.getImageList().add("");
                            isShowAdd[0] = true;
                        }else {
                            ishowAddIcon = true;
                            isShowAdd[0] = false;
                        }
                    }else if (item.getPayment().getOrderPaymentStatus() % 10 == 0) {
                        titleBar.setRightColor(context.getResources().getColor(R.color.payAuditStatus));//未完成
                        couponBar.setVisibility(View.GONE);
                        mileageBar.setVisibility(View.GONE);
                        buyCarBar.setVisibility(View.GONE);
                        upLoadImgBtn.setVisibility(View.GONE);
                        otherPayBtn.setVisibility(View.GONE);
                        //是否显示图片
                        if (item.getPayment().getOrderPaymentImage() != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                            // The list is replaced with the server images on every bind, so in
                            // this state the grid mirrors the record exactly.
                            item.getImageList().clear();
                            item.getImageList().addAll(item.getPayment().getOrderPaymentImage());
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                        ishowAddIcon = false;
                    }
                } else {
                    titleBar.setRightColor(context.getResources().getColor(R.color.payPlanFinish));//已完成
                    timeBar.setVisibility(View.VISIBLE);
                    timeBar.setLeftText("支付时间");
                    timeBar.setRightText(item.getPayment().getOrderPaymentPayAt());
                    upLoadImgBtn.setVisibility(View.GONE);
                    otherPayBtn.setVisibility(View.GONE);
                    //是否显示图片
                    if (item.getPayment().getOrderPaymentImage() != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                        item.getImageList().clear();
                        item.getImageList().addAll(item.getPayment().getOrderPaymentImage());
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }

                    // Mileage is stored as a numeric string and divided by 10, and the coupon
                    // amount below is divided by 100. For example, amount "100", coupon "1000" and
                    // mileage "50" give 100 - 10 - 5 = 85. A null or non-numeric string throws
                    // from parseDouble.
                    Double mileageMoney = Double.parseDouble(item.getPayment().getOrderPaymentMileage())/10.0;
                    if (item.getPayment().getCouponBean()!=null){
                        Double couponMoney = Double.parseDouble(item.getPayment().getCouponBean().getCardCouponAmount())/100.0;
                        couponBar.setVisibility(View.VISIBLE);
                        // The displayed coupon uses strDiv at two decimal places, while the net
                        // amount on the next row uses the double couponMoney.
                        couponBar.setRightText("-¥" + StringUtils.num2thousand00(ArithmeticUtil.strDiv(item.getPayment().getCouponBean().getCardCouponAmount(), "100", 2)));
                        buyCarBar.setRightText("¥" + StringUtils.num2thousand00(String.valueOf(Double.parseDouble(item.getPayment().getOrderPaymentAmount()) -
                                couponMoney - mileageMoney)));
                        // The comparison is made in whole cents, so the row hides when the result
                        // rounds to 0.
                        if (Math.round((Double.parseDouble(item.getPayment().getOrderPaymentAmount())-couponMoney-mileageMoney) * 100) == 0){
                            buyCarBar.setVisibility(View.GONE);
                        }else {
                            buyCarBar.setVisibility(View.VISIBLE);
                        }
                    }else {
                        couponBar.setVisibility(View.GONE);
                        buyCarBar.setRightText("¥" + StringUtils.num2thousand00(String.valueOf(Double.parseDouble(item.getPayment().getOrderPaymentAmount()) -
                                mileageMoney)));
                        // Unlike the coupon branch, this compares the raw double with 0 without
                        // rounding to cents.
                        if ( Double.parseDouble(item.getPayment().getOrderPaymentAmount())-mileageMoney ==0){
                            buyCarBar.setVisibility(View.GONE);
                        }else {
                            buyCarBar.setVisibility(View.VISIBLE);
                        }
                    }
                    // Only the exact string "0" hides the mileage row. Any other text, including
                    // "0.0", shows it.
                    if (!item.getPayment().getOrderPaymentMileage().equals("0")){
                        mileageBar.setVisibility(View.VISIBLE);
                        mileageBar.setRightText(StringUtils.formatTwoPrice(item.getPayment().getOrderPaymentMileage(), "0.0") + "里程");
                    }else {
                        mileageBar.setVisibility(View.GONE);
                    }
                    ishowAddIcon = false;
                }
            } else {
                // Status 0 means nothing has been submitted yet. The breakdown rows are hidden,
                // and for bank payments both buttons are shown and an empty slot is seeded so the
                // grid has something to tap.
                couponBar.setVisibility(View.GONE);
                mileageBar.setVisibility(View.GONE);
                buyCarBar.setVisibility(View.GONE);

                titleBar.setRightColor(context.getResources().getColor(R.color.colorBtnBlue));
                if (item.getPayment().getOrderPaymentMethod().equals("bankpay")) {
                    otherPayBtn.setVisibility(View.VISIBLE);
                    upLoadImgBtn.setVisibility(View.VISIBLE);
                    if (item.getImageList().isEmpty()) {
                        item.getImageList().add("");
                    }
                }
            }


            // A new adapter is built on each bind over the bean's own list, so the listener below
            // edits that list and refreshes through this adapter.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            ImgUpLoadAdapter imgUpLoadAdapter = new ImgUpLoadAdapter(R.layout.img_upload_item, item.getImageList(), ishowAddIcon);
            recyclerView.setAdapter(imgUpLoadAdapter);
            imgUpLoadAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tag of 0 on the clicked child opens the picker. Any other tag deletes the
                    // entry at the clicked position.
                    if ((Integer) view.getTag() == 0) {
                        // 选择图片
                        ImageSelectActivity.start((BaseActivity) context,
                                3 - (item.getImageList().size() - 1),
                                new ImageSelectActivity.OnPhotoSelectListener() {
                                    @Override
                                    public void onSelected(List<String> data) {
                                        // Each pick is inserted at index 0, so new images come
                                        // before the empty slot, in reverse pick order.
                                        for (int i = 0; i < data.size(); i++) {
                                            item.getImageList().add(0, data.get(i));
                                        }
                                        // Entries beyond three are cut at index 3. For example,
                                        // [a, b, ""] plus a pick c becomes [c, a, b, ""], and
                                        // removing index 3 leaves [c, a, b] with the add flag
                                        // cleared.
                                        if (item.getImageList().size() > 3) {
                                            item.getImageList().remove(3);
                                            isShowAdd[0] = false;
                                            item.setShowAdd(isShowAdd[0]);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                    } else {
                        // 删除图片
                        item.getImageList().remove(position);
                        // Puts back the empty slot that the picker path dropped. For example,
                        // deleting a from [c, a, b] leaves [c, b, ""].
                        if (item.getImageList().size() < 3) {
                            if (!isShowAdd[0]){
                                item.getImageList().add("");
                                isShowAdd[0] = true;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        // Runs after every branch, so the payment-method row ends up hidden even where it was made
        // visible above.
        getPaymentBar.setVisibility(View.GONE);
    }

    /**
     * Tapping the row copies the bar's current right-hand text through StringUtils.copyInfo, so
     * each row copies whatever value was last bound to it.
     */
    private void clickView(ConstraintLayout layout, SettingBar bar){
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.copyInfo(context, bar.getRightText().toString());
            }
        });
    }

}
