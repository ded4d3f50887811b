/*
 * Presenter contract for paged now-car lists, taking a page index, a page size and showLoading.
 */
package hc.wancun.com.mvp.ipresenter.nowcar;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetNowCarListPresenter extends BasePresenter {
    void getNowCarList(int pageIndex,int pageSize,boolean showLoading);
}
