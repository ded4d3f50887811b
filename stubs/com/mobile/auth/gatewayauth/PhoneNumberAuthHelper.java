/**
 * Stand-in for the number-auth SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth), the
 * carrier one-key phone login. Plain stand-in: there is no carrier gateway, so getLoginToken never
 * yields a token; it reports onTokenFailed (code 600011, not a success code) to the listener on
 * the main thread, and the auth page is never shown. Configs are only held.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    /** Failure code reported by getLoginToken. */
    public static final String CODE_GET_TOKEN_FAIL = "600011";

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;
    private String authSDKInfo;
    private AuthRegisterXmlConfig xmlConfig;
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The single helper; each call replaces its listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper(context);
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** Reports a failure: no carrier gateway answers here. */
    public void getLoginToken(Context context, int timeout) {
        final String ret;
        try {
            ret = new JSONObject()
                    .put("code", CODE_GET_TOKEN_FAIL)
                    .put("msg", "one-key login is not available")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> {
            TokenResultListener current = listener;
            if (current != null) current.onTokenFailed(ret);
        });
    }

    /** Nothing to close: the auth page is never opened. */
    public void quitLoginPage() {
    }

    public Reporter getReporter() {
        return reporter;
    }

    /** "CMCC", "CUCC" or "CTCC" from the SIM operator code, or "" when unknown. */
    public String getCurrentCarrierName() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) return "";
        switch (op) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "CMCC";
            case "46001":
            case "46006":
            case "46009":
                return "CUCC";
            case "46003":
            case "46005":
            case "46011":
                return "CTCC";
            default:
                return "";
        }
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        this.xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        this.xmlConfig = null;
    }

    /** No view configs are held, so there is nothing to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public static class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            this.loggerEnable = enable;
        }
    }
}
