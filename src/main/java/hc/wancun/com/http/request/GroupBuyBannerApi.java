/*
 * Request with no parameters; getApi returns the fixed banner detail path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class GroupBuyBannerApi implements IRequestApi {
    @Override
    public String getApi() {
        return "activities/activityPage/getBannerDetail";
    }

}
