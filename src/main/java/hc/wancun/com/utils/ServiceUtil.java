/*
 * Opens the customer service chat screen with a consult source naming the page the user came from,
 * and can add a product card built from a string map. Both overloads use the same window title,
 * and a null map makes the four-argument form behave like the three-argument one.
 */
package hc.wancun.com.utils;

import android.content.Context;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.Map;

/**
 * 打开在线客服会话（访客信息在登录时已通过 Unicorn.setUserInfo 设置）。
 */
public final class ServiceUtil {

    /** 客服窗口标题 */
    private static final String SERVICE_TITLE = "在线客服";

    private ServiceUtil() {
    }

    /**
     * 打开客服会话。
     *
     * @param sourceUri   发起咨询的页面地址，可为空串
     * @param sourceTitle 发起咨询的页面名称（如 "订单详情"），可为空串
     */
    public static void initService(Context context, String sourceUri, String sourceTitle) {
        ConsultSource source = new ConsultSource(sourceUri, sourceTitle, "");
        Unicorn.openServiceActivity(context, SERVICE_TITLE, source);
    }

    /**
     * 打开客服会话，并在会话里带上一张商品卡片。
     *
     * @param product 卡片内容：title 标题、desc 描述、picture 图片地址、note 备注（如价格）、url 点击卡片打开的链接，
     *                缺少的项不显示
     */
    public static void initService(Context context, String sourceUri, String sourceTitle, Map<String, String> product) {
        ConsultSource source = new ConsultSource(sourceUri, sourceTitle, "");
        if (product != null) {
            ProductDetail.Builder builder = new ProductDetail.Builder()
                    .setTitle(valueOf(product, "title"))
                    .setDesc(valueOf(product, "desc"))
                    .setPicture(valueOf(product, "picture"))
                    .setNote(valueOf(product, "note"))
                    .setUrl(valueOf(product, "url"))
                    // 1：在会话里显示商品卡片
                    .setShow(1);
            // The card is attached to the source before opening, so it is part of the session the
            // SDK starts.
            source.productDetail = builder.build();
        }
        Unicorn.openServiceActivity(context, SERVICE_TITLE, source);
    }

    private static String valueOf(Map<String, String> map, String key) {
        // Missing keys become empty strings, so a map holding only title and url still builds a
        // card.
        String value = map.get(key);
        return value == null ? "" : value;
    }
}
