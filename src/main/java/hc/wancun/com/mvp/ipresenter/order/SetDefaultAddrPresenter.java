/*
 * Presenter contract for setDefault, taking an address id and an isDefault int.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface SetDefaultAddrPresenter extends BasePresenter {
    void setDefault(String addrId,int isDefault);
}
