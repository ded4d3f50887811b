/*
 * Presenter contract adding getProvacyAgreement, a call that takes no arguments.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetProvacyAgreementPresenter extends BasePresenter {
    void getProvacyAgreement();
}
