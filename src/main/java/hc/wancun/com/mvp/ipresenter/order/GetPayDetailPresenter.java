/*
 * Presenter contract fetching pay detail by order number, with a showLoading flag.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetPayDetailPresenter extends BasePresenter {
    void getPayDetail(String orderNo,boolean showLoading);
}
