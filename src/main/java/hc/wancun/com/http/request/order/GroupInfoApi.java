/*
 * Requests the group data of one order, keyed only by its order number, from the customer
 * order-group endpoint path.
 */
package hc.wancun.com.http.request.order;

import com.hjq.http.config.IRequestApi;

public class GroupInfoApi implements IRequestApi {
    private String orderNumber;

    public GroupInfoApi setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    @Override
    public String getApi() {
        return "order/customer/group";
    }
}
