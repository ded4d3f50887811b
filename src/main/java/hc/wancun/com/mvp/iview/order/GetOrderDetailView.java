/*
 * Adds to BaseView one callback that hands over an OrderDetail bean.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.OrderDetail;

public interface GetOrderDetailView extends BaseView {
    void getOrderDetailSuccess(OrderDetail orderDetail);
}
