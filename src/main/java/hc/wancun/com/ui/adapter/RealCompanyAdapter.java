/*
 * Lists an organization name from certification data, one per row, as the left text of a
 * SettingBar.
 */
package hc.wancun.com.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.widget.layout.SettingBar;

import hc.wancun.com.R;
import hc.wancun.com.http.response.CertificationInfoBean;

import java.util.List;

public class RealCompanyAdapter extends BaseQuickAdapter<CertificationInfoBean.OrgBean, BaseViewHolder> {

    public RealCompanyAdapter(int layoutResId, List<CertificationInfoBean.OrgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificationInfoBean.OrgBean item) {
        SettingBar settingBar = helper.getView(R.id.company_bar);
        settingBar.setLeftText(item.getMemberAuthOrgName());
    }
}
