/*
 * Rows for a sectioned coupon list: the two-argument constructor makes a header row with text
 * only, the one-argument constructor a content row holding one coupon bean.
 */
package hc.wancun.com.http.response;

import com.chad.library.adapter.base.entity.SectionEntity;

import hc.wancun.com.http.request.ExchangeCouponListBean;

public class CouponSection extends SectionEntity<ExchangeCouponListBean.ListBean> {
    public CouponSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CouponSection(ExchangeCouponListBean.ListBean customBean) {
        super(customBean);
    }

}
