/*
 * Request carrying one order number, set by a chained setter; getApi returns the goods receipt
 * confirmation path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  确认收货列表
 */
public class GoodsOkApi implements IRequestApi {
    private String mileageOrderNumber;

    public GoodsOkApi setMileageOrderNumber(String mileageOrderNumber) {
        this.mileageOrderNumber = mileageOrderNumber;
        return this;
    }

    @Override
    public String getApi() {
        return "mileage/order/goods";
    }
}
