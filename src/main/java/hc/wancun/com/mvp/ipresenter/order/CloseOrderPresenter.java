/*
 * Presenter contract for closeOrder, passing an order id, a user id and a reason.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface CloseOrderPresenter extends BasePresenter {
    void closeOrder(String orderId,String userId,String reason);
}
