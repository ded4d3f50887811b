/*
 * Presenter contract for createBuyCar, taking request fields as a string-to-string map.
 */
package hc.wancun.com.mvp.ipresenter.findcar;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

import java.util.Map;

public interface CreateBuyCarPresenter extends BasePresenter {
    void createBuyCar(Map<String,String> subMap, boolean showLoading);
}
