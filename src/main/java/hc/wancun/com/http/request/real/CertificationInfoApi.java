/*
 * Parameterless request that only names the certification detail endpoint.
 */
package hc.wancun.com.http.request.real;

import com.hjq.http.config.IRequestApi;

public class CertificationInfoApi  implements IRequestApi {


    @Override
    public String getApi() {
        return "customer/certification/detail";
    }
}
