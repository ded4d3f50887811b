/*
 * Adds to BaseView one callback that hands over a WeChatPayInfo bean.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.WeChatPayInfo;

public interface GetPaymentInfoView extends BaseView {
    void getPaymentInfo(WeChatPayInfo weChatPayInfo);
}
