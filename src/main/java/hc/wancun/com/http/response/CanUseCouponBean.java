/*
 * Holds a paged list of coupons as read by Gson: a paging block with totals and offsets, and the
 * coupon entries as sent. Both nested beans map snake_case JSON keys to fields through
 * @SerializedName and add no logic, so every getter returns the stored value as is.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the response. pagenation and list are each null when their keys are absent.
 */
public class CanUseCouponBean {
    /**
     * Renaming the field is harmless, but the key string must match the JSON exactly.
     */
    @SerializedName("pagenation")
    private PagenationBean pagenation;


    public PagenationBean getPagenation() {
        return pagenation;
    }

    public void setPagenation(PagenationBean pagenation) {
        this.pagenation = pagenation;
    }

    /**
     * Coupon entries in JSON array order. The list is null if the key is absent and empty for an
     * empty array.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Paging fields use Integer rather than int. A missing or null key therefore reads as null,
     * and unboxing it into an int throws NullPointerException.
     */
    public static class PagenationBean {
        @SerializedName("total")
        private Integer total;

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public Integer getPage() {
            return page;
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public Integer getPagesize() {
            return pagesize;
        }

        public void setPagesize(Integer pagesize) {
            this.pagesize = pagesize;
        }

        /**
         * page and pagesize are stored as sent. No value is derived from them, so pageOffset and
         * pageTotal come only from the JSON, never from arithmetic here.
         */
        @SerializedName("page")
        private Integer page;
        @SerializedName("pagesize")
        private Integer pagesize;

        public Integer getPageOffset() {
            return pageOffset;
        }

        public void setPageOffset(Integer pageOffset) {
            this.pageOffset = pageOffset;
        }

        public Integer getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(Integer pageTotal) {
            this.pageTotal = pageTotal;
        }

        @SerializedName("page_offset")
        private Integer pageOffset;
        @SerializedName("page_total")
        private Integer pageTotal;
    }

    /**
     * One coupon. Amount, threshold and both times are Strings, so any numeric or date comparison
     * needs parsing by the caller.
     */
    public static class ListBean {

        /**
         * Returns an empty string when the key was missing, because of the field's initial value.
         * It returns null only if the JSON sent an explicit null or a caller set one.
         */
        public String getCardCouponMemberUseState() {
            return cardCouponMemberUseState;
        }

        public void setCardCouponMemberUseState(String cardCouponMemberUseState) {
            this.cardCouponMemberUseState = cardCouponMemberUseState;
        }

        /**
         * An Integer, so it may be null. cardCouponCategoriesId, by contrast, is a primitive int
         * and defaults to 0.
         */
        @SerializedName("card_coupon_member_id")
        private Integer cardCouponMemberId;
        @SerializedName("card_coupon_amount")
        private String cardCouponAmount;
        @SerializedName("card_coupon_name")
        private String cardCouponName;
        @SerializedName("card_coupon_threshold_price")
        private String cardCouponThresholdPrice;
        @SerializedName("card_coupon_start_time")
        private String cardCouponStartTime;
        @SerializedName("card_coupon_end_time")
        private String cardCouponEndTime;
        @SerializedName("card_coupon_categories_id")
        private int cardCouponCategoriesId;
        @SerializedName("card_coupon_type_info")
        private String cardCouponTypeInfo;
        /**
         * Gson builds ListBean through its implicit no-argument constructor, so this initialiser
         * runs first. A response without the key then leaves the field empty rather than null.
         */
        @SerializedName("card_coupon_member_use_state")
        private String cardCouponMemberUseState="";


        public Integer getCardCouponMemberId() {
            return cardCouponMemberId;
        }

        public void setCardCouponMemberId(Integer cardCouponMemberId) {
            this.cardCouponMemberId = cardCouponMemberId;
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

        /**
         * Returns 0 when the key was missing, the same as a real 0.
         */
        public int getCardCouponCategoriesId() {
            return cardCouponCategoriesId;
        }

        public void setCardCouponCategoriesId(int cardCouponCategoriesId) {
            this.cardCouponCategoriesId = cardCouponCategoriesId;
        }

        public String getCardCouponTypeInfo() {
            return cardCouponTypeInfo;
        }

        public void setCardCouponTypeInfo(String cardCouponTypeInfo) {
            this.cardCouponTypeInfo = cardCouponTypeInfo;
        }
    }
}
