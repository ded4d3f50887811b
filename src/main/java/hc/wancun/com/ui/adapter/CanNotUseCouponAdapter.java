/*
 * Shows coupons that cannot be used. Each row shows the amount, type, name, spending threshold and
 * validity dates, as the usable list does, but with a state icon in place of the use label and a
 * faded left background. The use-state string picks the icon. The dates are reformatted, and the
 * raw strings are shown if parsing fails.
 */
package hc.wancun.com.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.CanUseCouponBean;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.TimeUtil;

import java.text.ParseException;
import java.util.List;

public class CanNotUseCouponAdapter extends BaseQuickAdapter<CanUseCouponBean.ListBean, BaseViewHolder> {


    public CanNotUseCouponAdapter(int layoutResId, @Nullable List<CanUseCouponBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanUseCouponBean.ListBean item) {
        AppCompatTextView price = helper.getView(R.id.coupon_price);
        AppCompatTextView type = helper.getView(R.id.coupon_type);
        AppCompatTextView carName = helper.getView(R.id.coupon_car_name);
        AppCompatTextView info = helper.getView(R.id.coupon_info);
        AppCompatTextView time = helper.getView(R.id.coupon_time);
        AppCompatImageView iconView = helper.getView(R.id.coupon_state_icon);
        AppCompatTextView nowUse = helper.getView(R.id.now_use_tv);
        final LinearLayout bg1 = helper.getView(R.id.left_bg1);
        helper.addOnClickListener(R.id.exchange_btn);
        price.setText(item.getCardCouponAmount());
        type.setText(item.getCardCouponTypeInfo());
        carName.setText(item.getCardCouponName());
        // Only the exact string "0" reads as no threshold. Any other value, including "0.00", is
        // formatted into the "usable from" text. The getter must not return null, since equals is
        // called on it.
        info.setText(item.getCardCouponThresholdPrice().equals("0") ? "无门槛" : ("满" + StringUtils.formatPrice(item.getCardCouponThresholdPrice()) + "可用"));
        iconView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the label's space, so the row's layout does not shift.
        nowUse.setVisibility(View.INVISIBLE);
        Drawable drawable = helper.itemView.getContext().getDrawable(R.drawable.coupon_item_bg_03);
        // An alpha of 100 out of 255 draws the background at about 40 percent opacity.
        drawable.setAlpha(100);
        bg1.setBackground(drawable);
        // State "1" shows the used icon and "0" the expired icon. For any other state the image is
        // not set here and stays as it was.
        if (item.getCardCouponMemberUseState().equals("1")){//已使用
            iconView.setImageResource(R.drawable.coupon_used_icon);
        }else  if (item.getCardCouponMemberUseState().equals("0")){//逾期
            iconView.setImageResource(R.drawable.coupon_out_time_icon);
        }
        try {
            // Each date is cut from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd and its dashes are turned
            // into dots. The dash between start and end is added afterwards, so it stays a dash.
            time.setText("有效期：" + TimeUtil.transferFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", item.getCardCouponStartTime()).replace("-", ".") + "-" + TimeUtil.transferFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", item.getCardCouponEndTime()).replace("-", "."));
        } catch (ParseException e) {
            time.setText("有效期：" + item.getCardCouponStartTime() + "-" + item.getCardCouponEndTime());
        }
    }
}
