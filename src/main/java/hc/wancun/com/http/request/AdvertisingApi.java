/*
 * Request holding a single int, num, set through a chained setter that returns this; getApi
 * returns the fixed advertising path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  获取首页广告接口
 */
public class AdvertisingApi implements IRequestApi {
    private int num;
    public AdvertisingApi setNum(int num) {
        this.num = num;
        return this;
    }

    @Override
    public String getApi() {
        return "member/banner/getAdvertising";
    }

}
