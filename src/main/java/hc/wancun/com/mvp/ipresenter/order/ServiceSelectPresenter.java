/*
 * Presenter contract for serviceSelect, pairing an order id with a service id.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface ServiceSelectPresenter extends BasePresenter {
    void serviceSelect(String orderId,String serviceId);
}
