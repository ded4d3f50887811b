/*
 * Presenter contract adding givingCoupon, which takes a coupon id, a tellphone string, a
 * sendMessage string and a hasLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GivingCouponPresenter extends BasePresenter{
    void givingCoupon(String couponId,String tellphone,String sendMessage,boolean hasLoading);
}
