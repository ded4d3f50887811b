/*
 * Gson-mapped page of member addresses: the @SerializedName keys map the JSON onto a pagination
 * block and a list of address records, both nested static classes. All three classes are
 * Serializable, so an instance can go into an Intent or Bundle; that works only because the nested
 * types implement it too. Getters and setters are plain field access.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddressListBean implements Serializable {


    /**
     * Key spelled "pagenation" to match the JSON; renaming the annotation value would leave this
     * field null after parsing.
     */
    @SerializedName("pagenation")
    private PagenationBean pagenation;
    /**
     * Null if the key is absent; Gson does not substitute an empty list.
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
     * Counters are stored as received, and nothing here checks that pageTotal agrees with total
     * and pagesize; for example, 1 item at 15 per page gives one page.
     */
    public static class PagenationBean implements Serializable {
        /**
         * total : 1
         * page : 1
         * pagesize : 15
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
         * Mapped from snake-case page_offset. As an int it reads 0 when the key is absent, the
         * same as the sample's first page, so absence and a real zero look alike.
         */
        @SerializedName("page_offset")
        private int pageOffset;
        /**
         * Also 0 when missing, so an empty result and a missing key cannot be told apart here.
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
     * One address record; field names mirror the member_address_ JSON keys with the prefix kept,
     * and timestamps are kept as raw, unparsed strings.
     */
    public static class ListBean implements Serializable {

        /**
         * Int ids read 0 when absent from the JSON.
         */
        @SerializedName("member_address_id")
        private int memberAddressId;
        @SerializedName("member_address_member_id")
        private int memberAddressMemberId;
        @SerializedName("member_address_name")
        private String memberAddressName;
        /**
         * Phone kept as a string, so leading zeros and symbols survive.
         */
        @SerializedName("member_address_phone")
        private String memberAddressPhone;
        @SerializedName("member_address_province")
        private String memberAddressProvince;
        @SerializedName("member_address_city")
        private String memberAddressCity;
        @SerializedName("member_address_district")
        private String memberAddressDistrict;
        /**
         * Street detail only; province, city and district are separate fields, so the caller has
         * to join them for a full address.
         */
        @SerializedName("member_address_address")
        private String memberAddressAddress;
        /**
         * The default flag is an int rather than a boolean, so Gson needs a JSON number here; a
         * true/false value would fail parsing.
         */
        @SerializedName("member_address_default")
        private int memberAddressDefault;
        /**
         * Timestamp kept as the server's string; no format is parsed or checked.
         */
        @SerializedName("member_address_created_at")
        private String memberAddressCreatedAt;
        /**
         * Audit ids such as created_by are ints, and a missing key reads as 0.
         */
        @SerializedName("member_address_created_by")
        private int memberAddressCreatedBy;
        @SerializedName("member_address_updated_at")
        private String memberAddressUpdatedAt;
        @SerializedName("member_address_updated_by")
        private int memberAddressUpdatedBy;
        /**
         * Null when the key is absent or JSON null.
         */
        @SerializedName("member_address_deleted_at")
        private String memberAddressDeletedAt;
        /**
         * Like the other audit ids, 0 when absent.
         */
        @SerializedName("member_address_deleted_by")
        private int memberAddressDeletedBy;

        public int getMemberAddressId() {
            return memberAddressId;
        }

        public void setMemberAddressId(int memberAddressId) {
            this.memberAddressId = memberAddressId;
        }

        public int getMemberAddressMemberId() {
            return memberAddressMemberId;
        }

        public void setMemberAddressMemberId(int memberAddressMemberId) {
            this.memberAddressMemberId = memberAddressMemberId;
        }

        public String getMemberAddressName() {
            return memberAddressName;
        }

        public void setMemberAddressName(String memberAddressName) {
            this.memberAddressName = memberAddressName;
        }

        public String getMemberAddressPhone() {
            return memberAddressPhone;
        }

        public void setMemberAddressPhone(String memberAddressPhone) {
            this.memberAddressPhone = memberAddressPhone;
        }

        public String getMemberAddressProvince() {
            return memberAddressProvince;
        }

        public void setMemberAddressProvince(String memberAddressProvince) {
            this.memberAddressProvince = memberAddressProvince;
        }

        public String getMemberAddressCity() {
            return memberAddressCity;
        }

        public void setMemberAddressCity(String memberAddressCity) {
            this.memberAddressCity = memberAddressCity;
        }

        public String getMemberAddressDistrict() {
            return memberAddressDistrict;
        }

        public void setMemberAddressDistrict(String memberAddressDistrict) {
            this.memberAddressDistrict = memberAddressDistrict;
        }

        public String getMemberAddressAddress() {
            return memberAddressAddress;
        }

        public void setMemberAddressAddress(String memberAddressAddress) {
            this.memberAddressAddress = memberAddressAddress;
        }

        /**
         * Returns the raw int; callers decide what a non-zero value means.
         */
        public int getMemberAddressDefault() {
            return memberAddressDefault;
        }

        public void setMemberAddressDefault(int memberAddressDefault) {
            this.memberAddressDefault = memberAddressDefault;
        }

        public String getMemberAddressCreatedAt() {
            return memberAddressCreatedAt;
        }

        /**
         * Accepts any string; no date format is enforced.
         */
        public void setMemberAddressCreatedAt(String memberAddressCreatedAt) {
            this.memberAddressCreatedAt = memberAddressCreatedAt;
        }

        public int getMemberAddressCreatedBy() {
            return memberAddressCreatedBy;
        }

        public void setMemberAddressCreatedBy(int memberAddressCreatedBy) {
            this.memberAddressCreatedBy = memberAddressCreatedBy;
        }

        public String getMemberAddressUpdatedAt() {
            return memberAddressUpdatedAt;
        }

        public void setMemberAddressUpdatedAt(String memberAddressUpdatedAt) {
            this.memberAddressUpdatedAt = memberAddressUpdatedAt;
        }

        public int getMemberAddressUpdatedBy() {
            return memberAddressUpdatedBy;
        }

        public void setMemberAddressUpdatedBy(int memberAddressUpdatedBy) {
            this.memberAddressUpdatedBy = memberAddressUpdatedBy;
        }

        /**
         * Returns null unless the JSON carried a value.
         */
        public String getMemberAddressDeletedAt() {
            return memberAddressDeletedAt;
        }

        public void setMemberAddressDeletedAt(String memberAddressDeletedAt) {
            this.memberAddressDeletedAt = memberAddressDeletedAt;
        }

        public int getMemberAddressDeletedBy() {
            return memberAddressDeletedBy;
        }

        public void setMemberAddressDeletedBy(int memberAddressDeletedBy) {
            this.memberAddressDeletedBy = memberAddressDeletedBy;
        }
    }
}
