/*
 * Shows coupons the user can apply: the amount, type, name, spending threshold and validity dates,
 * with a click listener on each row's exchange button. Dates that fail to parse are shown as the
 * raw start and end strings.
 */
package hc.wancun.com.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.CanUseCouponBean;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.TimeUtil;

import java.text.ParseException;
import java.util.List;

public class CanUseCouponAdapter extends BaseQuickAdapter<CanUseCouponBean.ListBean, BaseViewHolder> {

    public CanUseCouponAdapter(int layoutResId, @Nullable List<CanUseCouponBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanUseCouponBean.ListBean item) {
        AppCompatTextView price = helper.getView(R.id.coupon_price);
        AppCompatTextView type = helper.getView(R.id.coupon_type);
        AppCompatTextView carName = helper.getView(R.id.coupon_car_name);
        AppCompatTextView info = helper.getView(R.id.coupon_info);
        AppCompatTextView time = helper.getView(R.id.coupon_time);
        helper.addOnClickListener(R.id.exchange_btn);
        price.setText(item.getCardCouponAmount());
        type.setText(item.getCardCouponTypeInfo());
        carName.setText(item.getCardCouponName());
        // Only the exact string "0" counts as no threshold. The threshold getter must not return
        // null, since equals is called on it.
        info.setText(item.getCardCouponThresholdPrice().equals("0") ? "无门槛" : ("满" + StringUtils.formatPrice(item.getCardCouponThresholdPrice()) + "可用"));
        // Both dates are parsed inside one try, so if either fails, both are shown unformatted.
        try {
            time.setText("有效期：" + TimeUtil.transferFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", item.getCardCouponStartTime()).replace("-", ".") + "-" + TimeUtil.transferFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", item.getCardCouponEndTime()).replace("-", "."));
        } catch (ParseException e) {
            time.setText("有效期：" + item.getCardCouponStartTime() + "-" + item.getCardCouponEndTime());
        }
    }
}
