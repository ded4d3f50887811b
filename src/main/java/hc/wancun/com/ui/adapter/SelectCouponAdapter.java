/*
 * Lists coupons for selection, grouped under section headers. Header entries show their header
 * text. Coupon entries unpack the wrapped list bean to show amount, type, name, a threshold line,
 * a validity period and a selection box. Coupons the member cannot use are dimmed and lose the
 * selection box. The box only mirrors the item's isSelect flag, so changing a selection means
 * updating that flag and refreshing the adapter.
 */
package hc.wancun.com.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.request.ExchangeCouponListBean;
import hc.wancun.com.http.response.CouponSection;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.TimeUtil;

import java.text.ParseException;
import java.util.List;

public class SelectCouponAdapter extends BaseSectionQuickAdapter<CouponSection, BaseViewHolder> {
    public SelectCouponAdapter(int layoutResId, int sectionHeadResId, @Nullable List<CouponSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, CouponSection coupon) {
        // The section adapter sends header entries here and all other entries to convert.
        holder.setText(R.id.item_title, coupon.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponSection coupon) {
        ExchangeCouponListBean.ListBean item = coupon.t;

        AppCompatTextView couponPrice = (AppCompatTextView) helper.getView(R.id.coupon_price);
        AppCompatTextView couponType = (AppCompatTextView) helper.getView(R.id.coupon_type);
        AppCompatTextView couponCarName = (AppCompatTextView) helper.getView(R.id.coupon_car_name);
        AppCompatTextView couponInfo = (AppCompatTextView) helper.getView(R.id.coupon_info);
        AppCompatTextView couponTime = (AppCompatTextView) helper.getView(R.id.coupon_time);
        AppCompatImageView selectBox = (AppCompatImageView) helper.getView(R.id.select_box);
        LinearLayout couponLeftBg = (LinearLayout) helper.getView(R.id.left_bg);

        couponPrice.setText(item.getCardCouponAmount());
        couponType.setText(item.getCardCouponTypeInfo());
        couponCarName.setText(item.getCardCouponName());

        // Only the exact string "0" counts as no threshold. Any other value, such as "0.00", is
        // formatted by StringUtils.formatPrice and shown as a minimum spend.
        if(item.getCardCouponThresholdPrice().equals("0")){
            couponInfo.setText("无门槛");
        }else{
            couponInfo.setText("满"+ StringUtils.formatPrice(item.getCardCouponThresholdPrice())+"可用");
        }

        try {
            // Both times are converted from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd, and their dashes
            // become dots before joining. That leaves the separator as the only dash in the text.
            String couponTimeStr = "有效期：" +
                    TimeUtil.transferFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", item.getCardCouponStartTime()).replace("-", ".") +
                    "-" +
                    TimeUtil.transferFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", item.getCardCouponEndTime()).replace("-", ".");
            couponTime.setText(couponTimeStr);
        } catch (ParseException e) {
            // If either time fails to parse, both raw values are shown unconverted.
            couponTime.setText("有效期：" + item.getCardCouponStartTime() + "-" + item.getCardCouponEndTime());
        }

        selectBox.setSelected(item.isSelect());

        // Both branches set the background, box visibility and all three text colors, because a
        // recycled row would otherwise keep the previous coupon's styling. An alpha of 100 out of
        // 255 leaves the unusable background about 40 percent opaque.
        if (item.ismCardCouponMemberUse() == false) {
            Drawable couponBg = helper.itemView.getContext().getDrawable(R.drawable.coupon_item_bg_03);
            couponBg.setAlpha(100);
            couponLeftBg.setBackground(couponBg);
            selectBox.setVisibility(View.GONE);
            couponCarName.setTextColor(Color.parseColor("#9C9C9C"));
            couponInfo.setTextColor(Color.parseColor("#9C9C9C"));
            couponTime.setTextColor(Color.parseColor("#9C9C9C"));
        } else {
            couponLeftBg.setBackgroundResource(R.drawable.coupon_item_bg_01);
            selectBox.setVisibility(View.VISIBLE);
            couponCarName.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.colorBlack));
            couponInfo.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.colorBlack));
            couponTime.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.colorBlack));
        }
    }
}
