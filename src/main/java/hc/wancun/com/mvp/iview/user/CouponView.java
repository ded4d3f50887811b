/*
 * Adds to BaseView one callback that receives a ListEntity of CouponList items plus an isRefresh
 * flag.
 */
package hc.wancun.com.mvp.iview.user;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.CouponList;
import hc.wancun.com.mvp.model.ListEntity;

public interface CouponView extends BaseView {
    void getCouponSuccess(ListEntity<CouponList> couponLists, boolean isRefresh);
}
