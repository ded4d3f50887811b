/*
 * Request with no parameters; getApi returns the fixed path order/luxury/detail.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  精品车接口
 */
public class AdvanceCarApi implements IRequestApi {
    @Override
    public String getApi() {
        return "order/luxury/detail";
    }

}
