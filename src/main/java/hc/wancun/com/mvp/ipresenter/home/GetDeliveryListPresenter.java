/*
 * Presenter contract for paged delivery lists, taking a page index, a page size and showLoading.
 */
package hc.wancun.com.mvp.ipresenter.home;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetDeliveryListPresenter extends BasePresenter {
    void getDeliveryList(int pageIndex, int pageSize, boolean showLoading);
}
