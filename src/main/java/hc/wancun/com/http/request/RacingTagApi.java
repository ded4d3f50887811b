/*
 * Request to member/home/getBannerCategory carrying one id, which is public and can also be set
 * through the chaining setter.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class RacingTagApi implements IRequestApi {

    public String id;

    public RacingTagApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "member/home/getBannerCategory";
    }
}
