/*
 * Presenter contract with one getContract call keyed by order id.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetContractPresenter extends BasePresenter {
    void getContract(String orderId);
}
