/*
 * Presenter contract for updateOrder, attaching a remark string to an order id.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface UpdateOrderPresenter extends BasePresenter {
    void updateOrder(String orderId,String remark);
}
