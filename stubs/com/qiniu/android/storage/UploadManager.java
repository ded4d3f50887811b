/**
 * Stand-in for the qiniu SDK's UploadManager (com.qiniu.android.storage): working replacement.
 * put() really uploads the file with OkHttp as a multipart form (token, key, x: params, file) to
 * the URL in the system property "hc.upload.url"; when it is unset, "http://127.0.0.1:1/" is used
 * so nothing leaves the machine. Uploads run on background threads; progress and completion are
 * reported on the main thread.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public final class UploadManager {

    /** System property naming the upload endpoint. */
    public static final String UPLOAD_URL_PROPERTY = "hc.upload.url";
    /**
     * The upload goes to this local address, or to the URL in the system property, in this stub;
     * the qiniu SDK instead picks its upload host from its configuration and the token's zone.
     */
    private static final String LOCAL_ONLY_URL = "http://127.0.0.1:1/";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        int threads = config == null ? 3 : config.concurrentTaskCount;
        executor = Executors.newFixedThreadPool(threads, r -> {
            Thread t = new Thread(r, "upload");
            t.setDaemon(true);
            return t;
        });
    }

    /**
     * Uploads the file. key may be null (the server names the file); the completion handler gets
     * the key passed here, the response info and the JSON reply.
     */
    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler completionHandler, UploadOptions options) {
        final UploadOptions opts = options != null ? options : new UploadOptions(null, null, false, null, null);
        executor.execute(() -> {
            long start = SystemClock.elapsedRealtime();
            String url = System.getProperty(UPLOAD_URL_PROPERTY, LOCAL_ONLY_URL);
            HttpUrl httpUrl = HttpUrl.parse(url);
            String host = httpUrl == null ? url : httpUrl.host();
            if (cancelled(opts)) {
                finish(completionHandler, key, new ResponseInfo(ResponseInfo.Cancelled, null, "cancelled by user",
                        seconds(start), host, null), null);
                return;
            }
            File file = filePath == null ? null : new File(filePath);
            // An empty but readable file passes this check and is uploaded here, while the qiniu
            // SDK reports an empty file as an error instead of sending it.
            if (file == null || !file.isFile() || !file.canRead()) {
                finish(completionHandler, key, new ResponseInfo(ResponseInfo.InvalidFile, null,
                        "file not found or not readable: " + filePath, seconds(start), host, null), null);
                return;
            }
            if (httpUrl == null) {
                finish(completionHandler, key, new ResponseInfo(ResponseInfo.NetworkError, null,
                        "invalid upload url: " + url, seconds(start), host, null), null);
                return;
            }
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // A null token is only left out of the form here, while the qiniu SDK rejects a null
            // or empty token before any upload and reports that error to the completion handler.
            if (token != null) form.addFormDataPart("token", token);
            if (key != null) form.addFormDataPart("key", key);
            for (Map.Entry<String, String> e : opts.params.entrySet()) {
                form.addFormDataPart(e.getKey(), e.getValue());
            }
            // The whole file goes in one form post, and opts.checkCrc is ignored in this stub; the
            // qiniu SDK adds a crc32 field when checkCrc is set and uploads large files in chunks.
            form.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse(opts.mimeType), file));
            RequestBody body = new ProgressBody(form.build(), key, opts);
            Request request = new Request.Builder().url(httpUrl).post(body).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                JSONObject reply = null;
                try {
                    reply = text.isEmpty() ? null : new JSONObject(text);
                } catch (JSONException ignored) {
                    // not a JSON reply
                }
                String error = null;
                if (response.code() != 200) {
                    error = reply != null && reply.has("error") ? reply.optString("error") : response.message();
                }
                ResponseInfo info = new ResponseInfo(response.code(), response.header("X-Reqid"), error,
                        seconds(start), host, text);
                if (info.isOK() && opts.progressHandler != null) {
                    mainHandler.post(() -> opts.progressHandler.progress(key, 1.0));
                }
                finish(completionHandler, key, info, reply);
            } catch (IOException e) {
                boolean wasCancelled = cancelled(opts);
                finish(completionHandler, key, new ResponseInfo(
                        wasCancelled ? ResponseInfo.Cancelled : ResponseInfo.NetworkError, null,
                        wasCancelled ? "cancelled by user" : String.valueOf(e.getMessage()),
                        seconds(start), host, null), null);
            }
        });
    }

    private static boolean cancelled(UploadOptions opts) {
        return opts.cancellationSignal != null && opts.cancellationSignal.isCancelled();
    }

    private static double seconds(long start) {
        return (SystemClock.elapsedRealtime() - start) / 1000.0;
    }

    private void finish(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject reply) {
        if (handler != null) mainHandler.post(() -> handler.complete(key, info, reply));
    }

    /** Reports write progress below 1.0 and stops the write when the cancellation signal fires. */
    private final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final String key;
        private final UploadOptions opts;

        ProgressBody(RequestBody delegate, String key, UploadOptions opts) {
            this.delegate = delegate;
            this.key = key;
            this.opts = opts;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    if (cancelled(opts)) throw new IOException("cancelled by user");
                    super.write(source, byteCount);
                    written += byteCount;
                    if (opts.progressHandler != null && total > 0 && written < total) {
                        final double percent = (double) written / total;
                        mainHandler.post(() -> opts.progressHandler.progress(key, percent));
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
