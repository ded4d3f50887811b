/*
 * Presenter contract adding getUserInfo, which takes only a hasLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetUserInfoPresenter extends BasePresenter {
    void getUserInfo(boolean hasLoading);
}
