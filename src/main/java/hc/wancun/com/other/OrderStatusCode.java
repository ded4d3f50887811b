/*
 * Turns status codes from the order endpoints into display text. Two payment-status readers share
 * a units-digit rule, a goods-order reader is keyed by state strings, and a vehicle logistics
 * reader is keyed by step number. The methods keep no state; unknown codes give an empty string,
 * except the goods reader, which returns the raw state.
 */
package hc.wancun.com.other;

/**
 * 新版订单接口里各种状态码对应的显示文字。
 */
public final class OrderStatusCode {

    private OrderStatusCode() {
    }

    /**
     * 付款状态：0 为未上传凭证；否则个位 0 待审核、1 已支付、2 未通过。
     */
    public static String getPayStatus(int status) {
        if (status == 0) {
            return "待上传";
        }
        // Once the value is nonzero, only the units digit decides the text: 10 and 20 both read
        // "待审核", and 21 reads "已支付". A negative value leaves a negative remainder and falls to the
        // empty default.
        switch (status % 10) {
            case 0:
                return "待审核";
            case 1:
                return "已支付";
            case 2:
                return "未通过";
            default:
                return "";
        }
    }

    /**
     * 意向金的付款状态，规则同 {@link #getPayStatus(int)}，0 为待支付。
     */
    public static String getIntentionPayStatus(int status) {
        if (status == 0) {
            return "待支付";
        }
        // Same digit rule as getPayStatus. Only the zero case differs, reading "待支付" instead of
        // "待上传".
        switch (status % 10) {
            case 0:
                return "待审核";
            case 1:
                return "已支付";
            case 2:
                return "未通过";
            default:
                return "";
        }
    }

    /**
     * 里程商品订单状态（GoodsDetailActivity 的状态分支及其注释）。
     */
    public static String getGoodsLogisticsStatus(String state) {
        if (state == null) {
            return "";
        }
        switch (state) {
            case "pending":
                return "待付款";
            case "delivered":
                return "待收货";
            case "shipped":
                return "已发货";
            case "successful":
                return "交易成功";
            case "cancelled":
                return "已取消";
            case "refunding":
                return "退款中";
            case "refunded":
                return "已退款";
            default:
                // An unknown state is shown as its raw string rather than left blank.
                return state;
        }
    }

    /**
     * 车辆物流节点的标题。
     */
    public static String getLogisticsStatus(int status) {
        switch (status) {
            case 1:
                return "车辆已出库";
            case 2:
                return "运输中";
            case 3:
                return "已到达门店";
            case 4:
                return "已交车";
            default:
                return "";
        }
    }
}
