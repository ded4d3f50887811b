/*
 * View contract extending BaseView whose getTopImgSuccess callback receives a FindCarTop object.
 */
package hc.wancun.com.mvp.iview.findcar;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.FindCarTop;

public interface GetFindCarTopView extends BaseView{
    void getTopImgSuccess(FindCarTop topImg);
}
