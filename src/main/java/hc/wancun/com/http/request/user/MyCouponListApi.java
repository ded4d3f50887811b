/*
 * Paged request for the member's coupons, filtered by use state; the caller sets page and page
 * size through chained setters.
 */
package hc.wancun.com.http.request.user;

import com.hjq.http.config.IRequestApi;

public class MyCouponListApi implements IRequestApi {

    private int useState; //状态    0:可使用 1:已使用或已过期

    /**
     * Left at 0 if setPage is never called; no default is applied here.
     */
    private int page;

    private int pagesize;

    public MyCouponListApi setUseState(int useState) {
        this.useState = useState;
        return this;
    }

    public MyCouponListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public MyCouponListApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    @Override
    public String getApi() {
        return "coupon/cardCoupon/getcouponmemberlist";
    }
}
