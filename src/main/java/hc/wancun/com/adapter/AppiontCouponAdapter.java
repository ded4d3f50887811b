/*
 * Binds AppointCoupon items to coupon cards showing name, formatted amount, validity text and
 * rule. Each card shows either a claim button or a received badge, chosen by the item's status
 * flag. Taps on the claim button are reported through the adapter's child-click listener.
 */
package hc.wancun.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.AppointCoupon;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class AppiontCouponAdapter extends BaseQuickAdapter<AppointCoupon, BaseViewHolder> {

    private TextView name;

    private TextView money;

    private TextView time;

    private TextView desc;

    private TextView getCouponTv;

    private ImageView receivedImg;


    public AppiontCouponAdapter(int layoutResId, @Nullable List<AppointCoupon> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointCoupon item) {
        name = helper.getView(R.id.name);
        money = helper.getView(R.id.money);
        time = helper.getView(R.id.time);
        desc = helper.getView(R.id.desc);
        getCouponTv = helper.getView(R.id.get_coupon_tv);
        receivedImg = helper.getView(R.id.received_img);
        name.setText(item.getName());
        money.setText(StringUtils.formatPrice(item.getAmount()));
        // periodType 0 uses the plain validity prefix; any other value uses the "valid until"
        // prefix before the same deadline string.
        time.setText(item.getPeriodType() == 0 ? "有效期" + item.getDeadline() : "有效期至" + item.getDeadline());
        desc.setText(item.getRule());
        // status true means already received, so the claim button hides and the badge shows; false
        // shows the reverse.
        getCouponTv.setVisibility(item.isStatus() ? View.GONE : View.VISIBLE);
        receivedImg.setVisibility(item.isStatus() ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.get_coupon_tv);

    }
}
