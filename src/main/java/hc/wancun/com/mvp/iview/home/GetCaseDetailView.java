/*
 * View contract extending BaseView whose getCaseDetailSuccess callback receives a single
 * CaseDetail object.
 */
package hc.wancun.com.mvp.iview.home;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.CaseDetail;

public interface GetCaseDetailView extends BaseView {
    void getCaseDetailSuccess(CaseDetail caseDetail);
}
