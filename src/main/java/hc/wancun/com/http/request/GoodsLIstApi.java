/*
 * Paged request for exchange orders with int page and pagesize, both 0 until set, and each setter
 * returns this.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  兑换列表
 */
public class GoodsLIstApi implements IRequestApi {
    private int page;
    private int pagesize;
    public GoodsLIstApi setPage(int page){
        this.page =page;
        return this;
    }

    public GoodsLIstApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }
    @Override
    public String getApi() {
        return "mileage/order/list";
    }
}
