/*
 * View contract extending BaseView whose upLoadSuccess callback receives an UpLoadImgConfig
 * object.
 */
package hc.wancun.com.mvp.iview.findcar;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.UpLoadImgConfig;

public interface UpLoadConfigImgView extends BaseView {
    void upLoadSuccess(UpLoadImgConfig imgConfig);
}
