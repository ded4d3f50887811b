/*
 * View contract extending BaseView whose receiveCouponSuccess callback carries no data.
 */
package hc.wancun.com.mvp.iview.findcar;

import hc.wancun.com.mvp.iview.BaseView;

public interface ReceiveCouponView extends BaseView{
    void receiveCouponSuccess();
}
