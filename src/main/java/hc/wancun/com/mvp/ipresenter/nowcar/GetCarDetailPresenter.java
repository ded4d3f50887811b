/*
 * Presenter contract fetching one car's detail by carId, with a showLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.nowcar;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetCarDetailPresenter extends BasePresenter {
    void getCarDetail(String carId,boolean showLoading);
}
