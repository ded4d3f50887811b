/*
 * Adds to BaseView one callback that receives a whole List of OrderProcess beans at once.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.OrderProcess;

import java.util.List;

public interface OrderProcessView extends BaseView {
    void getOrderProcess(List<OrderProcess> orderProcesss);
}
