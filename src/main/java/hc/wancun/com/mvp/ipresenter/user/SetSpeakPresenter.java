/*
 * Presenter contract adding setSpeak, which takes an id string, a content string and a hasLoading
 * flag.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface SetSpeakPresenter extends BasePresenter {
    void setSpeak(String id,String content,boolean hasLoading);
}
