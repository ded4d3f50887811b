/*
 * Presenter contract for getUseCoupon, passing a user id, an amount as a string, a referrer id and
 * showLoading.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetUseCouponPresenter extends BasePresenter {
    void getUseCoupon(String userId,String amount,String referrerId,boolean showLoading);
}
