/*
 * Presenter contract adding getSpeak, which takes only a hasLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetSpeakPresenter extends BasePresenter {
    void getSpeak(boolean hasLoading);
}
