/*
 * Describes the request for one page of customer addresses: chain the setters to fill page and
 * pagesize, and getApi supplies the relative endpoint path.
 */
package hc.wancun.com.http.request.address;

import com.hjq.http.config.IRequestApi;

public class AddressListApi implements IRequestApi {
    private String page;
    private String pagesize;

    public AddressListApi setPage(String page) {
        this.page = page;
        return this;
    }

    public AddressListApi setPagesize(String pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    @Override
    public String getApi() {
        return "customer/address/list";
    }
}
