/*
 * View contract extending BaseView whose createCarSuccess callback receives a CreateCar result.
 */
package hc.wancun.com.mvp.iview.nowcar;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.CreateCar;

public interface CreateCarView extends BaseView {
    void createCarSuccess(CreateCar createCar);
}
