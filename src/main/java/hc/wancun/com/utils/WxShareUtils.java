/*
 * Sends a web page or an image to WeChat through its open SDK. Each share builds and registers an
 * API object, and stops with a toast when WeChat is missing. Otherwise it wraps the content in a
 * WXMediaMessage with an optional JPEG thumbnail and sends it as a request whose scene comes from
 * type.
 */
package hc.wancun.com.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 通过微信 SDK 分享网页或图片。type 为 0 时分享给微信好友，其他值分享到朋友圈。
 */
public final class WxShareUtils {

    /** 微信开放平台的 AppID（与支付使用的一致） */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** 缩略图边长（px） */
    private static final int THUMB_SIZE = 150;
    /** 微信要求缩略图不超过 32KB */
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    private WxShareUtils() {
    }

    /**
     * 分享网页。
     *
     * @param thumb 缩略图，可为 null
     */
    public static void shareWeb(Context context, int type, String url, String title, String desc, Bitmap thumb) {
        // A null API means WeChat is not installed; createApi has already shown the toast.
        IWXAPI api = createApi(context);
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = desc;
        if (thumb != null) {
            message.thumbData = thumbData(thumb);
        }
        send(api, "webpage", message, type);
    }

    /**
     * 分享一张图片。
     */
    public static void shareImage(Context context, int type, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        IWXAPI api = createApi(context);
        if (api == null) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The full bitmap goes into the image object, and a scaled, compressed copy of it becomes
        // the thumbnail.
        message.thumbData = thumbData(bitmap);
        send(api, "img", message, type);
    }

    /**
     * 注册并返回微信接口；没有安装微信时提示并返回 null。
     */
    private static IWXAPI createApi(Context context) {
        // registerApp runs on every share, before the install check, so registration is attempted
        // even when WeChat is absent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.toast(context, "您还未安装微信客户端");
            return null;
        }
        return api;
    }

    private static void send(IWXAPI api, String kind, WXMediaMessage message, int type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond suffix gives each request a distinct transaction string, such as "img"
        // followed by the current time in milliseconds.
        req.transaction = kind + System.currentTimeMillis();
        req.message = message;
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 缩放到 150×150 以内并压缩为不超过 32KB 的 JPEG。
     */
    private static byte[] thumbData(Bitmap bitmap) {
        // The scale is capped at 1, so small bitmaps are not enlarged; a 600×300 bitmap gets 0.25
        // and becomes 150×75.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        int quality = 90;
        byte[] bytes;
        // Quality starts at 90 and drops by 10 per pass. The last pass is at 20, and if that
        // result is still over 32KB it is returned as is.
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > THUMB_MAX_BYTES && quality > 10);
        // createScaledBitmap can return the source bitmap when no resizing is needed, and that
        // bitmap belongs to the caller, so only a new copy is recycled.
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return bytes;
    }
}
