/*
 * Lists payment records as a time label and an image, loading only the first image of each record
 * with Glide.
 */
package hc.wancun.com.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.GroupInfoBean;

import java.util.List;

public class GroupImageAdapter extends BaseQuickAdapter<GroupInfoBean.DetailBean, BaseViewHolder> {

    public GroupImageAdapter(int layoutResId, List<GroupInfoBean.DetailBean> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfoBean.DetailBean item) {
        helper.setText(R.id.time, item.getOrderPaymentCreatedAt());
        // Only the first entry of the payment image list is shown, so each record needs at least
        // one image: get(0) on an empty list throws IndexOutOfBoundsException.
        GlideApp.with(helper.itemView.getContext())
                .load(item.getOrderPaymentImage().get(0))
                .into((AppCompatImageView) helper.getView(R.id.img));

    }
}
