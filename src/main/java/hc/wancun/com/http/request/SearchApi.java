/*
 * Search request to customer/search/list with one query string q, set through a chaining setter.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class SearchApi implements IRequestApi {

    private String q;

    public SearchApi setQ(String q) {
        this.q = q;
        return this;
    }

    @Override
    public String getApi() {
        return "customer/search/list";
    }
}
