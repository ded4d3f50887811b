/*
 * Feeds a ViewPager with full-screen zoomable PhotoViews, one per image URL, loaded by Glide with
 * all disk caching. Tapping outside a photo closes the hosting activity, playing its exit
 * transition on Lollipop and later. Pages are created in instantiateItem, returned as their own
 * key objects, and removed again in destroyItem.
 */
package hc.wancun.com.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lxj.xpopup.photoview.OnOutsidePhotoTapListener;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.List;

/**
 * 继承ViewPager的适配器PagerAdapter
 */
public class SamplePagerAdapter extends PagerAdapter {
    /**
     * The hosting activity, which is finished when the user taps outside a photo.
     */
    private Activity context;
    /**
     * Image URLs in page order; the list must be non-null because getCount reads its size.
     */
    private List<String> imgUrl;

    /*接收传递过来的两个参数*/
    public SamplePagerAdapter(Activity context, List<String> uri) {
        this.context = context;
        this.imgUrl = uri;
    }

    /**
     * 适配器类中第一个需要重写的方法：获取item的个数
     */
    @Override
    public int getCount() {
        return imgUrl.size();
    }

    /**
     * 适配器类中第二个要重写的方法：获取要滑动的控件
     */
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // A fresh PhotoView is built for each page from the container's context.
        PhotoView view = new PhotoView(container.getContext());
        //使用第三方图片加载框架Glide加载图片
        Glide.with(context).
                load(imgUrl.get(position)).
                transition(DrawableTransitionOptions.withCrossFade()).
                diskCacheStrategy(DiskCacheStrategy.ALL).//缓存全尺寸
                into(view);
        //相册的点击事件（也就是大图的退出事件）
        view.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                //点击图片以外退出
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) context.finishAfterTransition();
                else context.finish();
            }
        });
        //给ViewPager添加内容
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Returning the view itself as the page key is what lets isViewFromObject compare by
        // identity.
        return view;
    }

    /**
     * 适配器类中第三个要重写的方法：销毁instantiateItem中创建的View
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the PhotoView, so it can be cast and removed directly.
        container.removeView((View) object);
    }

    /**
     * 适配器类中第四个要重写的方法，来判断instantiateItem中创建的对象是不是View，
     * 直接这样写就可以了
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
