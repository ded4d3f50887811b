/*
 * Presenter contract for getOrderList, taking a page number, a type int and showLoading.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetOrderListPresenter extends BasePresenter {
    void getOrderList(int page,int type,boolean showLoading);
}
