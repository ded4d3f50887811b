package hc.wancun.com.utils;

/**
 * An EventBus message: a code from {@link EventCode} (or a bare number the receivers agree on)
 * and an optional payload.
 */
public class EventMessage<T> {

    private final int code;
    private final T data;

    public EventMessage(int code) {
        this(code, null);
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "EventMessage{code=" + code + ", data=" + data + "}";
    }
}
