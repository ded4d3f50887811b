/*
 * Presenter contract with a single getBanner call and a showLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.home;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetBannerPresenter extends BasePresenter {
    void getBanner(boolean showLoading);
}
