/*
 * Presenter contract adding CouponRead, which takes a string id and a hasLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface CouponReadPresenter extends BasePresenter{
    void CouponRead(String id,boolean hasLoading);
}
