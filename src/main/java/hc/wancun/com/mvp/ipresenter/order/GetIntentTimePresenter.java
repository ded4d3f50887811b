/*
 * Presenter contract with one getIntentTime call keyed by car id.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetIntentTimePresenter extends BasePresenter {
    void getIntentTime(String carId);
}
