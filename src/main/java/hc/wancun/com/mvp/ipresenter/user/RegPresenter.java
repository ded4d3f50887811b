/*
 * Presenter contract adding register, which takes four strings: phone, pwd, smsCode and
 * passWordNumber.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface RegPresenter extends BasePresenter {
    void register(String phone, String pwd, String smsCode, String passWordNumber);
}
