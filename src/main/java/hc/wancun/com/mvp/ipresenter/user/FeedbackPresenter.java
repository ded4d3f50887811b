/*
 * Presenter contract adding feedback, which takes four strings: contact phone, nick name, headpic
 * and problem.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface FeedbackPresenter extends BasePresenter {
    void feedback(String contactPhone, String nickName, String headpic,String problem);
}
