/*
 * Parameterless request naming the endpoint that issues a Qiniu upload token.
 */
package hc.wancun.com.http.request.user;

import com.hjq.http.config.IRequestApi;

public class QiNiuTokenApi implements IRequestApi {


    @Override
    public String getApi() {
        return "tools/qiniu/token";
    }
}
