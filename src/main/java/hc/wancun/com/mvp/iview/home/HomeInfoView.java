/*
 * View contract extending BaseView whose getHomeInfoSuccess callback receives a HomeInfo object.
 */
package hc.wancun.com.mvp.iview.home;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.HomeInfo;

public interface HomeInfoView extends BaseView {
    void getHomeInfoSuccess(HomeInfo homeInfo);
}
