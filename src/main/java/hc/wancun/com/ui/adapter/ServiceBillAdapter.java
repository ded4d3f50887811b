/*
 * Renders each stage of a service order's payment plan as a card with its name, price, optional
 * time, payment method and status label. Bank fields, buttons and an image grid are shown or
 * hidden according to whether a payment exists, its method and its status code. The editable image
 * list lives on the item itself, so blank add slots and picked images survive rebinding. A blank
 * string in that list marks the add slot. Each bind builds a fresh ImgUpLoadAdapter over that
 * list, whose child clicks either launch ImageSelectActivity or delete an entry and then refresh
 * the grid. Button tags let the host's child-click listener tell the cases apart.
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
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceBillAdapter extends BaseQuickAdapter<OrderDetailBean.ServiceBean,BaseViewHolder> {

    /**
     * Used for colour resources and, in the add-image handler, cast to BaseActivity, so it must be
     * a BaseActivity whenever an add slot can be tapped.
     */
    private Context context;
    private boolean isShowAdd = true;
    /**
     * Held once for the whole adapter, not per item; a bind path sets it just before the nested
     * image adapter is built, which receives its value at that moment.
     */
    private boolean isShowDelete = true;

    public ServiceBillAdapter(Context context,int layoutResId, List<OrderDetailBean.ServiceBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailBean.ServiceBean item) {
        List<String> imgList = new ArrayList<>();
        // Guarantees a list object, because later steps add to it, clear it and hand it directly
        // to the nested adapter.
        if (item.getImageList() == null){
            item.setImageList(new ArrayList<>());
        }
        SettingBar payPlanTitleBar = holder.getView(R.id.pay_plan_title_bar);
        SettingBar priceBar = holder.getView(R.id.price_bar);
        SettingBar timeBar = holder.getView(R.id.time_bar);
        SettingBar typeBar = holder.getView(R.id.type_bar);
        AppCompatTextView typeHint = holder.getView(R.id.type_hint);
        ConstraintLayout bankNameLayout = holder.getView(R.id.bank_name_layout);
        SettingBar bankNameBar = holder.getView(R.id.bank_name_bar);
        ConstraintLayout createBankNameLayout = holder.getView(R.id.create_bank_name_layout);
        SettingBar createBankNameBar = holder.getView(R.id.create_bank_name_bar);
        ConstraintLayout bankNumberLayout = holder.getView(R.id.bank_number_layout);
        SettingBar bankNumberBar = holder.getView(R.id.bank_number_bar);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        AppCompatButton otherPayBtn = holder.getView(R.id.other_pay_btn);
        AppCompatButton uploadImgBtn = holder.getView(R.id.upload_img_btn);

        payPlanTitleBar.setLeftText(item.getOrderFlowName());
        // The amount becomes text by concatenation, goes through StringUtils.formatPrice, and gets
        // the 元 suffix appended.
        priceBar.setRightText(StringUtils.formatPrice(item.getOrderFlowAmount() + "") + "元");

        // The time row appears only when the flow time is non-empty.
        if (!StringUtils.isEmpty(item.getOrderFlowAt())){
            timeBar.setRightText(item.getOrderFlowAt());
            timeBar.setVisibility(View.VISIBLE);
        }else {
            timeBar.setVisibility(View.GONE);
        }

        if (item .getPayment() != null){
            typeBar.setVisibility(View.VISIBLE);
            typeBar.setRightText(PayTypeCode.getPayName(item.getPayment().getOrderPaymentMethod()));
        }else {
            typeBar.setVisibility(View.GONE);
        }

        // With no payment, every method-specific view is hidden and the upload button becomes the
        // 去支付 button with tag 2. The image grid is never set up in this case, since that setup
        // lives only in the else branch.
        if (item.getPayment() == null){
            typeHint.setVisibility(View.GONE);
            bankNameLayout.setVisibility(View.GONE);
            createBankNameLayout.setVisibility(View.GONE);
            bankNumberLayout.setVisibility(View.GONE);
            otherPayBtn.setVisibility(View.INVISIBLE);
            uploadImgBtn.setText("去支付");
            uploadImgBtn.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            payPlanTitleBar.setRightColor(context.getResources().getColor(R.color.colorBtnBlue));
            holder.addOnClickListener(R.id.upload_img_btn).setTag(R.id.upload_img_btn,2);
            payPlanTitleBar.setRightText("待支付");
        }else {
            payPlanTitleBar.setRightText(OrderStatusCode.getPayStatus(item.getPayment().getOrderPaymentStatus()));
            //不同支付方式显示布局
            switch (item.getPayment().getOrderPaymentMethod()){
                case "bankpay"://银行卡支付
                    // The hint shows only when the flow's bank type equals 1.
                    typeHint.setVisibility(item.getOrderFlowBankType() == 1 ? View.VISIBLE : View.GONE);
                    bankNameLayout.setVisibility(View.VISIBLE);
                    createBankNameLayout.setVisibility(View.VISIBLE);
                    bankNumberLayout.setVisibility(View.VISIBLE);
                    otherPayBtn.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    bankNameBar.setRightText(item.getOrderFlowBankUser());
                    createBankNameBar.setRightText(item.getOrderFlowBankName());
                    bankNumberBar.setRightText(item.getOrderFlowBankNumber());

                    // Tapping any of the three bank rows passes that bar's right-hand text to
                    // StringUtils.copyInfo.
                    clickView(bankNameLayout,bankNameBar);
                    clickView(createBankNameLayout,createBankNameBar);
                    clickView(bankNumberLayout,bankNumberBar);

                    // For bank payments the upload button is tagged 1 and the other-pay button 2.
                    // The non-bank case below tags the upload button 0 instead.
                    holder.addOnClickListener(R.id.upload_img_btn).setTag(R.id.upload_img_btn,1);
                    holder.addOnClickListener(R.id.other_pay_btn).setTag(R.id.other_pay_btn,2);
                    break;
                case "wepay"://微信支付
                case "69pay":
                    typeHint.setVisibility(View.GONE);
                    bankNameLayout.setVisibility(View.GONE);
                    createBankNameLayout.setVisibility(View.GONE);
                    bankNumberLayout.setVisibility(View.GONE);
                    otherPayBtn.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    holder.addOnClickListener(R.id.upload_img_btn).setTag(R.id.upload_img_btn,0);
                    holder.addOnClickListener(R.id.other_pay_btn).setTag(R.id.other_pay_btn,2);
                    break;
            }

            // For status 0 on a bank payment, both buttons show and a blank add slot is added. The
            // slot is added only to an empty list, so rebinding does not add a second one.
            if (item.getPayment().getOrderPaymentStatus() == 0){//未上传
                payPlanTitleBar.setRightColor(context.getResources().getColor(R.color.colorBtnBlue));
                if (item.getPayment().getOrderPaymentMethod().equals("bankpay")) {
                    otherPayBtn.setVisibility(View.VISIBLE);
                    uploadImgBtn.setVisibility(View.VISIBLE);
                    if (item.getImageList().isEmpty()){
                        item.getImageList().add("");
                    }
                    isShowDelete = true;
                }
            }else {//已上传
                // Non-zero statuses are sorted by their last decimal digit, so 10 or 20 give 0
                // (review), 11 gives 1 (done) and 12 gives 2 (not passed). Other remainders change
                // none of these widgets.
                if (item.getPayment().getOrderPaymentStatus() % 10 == 0){//待审核
                    payPlanTitleBar.setRightColor(context.getResources().getColor(R.color.payAuditStatus));
                    uploadImgBtn.setVisibility(View.GONE);
                    otherPayBtn.setVisibility(View.GONE);
                    if (item.getPayment().getOrderPaymentImage() != null){
                        recyclerView.setVisibility(View.VISIBLE);
                        // In this read-only state the list is replaced by the server's images on
                        // every bind, dropping any blank slot.
                        item.getImageList().clear();
                        item.getImageList().addAll(item.getPayment().getOrderPaymentImage());
                    }else {
                        recyclerView.setVisibility(View.GONE);
                    }
                    isShowDelete = false;
                }else if (item.getPayment().getOrderPaymentStatus() % 10 == 1){//已完成
                    payPlanTitleBar.setRightColor(context.getResources().getColor(R.color.payPlanFinish));
                    // A completed payment forces the time row visible and relabels it with the
                    // payment time, replacing the flow time set above.
                    timeBar.setVisibility(View.VISIBLE);
                    timeBar.setLeftText("支付时间");
                    timeBar.setRightText(item.getPayment().getOrderPaymentPayAt());
                    uploadImgBtn.setVisibility(View.GONE);
                    otherPayBtn.setVisibility(View.GONE);
                    if (item.getPayment().getOrderPaymentImage() != null){
                        recyclerView.setVisibility(View.VISIBLE);
                        item.getImageList().clear();
                        item.getImageList().addAll(item.getPayment().getOrderPaymentImage());
                    }else {
                        recyclerView.setVisibility(View.GONE);
                    }
                    isShowDelete = false;
                }else if (item.getPayment().getOrderPaymentStatus() % 10 == 2){//未通过
                    payPlanTitleBar.setRightColor(context.getResources().getColor(R.color.payNotPass));
                    otherPayBtn.setVisibility(View.INVISIBLE);
                    uploadImgBtn.setVisibility(View.VISIBLE);
                    // The list is seeded from the server images only when it is empty, so edits
                    // already kept on the item are not overwritten on rebind.
                    if (item.getImageList().isEmpty() && item.getPayment().getOrderPaymentImage() != null){
                        for (int i = 0; i < item.getPayment().getOrderPaymentImage().size(); i++) {
                            item.getImageList().add(item.getPayment().getOrderPaymentImage().get(i));
                        }
                    }

                    // An add slot is appended only below three entries and only if none exists.
                    // Two server images give [a, b, ""], while three give no slot.
                    if (item.getImageList().size() < 3 && !item.getImageList().contains("")){
                        item.getImageList().add("");
                        isShowAdd = true;
                    }else {
                        isShowAdd = false;
                    }
                    isShowDelete = true;
                }
            }

            // A three-column grid and a new adapter are created on every bind. The adapter wraps
            // the item's own list, so changes made in the click handler appear after
            // notifyDataSetChanged.
            recyclerView.setLayoutManager(new GridLayoutManager(context,3));
            ImgUpLoadAdapter imgAdapter = new ImgUpLoadAdapter(R.layout.img_upload_item,item.getImageList(),isShowDelete);
            recyclerView.setAdapter(imgAdapter);

            imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A child tagged 0 opens the picker, and any other tag deletes the entry at
                    // that position.
                    if ((Integer)view.getTag() == 0){//添加
                        // The pick limit counts the blank slot as one entry: [""] allows 3, [a,
                        // ""] allows 2 and [a, b, ""] allows 1.
                        ImageSelectActivity.start(((BaseActivity) context), 3 - (item.getImageList().size() - 1), new ImageSelectActivity.OnPhotoSelectListener() {
                            @Override
                            public void onSelected(List<String> data) {
                                for (int i = 0; i < data.size(); i++) {
                                    // Each pick is inserted at index 0, so picks precede older
                                    // entries in reverse pick order and the blank slot stays last.
                                    item.getImageList().add(0,data.get(i));
                                }
                                // Past three entries, index 3 is removed. [c, b, a, ""] loses its
                                // blank slot and keeps three images, and the item is marked as
                                // having no add slot.
                                if (item.getImageList().size() > 3){
                                    item.getImageList().remove(3);
                                    isShowAdd = false;
                                    item.setShowAdd(false);
                                }
                                adapter.notifyDataSetChanged();//刷新
                            }
                        });
                    }else {
                        // The position indexes the item's list directly, because the nested
                        // adapter wraps that same list.
                        item.getImageList().remove(position);//删除
                        // The slot is restored only when this item's list lacks it, so it is
                        // not added twice.
                        if (item.getImageList().size() < 3 && !item.getImageList().contains("")){
                            item.getImageList().add("");
                            isShowAdd = true;
                        }
                        adapter.notifyDataSetChanged();//刷新
                    }
                }
            });

        }
    }

    /**
     * Makes the whole row clickable so that a tap hands the bar's current right-hand text to
     * StringUtils.copyInfo.
     */
    private void clickView(ConstraintLayout constraintLayout,SettingBar settingBar){
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.copyInfo(context,settingBar.getRightText().toString());
            }
        });
    }
}
