/*
 * Adds to BaseView one callback that hands the view an AddOrder.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.AddOrder;

public interface AddOrderView extends BaseView {
    void addOrderSeccess(AddOrder addOrder);
}
