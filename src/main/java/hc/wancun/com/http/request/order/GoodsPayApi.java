/*
 * Pays for a mileage order: the caller chains setMileageOrderNumber and setPayPassword, each
 * returning this, and getApi gives the relative mileage pay path the request is sent to.
 */
package hc.wancun.com.http.request.order;

import com.hjq.http.config.IRequestApi;

public class GoodsPayApi implements IRequestApi {
    private String mileageOrderNumber;
    private String payPassword;

    public GoodsPayApi setMileageOrderNumber(String mileageOrderNumber) {
        this.mileageOrderNumber = mileageOrderNumber;
        return this;
    }

    public GoodsPayApi setPayPassword(String payPassword) {
        this.payPassword = payPassword;
        return this;
    }

    @Override
    public String getApi() {
        return "mileage/pay/mileage";
    }
}
