/*
 * Binds each selectable tag in a note preview list, showing the item's title and styling the tag
 * by its selected flag.
 */
package hc.wancun.com.ui.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.NotePreviewBean;

import java.util.List;

public class NotePreviewAdapter extends BaseQuickAdapter<NotePreviewBean, BaseViewHolder> {
    public NotePreviewAdapter(int layoutResId, List<NotePreviewBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotePreviewBean item) {
        AppCompatTextView tagView = helper.getView(R.id.tag_tv);
        tagView.setText(item.getTitle());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous tag's look. Selected tags get a blue background with white text; the others get
        // a plain rounded background with black text.
        if (item.isSelected()) {
            tagView.setBackgroundResource(R.drawable.blue_rounds_bg_3dp);
            tagView.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            tagView.setBackgroundResource(R.drawable.rounds_bg_3dp);
            tagView.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.colorBlack));
        }
    }
}
