/*
 * Presenter contract with one getPaymentInfo call keyed by order id.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetPaymentInfoPresenter extends BasePresenter {
    void getPaymentInfo(String orderId);
}
