/*
 * Asks the mileage order-detail endpoint for one order, identified by an id, a number or both.
 * Each setter stores its value and returns this for chaining.
 */
package hc.wancun.com.http.request.order;

import com.hjq.http.config.IRequestApi;

public class GoodsDetailApi implements IRequestApi {
    private String mileageOrderId;
    private String mileageOrderNumber;

    public GoodsDetailApi setMileageOrderId(String mileageOrderId) {
        this.mileageOrderId = mileageOrderId;
        return this;
    }

    public GoodsDetailApi setMileageOrderNumber(String mileageOrderNumber) {
        this.mileageOrderNumber = mileageOrderNumber;
        return this;
    }

    @Override
    public String getApi() {
        return "mileage/order/detail";
    }
}
