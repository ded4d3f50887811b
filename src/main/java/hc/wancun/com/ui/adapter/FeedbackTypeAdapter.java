/*
 * Binds one feedback type chip whose look follows the item's selected flag.
 */
package hc.wancun.com.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.FeedbackTypeBean;

import java.util.List;

public class FeedbackTypeAdapter extends BaseQuickAdapter<FeedbackTypeBean, BaseViewHolder> {

    public FeedbackTypeAdapter(int layoutResId, @Nullable List<FeedbackTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackTypeBean item) {
        helper.setText(R.id.feedback_type_tv, item.getName());
        // Selected chips get the blue round background with white text, and unselected ones get
        // the plain background with blue text. Both branches set background and color, so a
        // recycled chip does not keep the other state's look.
        if (item.isSelected()){
            helper.setBackgroundRes(R.id.feedback_type_tv, R.drawable.blue_round_text_bg);
            helper.setTextColor(R.id.feedback_type_tv, helper.itemView.getContext().getResources().getColor(R.color.white));
        }else {
            helper.setBackgroundRes(R.id.feedback_type_tv, R.drawable.car_store_brand_name_bg);
            helper.setTextColor(R.id.feedback_type_tv,helper.itemView.getContext().getResources().getColor(R.color.colorBtnBlue));
        }
    }
}
