/*
 * Presenter contract extending BasePresenter with one call, getAccountInfo, taking a hasLoading
 * flag.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface AccountInfoPresenter extends BasePresenter {
    void getAccountInfo(boolean hasLoading);
}
