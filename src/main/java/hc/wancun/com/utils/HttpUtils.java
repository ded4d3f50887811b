/*
 * Sends one blocking HTTP POST and returns the body as UTF-8 text, or null on any exception or
 * non-200 status. The Content-Type is chosen from the body itself, and the finally block
 * disconnects whatever connection was opened.
 */
package hc.wancun.com.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 同步 POST 请求（在子线程调用，如极验验证的 AsyncTask）。
 */
public final class HttpUtils {

    /**
     * The value is in milliseconds and applies to both connect and read, so a slow server can hold
     * the calling thread for more than 15 seconds in total.
     */
    private static final int TIMEOUT = 15000;

    private HttpUtils() {
    }

    /**
     * 向 url POST params（JSON 或 a=b&c=d 表单），返回响应体；失败或 HTTP 状态码不是 200 时返回 null。
     */
    public static String requestPost(String url, String params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            String body = params == null ? "" : params;
            String trimmed = body.trim();
            // A body whose first non-space character is { or [ is sent as JSON; anything else,
            // including "a=1&b=2" or the empty body used for null params, is sent as a form.
            connection.setRequestProperty("Content-Type", trimmed.startsWith("{") || trimmed.startsWith("[")
                    ? "application/json;charset=UTF-8" : "application/x-www-form-urlencoded;charset=UTF-8");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            // Any other status, 201 or 204 included, returns null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    result.write(buffer, 0, length);
                }
                return new String(result.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
