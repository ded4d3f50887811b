/*
 * Presenter contract with one getCarConfig call keyed by car id.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface OrderCarConfigPresenter extends BasePresenter {
    void getCarConfig(String carId);

}
