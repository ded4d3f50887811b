/*
 * Gson data class for a paged coupon list: the top level holds a pagination block and a list of
 * coupon entries. @SerializedName maps each snake_case JSON key to a camelCase field. Most coupon
 * values, even amounts and counts, are kept as strings as the server sends them, while the state,
 * the member-use flag and the pagination counters are typed. The nested classes are static so Gson
 * can create them without an outer instance.
 */
package hc.wancun.com.http.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述 兑换优惠券接口
 */
public class ExchangeCouponListBean {

    /**
     * pagenation : {"total":0,"page":1,"pagesize":10,"page_offset":0,"page_total":1}
     * list : [{"card_coupon_amount":"200.00","card_coupon_id":"4","card_coupon_end_time":"2099-07-30","card_coupon_start_time":"2024-07-30","card_coupon_threshold_price":"商城购物满2000可用","card_coupon_name":"商城活动兑换券","card_coupon_state":5,"card_coupon_price":"2000.00","card_coupon_limit_receive":"1","card_coupon_surplus":"108","card_coupon_state_info":"抽奖领取","card_coupon_type_info":"代金券","card_coupon_member_use":false,"card_coupon_member_id":""}]
     */

    @SerializedName("pagenation")
    private PagenationBean pagenation;
    /**
     * Stays null when the response has no list key; an empty JSON array gives an empty list.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public PagenationBean getPagenation() {
        return pagenation;
    }

    public void setPagenation(PagenationBean pagenation) {
        this.pagenation = pagenation;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Counters for the returned page. total, page, pagesize and pageTotal are ints and stay 0 if
     * their key is missing.
     */
    public static class PagenationBean {
        /**
         * total : 0
         * page : 1
         * pagesize : 10
         * page_offset : 0
         * page_total : 1
         */

        @SerializedName("total")
        private int total;
        @SerializedName("page")
        private int page;
        @SerializedName("pagesize")
        private int pagesize;
        /**
         * Kept as a String even though the sample sends a bare number. Gson's string handling
         * accepts a number token, so page_offset 0 arrives as "0".
         */
        @SerializedName("page_offset")
        private String pageOffset;
        /**
         * Page count as sent by the server. The sample pairs page_total 1 with total 0, so it is
         * not derived here from total and pagesize.
         */
        @SerializedName("page_total")
        private int pageTotal;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPagesize() {
            return pagesize;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public String getPageOffset() {
            return pageOffset;
        }

        public void setPageOffset(String pageOffset) {
            this.pageOffset = pageOffset;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }
    }

    public static class ListBean {
        /**
         * Selection flag kept next to the payload data. Gson builds ListBean through its
         * no-argument constructor, so this starts false and stays false unless the JSON or
         * setSelect changes it.
         */
        private boolean isSelect = false;

        /**
         * card_coupon_amount : 200.00
         * card_coupon_id : 4
         * card_coupon_end_time : 2099-07-30
         * card_coupon_start_time : 2024-07-30
         * card_coupon_threshold_price : 商城购物满2000可用
         * card_coupon_name : 商城活动兑换券
         * card_coupon_state : 5
         * card_coupon_price : 2000.00
         * card_coupon_limit_receive : 1
         * card_coupon_surplus : 108
         * card_coupon_state_info : 抽奖领取
         * card_coupon_type_info : 代金券
         * card_coupon_member_use : false
         * card_coupon_member_id :
         */

        @SerializedName("card_coupon_amount")
        private String cardCouponAmount;
        /**
         * Ids, amounts and counts such as card_coupon_id "4", amount "200.00" and surplus "108"
         * are strings, so any arithmetic must parse them first.
         */
        @SerializedName("card_coupon_id")
        private String cardCouponId;
        @SerializedName("card_coupon_end_time")
        private String cardCouponEndTime;
        @SerializedName("card_coupon_start_time")
        private String cardCouponStartTime;
        /**
         * Holds descriptive text rather than a number, as the sample shows a full phrase for
         * card_coupon_threshold_price.
         */
        @SerializedName("card_coupon_threshold_price")
        private String cardCouponThresholdPrice;
        @SerializedName("card_coupon_name")
        private String cardCouponName;
        /**
         * The only int among the coupon's values; it is 0 when the key is absent.
         */
        @SerializedName("card_coupon_state")
        private int cardCouponState;
        /**
         * Price text such as "2000.00" keeps its two decimals exactly, because it is never
         * converted to a floating-point number here.
         */
        @SerializedName("card_coupon_price")
        private String cardCouponPrice;
        @SerializedName("card_coupon_limit_receive")
        private String cardCouponLimitReceive;
        @SerializedName("card_coupon_surplus")
        private String cardCouponSurplus;
        @SerializedName("card_coupon_state_info")
        private String cardCouponStateInfo;
        @SerializedName("card_coupon_type_info")
        private String cardCouponTypeInfo;
        /**
         * Boolean with an m prefix. Gson matches it by the annotated key, so the prefix only
         * affects the accessor names getmCardCouponMemberId and ismCardCouponMemberUse.
         */
        @SerializedName("card_coupon_member_use")
        private boolean mCardCouponMemberUse;
        @SerializedName("card_coupon_member_id")
        private String mCardCouponMemberId;

        public String getmCardCouponMemberId() {
            return mCardCouponMemberId;
        }

        public void setmCardCouponMemberId(String mCardCouponMemberId) {
            this.mCardCouponMemberId = mCardCouponMemberId;
        }

        public boolean ismCardCouponMemberUse() {
            return mCardCouponMemberUse;
        }

        public void setmCardCouponMemberUse(boolean mCardCouponMemberUse) {
            this.mCardCouponMemberUse = mCardCouponMemberUse;
        }

        /**
         * Accessor pair for the selection flag. setSelect takes a plain boolean, and nothing else
         * in the class reads the flag.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getCardCouponId() {
            return cardCouponId;
        }

        public void setCardCouponId(String cardCouponId) {
            this.cardCouponId = cardCouponId;
        }

        public String getCardCouponAmount() {
            return cardCouponAmount;
        }

        public void setCardCouponAmount(String cardCouponAmount) {
            this.cardCouponAmount = cardCouponAmount;
        }

        public String getCardCouponName() {
            return cardCouponName;
        }

        public void setCardCouponName(String cardCouponName) {
            this.cardCouponName = cardCouponName;
        }

        public String getCardCouponThresholdPrice() {
            return cardCouponThresholdPrice;
        }

        public void setCardCouponThresholdPrice(String cardCouponThresholdPrice) {
            this.cardCouponThresholdPrice = cardCouponThresholdPrice;
        }

        public String getCardCouponStartTime() {
            return cardCouponStartTime;
        }

        public void setCardCouponStartTime(String cardCouponStartTime) {
            this.cardCouponStartTime = cardCouponStartTime;
        }

        public String getCardCouponEndTime() {
            return cardCouponEndTime;
        }

        public void setCardCouponEndTime(String cardCouponEndTime) {
            this.cardCouponEndTime = cardCouponEndTime;
        }

        public String getCardCouponPrice() {
            return cardCouponPrice;
        }

        public void setCardCouponPrice(String cardCouponPrice) {
            this.cardCouponPrice = cardCouponPrice;
        }

        public String getCardCouponLimitReceive() {
            return cardCouponLimitReceive;
        }

        public void setCardCouponLimitReceive(String cardCouponLimitReceive) {
            this.cardCouponLimitReceive = cardCouponLimitReceive;
        }

        public String getCardCouponSurplus() {
            return cardCouponSurplus;
        }

        public void setCardCouponSurplus(String cardCouponSurplus) {
            this.cardCouponSurplus = cardCouponSurplus;
        }

        public int getCardCouponState() {
            return cardCouponState;
        }

        public void setCardCouponState(int cardCouponState) {
            this.cardCouponState = cardCouponState;
        }

        public String getCardCouponStateInfo() {
            return cardCouponStateInfo;
        }

        public void setCardCouponStateInfo(String cardCouponStateInfo) {
            this.cardCouponStateInfo = cardCouponStateInfo;
        }

        public String getCardCouponTypeInfo() {
            return cardCouponTypeInfo;
        }

        public void setCardCouponTypeInfo(String cardCouponTypeInfo) {
            this.cardCouponTypeInfo = cardCouponTypeInfo;
        }

    }
}
