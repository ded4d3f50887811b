package hc.wancun.com.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient the app shares. ApiCenter.init calls initOkHttp first, then
 * RetrofitManager builds Retrofit on getInstance().
 */
public class OkHttpManager {

    private static final int TIMEOUT_SECONDS = 30;
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static OkHttpClient okHttpClient;

    private OkHttpManager() {
    }

    /**
     * Builds the client once, with a response cache in the app's cache directory. Later calls keep
     * the first client.
     */
    public static synchronized void initOkHttp(Context context) {
        if (okHttpClient == null) {
            Cache cache = new Cache(new java.io.File(context.getCacheDir(), "http"), CACHE_SIZE);
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .cache(cache)
                    .build();
        }
    }

    public static OkHttpClient getInstance() {
        if (okHttpClient == null) {
            // Thrown when Retrofit is built before initOkHttp.
            throw new RuntimeException("初始化OkHttp");
        }
        return okHttpClient;
    }
}
