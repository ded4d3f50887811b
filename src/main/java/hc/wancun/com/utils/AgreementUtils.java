/*
 * Opens the service agreement or the privacy policy in BrowserActivity, using a URL built from the
 * configured server host; type 0 picks the service agreement and any other value the privacy
 * policy.
 */
package hc.wancun.com.utils;

import android.content.Context;

import com.hjq.http.EasyConfig;

import hc.wancun.com.ui.activity.BrowserActivity;

/**
 * 跳转浏览器工具类
 */
public class AgreementUtils {

    public static void openAgreement(Context context, int type) {
        if (type == 0) {
            BrowserActivity.start(context, EasyConfig.getInstance().getServer().getHost() + "customer/contract/service", "服务协议", true, false);
        } else {
            BrowserActivity.start(context, EasyConfig.getInstance().getServer().getHost() + "customer/contract/privacy", "隐私政策", true, false);
        }
    }
}
