/*
 * Presenter contract adding getCoupon, with a status, paging values, an isLoadMore flag and a
 * hasLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetCouponPresenter extends BasePresenter {
    void getCoupon(int status, int currentPage, int pageSize, boolean isLoadMore, boolean hasLoading);
}
