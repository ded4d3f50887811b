/*
 * Posts an order's payment record to the order-update endpoint through chained setters: the order
 * number, payment id, proof images and status.
 */
package hc.wancun.com.http.request.order;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class BankPayApi implements IRequestApi {
    private String orderNumber;
    private String paymentId;
    /**
     * The setter stores the caller's list reference itself, so changes made to that list before
     * the request is sent show up in it.
     */
    private List<String> paymentImage;
    private String status;

    public BankPayApi setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public BankPayApi setPaymentId(String paymentId) {
        this.paymentId = paymentId;
        return this;
    }

    public BankPayApi setPaymentImage(List<String> paymentImage) {
        this.paymentImage = paymentImage;
        return this;
    }

    public BankPayApi setStatus(String status) {
        this.status = status;
        return this;
    }

    @Override
    public String getApi() {
        return "order/customer/update";
    }
}
