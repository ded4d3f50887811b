/*
 * Shows a list of label strings, each paired with an icon resource taken from a separate list at
 * the same position and loaded into the row with Glide.
 */
package hc.wancun.com.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTagAdapter  extends BaseQuickAdapter<String,BaseViewHolder> {

    private Context context;
    private List<Integer> tagIconList = new ArrayList<>();

    public HomeTagAdapter(int layoutResId,Context context,@Nullable List<String> data,List<Integer> tagIconList) {
        super(layoutResId, data);
        this.tagIconList = tagIconList;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.item_tv);
        ImageView icon = helper.getView(R.id.item_icon);

        textView.setText(item);
        // The icon is picked by layout position, so tagIconList must have at least as many entries
        // as data, in the same order. A shorter list throws IndexOutOfBoundsException here.
        Glide.with(context).load(tagIconList.get(helper.getLayoutPosition())).into(icon);
    }
}
