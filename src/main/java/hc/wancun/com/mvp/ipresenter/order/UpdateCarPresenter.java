/*
 * Presenter contract with one updateCar call keyed by car id.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface UpdateCarPresenter extends BasePresenter {
    void updateCar(String carId);
}
