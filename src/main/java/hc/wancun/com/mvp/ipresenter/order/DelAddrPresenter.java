/*
 * Presenter contract with one delAddr call keyed by address id.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface DelAddrPresenter extends BasePresenter {
    void delAddr(String addrId);

}
