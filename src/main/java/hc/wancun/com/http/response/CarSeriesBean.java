/*
 * Holds one car series record decoded from JSON by Gson, with each field bound to a snake_case key
 * through @SerializedName, and the models listed under that series in the "models" key. The outer
 * class and the nested model class carry the same category keys, so a series and each of its
 * models are read from objects of the same shape. They differ in the type of the price field, and
 * only the series has the price_range and models entries. Every accessor only reads or writes its
 * field, so no value is checked, converted or derived. Both classes are Serializable, so a decoded
 * series can be written with Java object serialization along with its models.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills fields by reflection, so a key absent from the JSON leaves its field at the Java
 * default: 0 for the int fields and null for the String fields and for models. A JSON null sent
 * for an int key also leaves it at 0, because Gson does not assign null to a primitive field.
 */
public class CarSeriesBean implements Serializable {

    /**
     * The models reuse this same key for their own ids. Nothing here checks that a model's
     * categories_parent_id equals the enclosing series' categories_id.
     */
    @SerializedName("categories_id")
    private int categoriesId;
    @SerializedName("categories_parent_id")
    private int categoriesParentId;
    @SerializedName("categories_name")
    private String categoriesName;
    @SerializedName("categories_description")
    private String categoriesDescription;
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
    /**
     * Both values are copied from the response as is. This class neither sorts by
     * categories_sequence nor filters on categories_display, so any ordering or hiding has to
     * happen in the code that reads them.
     */
    @SerializedName("categories_sequence")
    private int categoriesSequence;
    @SerializedName("categories_display")
    private int categoriesDisplay;
    /**
     * Declared int, so Gson rejects a fractional categories_price here: 12.5 fails the whole parse
     * with a syntax error. The same key inside ModelsBean is a double and accepts 12.5. Changing
     * either type changes which responses can be decoded at all.
     */
    @SerializedName("categories_price")
    private int categoriesPrice;
    /**
     * Kept as the raw string from the response, like the created, updated and deleted timestamps
     * below. No date parsing happens, so whatever format the server sends is stored unchanged.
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
     * The full ids and full names each arrive as one string and are not split into parts here.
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
     * A null here covers both a missing key and an explicit JSON null; the bean cannot tell the
     * two apart.
     */
    @SerializedName("categories_deleted_at")
    private String categoriesDeletedAt;
    /**
     * Present only on the series, not in ModelsBean. It is not computed from the models'
     * categories_price values: it holds whatever string the response carries, or null when the key
     * is absent.
     */
    @SerializedName("price_range")
    private String priceRange;
    /**
     * Each element of the JSON models array becomes one ModelsBean, kept in array order. Null when
     * the response has no models key, and an empty list for an empty array. The getter returns
     * this stored list itself, so changes made through getModels() alter the bean's contents.
     */
    @SerializedName("models")
    private List<ModelsBean> models;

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

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public List<ModelsBean> getModels() {
        return models;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here. Passing null clears the models.
     */
    public void setModels(List<ModelsBean> models) {
        this.models = models;
    }

    /**
     * Uses the same category keys as the outer class, so Gson maps a model object with identical
     * names. It has to stay Serializable: the outer class holds a List of it, and Java
     * serialization of a CarSeriesBean whose models list has elements would otherwise throw
     * NotSerializableException.
     */
    public static class ModelsBean implements Serializable{

        @SerializedName("categories_id")
        private int categoriesId;
        @SerializedName("categories_parent_id")
        private int categoriesParentId;
        @SerializedName("categories_name")
        private String categoriesName;
        @SerializedName("categories_description")
        private String categoriesDescription;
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
         * A double here, unlike the int on the series, so a model price of 12.5 keeps its fraction
         * and a whole number such as 20 reads as 20.0.
         */
        @SerializedName("categories_price")
        private double categoriesPrice;
        @SerializedName("categories_market_at")
        private String categoriesMarketAt;
        @SerializedName("categories_level_id")
        private int categoriesLevelId;
        @SerializedName("categories_category_id")
        private int categoriesCategoryId;
        @SerializedName("categories_power_id")
        private int categoriesPowerId;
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
         * Follows the same rule as the outer class: null means either a missing key or JSON null.
         */
        @SerializedName("categories_deleted_at")
        private String categoriesDeletedAt;

        /**
         * This getter and the ones below it only return or assign their field. ModelsBean has no
         * derived values and no lazy loading.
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
         * Because the value is a double, concatenating a whole price into a string gives "20.0",
         * not "20". Display code needs its own formatting to drop the fraction.
         */
        public double getCategoriesPrice() {
            return categoriesPrice;
        }

        public void setCategoriesPrice(double categoriesPrice) {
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
