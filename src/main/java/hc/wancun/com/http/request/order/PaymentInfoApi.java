/*
 * Asks the customer payment path for payment data of an order, given its order number, an int flow
 * id and a payment type.
 */
package hc.wancun.com.http.request.order;

import com.hjq.http.config.IRequestApi;

public class PaymentInfoApi implements IRequestApi {
    /**
     * As an int, flowId reads 0 until setFlowId is called, whereas the String fields stay null.
     */
    private int flowId;
    private String orderNumber;
    private String paymentType;

    public PaymentInfoApi setFlowId(int flowId) {
        this.flowId = flowId;
        return this;
    }

    public PaymentInfoApi setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }


    public PaymentInfoApi setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    @Override
    public String getApi() {
        return "order/customer/payment";
    }
}
