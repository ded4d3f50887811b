/*
 * Renders the user's coupons with name, formatted amount, deadline and description. In history
 * mode each card shows a status icon for used or expired coupons; otherwise the icon is hidden.
 * The "more" link is shown or hidden by a flag that showDetail changes.
 */
package hc.wancun.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.CouponList;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponList, BaseViewHolder> {

    private TextView name;

    private TextView money;

    private TextView time;

    private TextView desc;

    private TextView desc_02;
    private TextView more;

    private ImageView historyCouponIcon;

    private boolean isHistory;
    private boolean isShowDetail = true;

    public CouponListAdapter(int layoutResId, @Nullable List<CouponList> data, boolean isHistory) {
        super(layoutResId, data);
        this.isHistory = isHistory;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponList item) {
        name = helper.getView(R.id.name);
        money = helper.getView(R.id.money);
        time = helper.getView(R.id.time);
        desc = helper.getView(R.id.desc);
        desc_02 = helper.getView(R.id.desc_02);
        more = helper.getView(R.id.more);
        historyCouponIcon = helper.getView(R.id.history_coupon_icon);
        name.setText(item.getName());
        money.setText(StringUtils.formatPrice(item.getAmount()));
        time.setText("有效期至" + item.getDeadline());
        desc.setText(item.getDesc());

        if (isHistory) {
            historyCouponIcon.setVisibility(View.VISIBLE);
            // Both checks run in order, so a coupon that is both used and expired ends up with the
            // expired icon.
            if (item.isIsUse())
                historyCouponIcon.setImageResource(R.drawable.coupon_isuse_icon);
            if (item.isIsExpire())
                historyCouponIcon.setImageResource(R.drawable.history_coupom_icon);
        }else {
            historyCouponIcon.setVisibility(View.GONE);
        }

        more.setVisibility(isShowDetail?View.VISIBLE:View.GONE);
    }
    /**
     * Only stores the flag; rows already on screen change only when they are bound again, for
     * example after notifyDataSetChanged.
     */
    public void showDetail(boolean isShow){
        isShowDetail = isShow;
    }

}
