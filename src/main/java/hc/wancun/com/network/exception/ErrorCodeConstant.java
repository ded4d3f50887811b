/*
 * Integer error codes that ExceptionHandler switches on; 0 is also the code a
 * RequestErrorException gets when built without one.
 */
package hc.wancun.com.network.exception;

/**
 * 自定义的错误码
 */

public class ErrorCodeConstant {
    public static final int CODES_OK = 0;
    public static final int CODES_FAILED = -1;
    public static final int CODES_TOKEN_EXPIRED = -110;
    public static final int TOKEN_NULL=-111;
    public static final int CODES_TOKEN_CHANNEL = -113;
    public static void getMessageByErrCode(int code) {
    }
}
