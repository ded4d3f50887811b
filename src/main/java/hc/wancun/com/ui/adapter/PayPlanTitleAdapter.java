/*
 * Renders the numbered header of each payment step. Connector lines are shown between steps and
 * hidden at the outer ends.
 */
package hc.wancun.com.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.OrderDetailBean;

import java.util.List;

public class PayPlanTitleAdapter extends BaseQuickAdapter<OrderDetailBean.FlowBean, BaseViewHolder> {
    /**
     * Sizes are read from the list passed to the constructor to decide which connector lines to
     * hide.
     */
    private List<OrderDetailBean.FlowBean> list;
    public PayPlanTitleAdapter(int layoutResId,  List<OrderDetailBean.FlowBean> data) {
        super(layoutResId, data);
        this.list = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.FlowBean item) {
        helper.setText(R.id.top_title,item.getOrderFlowName());
        // The number shown is the 1-based layout position.
        helper.setText(R.id.title_number,String.valueOf(helper.getLayoutPosition() + 1));
        // A single step hides both lines. With more steps the first hides its left line and the
        // last hides its right. For example, with 3 steps, position 2 gives 3 == size and hides
        // the right line.
        if (list.size() ==1 ){
            helper.setVisible(R.id.line_left,false);
            helper.setVisible(R.id.line_right,false);
        }else if (list.size()>1){
            helper.setVisible(R.id.line_left,true);
            helper.setVisible(R.id.line_right,true);
            if (helper.getLayoutPosition() == 0)
            {
                helper.setVisible(R.id.line_left,false);
            }

            if (list.size() == helper.getLayoutPosition() + 1){
                helper.setVisible(R.id.line_right,false);
            }
        }

    }
}
