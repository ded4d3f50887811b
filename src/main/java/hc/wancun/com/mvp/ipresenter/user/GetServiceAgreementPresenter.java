/*
 * Presenter contract adding getServiceAgreement, a call that takes no arguments.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetServiceAgreementPresenter extends BasePresenter {
    void getServiceAgreement();
}
