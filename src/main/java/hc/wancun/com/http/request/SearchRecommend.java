/*
 * Parameterless request for customer/search/recommend, defined only by its path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class SearchRecommend implements IRequestApi {
    @Override
    public String getApi() {
        return "customer/search/recommend";
    }
}
