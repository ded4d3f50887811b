/** Stand-in for the EasyHttp library (com.hjq.http): only the members this app calls. */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Global request configuration: client, server, reply handler and headers sent with every request.
 * Built with {@code EasyConfig.with(client).setServer(..).setHandler(..).into()}.
 */
public final class EasyConfig {

    private static volatile EasyConfig sInstance;

    private final OkHttpClient mClient;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private IRequestServer mServer;
    private IRequestHandler mHandler;

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    /** The installed configuration, or null before {@link #into()}. */
    public static EasyConfig getInstance() {
        return sInstance;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    /** Adds (or replaces) a header sent with every later request. */
    public EasyConfig addHeader(String key, String value) {
        synchronized (mHeaders) {
            mHeaders.put(key, value);
        }
        return this;
    }

    /** Installs this configuration as the instance. */
    public void into() {
        if (mClient == null || mServer == null || mHandler == null) {
            throw new IllegalArgumentException("client, server and handler must be set");
        }
        sInstance = this;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    /** A copy of the headers. */
    public Map<String, String> getHeaders() {
        synchronized (mHeaders) {
            return new LinkedHashMap<>(mHeaders);
        }
    }
}
