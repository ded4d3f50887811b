/*
 * Fetches one customer order's detail by its order number. The single setter returns this, and
 * getApi gives the relative path.
 */
package hc.wancun.com.http.request.order;

import com.hjq.http.config.IRequestApi;

public class OrderDetailApi implements IRequestApi {
    private String orderNumber;

    public OrderDetailApi setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    @Override
    public String getApi() {
        return "order/customer/detail";
    }
}
