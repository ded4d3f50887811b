/*
 * Pages through a list of image URLs. Each page gets a new full-size, center-cropped image view
 * that Glide loads. Tapping a page opens ImagePreviewActivity with the whole list and that page's
 * position. The view is also returned as the page's key object, which is how isViewFromObject
 * matches pages and how destroyItem removes them.
 */
package hc.wancun.com.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.ui.activity.other.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailTopAdapter extends PagerAdapter {

    /**
     * The list is held by reference, and getCount reads its current size.
     */
    private List<String> list;

    public ArticleDetailTopAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        AppCompatImageView imageView = new AppCompatImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(container.getContext()).load(list.get(position)).into(imageView);
        container.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cast to ArrayList here, so a tap works only if the constructor was
                // given an ArrayList.
                ImagePreviewActivity.start(container.getContext(), (ArrayList<String>) list, position);
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
