/*
 * Parameterless request that only names the installment-plan list endpoint.
 */
package hc.wancun.com.http.request.real;

import com.hjq.http.config.IRequestApi;

public class StagingPlanApi implements IRequestApi {


    @Override
    public String getApi() {
        return "customer/staging/list";
    }
}
