/*
 * Picks the payment method for an order, sending the order number, an int flow id and a method
 * name to the customer pay path.
 */
package hc.wancun.com.http.request.order;

import com.hjq.http.config.IRequestApi;

public class SelectPayTypeApi implements IRequestApi {
    private String orderNumber;
    /**
     * The flow id is an int, as in PaymentInfoApi, and reads 0 until setFlowId is called.
     */
    private int flowId;
    private String method;

    public SelectPayTypeApi setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public SelectPayTypeApi setFlowId(int flowId) {
        this.flowId = flowId;
        return this;
    }

    public SelectPayTypeApi setMethod(String method) {
        this.method = method;
        return this;
    }

    @Override
    public String getApi() {
        return "order/customer/pay";
    }
}
