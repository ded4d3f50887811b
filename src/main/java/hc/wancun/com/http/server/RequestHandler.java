/*
 * Turns EasyHttp responses into the object type the callback expects, and turns failures into
 * IOExceptions whose message is ready to show the user. requestSucceed returns the raw Response or
 * the raw text when those types are asked for; otherwise it parses the body with one shared,
 * lenient Gson. requestFail renames network exceptions by their class, and the timeout test comes
 * before the broader interrupted test.
 */
package hc.wancun.com.http.server;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.hjq.http.config.IRequestHandler;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import hc.wancun.com.http.json.BooleanTypeAdapter;
import hc.wancun.com.http.json.DoubleTypeAdapter;
import hc.wancun.com.http.json.FloatTypeAdapter;
import hc.wancun.com.http.json.IntegerTypeAdapter;
import hc.wancun.com.http.json.ListTypeAdapter;
import hc.wancun.com.http.json.LongTypeAdapter;
import hc.wancun.com.http.model.HttpData;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * EasyHttp 的请求处理：把响应体按回调的泛型类型用 Gson 解析（空值、类型不符的字段由 http/json 下的
 * 适配器容错）。解析出的结果不论业务 code 是多少都交给 onSucceed，由各页面按 code 处理；
 * 只有网络错误、HTTP 状态码错误（带上服务器回复的 message）和数据解析错误会走 onFail，异常信息是可以直接提示给用户的文字。
 */
public final class RequestHandler implements IRequestHandler {

    /**
     * One Gson instance is shared by all requests, since Gson is thread-safe. Each adapter is
     * registered for both the boxed and the primitive class because registerTypeAdapter matches
     * only the exact type. The List hierarchy adapter covers ArrayList and every other List
     * subtype.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
            .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
            .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
            .registerTypeAdapter(double.class, new DoubleTypeAdapter())
            .registerTypeAdapter(Float.class, new FloatTypeAdapter())
            .registerTypeAdapter(float.class, new FloatTypeAdapter())
            .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
            .registerTypeAdapter(int.class, new IntegerTypeAdapter())
            .registerTypeAdapter(Long.class, new LongTypeAdapter())
            .registerTypeAdapter(long.class, new LongTypeAdapter())
            .registerTypeHierarchyAdapter(List.class, new ListTypeAdapter())
            .create();

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, Response response, Type type) throws Exception {
        // This check comes before any body read, so a caller asking for Response gets the body
        // still unread, even on an error status.
        if (Response.class.equals(type)) {
            return response;
        }
        if (!response.isSuccessful()) {
            // 服务器拒绝时，回复的 message 就是给用户的原因
            String message = null;
            try {
                // The body can be read only once. A null body, an unreadable stream or unparseable
                // text leaves message null, and the generic status text is used instead.
                HttpData<?> refusal = response.body() == null ? null : GSON.fromJson(response.body().string(), HttpData.class);
                message = refusal == null ? null : refusal.getMessage();
            } catch (IOException | JsonParseException ignored) {
            }
            // For example, a 502 whose body yields no message produces the fallback text naming
            // status 502.
            throw new IOException(message != null && !message.isEmpty() ? message : "服务器响应异常（" + response.code() + "），请稍后再试");
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("服务器返回数据为空");
        }
        String text;
        try {
            text = body.string();
        } catch (IOException e) {
            throw new IOException("数据读取失败，请稍后再试", e);
        }
        // The String type skips Gson, so the caller gets the raw body text unchanged.
        if (String.class.equals(type)) {
            return text;
        }
        Object result;
        try {
            result = GSON.fromJson(text, type);
        } catch (JsonParseException e) {
            throw new IOException("数据解析异常，请稍后再试", e);
        }
        // Gson returns null for an empty body or the literal null, and that case is reported as
        // empty data instead of being returned.
        if (result == null) {
            throw new IOException("服务器返回数据为空");
        }
        return result;
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, Exception e) {
        // SocketTimeoutException is itself an InterruptedIOException, so this test must come first
        // or timeouts would be reported as cancelled.
        if (e instanceof SocketTimeoutException) {
            return new IOException("服务器请求超时，请稍后再试", e);
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new IOException("网络连接失败，请检查网络设置", e);
        }
        if (e instanceof InterruptedIOException) {
            return new IOException("请求已取消", e);
        }
        if (e instanceof JsonParseException) {
            return new IOException("数据解析异常，请稍后再试", e);
        }
        // Any other exception type, plain IOException included, is returned unchanged.
        return e;
    }
}
