/*
 * Binds a list of StagingNumberBean options into name_tv. The colours follow only each bean's
 * isSelected flag, so a row changes look only when its bean changes and it is rebound.
 */
package hc.wancun.com.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.StagingNumberBean;

import java.util.List;

public class StagingNumberAdapter extends BaseQuickAdapter<StagingNumberBean,BaseViewHolder> {

    private boolean showIcon;

    public StagingNumberAdapter(int layoutResId, List<StagingNumberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StagingNumberBean item) {

        // Concatenating with an empty string turns the name into text whatever its type.
        helper.setText(R.id.name_tv, item.getName() + "");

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
