/*
 * View contract extending BaseView with a success callback receiving a ListEntity of CaseCarList
 * items.
 */
package hc.wancun.com.mvp.iview.home;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.CaseCarList;
import hc.wancun.com.mvp.model.ListEntity;

/**
 * The callback receives the ListEntity wrapper itself, so the implementing view reads the items
 * out of it.
 */
public interface GetCaseListView extends BaseView{
    /**
     * 获取案例列表成功
     * @param list
     */
    void getCaseListSuccess(ListEntity<CaseCarList> list);
}
