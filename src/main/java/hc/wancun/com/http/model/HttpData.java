package hc.wancun.com.http.model;

/**
 * 接口返回的统一外层结构：{"code": 200, "message": "...", "data": {...}}。
 * code 为 200 表示业务成功，其他 code 由调用方按业务处理（如 CheckAdvanceDialog 按 code 选择提示）。
 */
public class HttpData<T> {

    /** 业务状态码，200 为成功 */
    private int code;
    /** 提示信息 */
    private String message;
    /** 数据 */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
