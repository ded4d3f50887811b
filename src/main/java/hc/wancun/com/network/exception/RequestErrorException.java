/*
 * Runtime exception that carries a display message and an integer code to the error listeners of
 * ProgressSubscriber, plus flags for login expiry and network failure.
 */
package hc.wancun.com.network.exception;

/**
 * 自定义的运行时异常，目的是向Subscriber传递错误信息
 */

public class RequestErrorException extends RuntimeException {

    private String errorMsg;
    private int errorCode;
    private boolean login_expired = false;
    /**
     * ProgressSubscriber sets this to true on every exception it creates itself; exceptions passed
     * through from the stream keep their own value.
     */
    private boolean isNetworkError = false;

    /**
     * Leaves errorCode at 0, which is CODES_OK, so ExceptionHandler falls to its default branch
     * and only toasts the message.
     */
    public RequestErrorException(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public RequestErrorException(String errorMsg, int errorCode) {
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    public RequestErrorException(String errorMsg, int errorCode, boolean login_expired) {
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
        this.login_expired = login_expired;
    }

    public boolean isLogin_expired() {
        return login_expired;
    }

    public void setLogin_expired(boolean login_expired) {
        this.login_expired = login_expired;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }

    public void setNetworkError(boolean isNetworkError) {
        this.isNetworkError = isNetworkError;
    }
}
