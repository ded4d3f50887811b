/*
 * Shows a list of text options, each with a check image whose selected state comes from a parallel
 * list of Booleans.
 */
package hc.wancun.com.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;

import java.util.ArrayList;
import java.util.List;

public class CloseOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private List<Boolean> check = new ArrayList<>();

    public CloseOrderAdapter(int layoutResId, @Nullable List<String> data,List<Boolean> check) {
        super(layoutResId, data);
        this.check = check;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView checkedImg = helper.getView(R.id.check_img);
        TextView tv = helper.getView(R.id.item_tv);
        tv.setText(item);
        // The check list is indexed by layout position, so it needs at least as many entries as
        // there are rows; a shorter list throws IndexOutOfBoundsException, and a null entry throws
        // when unboxed.
        if (check.get(helper.getLayoutPosition())) checkedImg.setSelected(true);
        else checkedImg.setSelected(false);
    }

}
