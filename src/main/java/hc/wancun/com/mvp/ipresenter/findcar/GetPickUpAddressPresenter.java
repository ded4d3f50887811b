/*
 * Presenter contract adding one parameterless getPickUpAddress call to the base lifecycle.
 */
package hc.wancun.com.mvp.ipresenter.findcar;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetPickUpAddressPresenter extends BasePresenter {
    void getPickUpAddress();
}
