/*
 * Presenter contract adding findPwd, which takes phone, new password and SMS code strings.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface FindPwdPresenter extends BasePresenter {
    void findPwd(String phone, String newPwd, String smsCode);
}
