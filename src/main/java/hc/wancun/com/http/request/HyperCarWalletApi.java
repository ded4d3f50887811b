/*
 * Parameterless request whose only content is the endpoint path account/home/account.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class HyperCarWalletApi implements IRequestApi {
    @Override
    public String getApi() {
        return "account/home/account";
    }
}
