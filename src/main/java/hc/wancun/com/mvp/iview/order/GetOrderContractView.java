/*
 * Adds to BaseView one callback that hands over an OrderContract bean.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.OrderContract;

public interface GetOrderContractView extends BaseView {
    void getOrderContractSuccess(OrderContract orderContract);
}
