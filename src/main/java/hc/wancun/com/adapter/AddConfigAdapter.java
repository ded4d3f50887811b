/*
 * Renders each AddConfig as a toggleable text chip: clickable items get black text on a light grey
 * background, others grey text on a bordered drawable. Tapping a chip flips the item's clickable
 * flag in the data model and redraws the whole list.
 */
package hc.wancun.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.AddConfig;

import java.util.List;

public class AddConfigAdapter extends BaseQuickAdapter<AddConfig, BaseViewHolder> {
    private TextView tv;
    private Context context;
    public AddConfigAdapter(int layoutResId,Context context, @Nullable List<AddConfig> data) {
        super(layoutResId, data);
        this.context= context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final AddConfig item) {
        tv = helper.getView(R.id.item_tv);
        tv.setText(item.getTitle());
        if (item.isClickable()) {
            tv.setTextColor(context.getResources().getColor(R.color.black));
            tv.setBackgroundColor(context.getResources().getColor(R.color.f1f1f1));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.ax6));
            tv.setBackground(context.getResources().getDrawable( R.drawable.edit_text_gray));
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changes the model itself, so the toggled state survives view recycling; for
                // example a chip with clickable false becomes true and is redrawn black on grey.
                item.setClickable(!item.isClickable());
                notifyDataSetChanged();
            }
        });
    }


}
