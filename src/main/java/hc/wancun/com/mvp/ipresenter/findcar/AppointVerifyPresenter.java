/*
 * Presenter contract with one appointVerify request and a showLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.findcar;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface AppointVerifyPresenter extends BasePresenter {
    void appointVerify(boolean showLoading);
}
