/*
 * Models one page of dealer records decoded by Gson. The "pagenation" key fills a PagenationBean
 * with paging numbers, and the "list" key fills a list of ListBean entries, one per dealer. The
 * two parts are decoded independently, and nothing here checks that the number of list entries
 * agrees with the paging values. Unlike CarSeriesBean, none of these classes implement
 * Serializable.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarStoreBean {

    /**
     * The key string keeps the spelling pagenation and must match the JSON key exactly. If the key
     * string and the JSON key differ, Gson finds no match and this field stays null.
     */
    @SerializedName("pagenation")
    private PagenationBean pagenation;
    /**
     * Null when the response omits list, and empty for an empty array. The getter returns the
     * stored list, not a copy.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public PagenationBean getPagenation() {
        return pagenation;
    }

    public void setPagenation(PagenationBean pagenation) {
        this.pagenation = pagenation;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every value is copied from the response as is. Nothing here divides total by pagesize to get
     * pageTotal or multiplies page by pagesize to get pageOffset, so these numbers are only as
     * consistent as the server makes them.
     */
    public static class PagenationBean {
        @SerializedName("total")
        private int total;
        @SerializedName("page")
        private int page;
        @SerializedName("pagesize")
        private int pagesize;
        @SerializedName("page_offset")
        private int pageOffset;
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

        public int getPageOffset() {
            return pageOffset;
        }

        public void setPageOffset(int pageOffset) {
            this.pageOffset = pageOffset;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }
    }

    /**
     * One dealer per array element. Missing keys leave ints at 0 and strings at null. The brands,
     * roles and attributes each arrive as one string and are not split into lists here.
     */
    public static class ListBean {

        @SerializedName("dealer_id")
        private int dealerId;
        @SerializedName("dealer_name")
        private String dealerName;
        @SerializedName("dealer_city")
        private String dealerCity;
        /**
         * Stored as a String, so leading zeros and separators survive. A numeric field would drop
         * a leading zero and fail to parse separators.
         */
        @SerializedName("dealer_phone")
        private String dealerPhone;
        @SerializedName("dealer_addr")
        private String dealerAddr;
        @SerializedName("dealer_attributes")
        private String dealerAttributes;
        @SerializedName("dealer_type")
        private String dealerType;
        @SerializedName("dealer_brands")
        private String dealerBrands;
        @SerializedName("dealer_taxpayer")
        private String dealerTaxpayer;
        @SerializedName("dealer_roles")
        private String dealerRoles;
        /**
         * The status is a String, so code testing it must compare with equals rather than by
         * reference.
         */
        @SerializedName("dealer_status")
        private String dealerStatus;
        /**
         * Stored only. The list keeps the order of the JSON array and is not re-sorted by this
         * value.
         */
        @SerializedName("dealer_sequence")
        private int dealerSequence;
        @SerializedName("dealer_created_at")
        private String dealerCreatedAt;
        @SerializedName("dealer_created_by")
        private int dealerCreatedBy;
        @SerializedName("dealer_updated_at")
        private String dealerUpdatedAt;
        @SerializedName("dealer_updated_by")
        private int dealerUpdatedBy;
        @SerializedName("dealer_deleted_at")
        private String dealerDeletedAt;
        @SerializedName("dealer_deleted_by")
        private int dealerDeletedBy;
        @SerializedName("dealer_range")
        private String dealerRange;

        public String getDealerRange() {
            return dealerRange;
        }

        public void setDealerRange(String dealerRange) {
            this.dealerRange = dealerRange;
        }

        public int getDealerId() {
            return dealerId;
        }

        public void setDealerId(int dealerId) {
            this.dealerId = dealerId;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getDealerCity() {
            return dealerCity;
        }

        public void setDealerCity(String dealerCity) {
            this.dealerCity = dealerCity;
        }

        public String getDealerPhone() {
            return dealerPhone;
        }

        public void setDealerPhone(String dealerPhone) {
            this.dealerPhone = dealerPhone;
        }

        public String getDealerAddr() {
            return dealerAddr;
        }

        public void setDealerAddr(String dealerAddr) {
            this.dealerAddr = dealerAddr;
        }

        public String getDealerAttributes() {
            return dealerAttributes;
        }

        public void setDealerAttributes(String dealerAttributes) {
            this.dealerAttributes = dealerAttributes;
        }

        public String getDealerType() {
            return dealerType;
        }

        public void setDealerType(String dealerType) {
            this.dealerType = dealerType;
        }

        public String getDealerBrands() {
            return dealerBrands;
        }

        public void setDealerBrands(String dealerBrands) {
            this.dealerBrands = dealerBrands;
        }

        public String getDealerTaxpayer() {
            return dealerTaxpayer;
        }

        public void setDealerTaxpayer(String dealerTaxpayer) {
            this.dealerTaxpayer = dealerTaxpayer;
        }

        public String getDealerRoles() {
            return dealerRoles;
        }

        public void setDealerRoles(String dealerRoles) {
            this.dealerRoles = dealerRoles;
        }

        public String getDealerStatus() {
            return dealerStatus;
        }

        public void setDealerStatus(String dealerStatus) {
            this.dealerStatus = dealerStatus;
        }

        public int getDealerSequence() {
            return dealerSequence;
        }

        public void setDealerSequence(int dealerSequence) {
            this.dealerSequence = dealerSequence;
        }

        public String getDealerCreatedAt() {
            return dealerCreatedAt;
        }

        public void setDealerCreatedAt(String dealerCreatedAt) {
            this.dealerCreatedAt = dealerCreatedAt;
        }

        public int getDealerCreatedBy() {
            return dealerCreatedBy;
        }

        public void setDealerCreatedBy(int dealerCreatedBy) {
            this.dealerCreatedBy = dealerCreatedBy;
        }

        public String getDealerUpdatedAt() {
            return dealerUpdatedAt;
        }

        public void setDealerUpdatedAt(String dealerUpdatedAt) {
            this.dealerUpdatedAt = dealerUpdatedAt;
        }

        public int getDealerUpdatedBy() {
            return dealerUpdatedBy;
        }

        public void setDealerUpdatedBy(int dealerUpdatedBy) {
            this.dealerUpdatedBy = dealerUpdatedBy;
        }

        public String getDealerDeletedAt() {
            return dealerDeletedAt;
        }

        public void setDealerDeletedAt(String dealerDeletedAt) {
            this.dealerDeletedAt = dealerDeletedAt;
        }

        /**
         * Stays 0 when the key is absent, and the bean cannot tell that apart from an explicit 0
         * in the response.
         */
        public int getDealerDeletedBy() {
            return dealerDeletedBy;
        }

        public void setDealerDeletedBy(int dealerDeletedBy) {
            this.dealerDeletedBy = dealerDeletedBy;
        }
    }
}
