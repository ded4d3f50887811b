/*
 * Presenter contract adding CouponTransferInfo, which takes only a hasLoading flag and no
 * identifier.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface CouponTransferInfoPresenter extends BasePresenter {
    void CouponTransferInfo(boolean hasLoading);
}
