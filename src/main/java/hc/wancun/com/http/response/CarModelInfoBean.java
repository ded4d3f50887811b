/*
 * Holds one car-model record parsed from JSON by Gson, together with up to two ancestor records
 * nested under each level's "parent" key. Gson fills the private fields directly through
 * reflection, using the SerializedName keys, so the getters and setters are only for the app's own
 * code. The outer class, ParentBean and ParentBean2 carry the same set of category keys. Only the
 * first two carry a parent link, so at most three levels of the chain are kept. No field is
 * validated, parsed or cross-checked after Gson fills it, and any key missing from the response
 * leaves its field null.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * describe： 车款详情 Bean
 */
public class CarModelInfoBean {

    /**
     * Boxed Integer rather than int, so a missing or JSON-null id stays null instead of turning
     * into zero; callers that unbox it without a null check get a NullPointerException.
     */
    @SerializedName("categories_id")
    private Integer categoriesId;
    /**
     * Kept apart from the nested parent object below. Nothing in this class checks that this value
     * equals parent.categoriesId, so code that needs the parent's data should read the nested
     * object rather than assume the two agree.
     */
    @SerializedName("categories_parent_id")
    private Integer categoriesParentId;
    /**
     * The SerializedName key, not the Java field name, decides the JSON mapping. Renaming this
     * field is harmless, but editing the annotation string silently stops the value from being
     * filled.
     */
    @SerializedName("categories_name")
    private String categoriesName;
    @SerializedName("categories_description")
    private String categoriesDescription;
    /**
     * Stored as Integer, so Gson fails the whole parse if the server sends a fractional number or
     * a non-numeric string for this key. Switching to String would be needed if the server starts
     * sending text here.
     */
    @SerializedName("categories_hot")
    private Integer categoriesHot;
    @SerializedName("categories_group")
    private String categoriesGroup;
    /**
     * Kept exactly as received; no URL building or prefixing happens in this class.
     */
    @SerializedName("categories_image")
    private String categoriesImage;
    @SerializedName("categories_short")
    private String categoriesShort;
    @SerializedName("categories_type")
    private String categoriesType;
    /**
     * Raw integer from the response; any sorting by this value is left to callers.
     */
    @SerializedName("categories_sequence")
    private Integer categoriesSequence;
    @SerializedName("categories_display")
    private Integer categoriesDisplay;
    /**
     * Stored as a whole number with no unit conversion. A value outside int range makes Gson's
     * parse fail rather than wrap around.
     */
    @SerializedName("categories_price")
    private Integer categoriesPrice;
    /**
     * Date-like values here and in the created, updated and deleted fields are kept as plain
     * strings. Parsing or formatting is left to callers, and an absent key gives null, not an
     * empty string.
     */
    @SerializedName("categories_market_at")
    private String categoriesMarketAt;
    @SerializedName("categories_level_id")
    private Integer categoriesLevelId;
    @SerializedName("categories_category_id")
    private Integer categoriesCategoryId;
    @SerializedName("categories_power_id")
    private Integer categoriesPowerId;
    /**
     * The whole value arrives and stays as one string; splitting it into separate ids, and
     * choosing a separator, is up to whoever reads it.
     */
    @SerializedName("categories_full_ids")
    private String categoriesFullIds;
    /**
     * Like the full-ids field, a single unparsed string. Nothing ties its entries to those of
     * categoriesFullIds.
     */
    @SerializedName("categories_full_names")
    private String categoriesFullNames;
    @SerializedName("categories_class")
    private Integer categoriesClass;
    @SerializedName("categories_created_at")
    private String categoriesCreatedAt;
    @SerializedName("categories_created_by")
    private Integer categoriesCreatedBy;
    @SerializedName("categories_updated_at")
    private String categoriesUpdatedAt;
    @SerializedName("categories_updated_by")
    private Integer categoriesUpdatedBy;
    /**
     * Only stored; this class does not filter out or flag a record whose value here is non-null.
     */
    @SerializedName("categories_deleted_at")
    private String categoriesDeletedAt;
    /**
     * The first nested level of the chain, built by Gson from the object under "parent". It is
     * null when the key is absent or JSON null.
     */
    @SerializedName("parent")
    private ParentBean parent;

    /**
     * Returns the boxed value as stored, so the result may be null. Compare with equals or unbox
     * only after a null check, because == on two Integer objects compares references.
     */
    public Integer getCategoriesId() {
        return categoriesId;
    }

    /**
     * Accepts null. Setters here only assign the field and enforce no range or format, so they
     * cannot keep a value from disagreeing with the parent-id field.
     */
    public void setCategoriesId(Integer categoriesId) {
        this.categoriesId = categoriesId;
    }

    public Integer getCategoriesParentId() {
        return categoriesParentId;
    }

    public void setCategoriesParentId(Integer categoriesParentId) {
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

    public Integer getCategoriesHot() {
        return categoriesHot;
    }

    public void setCategoriesHot(Integer categoriesHot) {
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

    public Integer getCategoriesSequence() {
        return categoriesSequence;
    }

    public void setCategoriesSequence(Integer categoriesSequence) {
        this.categoriesSequence = categoriesSequence;
    }

    public Integer getCategoriesDisplay() {
        return categoriesDisplay;
    }

    public void setCategoriesDisplay(Integer categoriesDisplay) {
        this.categoriesDisplay = categoriesDisplay;
    }

    /**
     * Returns exactly what the server sent, with no scaling or rounding.
     */
    public Integer getCategoriesPrice() {
        return categoriesPrice;
    }

    public void setCategoriesPrice(Integer categoriesPrice) {
        this.categoriesPrice = categoriesPrice;
    }

    public String getCategoriesMarketAt() {
        return categoriesMarketAt;
    }

    public void setCategoriesMarketAt(String categoriesMarketAt) {
        this.categoriesMarketAt = categoriesMarketAt;
    }

    public Integer getCategoriesLevelId() {
        return categoriesLevelId;
    }

    public void setCategoriesLevelId(Integer categoriesLevelId) {
        this.categoriesLevelId = categoriesLevelId;
    }

    public Integer getCategoriesCategoryId() {
        return categoriesCategoryId;
    }

    public void setCategoriesCategoryId(Integer categoriesCategoryId) {
        this.categoriesCategoryId = categoriesCategoryId;
    }

    public Integer getCategoriesPowerId() {
        return categoriesPowerId;
    }

    public void setCategoriesPowerId(Integer categoriesPowerId) {
        this.categoriesPowerId = categoriesPowerId;
    }

    /**
     * Returns the raw joined string. An empty string and null are both possible and mean different
     * things to a caller that splits it.
     */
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

    public Integer getCategoriesClass() {
        return categoriesClass;
    }

    public void setCategoriesClass(Integer categoriesClass) {
        this.categoriesClass = categoriesClass;
    }

    public String getCategoriesCreatedAt() {
        return categoriesCreatedAt;
    }

    public void setCategoriesCreatedAt(String categoriesCreatedAt) {
        this.categoriesCreatedAt = categoriesCreatedAt;
    }

    public Integer getCategoriesCreatedBy() {
        return categoriesCreatedBy;
    }

    public void setCategoriesCreatedBy(Integer categoriesCreatedBy) {
        this.categoriesCreatedBy = categoriesCreatedBy;
    }

    public String getCategoriesUpdatedAt() {
        return categoriesUpdatedAt;
    }

    public void setCategoriesUpdatedAt(String categoriesUpdatedAt) {
        this.categoriesUpdatedAt = categoriesUpdatedAt;
    }

    public Integer getCategoriesUpdatedBy() {
        return categoriesUpdatedBy;
    }

    public void setCategoriesUpdatedBy(Integer categoriesUpdatedBy) {
        this.categoriesUpdatedBy = categoriesUpdatedBy;
    }

    public String getCategoriesDeletedAt() {
        return categoriesDeletedAt;
    }

    public void setCategoriesDeletedAt(String categoriesDeletedAt) {
        this.categoriesDeletedAt = categoriesDeletedAt;
    }

    /**
     * Returns the same ParentBean object held by this instance, not a copy, so changes made
     * through it show up here. Chained calls such as getParent().getParent() need a null check at
     * each step.
     */
    public ParentBean getParent() {
        return parent;
    }

    /**
     * Stores the given reference as is; passing null cuts the chain at this level.
     */
    public void setParent(ParentBean parent) {
        this.parent = parent;
    }

    /**
     * Static, so it needs no outer CarModelInfoBean instance, which lets Gson create it on its own
     * through the implicit no-argument constructor. Its keys match the outer class one for one, so
     * a response can use the same shape at every level.
     */
    public static class ParentBean {

        /**
         * Same JSON key as the outer record's id, but read from inside the "parent" object, so the
         * two values come from different nodes of the response.
         */
        @SerializedName("categories_id")
        private Integer categoriesId;
        /**
         * Can point one level further up. The object for that level, if present, is parsed into
         * the parent field of type ParentBean2 below.
         */
        @SerializedName("categories_parent_id")
        private Integer categoriesParentId;
        @SerializedName("categories_name")
        private String categoriesName;
        @SerializedName("categories_description")
        private String categoriesDescription;
        @SerializedName("categories_hot")
        private Integer categoriesHot;
        @SerializedName("categories_group")
        private String categoriesGroup;
        @SerializedName("categories_image")
        private String categoriesImage;
        @SerializedName("categories_short")
        private String categoriesShort;
        @SerializedName("categories_type")
        private String categoriesType;
        @SerializedName("categories_sequence")
        private Integer categoriesSequence;
        @SerializedName("categories_display")
        private Integer categoriesDisplay;
        @SerializedName("categories_price")
        private Integer categoriesPrice;
        /**
         * Same string handling as the outer market date: not parsed, null when absent.
         */
        @SerializedName("categories_market_at")
        private String categoriesMarketAt;
        @SerializedName("categories_level_id")
        private Integer categoriesLevelId;
        @SerializedName("categories_category_id")
        private Integer categoriesCategoryId;
        @SerializedName("categories_power_id")
        private Integer categoriesPowerId;
        @SerializedName("categories_full_ids")
        private String categoriesFullIds;
        @SerializedName("categories_full_names")
        private String categoriesFullNames;
        @SerializedName("categories_class")
        private Integer categoriesClass;
        @SerializedName("categories_created_at")
        private String categoriesCreatedAt;
        @SerializedName("categories_created_by")
        private Integer categoriesCreatedBy;
        @SerializedName("categories_updated_at")
        private String categoriesUpdatedAt;
        @SerializedName("categories_updated_by")
        private Integer categoriesUpdatedBy;
        @SerializedName("categories_deleted_at")
        private String categoriesDeletedAt;
        /**
         * The second and last nested level that is kept. Its type is ParentBean2, which has no
         * parent field of its own, so deeper ancestors in the JSON are dropped.
         */
        @SerializedName("parent")
        private ParentBean2 parent;

        /**
         * As in the outer class, returns a possibly null Integer.
         */
        public Integer getCategoriesId() {
            return categoriesId;
        }

        public void setCategoriesId(Integer categoriesId) {
            this.categoriesId = categoriesId;
        }

        public Integer getCategoriesParentId() {
            return categoriesParentId;
        }

        public void setCategoriesParentId(Integer categoriesParentId) {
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

        public Integer getCategoriesHot() {
            return categoriesHot;
        }

        public void setCategoriesHot(Integer categoriesHot) {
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

        public Integer getCategoriesSequence() {
            return categoriesSequence;
        }

        public void setCategoriesSequence(Integer categoriesSequence) {
            this.categoriesSequence = categoriesSequence;
        }

        public Integer getCategoriesDisplay() {
            return categoriesDisplay;
        }

        public void setCategoriesDisplay(Integer categoriesDisplay) {
            this.categoriesDisplay = categoriesDisplay;
        }

        public Integer getCategoriesPrice() {
            return categoriesPrice;
        }

        public void setCategoriesPrice(Integer categoriesPrice) {
            this.categoriesPrice = categoriesPrice;
        }

        public String getCategoriesMarketAt() {
            return categoriesMarketAt;
        }

        public void setCategoriesMarketAt(String categoriesMarketAt) {
            this.categoriesMarketAt = categoriesMarketAt;
        }

        public Integer getCategoriesLevelId() {
            return categoriesLevelId;
        }

        public void setCategoriesLevelId(Integer categoriesLevelId) {
            this.categoriesLevelId = categoriesLevelId;
        }

        public Integer getCategoriesCategoryId() {
            return categoriesCategoryId;
        }

        public void setCategoriesCategoryId(Integer categoriesCategoryId) {
            this.categoriesCategoryId = categoriesCategoryId;
        }

        public Integer getCategoriesPowerId() {
            return categoriesPowerId;
        }

        public void setCategoriesPowerId(Integer categoriesPowerId) {
            this.categoriesPowerId = categoriesPowerId;
        }

        /**
         * Unparsed joined string, as in the outer class.
         */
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

        public Integer getCategoriesClass() {
            return categoriesClass;
        }

        public void setCategoriesClass(Integer categoriesClass) {
            this.categoriesClass = categoriesClass;
        }

        public String getCategoriesCreatedAt() {
            return categoriesCreatedAt;
        }

        public void setCategoriesCreatedAt(String categoriesCreatedAt) {
            this.categoriesCreatedAt = categoriesCreatedAt;
        }

        public Integer getCategoriesCreatedBy() {
            return categoriesCreatedBy;
        }

        public void setCategoriesCreatedBy(Integer categoriesCreatedBy) {
            this.categoriesCreatedBy = categoriesCreatedBy;
        }

        public String getCategoriesUpdatedAt() {
            return categoriesUpdatedAt;
        }

        public void setCategoriesUpdatedAt(String categoriesUpdatedAt) {
            this.categoriesUpdatedAt = categoriesUpdatedAt;
        }

        public Integer getCategoriesUpdatedBy() {
            return categoriesUpdatedBy;
        }

        public void setCategoriesUpdatedBy(Integer categoriesUpdatedBy) {
            this.categoriesUpdatedBy = categoriesUpdatedBy;
        }

        public String getCategoriesDeletedAt() {
            return categoriesDeletedAt;
        }

        public void setCategoriesDeletedAt(String categoriesDeletedAt) {
            this.categoriesDeletedAt = categoriesDeletedAt;
        }

        /**
         * Null when the response had no second-level parent. Callers must check before reading
         * from it.
         */
        public ParentBean2 getParent() {
            return parent;
        }

        /**
         * Replaces the reference to the top-most kept ancestor; nothing copies or validates the
         * object passed in.
         */
        public void setParent(ParentBean2 parent) {
            this.parent = parent;
        }

        /**
         * Ends the chain: it declares no "parent" field. Gson skips JSON keys that match no field,
         * so a "parent" object at this depth is ignored rather than causing an error. Keeping more
         * ancestors would need a new field here and a matching type.
         */
        public static class ParentBean2 {

            /**
             * Same boxed-Integer handling as the other levels: a missing key stays null.
             */
            @SerializedName("categories_id")
            private Integer categoriesId;
            /**
             * Refers to an ancestor that this class never stores, so this id is the only trace of
             * that higher level after parsing.
             */
            @SerializedName("categories_parent_id")
            private Integer categoriesParentId;
            @SerializedName("categories_name")
            private String categoriesName;
            @SerializedName("categories_description")
            private String categoriesDescription;
            @SerializedName("categories_hot")
            private Integer categoriesHot;
            @SerializedName("categories_group")
            private String categoriesGroup;
            @SerializedName("categories_image")
            private String categoriesImage;
            @SerializedName("categories_short")
            private String categoriesShort;
            @SerializedName("categories_type")
            private String categoriesType;
            @SerializedName("categories_sequence")
            private Integer categoriesSequence;
            @SerializedName("categories_display")
            private Integer categoriesDisplay;
            /**
             * Whole-number value with no unit handling, like the other price fields.
             */
            @SerializedName("categories_price")
            private Integer categoriesPrice;
            @SerializedName("categories_market_at")
            private String categoriesMarketAt;
            @SerializedName("categories_level_id")
            private Integer categoriesLevelId;
            @SerializedName("categories_category_id")
            private Integer categoriesCategoryId;
            @SerializedName("categories_power_id")
            private Integer categoriesPowerId;
            /**
             * Kept as one string for the same reason as at the other levels: no splitting happens
             * in the bean.
             */
            @SerializedName("categories_full_ids")
            private String categoriesFullIds;
            @SerializedName("categories_full_names")
            private String categoriesFullNames;
            @SerializedName("categories_class")
            private Integer categoriesClass;
            @SerializedName("categories_created_at")
            private String categoriesCreatedAt;
            @SerializedName("categories_created_by")
            private Integer categoriesCreatedBy;
            @SerializedName("categories_updated_at")
            private String categoriesUpdatedAt;
            @SerializedName("categories_updated_by")
            private Integer categoriesUpdatedBy;
            /**
             * Last mapped key at the deepest level. Any key added to the server's response needs a
             * field with a matching SerializedName at each level where it should appear; otherwise
             * Gson drops it without warning.
             */
            @SerializedName("categories_deleted_at")
            private String categoriesDeletedAt;

            /**
             * Returns null when the deepest ancestor arrived without an id.
             */
            public Integer getCategoriesId() {
                return categoriesId;
            }

            public void setCategoriesId(Integer categoriesId) {
                this.categoriesId = categoriesId;
            }

            public Integer getCategoriesParentId() {
                return categoriesParentId;
            }

            public void setCategoriesParentId(Integer categoriesParentId) {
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

            public Integer getCategoriesHot() {
                return categoriesHot;
            }

            public void setCategoriesHot(Integer categoriesHot) {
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

            public Integer getCategoriesSequence() {
                return categoriesSequence;
            }

            public void setCategoriesSequence(Integer categoriesSequence) {
                this.categoriesSequence = categoriesSequence;
            }

            public Integer getCategoriesDisplay() {
                return categoriesDisplay;
            }

            public void setCategoriesDisplay(Integer categoriesDisplay) {
                this.categoriesDisplay = categoriesDisplay;
            }

            public Integer getCategoriesPrice() {
                return categoriesPrice;
            }

            public void setCategoriesPrice(Integer categoriesPrice) {
                this.categoriesPrice = categoriesPrice;
            }

            public String getCategoriesMarketAt() {
                return categoriesMarketAt;
            }

            public void setCategoriesMarketAt(String categoriesMarketAt) {
                this.categoriesMarketAt = categoriesMarketAt;
            }

            public Integer getCategoriesLevelId() {
                return categoriesLevelId;
            }

            public void setCategoriesLevelId(Integer categoriesLevelId) {
                this.categoriesLevelId = categoriesLevelId;
            }

            public Integer getCategoriesCategoryId() {
                return categoriesCategoryId;
            }

            public void setCategoriesCategoryId(Integer categoriesCategoryId) {
                this.categoriesCategoryId = categoriesCategoryId;
            }

            public Integer getCategoriesPowerId() {
                return categoriesPowerId;
            }

            public void setCategoriesPowerId(Integer categoriesPowerId) {
                this.categoriesPowerId = categoriesPowerId;
            }

            public String getCategoriesFullIds() {
                return categoriesFullIds;
            }

            public void setCategoriesFullIds(String categoriesFullIds) {
                this.categoriesFullIds = categoriesFullIds;
            }

            /**
             * Raw joined string, returned as received.
             */
            public String getCategoriesFullNames() {
                return categoriesFullNames;
            }

            public void setCategoriesFullNames(String categoriesFullNames) {
                this.categoriesFullNames = categoriesFullNames;
            }

            public Integer getCategoriesClass() {
                return categoriesClass;
            }

            public void setCategoriesClass(Integer categoriesClass) {
                this.categoriesClass = categoriesClass;
            }

            public String getCategoriesCreatedAt() {
                return categoriesCreatedAt;
            }

            public void setCategoriesCreatedAt(String categoriesCreatedAt) {
                this.categoriesCreatedAt = categoriesCreatedAt;
            }

            public Integer getCategoriesCreatedBy() {
                return categoriesCreatedBy;
            }

            public void setCategoriesCreatedBy(Integer categoriesCreatedBy) {
                this.categoriesCreatedBy = categoriesCreatedBy;
            }

            public String getCategoriesUpdatedAt() {
                return categoriesUpdatedAt;
            }

            public void setCategoriesUpdatedAt(String categoriesUpdatedAt) {
                this.categoriesUpdatedAt = categoriesUpdatedAt;
            }

            public Integer getCategoriesUpdatedBy() {
                return categoriesUpdatedBy;
            }

            public void setCategoriesUpdatedBy(Integer categoriesUpdatedBy) {
                this.categoriesUpdatedBy = categoriesUpdatedBy;
            }

            public String getCategoriesDeletedAt() {
                return categoriesDeletedAt;
            }

            /**
             * The last setter of the deepest level. Like every setter in this class, it assigns
             * the value without checks, so any format rules must be enforced by the caller.
             */
            public void setCategoriesDeletedAt(String categoriesDeletedAt) {
                this.categoriesDeletedAt = categoriesDeletedAt;
            }
        }
    }

}
