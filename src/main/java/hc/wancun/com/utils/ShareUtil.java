/*
 * Shares a web link to one of three channels. Channel 2 goes to the Weibo client through a
 * plain-text send intent. Every other channel is passed to WxShareUtils with a thumbnail: the
 * downloaded imageUrl, or the app icon when the url is empty or fails to load. The Glide path is
 * asynchronous, so the WeChat share happens only after an image callback fires.
 */
package hc.wancun.com.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 分享一个网页链接：channel 0 微信好友、1 微信朋友圈（微信 SDK，见 {@link WxShareUtils}），2 新浪微博（系统分享到微博客户端）。
 */
public final class ShareUtil {

    /** 微博客户端包名 */
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private ShareUtil() {
    }

    /**
     * @param imageUrl 缩略图地址，为空时用应用图标
     */
    public static void share(Activity activity, int channel, String title, String desc, String imageUrl, String url) {
        if (channel == 2) {
            shareWeibo(activity, title, desc, url);
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            WxShareUtils.shareWeb(activity, channel, url, title, desc, appIcon(activity));
            return;
        }
        // The no-argument CustomTarget requests the original image size, and the share waits for
        // one of the two callbacks below.
        Glide.with(activity).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                WxShareUtils.shareWeb(activity, channel, url, title, desc, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                WxShareUtils.shareWeb(activity, channel, url, title, desc, appIcon(activity));
            }

            // There is nothing to release: the bitmap is handed straight to the share.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void shareWeibo(Activity activity, String title, String desc, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Weibo gets title, description and link joined by spaces: title "A", desc "B" and url "u"
        // give "A B u".
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + desc + " " + url);
        intent.setPackage(WEIBO_PACKAGE);
        // Checking for a handling activity first avoids ActivityNotFoundException when the Weibo
        // client is not installed.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.toast(activity, "您还未安装微博客户端");
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * 应用图标转成 Bitmap，取不到时为 null。
     */
    private static Bitmap appIcon(Activity activity) {
        Drawable drawable;
        try {
            drawable = activity.getPackageManager().getApplicationIcon(activity.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
        // so each side is kept at 1 pixel or more.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
