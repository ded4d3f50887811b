/*
 * Turns each payment record into a row with time, title, signed amount and colour chosen by its
 * numeric payment type, and an optional "reserved info" button. Incoming types get a "+" amount in
 * blue and outgoing types a "-" amount in black. Taps on the button go to the adapter's
 * item-child-click listener, which the hosting screen sets.
 */
package hc.wancun.com.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.GroupInfoBean;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class GroupInfoAdapter extends BaseQuickAdapter<GroupInfoBean.DetailBean, BaseViewHolder> {

    public GroupInfoAdapter(int layoutResId, List<GroupInfoBean.DetailBean> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfoBean.DetailBean item) {
        // Registering the child click here lets the screen know which row's reserved_info was
        // tapped.
        helper.addOnClickListener(R.id.reserved_info);

        helper.setText(R.id.time, item.getOrderPaymentCreatedAt());
        // The button shows only when the flow detail text is not empty. getFlow() is dereferenced
        // without a check, so every record must carry a flow object.
        helper.setVisible(R.id.reserved_info,!StringUtils.isEmpty(item.getFlow().getOrderFlowDetail()));
        // No default case: a type not listed sets no title, amount or colour, so a recycled row
        // keeps the values from its previous record.
        switch (item.getOrderPaymentType()) {
            case 900100://接收预约支付
            case 901100://接收支付
            case 900400://接收客户预约/得来速/转账
                // These three incoming types share one title built from the flow name.
                helper.setText(R.id.title, "转入" + item.getFlow().getOrderFlowName());
                helper.setText(R.id.money, "+" + StringUtils.num2thousand00(item.getOrderPaymentAmount()));
                helper.setTextColor(R.id.money, helper.itemView.getContext().getResources().getColor(R.color.colorBtnBlue));
                break;
            case 903000://银行分期--转账
                helper.setText(R.id.title, "银行分期放款");
                helper.setText(R.id.money, "+" + StringUtils.num2thousand00(item.getOrderPaymentAmount()));
                helper.setTextColor(R.id.money, helper.itemView.getContext().getResources().getColor(R.color.colorBtnBlue));
                break;
            case 903100://支付定金-支付
                helper.setText(R.id.title, "向车商支付定金");
                // Outgoing payments use the same number format as incoming ones; only the sign and
                // colour differ.
                helper.setText(R.id.money, "-" + StringUtils.num2thousand00(item.getOrderPaymentAmount()));
                helper.setTextColor(R.id.money, helper.itemView.getContext().getResources().getColor(R.color.colorBlack));
                break;
            case 903200://向车商支付尾款
                helper.setText(R.id.title, "向车商支付尾款");
                helper.setText(R.id.money, "-" + StringUtils.num2thousand00(item.getOrderPaymentAmount()));
                helper.setTextColor(R.id.money, helper.itemView.getContext().getResources().getColor(R.color.colorBlack));
                break;
            case 903300://动态流程--滞留--退还
                // The refund title reuses the flow name, like the incoming types, but is shown as
                // an outgoing amount.
                helper.setText(R.id.title, "退回" + item.getFlow().getOrderFlowName());
                helper.setText(R.id.money, "-" + StringUtils.num2thousand00(item.getOrderPaymentAmount()));
                helper.setTextColor(R.id.money, helper.itemView.getContext().getResources().getColor(R.color.colorBlack));
                break;
        }

    }
}
