/*
 * Presenter contract adding version, which takes only a hasLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface VersionPersenter extends BasePresenter {
    void version(boolean hasLoading);
}
