/*
 * Static lookups that turn legacy order codes into display text and certificate names into upload
 * codes, plus a random coupon gift message. Unknown order types map to an empty string, unknown
 * deposit statuses to the raw value, and unknown certificate names to the ID card code.
 */
package hc.wancun.com.utils;

import java.util.Random;

/**
 * 旧版订单接口里的状态码与证件类型代码，以及转赠优惠券时的随机留言。
 */
public final class OrderStatusCode {

    /** 转赠留言 */
    private static final String[] GIVING_MESSAGES = {
            "送你一张优惠券，买车更划算！",
            "好东西要分享，这张优惠券送给你～",
            "一起来买车吧，优惠券请收下！",
            "听说你要买车？这张优惠券送你了！",
    };

    /**
     * One shared generator serves every getRandomMessage call.
     */
    private static final Random RANDOM = new Random();

    private OrderStatusCode() {
    }

    /**
     * 订单类型：0 寻车订单，1 现车订单，2 服务订单，3 预约订单。
     */
    public static String getOrderType(int type) {
        switch (type) {
            case 0:
                return "寻车订单";
            case 1:
                return "现车订单";
            case 2:
                return "服务订单";
            case 3:
                return "预约订单";
            default:
                return "";
        }
    }

    /**
     * 意向金状态：0 未支付，1 已支付，2 已退还，3 已抵扣。
     */
    public static String getIntentStatus(String status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case "0":
                return "未支付";
            case "1":
                return "已支付";
            case "2":
                return "已退还";
            case "3":
                return "已抵扣";
            default:
                // Unknown codes are shown as they came, so "5" displays as "5" rather than blank.
                return status;
        }
    }

    /**
     * 证件名称（与列表里的字符串资源一致）转上传给服务器的证件类型代码：身份证 19、营业执照 11、
     * 港澳通行证 17、台湾通行证 18、护照 13；其他按身份证 19 处理。
     */
    public static int getCertificateType(String name) {
        if (name == null) {
            return 19;
        }
        switch (name) {
            case "营业执照":
                return 11;
            case "港澳居民来往内地通行证":
                return 17;
            case "台湾居民来往大陆通行证":
                return 18;
            case "护照":
                return 13;
            case "身份证":
            // The ID card case falls through to default, so null, an unknown name and 身份证 all give
            // 19.
            default:
                return 19;
        }
    }

    /**
     * 随机一条转赠留言。
     */
    public static String getRandomMessage() {
        // nextInt(length) yields 0 to length-1, so the index stays in range and every message can
        // be picked.
        return GIVING_MESSAGES[RANDOM.nextInt(GIVING_MESSAGES.length)];
    }
}
