/*
 * Adds to BaseView one callback that receives a ListEntity whose items are GetOrderList beans.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.GetOrderList;
import hc.wancun.com.mvp.model.ListEntity;

public interface GetOrderListView extends BaseView {
    void getOrderListSuccess(ListEntity<GetOrderList> getOrderLists);
}
