/*
 * Request for the dealers list, holding brandId, page and pagesize, all as strings. Each is set by
 * a chained setter, and any value left unset stays null.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  车型在售门店
 */
public class CarStoreApi implements IRequestApi {
    private String brandId;
    private String page;
    private String pagesize;

    public CarStoreApi setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public CarStoreApi setPage(String page) {
        this.page = page;
        return this;
    }

    public CarStoreApi setPagesize(String pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    @Override
    public String getApi() {
        return "customer/dealer/list";
    }

}
