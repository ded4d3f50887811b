/*
 * Presenter contract for paged case lists, taking a page index and a page size.
 */
package hc.wancun.com.mvp.ipresenter.home;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetCaseListPresenter extends BasePresenter {
    void getCaseList(int pageIndex, int pageSize, boolean showLoading);
}
