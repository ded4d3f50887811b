/*
 * Request with no parameters; getApi returns the fixed district group path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  获取城市列表
 */
public class CityApi implements IRequestApi {

    @Override
    public String getApi() {
        return "customer/district/group";
    }

}
