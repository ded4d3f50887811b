/*
 * Adapts Glide to the customer service SDK's image loader interface, with a blocking cache-only
 * lookup and an asynchronous load that reports through the SDK listener. Both paths turn a width
 * or height of 0 or less into Glide's original size. Both use the application context, so requests
 * follow the application lifecycle rather than a screen's.
 */
package hc.wancun.com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 在线客服 SDK 的图片加载器，用 Glide 实现。
 */
public class GlideImageLoader implements UnicornImageLoader {

    private final Context mContext;

    public GlideImageLoader(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 同步取已缓存的图片：只从缓存里取（不发起网络请求），没有时返回 null。不能在主线程调用。
     */
    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        // Because the lookup is cache-only, a miss ends in an exception from get() instead of a
        // network fetch, and that exception becomes null below.
        FutureTarget<Bitmap> target = Glide.with(mContext)
                .asBitmap()
                .load(uri)
                .onlyRetrieveFromCache(true)
                .submit(width > 0 ? width : Target.SIZE_ORIGINAL, height > 0 ? height : Target.SIZE_ORIGINAL);
        try {
            return target.get();
        } catch (Exception e) {
            return null;
        } finally {
            // This runs whether get() returned or threw, and releases the target's request.
            Glide.with(mContext).clear(target);
        }
    }

    /**
     * 异步加载图片，结果通过 listener 回调；width/height 不大于 0 时按原图大小加载。
     */
    @Override
    public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
        Glide.with(mContext)
                .asBitmap()
                .load(uri)
                .into(new CustomTarget<Bitmap>(width > 0 ? width : Target.SIZE_ORIGINAL, height > 0 ? height : Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (listener != null) {
                            // The SDK listener receives an exception carrying the failed uri,
                            // since Glide passes only an error drawable here.
                            listener.onLoadFailed(new IllegalStateException("image load failed: " + uri));
                        }
                    }

                    // There is nothing to release: the bitmap is handed to the listener, not kept
                    // by this target.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
