/*
 * View contract extending BaseView whose createSuccess callback receives an AddOrder result.
 */
package hc.wancun.com.mvp.iview.findcar;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.AddOrder;

public interface CreateAppointView extends BaseView {
    void createSuccess(AddOrder addOrder);
}
