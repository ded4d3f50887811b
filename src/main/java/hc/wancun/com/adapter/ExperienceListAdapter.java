/*
 * Binds each ExperienceList item into a row showing its name, formatted amount, deadline and rule
 * text. A status icon shows a used state first, an expired state second, and is hidden otherwise.
 */
package hc.wancun.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.ExperienceList;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class ExperienceListAdapter extends BaseQuickAdapter<ExperienceList, BaseViewHolder> {

    private ImageView historyCouponIcon;
    private TextView name;
    private TextView money;
    private TextView time;
    private TextView desc;

    public ExperienceListAdapter(int layoutResId, @Nullable List<ExperienceList> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ExperienceList item) {
        name = helper.getView(R.id.name);
        money = helper.getView(R.id.money);
        time = helper.getView(R.id.time);
        desc = helper.getView(R.id.desc);

        historyCouponIcon = helper.getView(R.id.history_coupon_icon);

        name.setText(item.getName());
        money.setText(StringUtils.formatPrice(item.getAmount()));
        // The deadline is shown after a fixed label string rather than on its own.
        time.setText("有效期至" + item.getDeadline());
        desc.setText(item.getRule());


        // Used wins over expired, so an item that is both shows the used icon. Every branch sets
        // visibility because recycled rows keep whatever visibility their previous item left.
        if (item.isIsUse()) {
            historyCouponIcon.setVisibility(View.VISIBLE);
            historyCouponIcon.setImageResource(R.drawable.coupon_isuse_icon);
        } else {
            if (item.isIsExpire()) {
                historyCouponIcon.setVisibility(View.VISIBLE);
                historyCouponIcon.setImageResource(R.drawable.history_coupom_icon);
            } else {
                historyCouponIcon.setVisibility(View.GONE);
            }
        }
    }
}
