/*
 * Turns a RequestErrorException into user feedback: every code shows its message as a toast, and
 * the three token codes also clear the saved phone and token, open LoginActivity and close the
 * current screen. The handler stays tied to one Context until onDestory clears it, after which
 * excute returns without doing anything.
 */
package hc.wancun.com.network.exception;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import hc.wancun.com.ui.activity.LoginActivity;
import hc.wancun.com.ui.activity.MainActivity;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.ToastUtils;

/**
 * 请求错误时的异常处理
 */

public class ExceptionHandler {
    private static final String CACHE_KEY_AESKEY = "cache_key_aes_key";
    private RequestErrorException exception;
    private Context context;

    public ExceptionHandler(Context context) {
        this.context = context;
    }
    public void excute(RequestErrorException exception) {
        if(context==null){
            return;
        }
        switch (exception.getErrorCode()) {
            // These codes require the context to be an Activity, since it is cast to start and
            // finish screens.
            case ErrorCodeConstant.TOKEN_NULL:
            case ErrorCodeConstant.CODES_TOKEN_CHANNEL:
            case ErrorCodeConstant.CODES_TOKEN_EXPIRED:
                ToastUtils.toast(context,exception.getErrorMsg());
                SharedPreferenceUtils.remove(context,"phone");
                SharedPreferenceUtils.remove(context,"token");
                ((Activity)context).startActivity(new Intent(context, LoginActivity.class));
                // MainActivity stays open beneath the login screen; any other activity is
                // finished.
                if(!(context instanceof MainActivity)){
                    ((Activity)context).finish();
                }

                break;
            case ErrorCodeConstant.CODES_FAILED:
                ToastUtils.toast(context,exception.getErrorMsg());
                break;
            default:
                ToastUtils.toast(context,exception.getErrorMsg());
                break;
        }
    }

    public void onDestory() {
        context = null;
    }
}
