/*
 * Presenter contract adding getSMSCode, which takes a phone string and a codeType string.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetSMSCodePresenter extends BasePresenter {
    void getSMSCode(String phone, String codeType);
}
