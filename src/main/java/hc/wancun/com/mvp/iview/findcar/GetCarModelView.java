/*
 * View contract extending BaseView with one success callback that receives a list of CarModel
 * items.
 */
package hc.wancun.com.mvp.iview.findcar;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.CarModel;

import java.util.List;

/**
 * Failures reach the view through the onError and showToast methods inherited from BaseView.
 */
public interface GetCarModelView extends BaseView {
    /**
     * 获取汽车型号
     * @param carTypeList
     */
    void getCarModelSuccess(List<CarModel> carTypeList);
}
