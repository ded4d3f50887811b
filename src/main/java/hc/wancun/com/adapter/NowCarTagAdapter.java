/*
 * Binds each tag string into a row's car_tag text view. NowCarListAdapter creates one of these per
 * car card to show that car's tags in a horizontal list.
 */
package hc.wancun.com.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;

import java.util.List;

public class NowCarTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private TextView carTag;

    public NowCarTagAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        carTag = helper.getView(R.id.car_tag);

        carTag.setText(item);
    }
}
