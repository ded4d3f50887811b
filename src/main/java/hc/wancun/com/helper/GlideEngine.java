/*
 * Supplies PictureSelector with its image-loading calls, each one a Glide request on the given
 * Context. The preview overloads decode a Bitmap into a custom target and pass it to showBitmap,
 * which picks either the plain ImageView or the tiled long-image view. The overload that takes a
 * callback also reports when loading starts, fails and succeeds. Folder covers and grid cells are
 * downscaled and center-cropped, and folder covers also get rounded corners. One shared instance
 * is created lazily by createGlideEngine.
 */
package hc.wancun.com.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎，用 Glide 实现；长图用 SubsamplingScaleImageView 分块显示。
 */
public final class GlideEngine implements ImageEngine {

    /** 相册目录封面的圆角（px） */
    private static final float FOLDER_CORNER_RADIUS = 8f;

    /**
     * Volatile for the double-checked lock in createGlideEngine, so no thread sees a half-built
     * instance.
     */
    private static volatile GlideEngine sInstance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (sInstance == null) {
            synchronized (GlideEngine.class) {
                if (sInstance == null) {
                    sInstance = new GlideEngine();
                }
            }
        }
        return sInstance;
    }

    /**
     * 加载图片。
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Loads at the size Glide derives from the ImageView, with no override, placeholder or
        // error image.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览页加载图片，长图交给 longImageView 显示，并通过 callback 显示/隐藏加载提示。
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Uses asBitmap so showBitmap can read the decoded width and height before choosing a
        // view.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // Calls super first so the base target still sets the placeholder, then asks the
                // caller to show its loading indicator.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Hides the indicator on failure as well, so it is not left on screen when the URL
                // cannot be loaded.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Hides the indicator before display; with a null bitmap, showBitmap then returns
                // without touching either view.
                if (callback != null) {
                    callback.onHideLoading();
                }
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    /**
     * 预览页加载图片，长图交给 longImageView 显示。
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // Same flow as the overload above but with no loading callbacks, so nothing is shown while
        // the bitmap loads.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    /**
     * Chooses the view by shape. The long-image view is used only when one is given and MediaUtils
     * judges the width and height to be a long image; otherwise the plain ImageView is used. The
     * chosen view is made visible and the other is hidden.
     */
    private static void showBitmap(@Nullable Bitmap resource, ImageView imageView,
                                   @Nullable SubsamplingScaleImageView longImageView) {
        // The target passes null when the request is cleared; nothing is shown and both
        // visibilities stay as they were.
        if (resource == null) {
            return;
        }
        boolean isLongImage = longImageView != null
                && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        if (isLongImage) {
            longImageView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE);
            // Passes an explicit start state of scale 0, centre (0, 0) and orientation 0 instead
            // of letting the view keep an earlier state. cachedBitmap hands over the bitmap Glide
            // already decoded, so the view does not decode the URL again.
            longImageView.setImage(ImageSource.cachedBitmap(resource),
                    new ImageViewState(0f, new PointF(0f, 0f), 0));
        } else {
            if (longImageView != null) {
                longImageView.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(resource);
        }
    }

    /**
     * 相册目录列表的封面：缩略并加圆角。
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Requests 180 by 180 and then applies sizeMultiplier 0.5, so the cover is decoded at
        // about 90 by 90 px before center crop fills it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Draws the 8 px corners through a RoundedBitmapDrawable wrapper instead
                        // of altering the bitmap itself.
                        RoundedBitmapDrawable drawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCornerRadius(FOLDER_CORNER_RADIUS);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * 加载 GIF。
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif decodes an animated GIF; a source that is not a GIF makes this request fail rather
        // than showing a still frame.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * 图片列表的缩略图。
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes at 200 by 200 px and center crops, so each grid cell shows a square thumbnail
        // whatever the source size.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }
}
