package hc.wancun.com.ui.config;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Base for auth page setups: holds the activity, its application context and the auth helper, and
 * init always returns a CustomXmlConfig. Subclasses must implement configAuthPage; onResume is an
 * empty hook they may override.
 */
public abstract class BaseUIConfig {
    public Activity mActivity;
    public Context mContext;
    public PhoneNumberAuthHelper mAuthHelper;

    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper authHelper){

        return new CustomXmlConfig(activity,authHelper);
    }

    public BaseUIConfig(Activity activity,PhoneNumberAuthHelper helper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = helper;
    }


    public void onResume() {

    }

    public abstract void configAuthPage();

}
