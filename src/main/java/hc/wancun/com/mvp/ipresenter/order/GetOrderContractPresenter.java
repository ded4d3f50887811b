/*
 * Presenter contract with one getOrderContract call keyed by order number.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetOrderContractPresenter extends BasePresenter {
    void getOrderContract(String orderNo);
}
