/*
 * Decodes a response whose "createStoreCarOrder" object becomes a CreateStoreCarOrderBean, a flat
 * record of product, pricing, stock and audit values keyed by @SerializedName. Gson fills the
 * private fields by reflection, and the getters and setters only read and replace them, with no
 * conversion or checks. Numeric values are boxed Integers rather than ints, so a missing or null
 * key shows up as null instead of 0, and any caller that unboxes them must test for null first.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

public class UniAppBuyCarBean {

    /**
     * This JSON key is camelCase, unlike the snake_case keys inside it; if the response lacks it
     * or sends null, getCreateStoreCarOrder() returns null.
     */
    @SerializedName("createStoreCarOrder")
    private CreateStoreCarOrderBean createStoreCarOrder;

    public CreateStoreCarOrderBean getCreateStoreCarOrder() {
        return createStoreCarOrder;
    }

    public void setCreateStoreCarOrder(CreateStoreCarOrderBean createStoreCarOrder) {
        this.createStoreCarOrder = createStoreCarOrder;
    }

    /**
     * The fields mix String and Integer: the String ones keep whatever text or number the JSON
     * sends, as text, while the Integer ones accept only whole numbers or null.
     */
    public static class CreateStoreCarOrderBean {
        /**
         * The product id is a String although the relation id below is an Integer, so a JSON
         * number such as 42 comes back as the text "42", and comparing it with an Integer id needs
         * a parse.
         */
        @SerializedName("mileage_product_id")
        private String mileageProductId;

        @SerializedName("mileage_product_title")
        private String mileageProductTitle;

        @SerializedName("mileage_product_image")
        private String mileageProductImage;

        /**
         * This is a boxed Integer. When "mileage_product_price" is absent,
         * getMileageProductPrice() returns null, and int p = bean.getMileageProductPrice() then
         * throws NullPointerException. A value such as 99.5 makes Gson throw JsonSyntaxException,
         * so prices here must be whole numbers.
         */
        @SerializedName("mileage_product_price")
        private Integer mileageProductPrice;

        /**
         * The original price is decoded independently of the current price; nothing here compares
         * the two or works out a difference, so callers must do that themselves.
         */
        @SerializedName("mileage_product_price_origin")
        private Integer mileageProductPriceOrigin;

        @SerializedName("mileage_product_sort")
        private Integer mileageProductSort;

        @SerializedName("mileage_product_status")
        private Integer mileageProductStatus;

        @SerializedName("mileage_product_number")
        private String mileageProductNumber;

        @SerializedName("mileage_product_relation_id")
        private Integer mileageProductRelationId;

        @SerializedName("mileage_product_type")
        private Integer mileageProductType;

        /**
         * Because the field is boxed, a null limit, from an absent or null key, is distinct from
         * 0; callers decide what null means.
         */
        @SerializedName("mileage_product_quantity_limit")
        private Integer mileageProductQuantityLimit;

        /**
         * coupon, inventory, sales and unit are Strings, so inventory and sales arrive as text
         * even when the JSON holds numbers, for example 10 becomes "10", and they must be parsed
         * before any stock arithmetic.
         */
        @SerializedName("coupon")
        private String coupon;

        @SerializedName("inventory")
        private String inventory;

        @SerializedName("sales")
        private String sales;

        @SerializedName("unit")
        private String unit;

        /**
         * The created, updated and deleted timestamps are raw strings with no date parsing, and
         * each is null when its key is absent.
         */
        @SerializedName("mileage_product_created_at")
        private String mileageProductCreatedAt;

        @SerializedName("mileage_product_created_by")
        private Integer mileageProductCreatedBy;

        @SerializedName("mileage_product_updated_at")
        private String mileageProductUpdatedAt;

        @SerializedName("mileage_product_updated_by")
        private Integer mileageProductUpdatedBy;

        @SerializedName("mileage_product_deleted_at")
        private String mileageProductDeletedAt;

        /**
         * Like the other audit ids, this Integer stays null unless the JSON supplies a whole
         * number.
         */
        @SerializedName("mileage_product_deleted_by")
        private Integer mileageProductDeletedBy;

        /**
         * The accessors come in a different order from the field declarations; this has no effect
         * on decoding, since Gson binds by the annotation names and not by method or field order.
         */
        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getMileageProductCreatedAt() {
            return mileageProductCreatedAt;
        }

        public void setMileageProductCreatedAt(String mileageProductCreatedAt) {
            this.mileageProductCreatedAt = mileageProductCreatedAt;
        }

        public Integer getMileageProductCreatedBy() {
            return mileageProductCreatedBy;
        }

        public void setMileageProductCreatedBy(Integer mileageProductCreatedBy) {
            this.mileageProductCreatedBy = mileageProductCreatedBy;
        }

        public String getMileageProductDeletedAt() {
            return mileageProductDeletedAt;
        }

        public void setMileageProductDeletedAt(String mileageProductDeletedAt) {
            this.mileageProductDeletedAt = mileageProductDeletedAt;
        }

        public Integer getMileageProductDeletedBy() {
            return mileageProductDeletedBy;
        }

        public void setMileageProductDeletedBy(Integer mileageProductDeletedBy) {
            this.mileageProductDeletedBy = mileageProductDeletedBy;
        }

        public String getMileageProductId() {
            return mileageProductId;
        }

        public void setMileageProductId(String mileageProductId) {
            this.mileageProductId = mileageProductId;
        }

        public String getMileageProductImage() {
            return mileageProductImage;
        }

        public void setMileageProductImage(String mileageProductImage) {
            this.mileageProductImage = mileageProductImage;
        }

        public String getMileageProductNumber() {
            return mileageProductNumber;
        }

        public void setMileageProductNumber(String mileageProductNumber) {
            this.mileageProductNumber = mileageProductNumber;
        }

        public Integer getMileageProductPrice() {
            return mileageProductPrice;
        }

        public void setMileageProductPrice(Integer mileageProductPrice) {
            this.mileageProductPrice = mileageProductPrice;
        }

        public Integer getMileageProductPriceOrigin() {
            return mileageProductPriceOrigin;
        }

        public void setMileageProductPriceOrigin(Integer mileageProductPriceOrigin) {
            this.mileageProductPriceOrigin = mileageProductPriceOrigin;
        }

        public Integer getMileageProductQuantityLimit() {
            return mileageProductQuantityLimit;
        }

        public void setMileageProductQuantityLimit(Integer mileageProductQuantityLimit) {
            this.mileageProductQuantityLimit = mileageProductQuantityLimit;
        }

        public Integer getMileageProductRelationId() {
            return mileageProductRelationId;
        }

        public void setMileageProductRelationId(Integer mileageProductRelationId) {
            this.mileageProductRelationId = mileageProductRelationId;
        }

        public Integer getMileageProductSort() {
            return mileageProductSort;
        }

        public void setMileageProductSort(Integer mileageProductSort) {
            this.mileageProductSort = mileageProductSort;
        }

        public Integer getMileageProductStatus() {
            return mileageProductStatus;
        }

        public void setMileageProductStatus(Integer mileageProductStatus) {
            this.mileageProductStatus = mileageProductStatus;
        }

        public String getMileageProductTitle() {
            return mileageProductTitle;
        }

        public void setMileageProductTitle(String mileageProductTitle) {
            this.mileageProductTitle = mileageProductTitle;
        }

        public Integer getMileageProductType() {
            return mileageProductType;
        }

        public void setMileageProductType(Integer mileageProductType) {
            this.mileageProductType = mileageProductType;
        }

        public String getMileageProductUpdatedAt() {
            return mileageProductUpdatedAt;
        }

        public void setMileageProductUpdatedAt(String mileageProductUpdatedAt) {
            this.mileageProductUpdatedAt = mileageProductUpdatedAt;
        }

        public Integer getMileageProductUpdatedBy() {
            return mileageProductUpdatedBy;
        }

        public void setMileageProductUpdatedBy(Integer mileageProductUpdatedBy) {
            this.mileageProductUpdatedBy = mileageProductUpdatedBy;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

}
