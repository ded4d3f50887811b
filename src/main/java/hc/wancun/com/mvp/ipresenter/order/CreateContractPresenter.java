/*
 * Presenter contract with one createContract call keyed by order id.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface CreateContractPresenter extends BasePresenter {

    void createContract(String orderId);
}
