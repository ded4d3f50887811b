/**
 * Stand-in for the captcha SDK's GT3GeetestUtils (com.geetest.sdk). Plain stand-in: the captcha
 * host and its dialog are not rebuilt. startCustomFlow calls the listener's onButtonClick (the app
 * then fetches the API1 parameters); getGeetest reports the API1 result it was given through
 * onApi1Result and then onFailed, since no captcha can be shown or solved here. The
 * success/failure dialogs are not shown.
 */
package com.geetest.sdk;

import android.content.Context;

import org.json.JSONObject;

public class GT3GeetestUtils {

    /** Error code reported when the API1 parameters are missing. */
    public static final String ERROR_NO_API1 = "-1";
    /** Error code reported because no captcha can be shown. */
    public static final String ERROR_NO_CAPTCHA = "-2";

    private final Context context;
    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) {
        this.context = context;
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    public void startCustomFlow() {
        GT3Listener listener = listener();
        if (listener != null) listener.onButtonClick();
    }

    public void getGeetest() {
        GT3Listener listener = listener();
        if (listener == null) return;
        JSONObject api1 = config.getApi1Json();
        if (api1 == null) {
            listener.onFailed(new GT3ErrorBean(ERROR_NO_API1, "api1 result is null"));
            return;
        }
        listener.onApi1Result(api1.toString());
        listener.onFailed(new GT3ErrorBean(ERROR_NO_CAPTCHA, "captcha is not available"));
    }

    /** No captcha dialog exists, so there is nothing to show. */
    public void showSuccessDialog() {
    }

    /** No captcha dialog exists, so there is nothing to show. */
    public void showFailedDialog() {
    }

    public void destory() {
        config = null;
    }

    private GT3Listener listener() {
        return config == null ? null : config.getListener();
    }
}
