/*
 * Holds one decoded JSON record whose keys are bound to fields by Gson's @SerializedName, plus a
 * nested "series" object decoded into SeriesBean. Gson writes the private fields directly by
 * reflection, so the getters and setters are only for the app's own code and take no part in
 * decoding. Both classes implement Serializable, so a whole record, series included, can be
 * written through Java serialization. No field is computed or checked; every value is exactly what
 * the JSON held, or the Java default when a key is absent.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The int fields keep 0 when their key is missing or null, because Gson skips a JSON null for a
 * primitive; a number with a fraction such as 2.5 in one of them makes Gson throw
 * JsonSyntaxException, while 2.0 decodes as 2.
 */
public class StagingReckonBean implements Serializable {

    @SerializedName("reckon_id")
    private int reckonId;
    @SerializedName("reckon_result_amount")
    private String reckonResultAmount;
    @SerializedName("reckon_result_percent")
    private int reckonResultPercent;
    @SerializedName("reckon_count")
    private int reckonCount;
    @SerializedName("reckon_category_id")
    private int reckonCategoryId;
    @SerializedName("reckon_job")
    private String reckonJob;
    @SerializedName("reckon_income")
    private String reckonIncome;
    /**
     * These are ints, so a JSON true or false sent for them makes Gson throw instead of turning
     * into 1 or 0.
     */
    @SerializedName("reckon_fund")
    private int reckonFund;
    @SerializedName("reckon_estate")
    private int reckonEstate;
    @SerializedName("reckon_estate_address")
    private String reckonEstateAddress;
    @SerializedName("reckon_estate_area")
    private int reckonEstateArea;
    @SerializedName("reckon_other_car")
    private int reckonOtherCar;
    /**
     * The timestamp fields, this one and the updated and deleted ones, are raw strings with no
     * date parsing; an absent key leaves them null, so callers must check before formatting them.
     */
    @SerializedName("reckon_created_at")
    private String reckonCreatedAt;
    @SerializedName("reckon_created_by")
    private int reckonCreatedBy;
    @SerializedName("reckon_updated_at")
    private String reckonUpdatedAt;
    @SerializedName("reckon_updated_by")
    private int reckonUpdatedBy;
    @SerializedName("reckon_deleted_at")
    private String reckonDeletedAt;
    /**
     * An absent or null "series" leaves this null rather than an empty SeriesBean, so callers of
     * getSeries() need a null check before they read model or brand data.
     */
    @SerializedName("series")
    private SeriesBean series;

    public int getReckonId() {
        return reckonId;
    }

    public void setReckonId(int reckonId) {
        this.reckonId = reckonId;
    }

    public String getReckonResultAmount() {
        return reckonResultAmount;
    }

    public void setReckonResultAmount(String reckonResultAmount) {
        this.reckonResultAmount = reckonResultAmount;
    }

    public int getReckonResultPercent() {
        return reckonResultPercent;
    }

    public void setReckonResultPercent(int reckonResultPercent) {
        this.reckonResultPercent = reckonResultPercent;
    }

    public int getReckonCount() {
        return reckonCount;
    }

    public void setReckonCount(int reckonCount) {
        this.reckonCount = reckonCount;
    }

    public int getReckonCategoryId() {
        return reckonCategoryId;
    }

    public void setReckonCategoryId(int reckonCategoryId) {
        this.reckonCategoryId = reckonCategoryId;
    }

    public String getReckonJob() {
        return reckonJob;
    }

    public void setReckonJob(String reckonJob) {
        this.reckonJob = reckonJob;
    }

    public String getReckonIncome() {
        return reckonIncome;
    }

    public void setReckonIncome(String reckonIncome) {
        this.reckonIncome = reckonIncome;
    }

    public int getReckonFund() {
        return reckonFund;
    }

    public void setReckonFund(int reckonFund) {
        this.reckonFund = reckonFund;
    }

    public int getReckonEstate() {
        return reckonEstate;
    }

    public void setReckonEstate(int reckonEstate) {
        this.reckonEstate = reckonEstate;
    }

    public String getReckonEstateAddress() {
        return reckonEstateAddress;
    }

    public void setReckonEstateAddress(String reckonEstateAddress) {
        this.reckonEstateAddress = reckonEstateAddress;
    }

    public int getReckonEstateArea() {
        return reckonEstateArea;
    }

    public void setReckonEstateArea(int reckonEstateArea) {
        this.reckonEstateArea = reckonEstateArea;
    }

    public int getReckonOtherCar() {
        return reckonOtherCar;
    }

    public void setReckonOtherCar(int reckonOtherCar) {
        this.reckonOtherCar = reckonOtherCar;
    }

    public String getReckonCreatedAt() {
        return reckonCreatedAt;
    }

    public void setReckonCreatedAt(String reckonCreatedAt) {
        this.reckonCreatedAt = reckonCreatedAt;
    }

    public int getReckonCreatedBy() {
        return reckonCreatedBy;
    }

    public void setReckonCreatedBy(int reckonCreatedBy) {
        this.reckonCreatedBy = reckonCreatedBy;
    }

    public String getReckonUpdatedAt() {
        return reckonUpdatedAt;
    }

    public void setReckonUpdatedAt(String reckonUpdatedAt) {
        this.reckonUpdatedAt = reckonUpdatedAt;
    }

    public int getReckonUpdatedBy() {
        return reckonUpdatedBy;
    }

    public void setReckonUpdatedBy(int reckonUpdatedBy) {
        this.reckonUpdatedBy = reckonUpdatedBy;
    }

    public String getReckonDeletedAt() {
        return reckonDeletedAt;
    }

    public void setReckonDeletedAt(String reckonDeletedAt) {
        this.reckonDeletedAt = reckonDeletedAt;
    }

    public SeriesBean getSeries() {
        return series;
    }

    public void setSeries(SeriesBean series) {
        this.series = series;
    }



    /**
     * This class must stay Serializable because the outer class holds it in a non-transient field,
     * and ObjectOutputStream would otherwise throw NotSerializableException for the whole record.
     */
    public static class SeriesBean implements Serializable {

        @SerializedName("categories_id")
        private int categoriesId;
        @SerializedName("model_name")
        private String modelName;
        /**
         * A double, so a JSON number keeps its fractional part here, unlike the int fields; a
         * quoted numeric string such as "9.98" is also accepted, but non-numeric text makes Gson
         * throw.
         */
        @SerializedName("model_price")
        private double modelPrice;
        @SerializedName("model_image")
        private String modelImage;
        /**
         * No setter exists for brandId; Gson still fills it by writing the field directly, and it
         * stays 0 when "brand_id" is absent.
         */
        @SerializedName("brand_id")
        private int brandId;
        @SerializedName("brand_name")
        private String brandName;
        @SerializedName("brand_short")
        private String brandShort;

        public int getCategoriesId() {
            return categoriesId;
        }

        public void setCategoriesId(int categoriesId) {
            this.categoriesId = categoriesId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public double getModelPrice() {
            return modelPrice;
        }

        public void setModelPrice(double modelPrice) {
            this.modelPrice = modelPrice;
        }

        public String getModelImage() {
            return modelImage;
        }

        public void setModelImage(String modelImage) {
            this.modelImage = modelImage;
        }

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandShort() {
            return brandShort;
        }

        public void setBrandShort(String brandShort) {
            this.brandShort = brandShort;
        }
    }
}
