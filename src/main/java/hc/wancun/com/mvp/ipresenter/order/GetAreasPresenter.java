/*
 * Presenter contract adding one parameterless getAreas call to the base lifecycle.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface GetAreasPresenter extends BasePresenter {
    void getAreas();
}
