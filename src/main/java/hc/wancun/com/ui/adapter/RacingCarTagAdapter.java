/*
 * Renders a selectable tag chip, with a blue background and white text when selected and a
 * bordered background with blue text otherwise.
 */
package hc.wancun.com.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.RacingTagBean;

import java.util.List;

public class RacingCarTagAdapter extends BaseQuickAdapter<RacingTagBean, BaseViewHolder> {
    public RacingCarTagAdapter(int layoutResId, List<RacingTagBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RacingTagBean item) {
        helper.setText(R.id.brand_name_item, item.getName());
        // Both branches set the background and the text colour, because a recycled holder would
        // otherwise keep the other state's style.
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.brand_name_item, R.drawable.blue_round_text_bg);
            helper.setTextColor(R.id.brand_name_item, helper.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.brand_name_item, R.drawable.car_store_brand_name_bg);
            helper.setTextColor(R.id.brand_name_item, helper.itemView.getContext().getResources().getColor(R.color.colorBtnBlue));
        }

    }
}
