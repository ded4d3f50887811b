/*
 * View contract extending BaseView whose verifySuccess callback receives a CheckIntent model.
 */
package hc.wancun.com.mvp.iview.findcar;

import hc.wancun.com.adapter.CheckIntent;
import hc.wancun.com.mvp.iview.BaseView;

public interface AppointVerifyView extends BaseView {
    void verifySuccess(CheckIntent model);
}
