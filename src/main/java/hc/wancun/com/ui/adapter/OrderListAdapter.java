/*
 * Binds each order in the order list: car brand, model and image, the official price and the offer
 * price, the pay-status text, and an action button. The button label comes from the pay data. For
 * each pay status, convert stores an integer tag on the button and registers it for child clicks,
 * so the list's click handler can tell which action a tap means.
 */
package hc.wancun.com.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.OrderListBean;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {

    /**
     * Used as the Glide context for loading the car image.
     */
    private Context context;
    public OrderListAdapter(Context context, int layoutResId, List<OrderListBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ListBean item) {
        AppCompatButton okBtn = helper.getView(R.id.ok_btn);
        AppCompatButton groupInfoBtn = helper.getView(R.id.group_info_btn);
        helper.setText(R.id.order_type, item.getOrderCarTypeText());
        helper.setText(R.id.order_state, item.getPay().getText());
        helper.setText(R.id.car_brand, item.getBrand().getBrandName() + " " + item.getBrand().getBrandShort());
        helper.setText(R.id.car_name, item.getBrand().getModelName());
        // The price goes through ArithmeticUtil.strDiv with "10000" and 2, and the result is shown
        // with the 万 (ten-thousand) suffix.
        helper.setText(R.id.car_official_price, "官方指导价：" + ArithmeticUtil.strDiv(String.valueOf(item.getBrand().getModelPrice()), "10000", 2) + "万");
        // Orders with no product yet show a placeholder in place of the offer price.
        if (item.getProduct() != null) {
            helper.setText(R.id.car_offer_price, "69报价：" + ArithmeticUtil.strDiv(String.valueOf(item.getProduct().getOrderProductQuotationHypercar()), "10000", 2) + "万");
        } else {
            helper.setText(R.id.car_offer_price, "69报价：待报价");
        }
        // error falls back to the car_img drawable when the model image fails to load.
        GlideApp.with(context)
                .load(item.getBrand().getModelImage())
                .error(R.drawable.car_img)
                .into((AppCompatImageView) helper.getView(R.id.car_img));
        okBtn.setText(item.getPay().getButton());
        // An empty button label hides the button and its divider line2. Both branches set
        // visibility, so recycled rows show the right state.
        if (StringUtils.isEmpty(item.getPay().getButton())) {
            okBtn.setVisibility(View.GONE);
            helper.setVisible(R.id.line2, false);
        } else {
            okBtn.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.line2, true);
        }
        // 4-拼车
        if (item.getOrderCarType() == 4) {
            groupInfoBtn.setVisibility(View.VISIBLE);
            // Tag 6 marks the group-info action, distinct from the values 0 to 5 used on ok_btn.
            helper.addOnClickListener(R.id.group_info_btn).setTag(R.id.group_info_btn, 6);
        } else {
            groupInfoBtn.setVisibility(View.INVISIBLE);
        }

        // Each listed status maps to one tag value, and any other status gets 3. For example,
        // status 110001 tags ok_btn with 2.
        switch (item.getPay().getStatus()) {
            case 100001:
                helper.addOnClickListener(R.id.ok_btn).setTag(R.id.ok_btn, 0);
                break;
            case 110001:
                helper.addOnClickListener(R.id.ok_btn).setTag(R.id.ok_btn, 2);
                break;
            case 120001:
                helper.addOnClickListener(R.id.ok_btn).setTag(R.id.ok_btn, 5);
                break;
            case 500000:
                helper.addOnClickListener(R.id.ok_btn).setTag(R.id.ok_btn, 4);
                break;
            case 700001:
                helper.addOnClickListener(R.id.ok_btn).setTag(R.id.ok_btn, 1);
                break;
            default:
                helper.addOnClickListener(R.id.ok_btn).setTag(R.id.ok_btn, 3);
                break;
        }
    }
}
