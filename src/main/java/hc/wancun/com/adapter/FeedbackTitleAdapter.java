/*
 * Binds each Feedback item's title into a row and shows whether it is selected by switching the
 * text view's background between two drawables.
 */
package hc.wancun.com.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.Feedback;

import java.util.List;

/**
 * <pre>
 *     desc   : 意见反馈标题的选择
 * </pre>
 */
public class FeedbackTitleAdapter  extends BaseQuickAdapter<Feedback,BaseViewHolder> {

    public FeedbackTitleAdapter(int layoutResId, @Nullable List<Feedback> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Feedback item) {
        TextView title = helper.getView(R.id.title_tv);

        title.setText(item.getTitle());

        // Both branches set a background, so a recycled row never keeps the selected look of an
        // earlier item.
        if(item.isSelect()){
            title.setBackgroundResource(R.drawable.edit_text_black);
        }else{
            title.setBackgroundResource(R.drawable.edit_text_gray);
        }

    }
}
