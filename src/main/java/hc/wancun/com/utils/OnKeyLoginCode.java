/*
 * Maps the carrier code from the one-tap login SDK to the service notice shown on the login page;
 * null and unknown codes give an empty string.
 */
package hc.wancun.com.utils;

/**
 * 一键登录 SDK 返回的运营商代码转中文说明。
 */
public final class OnKeyLoginCode {

    private OnKeyLoginCode() {
    }

    /**
     * CMCC 移动、CUCC 联通、CTCC 电信，返回登录页的服务提示语；其他为空串。
     */
    public static String getCarrierName(String carrier) {
        if (carrier == null) {
            return "";
        }
        switch (carrier) {
            case "CMCC":
                return "中国移动提供认证服务";
            case "CUCC":
                return "中国联通提供认证服务";
            case "CTCC":
                return "中国电信提供认证服务";
            default:
                return "";
        }
    }
}
