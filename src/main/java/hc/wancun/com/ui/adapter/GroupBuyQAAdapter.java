/*
 * Shows each group-buy question and its answer in one row, adding the "Q：" and "A：" prefixes.
 */
package hc.wancun.com.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.request.GroupBuyQA;

import java.util.List;

public class GroupBuyQAAdapter extends BaseQuickAdapter<GroupBuyQA, BaseViewHolder> {



    public GroupBuyQAAdapter(int layoutResId, List<GroupBuyQA> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    protected void convert( BaseViewHolder helper, GroupBuyQA item){
        // Because of string concatenation, a null question or answer appears as the text "null"
        // after its prefix.
        helper.setText(R.id.question,"Q："+item.getQ());
        helper.setText(R.id.answer,"A："+item.getA());
    }
}
