/*
 * View contract extending BaseView whose getNowCarListSuccess callback receives a ListEntity
 * wrapping NowCarList items.
 */
package hc.wancun.com.mvp.iview.nowcar;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.model.NowCarList;

public interface GetNowCarListView extends BaseView {
    void getNowCarListSuccess(ListEntity<NowCarList> carLists);
}
