/*
 * Request holding int brandId and seriesId, each set by a setter that returns this so calls can
 * chain. An id that is never set stays at the int default of 0.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  品牌列表详情接口
 */
public class CarSeriesApi implements IRequestApi {
    private int brandId;
    private int seriesId;
    public CarSeriesApi setBrandId(int brandId) {
        this.brandId = brandId;
        return this;
    }
    public CarSeriesApi setSeriesId(int seriesId) {
        this.seriesId = seriesId;
        return this;
    }

    @Override
    public String getApi() {
        return "customer/category/series";
    }

}
