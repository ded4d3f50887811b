/*
 * Request to coupon/cardCoupon/getordercouponlist with an order price and a category id. Both are
 * kept as strings and set through chained setters.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class OrderCouponApi implements IRequestApi {

    /**
     * The price is a string, so no number parsing or rounding happens here; the text the caller
     * passes is stored as is.
     */
    private String orderPrice;
    private String categoriesId;

    public OrderCouponApi setCategoriesId(String categoriesId) {
        this.categoriesId = categoriesId;
        return this;
    }

    public OrderCouponApi setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
        return this;
    }
    @Override
    public String getApi() {
        return "coupon/cardCoupon/getordercouponlist";
    }
}
