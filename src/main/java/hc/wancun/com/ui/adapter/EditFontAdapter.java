/*
 * Binds one font-tool icon, tinting it blue when the item is selected and dark gray otherwise.
 */
package hc.wancun.com.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.EditFontBean;

import java.util.List;

public class EditFontAdapter extends BaseQuickAdapter<EditFontBean, BaseViewHolder> {
    public EditFontAdapter(int layoutResId, @Nullable List<EditFontBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditFontBean item) {
        AppCompatImageView fontIma = helper.getView(R.id.edit_font_icon);
        fontIma.setImageResource(item.getIcon());
        // The two checks are complementary, so each bind applies exactly one of the two tints and
        // a recycled icon does not keep the other state's color.
        if (item.isSelected())  fontIma.getDrawable().setTint (Color.parseColor("#2953FF"));
        if (!item.isSelected())  fontIma.getDrawable().setTint (Color.parseColor("#333333"));
    }
}
