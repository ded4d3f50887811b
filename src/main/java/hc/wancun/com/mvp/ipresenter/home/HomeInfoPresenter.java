/*
 * Presenter contract with a single getHomeInfo call and a showLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.home;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface HomeInfoPresenter extends BasePresenter {
    void getHomeInfo(boolean showLoading);
}
