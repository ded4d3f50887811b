/*
 * Binds one coupon in an exchange list: amount, type, name, spending threshold, validity range and
 * mileage cost. It then switches the row's button, status icon and background by coupon state.
 * Only the exchange button is registered as a child click; it is shown in state 1 and hidden in
 * states 2 and 3.
 */
package hc.wancun.com.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.request.ExchangeCouponListBean;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.TimeUtil;

import java.text.ParseException;
import java.util.List;

public class ExchangeCouponListAdapter extends BaseQuickAdapter<ExchangeCouponListBean.ListBean, BaseViewHolder> {


    public ExchangeCouponListAdapter(int layoutResId, @Nullable List<ExchangeCouponListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeCouponListBean.ListBean item) {
        AppCompatTextView price = helper.getView(R.id.coupon_price);
        AppCompatTextView typeInfo = helper.getView(R.id.coupon_type);
        AppCompatTextView couponName = helper.getView(R.id.coupon_car_name);
        AppCompatTextView couponUse = helper.getView(R.id.coupon_info);
        AppCompatTextView couponTime = helper.getView(R.id.coupon_time);
        AppCompatTextView exchangeBtn = helper.getView(R.id.exchange_btn);
        AppCompatTextView exchangeLicheng = helper.getView(R.id.exchange_number);
        AppCompatImageView couponIma = helper.getView(R.id.coupon_state_icon);
        LinearLayout leftBg = helper.getView(R.id.left_bg);
        helper.addOnClickListener(R.id.exchange_btn);
        price.setText(item.getCardCouponAmount());
        typeInfo.setText(item.getCardCouponTypeInfo());
        couponName.setText(item.getCardCouponName());
        // A threshold of exactly "0" shows a fixed no-threshold label; any other value is
        // formatted and wrapped in a fixed prefix and suffix.
        couponUse.setText(item.getCardCouponThresholdPrice().equals("0") ? "无门槛" : "满"+StringUtils.formatPrice(item.getCardCouponThresholdPrice())+"可用");
        try {
            // Both times are parsed as yyyy-MM-dd HH:mm:ss, cut to yyyy-MM-dd, and have every dash
            // replaced by a dot, so each reads yyyy.MM.dd; the dash joining them is added after
            // the replace and stays. If either time fails to parse, the catch shows both raw
            // strings instead.
            couponTime.setText("有效期："+TimeUtil.transferFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", item.getCardCouponStartTime()).replace("-",".")+"-"+TimeUtil.transferFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", item.getCardCouponEndTime()).replace("-","."));
        } catch (ParseException e) {
            couponTime.setText("有效期："+item.getCardCouponStartTime()+"-"+item.getCardCouponEndTime());
        }

        // A mileage cost of exactly "0" clears the text; other values are formatted with the "0.0"
        // pattern between fixed words.
        if (item.getCardCouponPrice().equals("0")){
            exchangeLicheng.setText(null);
        }else {
            exchangeLicheng.setText("使用"+StringUtils.formatTwoPrice(item.getCardCouponPrice(), "0.0")+"里程");
        }
        if (item.getCardCouponState() == 1){
            exchangeBtn.setVisibility(View.VISIBLE);
            couponIma.setVisibility(View.GONE);
            exchangeLicheng.setVisibility(View.VISIBLE);
            leftBg.setBackgroundResource(R.drawable.coupon_item_bg_01);
        }else if (item.getCardCouponState() == 2){
            couponIma.setVisibility(View.VISIBLE);
            exchangeBtn.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the mileage text's space, so the row layout does
            // not shift between states.
            exchangeLicheng.setVisibility(View.INVISIBLE);
            couponIma.setImageResource(R.drawable.has_change_icon);
            leftBg.setBackgroundResource(R.drawable.coupon_item_bg_03);
            // Alpha 100 out of 255 dims the background for this state.
            leftBg.getBackground().setAlpha(100);
        }else if (item.getCardCouponState() == 3){
            exchangeBtn.setVisibility(View.GONE);
            couponIma.setVisibility(View.VISIBLE);
            exchangeLicheng.setVisibility(View.INVISIBLE);
            couponIma.setImageResource(R.drawable.no_change_icon);
            leftBg.setBackgroundResource(R.drawable.coupon_item_bg_03);
            leftBg.getBackground().setAlpha(100);
        }
    }
}
