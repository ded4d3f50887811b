/*
 * Presenter contract adding one parameterless getFindCarImg call to the base lifecycle.
 */
package hc.wancun.com.mvp.ipresenter.findcar;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetFindCarTopPresenter extends BasePresenter {
    void getFindCarImg();
}
