/*
 * Presenter contract for getCoupon, passing user id, token and referrer id.
 */
package hc.wancun.com.mvp.ipresenter.findcar;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetAppiontUseCouponPresenter extends BasePresenter {
    void getCoupon(String userId,String token,String referrerId,boolean showLoading);
}
