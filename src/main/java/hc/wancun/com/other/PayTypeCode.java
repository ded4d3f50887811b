/*
 * Converts a payment method code into the name shown to users, and keeps no state.
 */
package hc.wancun.com.other;

/**
 * 支付方式代码转显示名称。
 */
public final class PayTypeCode {

    private PayTypeCode() {
    }

    /**
     * bankpay 银行卡转账，wepay 微信支付，69pay 钱包余额支付；其他代码原样返回（null 为空串）。
     */
    public static String getPayName(String payType) {
        if (payType == null) {
            return "";
        }
        switch (payType) {
            case "bankpay":
                return "银行卡支付";
            case "wepay":
                return "微信支付";
            case "69pay":
                return "钱包支付";
            default:
                // Codes not listed pass through unchanged rather than becoming blank.
                return payType;
        }
    }
}
