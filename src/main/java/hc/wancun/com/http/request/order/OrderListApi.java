/*
 * Requests one page of customer orders. Page and pagesize are ints here, so both read 0 until
 * their setters are called.
 */
package hc.wancun.com.http.request.order;

import com.hjq.http.config.IRequestApi;

public class OrderListApi implements IRequestApi {
    private int page;
    private int pagesize;

    public OrderListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public OrderListApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    @Override
    public String getApi() {
        return "order/customer/list";
    }
}
