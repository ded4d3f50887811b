/*
 * Presenter contract listing addresses through getAddrList, with a showLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetAddrListPresenter extends BasePresenter {
    void getAddrList(boolean showLoading);
}
