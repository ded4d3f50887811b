/*
 * Lays out a refund or logistics progress list as a timeline. The entry at layout position 0 is
 * marked current, with an enabled status marker and dark text, and every later entry is disabled
 * and greyed out. The connector line is drawn below each entry except the last, and is hidden when
 * the list has one entry.
 */
package hc.wancun.com.ui.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.OrderDetailBean;

import java.util.List;

public class RefundAdapter extends BaseQuickAdapter<OrderDetailBean.IntentionalBean.PaymentBean.LogisticsBean, BaseViewHolder> {

    public RefundAdapter(int layoutResId, @Nullable List<OrderDetailBean.IntentionalBean.PaymentBean.LogisticsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull OrderDetailBean.IntentionalBean.PaymentBean.LogisticsBean bean) {

        AppCompatTextView title=holder.getView(R.id.title);
        AppCompatTextView detail=holder.getView(R.id.detail);
        AppCompatImageView status=holder.getView(R.id.status_view);
        View line=holder.getView(R.id.line);
        title.setText(bean.getOrderPaymentLogisticsTitle());
        holder.setText(R.id.time,bean.getOrderPaymentLogisticsUpdatedAt());
        detail.setText(bean.getOrderPaymentLogisticsContent());
        // Only position 0 is highlighted, so the list is shown with the current entry first. Both
        // colors are set in each branch so a rebound row does not keep the other look.
        if (holder.getLayoutPosition()==0){
            status.setEnabled(true);
            title.setTextColor(Color.parseColor("#1F2D3D"));
            detail.setTextColor(Color.parseColor("#1F2D3D"));
        }else {
            status.setEnabled(false);
            title.setTextColor(Color.parseColor("#999999"));
            detail.setTextColor(Color.parseColor("#999999"));
        }
        // With more than one entry, only the last entry hides its line. For example, with 3
        // entries, positions 0 and 1 show the line and position 2 hides it. A single entry never
        // shows it.
        if (getData().size()>1){
            if (holder.getLayoutPosition()==getData().size()-1){
                line.setVisibility(View.GONE);
            }else {
                line.setVisibility(View.VISIBLE);
            }
        }else {
            line.setVisibility(View.GONE);
        }
    }
}
