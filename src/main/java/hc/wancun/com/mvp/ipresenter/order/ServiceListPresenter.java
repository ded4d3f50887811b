/*
 * Presenter contract with one getServiceList call keyed by order id.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface ServiceListPresenter extends BasePresenter {
    void getServiceList(String orderId);
}
