/*
 * View contract extending BaseView whose createSuccess callback receives a WeChatPayInfo object.
 */
package hc.wancun.com.mvp.iview.findcar;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.WeChatPayInfo;

public interface CreateBuyCarView extends BaseView {
    void createSuccess(WeChatPayInfo wxPayInfo);
}
