/*
 * Adds to BaseView one callback that receives a UseCoupon bean.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.UseCoupon;

public interface UseCouponView extends BaseView {
    void getUseCouponSucdess(UseCoupon useCoupon);
}
