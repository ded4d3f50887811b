/*
 * View contract extending BaseView with a success callback receiving a ListEntity of DeliveryList
 * items.
 */
package hc.wancun.com.mvp.iview.home;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.DeliveryList;
import hc.wancun.com.mvp.model.ListEntity;

/**
 * The callback method name is spelled getDeliveryListSucess, so implementations must override it
 * with that exact name.
 */
public interface GetDeliveryListView extends BaseView {
    /**
     * 获取交车列表成功
     * @param list
     */
    void getDeliveryListSucess(ListEntity<DeliveryList> list);
}
