/*
 * Supplies banner pages: every page uses banner_layout, and its image view is filled by Glide from
 * the bean's banner image address.
 */
package hc.wancun.com.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.GroupBuyBannerBean;

public class TimeBannerAdapter extends BaseBannerAdapter<GroupBuyBannerBean> {

    @Override
    protected void bindData(BaseViewHolder<GroupBuyBannerBean> holder, GroupBuyBannerBean data, int position, int pageSize) {
        AppCompatImageView imageView = holder.findViewById(R.id.banner_image);
        // The load is tied to the holder view's context, so the request follows that context's
        // lifecycle.
        GlideApp.with(holder.itemView.getContext()).load(data.getActivityPageBannerImage()).into(imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_layout;
    }

}
