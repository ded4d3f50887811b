/*
 * Request with one luxuryId string, set by a chained setter; getApi returns the luxury check path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述 精品车等处校验接口
 */
public class CheckAdvanceApi implements IRequestApi {
    private String luxuryId;
    public CheckAdvanceApi setLuxuryId(String luxuryId){
        this.luxuryId =luxuryId;
        return this;
    }
    @Override
    public String getApi() {
        return "order/luxury/check";
    }

}
