/*
 * Presenter contract for addOrder, taking order fields as a string-to-string map.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

import java.util.Map;

public interface AddOrderPresenter extends BasePresenter {
    void addOrder(Map<String,String> subMap);
}
