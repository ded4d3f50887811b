/*
 * Renders the order list. Each row shows the car title, the order type label, the status title, an
 * optional colour, the price in units of ten thousand and a Glide-loaded car image. It then sets
 * up two action buttons, cencelBtn on the left and payBtn, from the status code. Each status case
 * sets visibility, text and a click target, which usually starts another screen with the order id
 * and a "list" tag. After the switch, a non-null process description turns the left button into a
 * tracking link for most statuses, and the whole group is hidden when no button is left. Only
 * status 700009 routes its click through the adapter's child-click listener instead of launching
 * directly.
 */
package hc.wancun.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.GetOrderList;
import hc.wancun.com.ui.activity.CloseOrderActivity;
import hc.wancun.com.ui.activity.CreateContractActivity;
import hc.wancun.com.ui.activity.EvaluationActivity;
import hc.wancun.com.ui.activity.OrderProcessActivity;
import hc.wancun.com.ui.activity.PayIntentActivity;
import hc.wancun.com.ui.activity.SelectServiceActivity;
import hc.wancun.com.ui.activity.UploadPayImgActivity;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.OrderStatusCode;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<GetOrderList, BaseViewHolder> {
    /**
     * Used both for Glide and for every startActivity call in the button listeners, so it must be
     * a context able to start activities.
     */
    private Context context;
    public OrderListAdapter(int layoutResId, @Nullable List<GetOrderList> data,Context mcontext) {
        super(layoutResId, data);
        context=mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderList item) {
        TextView carName=helper.getView(R.id.order_car_name_tv);
        TextView type=helper.getView(R.id.order_type_tv);
        TextView state=helper.getView(R.id.order_state_tv);
        TextView color=helper.getView(R.id.order_car_color_tv);
        TextView money=helper.getView(R.id.order_money_tv);
        Group group=helper.getView(R.id.btn_group);
        ImageView carImg=helper.getView(R.id.order_car_img);
        TextView cencelBtn=helper.getView(R.id.cancel_btn);
        TextView payBtn=helper.getView(R.id.pay_btn);
        // getDetail() and getStatus() are dereferenced without checks, so each item must carry
        // both.
        carName.setText(item.getDetail().getTitle());
        type.setText(OrderStatusCode.getOrderType(item.getDetail().getType()));
        state.setText(item.getStatus().getTitle());
        // The colour line collapses to GONE when empty, so the views below it move up instead of
        // leaving a blank line.
        if (StringUtils.isEmpty(item.getDetail().getColor())){
            color.setVisibility(View.GONE);
        }else {
            color.setVisibility(View.VISIBLE);
            color.setText("车辆颜色："+item.getDetail().getColor());
        }
        // A price at or below zero shows the "awaiting quote" text instead of an amount.
        if (item.getDetail().getPrice() <= 0){
            money.setText("合计：待报价");
        }else {
            // The price is divided by 10000 at scale 2 through ArithmeticUtil.strDiv. For example,
            // 1250000 becomes 125.00, which is then formatted and shown before 万. The two big tags
            // enlarge only the number.
            money.setText(Html.fromHtml("合计：¥ <big><big>"+ StringUtils.formatPrice(ArithmeticUtil.strDiv(String.valueOf(item.getDetail().getPrice()),"10000",2))+"</big></big> 万"));
        }
        Glide.with(context)
                .load(item.getDetail().getImage())
                .into(carImg);
        // Every case sets the visibility of group, payBtn and cencelBtn itself. Holders are reused
        // across rows with different statuses, so a case that skipped one would show the previous
        // row's state.
        switch (item.getStatus().getCode()){
            case 100009:
                group.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                // Order type 3 keeps the cancel slot INVISIBLE, so it still takes up space. Type 3
                // also changes the pay label and the pay_type value stored on click.
                cencelBtn.setVisibility(item.getDetail().getType()==3?View.INVISIBLE:View.VISIBLE);
                cencelBtn.setText("取消订单");
                payBtn.setText(item.getDetail().getType()==3?"支付寻车定金":"支付寻车意向金");
                // Every cancel path in this adapter opens CloseOrderActivity with the order id and
                // tag "list".
                cencelBtn.setOnClickListener(v->{
                    context.startActivity(new Intent(context, CloseOrderActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("tag","list"));
                });
                payBtn.setOnClickListener(v->{
                    context.startActivity(new Intent(context, PayIntentActivity.class).putExtra("orderId",item.getDetail().getOrderId()));
                    // Records in SharedPreferences that payment started from the list. pay_type
                    // becomes appoint_intent for type 3 and intent for any other type.
                    SharedPreferenceUtils.put(context,"activity","list");
                    if (item.getDetail().getType()==3){
                        SharedPreferenceUtils.put(context,"pay_type","appoint_intent");
                    }else {
                        SharedPreferenceUtils.put(context,"pay_type","intent");
                    }

                });
                break;
            case 200009:
                // isCancel decides whether this status still offers cancellation. When it does,
                // "cancel" is shown on payBtn and the left slot stays INVISIBLE, keeping the
                // layout. When it doesn't, all three views are GONE.
                if (item.isCancel()){
                    group.setVisibility(View.VISIBLE);
                    cencelBtn.setVisibility(View.INVISIBLE);
                    payBtn.setVisibility(View.VISIBLE);
                    payBtn.setText("取消订单");
                    payBtn.setOnClickListener(v->{
                        context.startActivity(new Intent(context, CloseOrderActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("tag","list"));
                    });
                }else {
                    group.setVisibility(View.GONE);
                    cencelBtn.setVisibility(View.GONE);
                    payBtn.setVisibility(View.GONE);
                }
                break;
            case 300009:
                group.setVisibility(View.VISIBLE);
                cencelBtn.setVisibility(item.getDetail().getType()==3?View.INVISIBLE:View.VISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                cencelBtn.setText("取消订单");
                payBtn.setText("上传证件");
                cencelBtn.setOnClickListener(v->{
                    context.startActivity(new Intent(context, CloseOrderActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("tag","list"));
                });
                payBtn.setOnClickListener(v->{
                    // Along with the id and tag, the shipping fee is passed as "money".
                    context.startActivity(new Intent(context, CreateContractActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("money",item.getDetail().getFeeShipping()).putExtra("tag","list"));
                });
                break;
            case 100008:
                if (item.isCancel()){
                    group.setVisibility(View.VISIBLE);
                    payBtn.setVisibility(View.VISIBLE);
                    cencelBtn.setVisibility(View.INVISIBLE);
                    payBtn.setText("取消订单");
                    payBtn.setOnClickListener(v->{
                        context.startActivity(new Intent(context, CloseOrderActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("tag","list"));
                    });
                }else {
                    group.setVisibility(View.GONE);
                    cencelBtn.setVisibility(View.GONE);
                    payBtn.setVisibility(View.GONE);
                }
                break;
            case 310009:
                group.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("上传凭证");
                cencelBtn.setVisibility(View.INVISIBLE);
                // In 310009, 400002 and 500002, order type 1 sends upload type 4. Otherwise 310009
                // and 400002 send type 0, and 500002 sends type 1. For example, a 500002 order of
                // type 2 opens UploadPayImgActivity with type 1.
                if (item.getDetail().getType()==1){
                    payBtn.setOnClickListener(v->{
                        context.startActivity(new Intent(context, UploadPayImgActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("type",4).putExtra("tag","list"));
                    });
                }else {
                    payBtn.setOnClickListener(v->{
                        context.startActivity(new Intent(context, UploadPayImgActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("type",0).putExtra("tag","list"));
                    });
                }
                break;
            case 310002:
                group.setVisibility(View.VISIBLE);
                cencelBtn.setVisibility(View.INVISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("重新上传");
                payBtn.setOnClickListener(v->{
                    context.startActivity(new Intent(context, CreateContractActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("money",item.getDetail().getFeeShipping()).putExtra("tag","list"));
                });
                break;
            case 400002:
                group.setVisibility(View.VISIBLE);
                cencelBtn.setVisibility(View.INVISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("重新上传");
                if (item.getDetail().getType()==1) {

                    payBtn.setOnClickListener(v->{
                        context.startActivity(new Intent(context, UploadPayImgActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("type",4).putExtra("tag","list"));

                    });
                }else {
                    payBtn.setOnClickListener(v->{
                        context.startActivity(new Intent(context, UploadPayImgActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("type",0).putExtra("tag","list"));

                    });
                }
                break;
            case 500002:
                group.setVisibility(View.VISIBLE);
                cencelBtn.setVisibility(View.INVISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("重新上传");
                if (item.getDetail().getType()==1) {
                    payBtn.setOnClickListener(v->{
                        context.startActivity(new Intent(context, UploadPayImgActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("type",4).putExtra("tag","list"));

                    });
                }else {
                    payBtn.setOnClickListener(v->{
                        context.startActivity(new Intent(context, UploadPayImgActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("type",1).putExtra("tag","list"));

                    });
                }
                break;
            case 600002:
                group.setVisibility(View.VISIBLE);
                cencelBtn.setVisibility(View.INVISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("重新上传");
                payBtn.setOnClickListener(v->{
                    // Sends upload type 2, the same value used by status 500009.
                    context.startActivity(new Intent(context, UploadPayImgActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("type",2).putExtra("tag","list"));
                });
                break;
            case 700002:
                group.setVisibility(View.VISIBLE);
                cencelBtn.setVisibility(View.INVISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("重新上传");
                payBtn.setOnClickListener(v->{
                    // Like 600009, this status opens SelectServiceActivity rather than an upload
                    // screen.
                    context.startActivity(new Intent(context, SelectServiceActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("tag","list"));
                });
                break;
            case 400009:
                group.setVisibility(View.VISIBLE);
                cencelBtn.setVisibility(View.INVISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("上传凭证");

                payBtn.setOnClickListener(v->{
                    // Sends upload type 1 for every order type.
                    context.startActivity(new Intent(context, UploadPayImgActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("type",1).putExtra("tag","list"));
                });
                break;
            case 500009:
                group.setVisibility(View.VISIBLE);
                cencelBtn.setVisibility(View.INVISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("上传凭证");

                payBtn.setOnClickListener(v->{
                    context.startActivity(new Intent(context, UploadPayImgActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("type",2).putExtra("tag","list"));
                });
                break;
            case 600009:
                group.setVisibility(View.VISIBLE);
                cencelBtn.setVisibility(View.INVISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("上传凭证");

                payBtn.setOnClickListener(v->{
                    context.startActivity(new Intent(context, SelectServiceActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("tag","list"));
                });
                break;
            case 700009:
                group.setVisibility(View.VISIBLE);
                cencelBtn.setVisibility(View.INVISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("确认交付");
                // No listener is set here. Instead pay_btn is registered as a child-click view, so
                // the host's OnItemChildClickListener receives the tap and decides the action.
                helper.addOnClickListener(R.id.pay_btn);
                break;
            case 810009:
                group.setVisibility(View.VISIBLE);
                cencelBtn.setVisibility(View.INVISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("提交评价");
                payBtn.setOnClickListener(v->{
                    context.startActivity(new Intent(context, EvaluationActivity.class).putExtra("orderId",item.getDetail().getOrderId()).putExtra("tag","list"));
                });
                break;
            // These codes are listed but fall through to default, hiding all three views just like
            // any unlisted code.
            case 310001:
            case 400001:
            case 500001:
            case 600001:
            case 700001:
            default:
                group.setVisibility(View.GONE);
                payBtn.setVisibility(View.GONE);
                cencelBtn.setVisibility(View.GONE);
        }
        // Overrides the switch whenever getProcess() has a non-null desc and the code is not
        // 810009, 900009 or 999999. The left button is forced VISIBLE as a tracking link to
        // OrderProcessActivity. For example, 310001 hides everything in the switch, but with a
        // process description the group and tracking button reappear while payBtn stays GONE.
        // getProcess() itself must be non-null.
        if (item.getProcess().getDesc() != null && item.getStatus().getCode() != 810009 && item.getStatus().getCode() != 900009 && item.getStatus().getCode() != 999999){
            group.setVisibility(View.VISIBLE);
            cencelBtn.setVisibility(View.VISIBLE);
            cencelBtn.setText("车辆追踪");
            cencelBtn.setOnClickListener(v->{
                context.startActivity(new Intent(context, OrderProcessActivity.class).putExtra("orderId",item.getDetail().getOrderId()));
            });
        }else {
            // Without tracking, the group and left button are hidden only when payBtn ended GONE.
            // If payBtn is visible, the switch's settings stand.
            if (payBtn.getVisibility()==View.GONE){
                group.setVisibility(View.GONE);
                cencelBtn.setVisibility(View.GONE);
            }
        }
    }
}
