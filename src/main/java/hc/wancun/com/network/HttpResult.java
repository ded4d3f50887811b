package hc.wancun.com.network;

/**
 * The envelope every response arrives in: a code (0 means success), a message and the payload.
 * BaseApiCenter.HttpResultFunc unwraps it.
 */
public class HttpResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
