/*
 * Paged request for exchangeable coupons. page and pagesize are ints set by chained setters, and
 * each stays 0 if not set.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  兑换优惠券接口
 */
public class ExchangeCouponListApi implements IRequestApi {
    private int page;
    private int pagesize;
    public ExchangeCouponListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ExchangeCouponListApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }
    @Override
    public String getApi() {
        return "coupon/cardCoupon/getCouponShopList";
    }

}
