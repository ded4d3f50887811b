/*
 * Binds each NowCarDetail.QuestionBean into a row by setting its title text. The title field only
 * keeps the view from the most recent bind.
 */
package hc.wancun.com.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.NowCarDetail;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<NowCarDetail.QuestionBean,BaseViewHolder>{

    private TextView title;

    public HelpAdapter(int layoutResId, @Nullable List<NowCarDetail.QuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NowCarDetail.QuestionBean item) {
        title = helper.getView(R.id.help_title);

        title.setText(item.getTitle());

    }
}
