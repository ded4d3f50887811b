/*
 * Request carrying one order number, set by a chained setter; getApi returns the path for closing
 * that order.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  关闭订单列表
 */
public class GoodsCloseApi implements IRequestApi {
    private String mileageOrderNumber;

    public GoodsCloseApi setMileageOrderNumber(String mileageOrderNumber) {
        this.mileageOrderNumber = mileageOrderNumber;
        return this;
    }

    @Override
    public String getApi() {
        return "mileage/order/close";
    }
}
