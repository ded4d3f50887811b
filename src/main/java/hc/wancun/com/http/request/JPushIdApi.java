/*
 * Request for user/Login/setDeviceNumber that carries no fields, only its endpoint path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class JPushIdApi implements IRequestApi {
    @Override
    public String getApi() {
        return "user/Login/setDeviceNumber";
    }
}
