/*
 * Adds to BaseView one callback that receives an OrderServiceList bean.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.OrderServiceList;

public interface ServiceListView extends BaseView {
    void getServiceSuccess(OrderServiceList orderServiceList);
}
