/*
 * Presenter contract for createCar, passing bandId and the series, model, style and color ids as
 * separate strings.
 */
package hc.wancun.com.mvp.ipresenter.nowcar;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface CreateCarPresenter extends BasePresenter {
    void createCar(String bandId, String seriesId, String modelId, String styleId, String colorId, boolean showLoading);
}
