/*
 * Requests a refund on a mileage order. The caller fills the number, order number, type, goods and
 * remark through chained setters, and getApi returns the mileage refund path.
 */
package hc.wancun.com.http.request.order;

import com.hjq.http.config.IRequestApi;

public class RefundGoodsApi implements IRequestApi {
    /**
     * All five fields are Strings with no checks here, so even number and goods are held as text,
     * and any unset field stays null.
     */
    private String number;

    private String mileageOrderNumber;

    private String type;

    private String goods;

    private String remark;

    public RefundGoodsApi setNumber(String number) {
        this.number = number;
        return this;
    }

    public RefundGoodsApi setMileageOrderNumber(String mileageOrderNumber) {
        this.mileageOrderNumber = mileageOrderNumber;
        return this;
    }

    public RefundGoodsApi setType(String type) {
        this.type = type;
        return this;
    }

    public RefundGoodsApi setGoods(String goods) {
        this.goods = goods;
        return this;
    }

    public RefundGoodsApi setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    @Override
    public String getApi() {
        return "mileage/order/refund";
    }
}
