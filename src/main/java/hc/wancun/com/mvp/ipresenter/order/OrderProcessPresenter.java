/*
 * Presenter contract with one getOrderProcess call keyed by order id.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface OrderProcessPresenter extends BasePresenter {
    void getOrderProcess(String orderId);
}
