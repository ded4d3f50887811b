/*
 * Draws the order-progress timeline. Each OrderProcess row shows its title, time and detail, an
 * icon chosen by its code, and connector lines above and below. The row's position drives the
 * styling: the first row has a bold title, black detail and no upper line, and the last row has no
 * lower line. Together the lines form one track joining the rows.
 */
package hc.wancun.com.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.OrderProcess;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class OrderProcessAdapter extends BaseQuickAdapter<OrderProcess, BaseViewHolder> {
    private Context context;
    public OrderProcessAdapter(int layoutResId, @Nullable List<OrderProcess> data,Context mContext) {
        super(layoutResId, data);
        context=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProcess item) {
        TextView title=helper.getView(R.id.title);
        TextView time=helper.getView(R.id.time);
        TextView desc=helper.getView(R.id.desc);
        ImageView icon=helper.getView(R.id.icon);
        View view=helper.getView(R.id.view1);
        View view1=helper.getView(R.id.view2);
        title.setText(item.getTitle());
        time.setText(item.getTime());
        desc.setText(item.getDetail());
        // Codes 1 to 4 map to icons. Code 3 shows process_icon_04 when the step has an image and
        // process_icon_03 when it doesn't. Any other code leaves the icon unchanged.
        if (item.getCode() == 1){
            icon.setImageResource(R.drawable.process_icon_01);
        }else if (item.getCode() == 2){
            icon.setImageResource(R.drawable.process_icon_02);
        }else if (item.getCode() == 3){
            if (StringUtils.isEmpty(item.getImage())){
                icon.setImageResource(R.drawable.process_icon_03);
            }else {
                icon.setImageResource(R.drawable.process_icon_04);
            }
        }else if (item.getCode() == 4){
            icon.setImageResource(R.drawable.process_icon_05);
        }
        // Only position 0 gets the bold title and black detail. Every other position is reset to a
        // normal title and text_hint, because holders are reused.
        if (helper.getLayoutPosition() == 0){
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            desc.setTextColor(context.getResources().getColor(R.color.black));
        }else {
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            desc.setTextColor(context.getResources().getColor(R.color.text_hint));
        }
        // The upper connector is hidden only for the first row, so the line starts at the first
        // step.
        if (helper.getLayoutPosition() == 0){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        // Compares against getItemCount()-1. With five rows, only position 4 hides view2.
        if (helper.getLayoutPosition() == getItemCount()-1){
            view1.setVisibility(View.GONE);
        }else {
            view1.setVisibility(View.VISIBLE);
        }
    }
}
