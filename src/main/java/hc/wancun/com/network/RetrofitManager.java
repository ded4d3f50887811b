/*
 * Holds a single Retrofit configured with Gson conversion, RxJava call adapters and the shared
 * OkHttp client, and creates API service proxies from it.
 */
package hc.wancun.com.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static Retrofit retrofit;

    public static void init(String baseUrl) {
        // Only the first init builds the instance; later calls are ignored, even when they pass
        // another base URL.
        if (retrofit == null) {
            OkHttpClient okClient = OkHttpManager.getInstance();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
        }
    }

    public static Retrofit getInstance() {
        if (retrofit == null) {
            throw new RuntimeException("初始化Retrofit");
        } else {
            return retrofit;
        }
    }

    /**
     * Throws through getInstance if init has not run yet.
     */
    public static <T> T getService(Class<T> clazz) {
        return getInstance().create(clazz);
    }
}
