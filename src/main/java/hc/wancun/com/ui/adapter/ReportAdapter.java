/*
 * Binds each report option as a text row whose selected state follows the bean's selected flag.
 */
package hc.wancun.com.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.ReportBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {
    public ReportAdapter(int layoutResId, @Nullable List<ReportBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull ReportBean bean) {
        AppCompatTextView itemTitle=holder.getView(R.id.item_title);
        itemTitle.setText(bean.getTitle());
        // Set on every bind, so a rebound row never keeps the previous item's selection.
        itemTitle.setSelected(bean.isSelected());
    }


}
