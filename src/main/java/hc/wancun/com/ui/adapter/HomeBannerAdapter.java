/*
 * Provides banner pages for the bannerview library: every page inflates banner_layout, and
 * bindData loads the banner's image URL into banner_image with Glide.
 */
package hc.wancun.com.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.HomeBannerBean;

public class HomeBannerAdapter extends BaseBannerAdapter<HomeBannerBean> {

    @Override
    protected void bindData(BaseViewHolder<HomeBannerBean> holder, HomeBannerBean data, int position, int pageSize) {
        AppCompatImageView bannerImage = holder.findViewById(R.id.banner_image);
        GlideApp.with(holder.itemView.getContext())
                .load(data.getImgUrl())
                .into(bannerImage);

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_layout;
    }

}
