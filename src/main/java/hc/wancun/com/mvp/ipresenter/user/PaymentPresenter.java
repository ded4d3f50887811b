/*
 * Presenter contract adding payment, which takes id, amount and payCode strings plus an isBack
 * flag.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface PaymentPresenter extends BasePresenter {
    void payment(String id, String amount, String payCode,boolean isBack);
}
