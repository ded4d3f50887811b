/*
 * View contract extending BaseView whose getCarDetailSuccess callback receives a NowCarDetail
 * object.
 */
package hc.wancun.com.mvp.iview.nowcar;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.NowCarDetail;

public interface GetCarDetailView extends BaseView {
    void getCarDetailSuccess(NowCarDetail carDetail);
}
