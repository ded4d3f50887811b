/*
 * Holds the parameters of a payment request to order/pay/hypercar: mileage, coupon, order number,
 * flow id and pay password. They are set through chained setters that each return this.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class HyperCarPayApi implements IRequestApi {

    private String mileage;
    private String couponId;
    private String orderNumber;
    /**
     * Stays 0 if setFlowId is not called, since int fields default to zero; the String fields stay
     * null instead.
     */
    private int flowId;
    private String payPassword;

    public HyperCarPayApi setMileage(String mileage) {
        this.mileage = mileage;
        return this;
    }

    public HyperCarPayApi setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public HyperCarPayApi setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public HyperCarPayApi setFlowId(int flowId) {
        this.flowId = flowId;
        return this;
    }

    public HyperCarPayApi setPayPassword(String payPassword) {
        this.payPassword = payPassword;
        return this;
    }

    @Override
    public String getApi() {
        return "order/pay/hypercar";
    }
}
