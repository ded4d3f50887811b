/*
 * Presenter contract adding logout, a call that takes no arguments.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface LogoutPresenter extends BasePresenter {
    void logout();
}
