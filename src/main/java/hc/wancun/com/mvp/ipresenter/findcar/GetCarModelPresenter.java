/*
 * Presenter contract with a single getCarModel call and a showLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.findcar;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetCarModelPresenter extends BasePresenter {
    void getCarModel(boolean showLoading);
}
