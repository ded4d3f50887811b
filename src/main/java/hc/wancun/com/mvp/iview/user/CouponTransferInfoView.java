/*
 * Adds to BaseView one callback that receives a CouponInfo bean.
 */
package hc.wancun.com.mvp.iview.user;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.CouponInfo;

public interface CouponTransferInfoView extends BaseView {
    void transferInfo(CouponInfo couponInfo);
}
