/*
 * View contract extending BaseView whose getCouponSuccess callback receives a ListEntity of
 * AppointCoupon items.
 */
package hc.wancun.com.mvp.iview.findcar;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.AppointCoupon;
import hc.wancun.com.mvp.model.ListEntity;

public interface GetAppiontUseCouponView extends BaseView {
    void getCouponSuccess(ListEntity<AppointCoupon> model);
}
