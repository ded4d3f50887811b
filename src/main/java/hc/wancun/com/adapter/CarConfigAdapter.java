/*
 * Lists car parameter key/value pairs from a NowCarDetail parameter group, with an optional
 * divider under the rows chosen at construction.
 */
package hc.wancun.com.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.NowCarDetail;

import java.util.List;

public class CarConfigAdapter extends BaseQuickAdapter<NowCarDetail.ProductBean.ParameterBean.SubBean, BaseViewHolder> {

    private TextView key;
    private TextView value;
    private View line;
    private boolean showLine;

    public CarConfigAdapter(int layoutResId, @Nullable List<NowCarDetail.ProductBean.ParameterBean.SubBean> data, boolean showLine) {
        super(layoutResId, data);
        this.showLine = showLine;
    }

    @Override
    protected void convert(BaseViewHolder helper, NowCarDetail.ProductBean.ParameterBean.SubBean item) {
        key = helper.getView(R.id.config_key);
        value = helper.getView(R.id.config_value);
        line = helper.getView(R.id.line_view);
        key.setText(item.getName());
        value.setText(item.getVal());
        // With showLine, every row except the last adapter position gets a divider; with 4 items,
        // rows 0 to 2 show it and row 3 does not. Without showLine no row does. getItemCount also
        // counts any header or footer views, so the last position is the last view overall.
        if (showLine) {
            if (helper.getLayoutPosition() == getItemCount() - 1)
                line.setVisibility(View.GONE);
            else line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }

    }
}
