/*
 * Presenter contract for createAppoint, taking request fields as a string-to-string map.
 */
package hc.wancun.com.mvp.ipresenter.findcar;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

import java.util.Map;

public interface CreateAppointPresenter extends BasePresenter {
    void createAppoint(Map<String,String> subMap, boolean showLoading);
}
