/*
 * Presenter contract for recriveCoupon, taking a type string and a showLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.findcar;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface ReceiveCouponPresenter extends BasePresenter {
    void recriveCoupon(String type,boolean showLoading);
}
