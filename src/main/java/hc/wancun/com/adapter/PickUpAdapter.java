/*
 * Binds pickup-point rows showing title and address, with the check button's selected state
 * marking whether that point is chosen.
 */
package hc.wancun.com.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.OneselfAddress;

import java.util.List;

public class PickUpAdapter extends BaseQuickAdapter<OneselfAddress, BaseViewHolder> {
    public PickUpAdapter(int layoutResId, @Nullable List<OneselfAddress> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneselfAddress item) {
        TextView centerName = helper.getView(R.id.center_name);
        TextView centerAddr = helper.getView(R.id.center_addr);
        ImageView selectBtn = helper.getView(R.id.check_btn);

        centerName.setText(item.getTitle());
        centerAddr.setText(item.getAddress());
        // Both branches set the selected state explicitly, so a recycled row never keeps the
        // previous item's check mark.
        if (item.isCheck()) {
            selectBtn.setSelected(true);
        } else {
            selectBtn.setSelected(false);
        }
    }
}
