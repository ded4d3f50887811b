/*
 * Binds preset plan options, showing each title in name_tv and a hot icon for recommended presets.
 * Colours follow each bean's isSelected flag in the same way as the instalment-number list.
 */
package hc.wancun.com.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.StagingPlanBean;

import java.util.List;

public class StagingPlanAdapter extends BaseQuickAdapter<StagingPlanBean.DataBean,BaseViewHolder> {

    private boolean showIcon;

    public StagingPlanAdapter(int layoutResId, List<StagingPlanBean.DataBean> data) {
        super(layoutResId, data);
        this.showIcon = showIcon;
    }

    @Override
    protected void convert(BaseViewHolder helper, StagingPlanBean.DataBean item) {

        helper.setText(R.id.name_tv, item.getPresetTitle());
        // The icon is visible for any non-zero presetRecommend value, and hidden for 0.
        helper.setVisible(R.id.hot_plan_icon, item.getPresetRecommend() != 0 ? true : false);

        //选中颜色改变
        if (item.isSelected()){
            helper.setTextColor(R.id.name_tv,helper.itemView.getContext().getResources().getColor( R.color.white));
            helper.setBackgroundColor(R.id.name_tv,helper.itemView.getContext().getResources().getColor( R.color.colorBtnBlue));
        }else {
            helper.setTextColor(R.id.name_tv,helper.itemView.getContext().getResources().getColor( R.color.colorBtnBlue));
            helper.setBackgroundColor(R.id.name_tv,helper.itemView.getContext().getResources().getColor( R.color.realCompanyImg));

        }
    }
}
