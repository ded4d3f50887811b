/*
 * Presenter contract with one getPayInfo call keyed by order id.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface PayInfoPersenter extends BasePresenter {
    void getPayInfo(String orderId);
}
