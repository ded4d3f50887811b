/*
 * Holds a parsed brand listing in two parts: a flat list of top entries and a list of groups, each
 * group carrying a label and its own entries. Gson fills each field from the JSON key named in its
 * @SerializedName, so Java field names can change freely but those key strings must match the
 * payload exactly. TopBean and DataBean map the same set of categories_* keys, yet only DataBean
 * is Serializable. No method validates, copies or derives anything; every getter hands back the
 * stored reference or value as is.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the response. Either list stays null when its key is absent from the JSON, so callers
 * must null-check before iterating.
 */
public class BrandGroupBean {

    /**
     * Top entries kept flat, outside any group, with the full categories_* field set.
     */
    @SerializedName("top")
    private List<TopBean> top;
    /**
     * Grouped entries: each BrandBean pairs a label with its members, so this part is two levels
     * deep rather than flat.
     */
    @SerializedName("brand")
    private List<BrandBean> brand;

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * other holder of this bean.
     */
    public List<TopBean> getTop() {
        return top;
    }

    /**
     * Replaces the reference wholesale; null is accepted, and later getTop calls then return null.
     */
    public void setTop(List<TopBean> top) {
        this.top = top;
    }

    /**
     * Same sharing rule as getTop: callers receive the stored list and can change it in place.
     */
    public List<BrandBean> getBrand() {
        return brand;
    }

    /**
     * Stores the given list by reference, so later edits through the caller's handle also change
     * this bean.
     */
    public void setBrand(List<BrandBean> brand) {
        this.brand = brand;
    }

    /**
     * One top entry. Its fields mirror DataBean key for key, but it does not implement
     * Serializable, so writing it with ObjectOutputStream fails with NotSerializableException.
     */
    public static class TopBean {

        /**
         * Primary id of the entry. As an int, it stays 0 when the key is missing or the JSON value
         * is null.
         */
        @SerializedName("categories_id")
        private int categoriesId;
        /**
         * Like every int field here, this reads 0 when absent, and that cannot be told apart from
         * a real 0 sent by the JSON.
         */
        @SerializedName("categories_parent_id")
        private int categoriesParentId;
        /**
         * Display text exactly as sent; null if the key is missing.
         */
        @SerializedName("categories_name")
        private String categoriesName;
        @SerializedName("categories_description")
        private String categoriesDescription;
        /**
         * Kept as a raw int; no code here attaches a meaning to particular values.
         */
        @SerializedName("categories_hot")
        private int categoriesHot;
        /**
         * Grouping label stored per entry, apart from the label held on BrandBean; nothing here
         * keeps the two consistent.
         */
        @SerializedName("categories_group")
        private String categoriesGroup;
        /**
         * Image reference kept as whatever string the JSON holds; no URL parsing or checking
         * happens here.
         */
        @SerializedName("categories_image")
        private String categoriesImage;
        @SerializedName("categories_short")
        private String categoriesShort;
        @SerializedName("categories_type")
        private String categoriesType;
        /**
         * Ordering value only. The bean never sorts by it, so any ordering has to be applied by
         * the caller.
         */
        @SerializedName("categories_sequence")
        private int categoriesSequence;
        @SerializedName("categories_display")
        private int categoriesDisplay;
        /**
         * An int, unlike the String coupon amounts in CanUseCouponBean. A fractional JSON number
         * here makes Gson parsing fail rather than round.
         */
        @SerializedName("categories_price")
        private int categoriesPrice;
        /**
         * Timestamp kept as unparsed text, as are the other *_at fields. Any date handling belongs
         * to the caller.
         */
        @SerializedName("categories_market_at")
        private String categoriesMarketAt;
        @SerializedName("categories_level_id")
        private int categoriesLevelId;
        @SerializedName("categories_category_id")
        private int categoriesCategoryId;
        @SerializedName("categories_power_id")
        private int categoriesPowerId;
        /**
         * The full id path and full name path are each a single string, and this class never
         * splits them into parts.
         */
        @SerializedName("categories_full_ids")
        private String categoriesFullIds;
        @SerializedName("categories_full_names")
        private String categoriesFullNames;
        @SerializedName("categories_created_at")
        private String categoriesCreatedAt;
        /**
         * Creator and updater are held as int ids, with 0 when absent.
         */
        @SerializedName("categories_created_by")
        private int categoriesCreatedBy;
        @SerializedName("categories_updated_at")
        private String categoriesUpdatedAt;
        @SerializedName("categories_updated_by")
        private int categoriesUpdatedBy;
        /**
         * Stored like the other timestamps. The bean does not filter out entries that carry a
         * value here.
         */
        @SerializedName("categories_deleted_at")
        private String categoriesDeletedAt;

        /**
         * Plain accessor pairs follow. None converts, validates or caches, so each getter returns
         * exactly what Gson or the last setter stored.
         */
        public int getCategoriesId() {
            return categoriesId;
        }

        public void setCategoriesId(int categoriesId) {
            this.categoriesId = categoriesId;
        }

        public int getCategoriesParentId() {
            return categoriesParentId;
        }

        public void setCategoriesParentId(int categoriesParentId) {
            this.categoriesParentId = categoriesParentId;
        }

        public String getCategoriesName() {
            return categoriesName;
        }

        public void setCategoriesName(String categoriesName) {
            this.categoriesName = categoriesName;
        }

        public String getCategoriesDescription() {
            return categoriesDescription;
        }

        public void setCategoriesDescription(String categoriesDescription) {
            this.categoriesDescription = categoriesDescription;
        }

        public int getCategoriesHot() {
            return categoriesHot;
        }

        public void setCategoriesHot(int categoriesHot) {
            this.categoriesHot = categoriesHot;
        }

        public String getCategoriesGroup() {
            return categoriesGroup;
        }

        public void setCategoriesGroup(String categoriesGroup) {
            this.categoriesGroup = categoriesGroup;
        }

        public String getCategoriesImage() {
            return categoriesImage;
        }

        public void setCategoriesImage(String categoriesImage) {
            this.categoriesImage = categoriesImage;
        }

        public String getCategoriesShort() {
            return categoriesShort;
        }

        public void setCategoriesShort(String categoriesShort) {
            this.categoriesShort = categoriesShort;
        }

        public String getCategoriesType() {
            return categoriesType;
        }

        public void setCategoriesType(String categoriesType) {
            this.categoriesType = categoriesType;
        }

        public int getCategoriesSequence() {
            return categoriesSequence;
        }

        public void setCategoriesSequence(int categoriesSequence) {
            this.categoriesSequence = categoriesSequence;
        }

        public int getCategoriesDisplay() {
            return categoriesDisplay;
        }

        public void setCategoriesDisplay(int categoriesDisplay) {
            this.categoriesDisplay = categoriesDisplay;
        }

        /**
         * Returns 0 both for a zero price and for a missing key.
         */
        public int getCategoriesPrice() {
            return categoriesPrice;
        }

        public void setCategoriesPrice(int categoriesPrice) {
            this.categoriesPrice = categoriesPrice;
        }

        public String getCategoriesMarketAt() {
            return categoriesMarketAt;
        }

        public void setCategoriesMarketAt(String categoriesMarketAt) {
            this.categoriesMarketAt = categoriesMarketAt;
        }

        public int getCategoriesLevelId() {
            return categoriesLevelId;
        }

        public void setCategoriesLevelId(int categoriesLevelId) {
            this.categoriesLevelId = categoriesLevelId;
        }

        public int getCategoriesCategoryId() {
            return categoriesCategoryId;
        }

        public void setCategoriesCategoryId(int categoriesCategoryId) {
            this.categoriesCategoryId = categoriesCategoryId;
        }

        public int getCategoriesPowerId() {
            return categoriesPowerId;
        }

        public void setCategoriesPowerId(int categoriesPowerId) {
            this.categoriesPowerId = categoriesPowerId;
        }

        public String getCategoriesFullIds() {
            return categoriesFullIds;
        }

        public void setCategoriesFullIds(String categoriesFullIds) {
            this.categoriesFullIds = categoriesFullIds;
        }

        public String getCategoriesFullNames() {
            return categoriesFullNames;
        }

        public void setCategoriesFullNames(String categoriesFullNames) {
            this.categoriesFullNames = categoriesFullNames;
        }

        public String getCategoriesCreatedAt() {
            return categoriesCreatedAt;
        }

        public void setCategoriesCreatedAt(String categoriesCreatedAt) {
            this.categoriesCreatedAt = categoriesCreatedAt;
        }

        public int getCategoriesCreatedBy() {
            return categoriesCreatedBy;
        }

        public void setCategoriesCreatedBy(int categoriesCreatedBy) {
            this.categoriesCreatedBy = categoriesCreatedBy;
        }

        public String getCategoriesUpdatedAt() {
            return categoriesUpdatedAt;
        }

        public void setCategoriesUpdatedAt(String categoriesUpdatedAt) {
            this.categoriesUpdatedAt = categoriesUpdatedAt;
        }

        public int getCategoriesUpdatedBy() {
            return categoriesUpdatedBy;
        }

        public void setCategoriesUpdatedBy(int categoriesUpdatedBy) {
            this.categoriesUpdatedBy = categoriesUpdatedBy;
        }

        /**
         * Null when the key is absent or the JSON value is null.
         */
        public String getCategoriesDeletedAt() {
            return categoriesDeletedAt;
        }

        public void setCategoriesDeletedAt(String categoriesDeletedAt) {
            this.categoriesDeletedAt = categoriesDeletedAt;
        }
    }

    /**
     * One group of the grouped listing: a label plus the entries under it. The group itself is not
     * Serializable, although its entries are.
     */
    public static class BrandBean {

        /**
         * Label read from the group key. Nothing enforces uniqueness, so two BrandBean objects may
         * share a label.
         */
        @SerializedName("group")
        private String group;
        /**
         * Entries of this group in JSON array order. The list is null if the data key is absent
         * and empty if the array is empty.
         */
        @SerializedName("data")
        private List<DataBean> data;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        /**
         * Returns the stored list, so iteration needs a null check when the data key may be
         * missing.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Keeps the caller's list by reference; nothing checks that its entries belong to this
         * group's label.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A grouped entry. Serializable lets it pass whole through Java serialization; this works
         * because every field is an int or a String, and both are serializable.
         */
        public static class DataBean implements Serializable {

            /**
             * The key set and field types match TopBean field for field, so the two classes map
             * the same JSON shape independently of each other.
             */
            @SerializedName("categories_id")
            private int categoriesId;
            @SerializedName("categories_parent_id")
            private int categoriesParentId;
            @SerializedName("categories_name")
            private String categoriesName;
            @SerializedName("categories_description")
            private String categoriesDescription;
            /**
             * Raw int kept as sent, 0 when absent.
             */
            @SerializedName("categories_hot")
            private int categoriesHot;
            @SerializedName("categories_group")
            private String categoriesGroup;
            @SerializedName("categories_image")
            private String categoriesImage;
            @SerializedName("categories_short")
            private String categoriesShort;
            @SerializedName("categories_type")
            private String categoriesType;
            @SerializedName("categories_sequence")
            private int categoriesSequence;
            @SerializedName("categories_display")
            private int categoriesDisplay;
            /**
             * An int, so the JSON value must be an integral number for parsing to succeed.
             */
            @SerializedName("categories_price")
            private int categoriesPrice;
            /**
             * Unparsed timestamp text, like the other *_at fields.
             */
            @SerializedName("categories_market_at")
            private String categoriesMarketAt;
            @SerializedName("categories_level_id")
            private int categoriesLevelId;
            @SerializedName("categories_category_id")
            private int categoriesCategoryId;
            @SerializedName("categories_power_id")
            private int categoriesPowerId;
            /**
             * Full id path as one string. It is not split or checked against categoriesParentId.
             */
            @SerializedName("categories_full_ids")
            private String categoriesFullIds;
            @SerializedName("categories_full_names")
            private String categoriesFullNames;
            @SerializedName("categories_created_at")
            private String categoriesCreatedAt;
            @SerializedName("categories_created_by")
            private int categoriesCreatedBy;
            @SerializedName("categories_updated_at")
            private String categoriesUpdatedAt;
            @SerializedName("categories_updated_by")
            private int categoriesUpdatedBy;
            /**
             * Null when absent. Nothing here hides or skips entries that carry a value.
             */
            @SerializedName("categories_deleted_at")
            private String categoriesDeletedAt;

            /**
             * These accessors behave like TopBean's: direct field reads and writes with no checks.
             */
            public int getCategoriesId() {
                return categoriesId;
            }

            /**
             * Setters change only this object. A later Java serialization of it captures the new
             * values.
             */
            public void setCategoriesId(int categoriesId) {
                this.categoriesId = categoriesId;
            }

            public int getCategoriesParentId() {
                return categoriesParentId;
            }

            public void setCategoriesParentId(int categoriesParentId) {
                this.categoriesParentId = categoriesParentId;
            }

            public String getCategoriesName() {
                return categoriesName;
            }

            public void setCategoriesName(String categoriesName) {
                this.categoriesName = categoriesName;
            }

            public String getCategoriesDescription() {
                return categoriesDescription;
            }

            public void setCategoriesDescription(String categoriesDescription) {
                this.categoriesDescription = categoriesDescription;
            }

            public int getCategoriesHot() {
                return categoriesHot;
            }

            public void setCategoriesHot(int categoriesHot) {
                this.categoriesHot = categoriesHot;
            }

            public String getCategoriesGroup() {
                return categoriesGroup;
            }

            public void setCategoriesGroup(String categoriesGroup) {
                this.categoriesGroup = categoriesGroup;
            }

            public String getCategoriesImage() {
                return categoriesImage;
            }

            public void setCategoriesImage(String categoriesImage) {
                this.categoriesImage = categoriesImage;
            }

            public String getCategoriesShort() {
                return categoriesShort;
            }

            public void setCategoriesShort(String categoriesShort) {
                this.categoriesShort = categoriesShort;
            }

            public String getCategoriesType() {
                return categoriesType;
            }

            public void setCategoriesType(String categoriesType) {
                this.categoriesType = categoriesType;
            }

            public int getCategoriesSequence() {
                return categoriesSequence;
            }

            public void setCategoriesSequence(int categoriesSequence) {
                this.categoriesSequence = categoriesSequence;
            }

            public int getCategoriesDisplay() {
                return categoriesDisplay;
            }

            public void setCategoriesDisplay(int categoriesDisplay) {
                this.categoriesDisplay = categoriesDisplay;
            }

            public int getCategoriesPrice() {
                return categoriesPrice;
            }

            public void setCategoriesPrice(int categoriesPrice) {
                this.categoriesPrice = categoriesPrice;
            }

            public String getCategoriesMarketAt() {
                return categoriesMarketAt;
            }

            public void setCategoriesMarketAt(String categoriesMarketAt) {
                this.categoriesMarketAt = categoriesMarketAt;
            }

            public int getCategoriesLevelId() {
                return categoriesLevelId;
            }

            public void setCategoriesLevelId(int categoriesLevelId) {
                this.categoriesLevelId = categoriesLevelId;
            }

            public int getCategoriesCategoryId() {
                return categoriesCategoryId;
            }

            public void setCategoriesCategoryId(int categoriesCategoryId) {
                this.categoriesCategoryId = categoriesCategoryId;
            }

            public int getCategoriesPowerId() {
                return categoriesPowerId;
            }

            public void setCategoriesPowerId(int categoriesPowerId) {
                this.categoriesPowerId = categoriesPowerId;
            }

            public String getCategoriesFullIds() {
                return categoriesFullIds;
            }

            public void setCategoriesFullIds(String categoriesFullIds) {
                this.categoriesFullIds = categoriesFullIds;
            }

            public String getCategoriesFullNames() {
                return categoriesFullNames;
            }

            public void setCategoriesFullNames(String categoriesFullNames) {
                this.categoriesFullNames = categoriesFullNames;
            }

            public String getCategoriesCreatedAt() {
                return categoriesCreatedAt;
            }

            public void setCategoriesCreatedAt(String categoriesCreatedAt) {
                this.categoriesCreatedAt = categoriesCreatedAt;
            }

            public int getCategoriesCreatedBy() {
                return categoriesCreatedBy;
            }

            public void setCategoriesCreatedBy(int categoriesCreatedBy) {
                this.categoriesCreatedBy = categoriesCreatedBy;
            }

            public String getCategoriesUpdatedAt() {
                return categoriesUpdatedAt;
            }

            public void setCategoriesUpdatedAt(String categoriesUpdatedAt) {
                this.categoriesUpdatedAt = categoriesUpdatedAt;
            }

            public int getCategoriesUpdatedBy() {
                return categoriesUpdatedBy;
            }

            public void setCategoriesUpdatedBy(int categoriesUpdatedBy) {
                this.categoriesUpdatedBy = categoriesUpdatedBy;
            }

            public String getCategoriesDeletedAt() {
                return categoriesDeletedAt;
            }

            public void setCategoriesDeletedAt(String categoriesDeletedAt) {
                this.categoriesDeletedAt = categoriesDeletedAt;
            }
        }
    }
}
