/**
 * Stand-in for the BiometricManager library's FingerManager (com.xiao.biometricmanagerlib).
 * Plain stand-in: no fingerprint hardware is reached. checkSupport reports DEVICE_UNSUPPORTED
 * (and isHardwareDetected false) unless setSupportResult, the one test hook, says otherwise;
 * startListener reports onError because there is no sensor to read.
 */
package com.xiao.biometricmanagerlib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiao.biometricmanagerlib.callback.SimpleFingerCallback;

public class FingerManager {

    public enum SupportResult {
        /** No fingerprint hardware. */
        DEVICE_UNSUPPORTED,
        /** Hardware present, no fingerprint enrolled. */
        SUPPORT_WITHOUT_DATA,
        /** Hardware present and fingerprints enrolled. */
        SUPPORT
    }

    private static volatile SupportResult supportResult = SupportResult.DEVICE_UNSUPPORTED;

    private final Builder builder;

    private FingerManager(Builder builder) {
        this.builder = builder;
    }

    /** Test hook: what checkSupport reports (DEVICE_UNSUPPORTED by default). */
    public static void setSupportResult(SupportResult result) {
        supportResult = result == null ? SupportResult.DEVICE_UNSUPPORTED : result;
    }

    public static SupportResult checkSupport(Context context) {
        return supportResult;
    }

    public static boolean isHardwareDetected(Context context) {
        return supportResult != SupportResult.DEVICE_UNSUPPORTED;
    }

    /** Accepts the current fingerprint set as known. Nothing is tracked here, so onChange is never reported. */
    public static void updateFingerData(Context context) {
    }

    public static Builder build() {
        return new Builder();
    }

    /** Reports onError on the main thread: no fingerprint can be read here. */
    public void startListener(Activity activity) {
        final SimpleFingerCallback callback = builder.callback;
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onError("fingerprint authentication is not available"));
    }

    public static class Builder {
        private Application application;
        private String title;
        private String des;
        private String negativeText;
        private SimpleFingerCallback callback;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDes(String des) {
            this.des = des;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setFingerCallback(SimpleFingerCallback callback) {
            this.callback = callback;
            return this;
        }

        public FingerManager create() {
            return new FingerManager(this);
        }
    }
}
