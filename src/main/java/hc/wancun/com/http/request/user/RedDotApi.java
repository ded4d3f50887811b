/*
 * Parameterless request that only names the message statistics endpoint.
 */
package hc.wancun.com.http.request.user;

import com.hjq.http.config.IRequestApi;

public class RedDotApi implements IRequestApi {

    @Override
    public String getApi() {
        return "member/messageSystem/statistics";
    }
}
