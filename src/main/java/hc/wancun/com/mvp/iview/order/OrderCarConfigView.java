/*
 * Adds to BaseView one callback that receives an OrderConfig from the ipresenter package.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.ipresenter.order.OrderConfig;
import hc.wancun.com.mvp.iview.BaseView;

public interface OrderCarConfigView extends BaseView {
    void getConfigSuccess(OrderConfig orderConfig);
}
