/*
 * Presenter contract for rating, passing the order id, score, text, tags, user_id and ischeck, all
 * as strings.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface RatingPresenter extends BasePresenter {
    void rating(String orderId, String score, String text, String tags, String user_id, String ischeck);
}
