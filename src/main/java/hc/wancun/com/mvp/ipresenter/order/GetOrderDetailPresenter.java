/*
 * Presenter contract fetching order detail by order id, with a showLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetOrderDetailPresenter extends BasePresenter {
    void getOrderDetail(String orderId,boolean showLoading);
}
