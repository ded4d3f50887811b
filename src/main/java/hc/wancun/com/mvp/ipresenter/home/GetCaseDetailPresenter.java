/*
 * Presenter contract fetching one case by its caseId, with a showLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.home;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetCaseDetailPresenter extends BasePresenter {
    void getCaseDetail(String caseId,boolean showLoading);
}
