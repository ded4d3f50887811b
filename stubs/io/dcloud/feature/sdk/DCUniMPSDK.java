/**
 * Stand-in for the uni-MP SDK's DCUniMPSDK (io.dcloud.feature.sdk). Plain stand-in: there is no
 * mini-program runtime. Every openUniMP is recorded (appid, redirect activity, page path,
 * arguments) and returns a handle that can be closed; the event callback is kept and can be read
 * back, so a test can deliver an event to it. initialize only marks the SDK as set up.
 */
package io.dcloud.feature.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;

public class DCUniMPSDK {

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private final List<OpenedUniMP> opened = new ArrayList<>();
    private IOnUniMPEventCallBack eventCallBack;
    private boolean initialized;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config) {
        initialized = true;
    }

    public boolean isInitialize() {
        return initialized;
    }

    public IUniMP openUniMP(Context context, String appid, JSONObject arguments) throws Exception {
        return open(appid, null, null, arguments);
    }

    public IUniMP openUniMP(Context context, String appid, Class<?> redirectActivity, String redirectPath,
                            JSONObject arguments) throws Exception {
        return open(appid, redirectActivity, redirectPath, arguments);
    }

    private synchronized IUniMP open(String appid, Class<?> redirectActivity, String path, JSONObject arguments) {
        OpenedUniMP uniMP = new OpenedUniMP(appid, redirectActivity, path, arguments);
        opened.add(uniMP);
        return uniMP;
    }

    /** Every mini-program opened so far, oldest first. */
    public synchronized List<OpenedUniMP> getOpenedUniMPs() {
        return Collections.unmodifiableList(new ArrayList<>(opened));
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        this.eventCallBack = callBack;
    }

    public IOnUniMPEventCallBack getOnUniMPEventCallBack() {
        return eventCallBack;
    }

    /** One openUniMP call. */
    public static final class OpenedUniMP implements IUniMP {
        public final String appid;
        /** Activity named for the redirect, or null. */
        public final Class<?> redirectActivity;
        /** Page path opened, or null for the start page. */
        public final String path;
        public final JSONObject arguments;
        private boolean closed;

        OpenedUniMP(String appid, Class<?> redirectActivity, String path, JSONObject arguments) {
            this.appid = appid;
            this.redirectActivity = redirectActivity;
            this.path = path;
            this.arguments = arguments;
        }

        @Override
        public synchronized boolean closeUniMP() {
            boolean wasOpen = !closed;
            closed = true;
            return wasOpen;
        }

        public synchronized boolean isClosed() {
            return closed;
        }
    }
}
