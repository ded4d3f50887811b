/*
 * Request without parameters for member/home/getBannerLiving; only the path is defined.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class RacingCarVideoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "member/home/getBannerLiving";
    }
}
