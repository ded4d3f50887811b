/*
 * Presenter contract adding login, which takes a phone string and an SMS code string.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface LoginPresenter extends BasePresenter {
    void login(String phone, String smsCode);
}
