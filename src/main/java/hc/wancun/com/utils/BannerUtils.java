/*
 * Routes a tap on a home-screen banner to its destination. checkLogin first sends users with no
 * stored token to login when the banner requires one. Web links (link type 10) open either in the
 * in-app browser with share data or through an external VIEW intent. Every other link type goes to
 * goToActivity, which picks the target by link key: it starts an activity, posts an EventBus
 * message for another screen to handle, or opens a uni mini-program with the user's token.
 */
package hc.wancun.com.utils;

import android.content.Intent;
import android.net.Uri;

import hc.wancun.com.http.response.HomeBannerBean;
import hc.wancun.com.http.response.ShareBean;
import hc.wancun.com.other.AppConfig;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.BrowserActivity;
import hc.wancun.com.ui.activity.HomeActivity;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.json.JSONObject;

public class BannerUtils {

    /**
     * Link-key values that goToActivity matches when the banner is not a web link.
     */
    private static final int EASY_BUY_CAR = 61; //轻松买车
    private static final int ARTICLE_DETAIL = 66; //文章详情
    private static final int ADVANCE_CAR = 67; //先行车方案
    private static final int FIND_STAGING = 68; //寻找分期
    private static final int FIND_CAR_STORE = 69; //寻找车仓
    private static final int UNI_APP = 70; //uniapp

    public static void checkLogin(HomeActivity activity, HomeBannerBean bean) {
        // An empty stored token counts as logged out, so a token-requiring banner stops here after
        // showing login.
        if (bean.isToken() && StringUtils.isEmpty(SharedPreferenceUtils.getToken(activity))) {
            activity.initLogin();
            return;
        }
        if (bean.getLinkType() == 10) {
            // Link key 1 keeps the page inside the app and passes the banner's header, share and
            // token flags on to the browser.
            if (bean.getLinkKey() == 1) {
                ShareBean shareBean = new ShareBean(bean.getShareName(), bean.getShareDescribe(),
                        bean.getShareImg(), bean.getLink());
                BrowserActivity.start(activity, bean.getLink(), bean.isHeader(),
                        bean.isShare(), bean.isToken(), bean.isNeedInvicode(), shareBean);
            }else {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(bean.getLink()));
                activity.startActivity(intent);
            }
        } else {
            // Here the link string is used only by the article-detail case.
            goToActivity(activity, bean.getLinkKey(), bean.getLink());
        }
    }

    private static void goToActivity(HomeActivity activity, int linkKey, String link) {
        switch (linkKey) {
            case EASY_BUY_CAR:
                // EASY_BUY_CAR and ADVANCE_CAR both post OPEN_BUY_CAR and differ only in the
                // payload, 0 or 1.
                EventBusUtils.post(new EventMessage<>(EventCode.OPEN_BUY_CAR, 0));
                break;
            case ARTICLE_DETAIL:
                ArticleDetailActivity.start(activity, link);
                break;
            case ADVANCE_CAR:
                EventBusUtils.post(new EventMessage<>(EventCode.OPEN_BUY_CAR, 1));
                break;
            case FIND_STAGING:
                EventBusUtils.post(new EventMessage<>(EventCode.FIND_STAGING, null));
                break;
            case FIND_CAR_STORE:
                EventBusUtils.post(new EventMessage<>(EventCode.OPEN_CAR_STORE, null));
                break;
            case UNI_APP:
                // This key needs a token even when the banner's isToken flag is false, so it
                // checks login again.
                if (StringUtils.isEmpty(SharedPreferenceUtils.getToken(activity))) {
                    activity.initLogin();
                    return;
                }
                try {
                    JSONObject object = new JSONObject();
                    object.put("token", SharedPreferenceUtils.getToken(activity));
                    object.put("autoCheckIn", "0");
                    object.put("appVersion", AppConfig.getVersionName());
                    // The handle returned by openUniMP is kept on the activity.
                    activity.setUniMP(DCUniMPSDK.getInstance().openUniMP(activity, "__UNI__995089B", object));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Unknown link keys are ignored silently.
            default:
                break;
        }
    }

}
