/**
 * Stand-in for the push SDK's PushAgent (com.umeng.message). Plain stand-in: there is no push
 * service (the served push SDK ships ARM-only native code), so register always reports onFailure
 * on the main thread, and onAppStart does nothing.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    /** Would report the app start to the push service; there is none. */
    public void onAppStart() {
    }

    public void register(final IUmengRegisterCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure("-1", "push service is not available"));
    }
}
