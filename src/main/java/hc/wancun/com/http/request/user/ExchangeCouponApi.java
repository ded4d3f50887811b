/*
 * Coupon redemption request carrying an exchange code, the target card or coupon id and a type
 * flag, with chained setters and a fixed endpoint.
 */
package hc.wancun.com.http.request.user;

import com.hjq.http.config.IRequestApi;

public class ExchangeCouponApi implements IRequestApi {

    private String cardCouponMemberCode;//兑换码

    private String cardCouponId;//（卡券id或者会员卡id）

    /**
     * An int, so an unset type stays 0, which is neither of the listed values.
     */
    private int type; // 1 卡券  2 会员卡

    public ExchangeCouponApi setType(int type) {
        this.type = type;
        return this;
    }

    public ExchangeCouponApi setCardCouponId(String cardCouponId) {
        this.cardCouponId = cardCouponId;
        return this;
    }

    public ExchangeCouponApi setCardCouponMemberCode(String cardCouponMemberCode) {
        this.cardCouponMemberCode = cardCouponMemberCode;
        return this;
    }

    @Override
    public String getApi() {
        return "coupon/cardCoupon/exchangecoupon";
    }
}
