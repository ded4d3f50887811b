/*
 * Maps a parsed response with two parts: a single preset record under the "custom" key and a list
 * of preset records under "data". Each record may carry a nested bank object under "bank". Gson
 * fills every field by reflection from the snake_case key named in its annotation, so parsing does
 * not go through the setters. Any key missing from the JSON leaves its field at the Java default.
 * CustomBean and DataBean read the same preset keys and share the DataBean.BankBean type for the
 * bank, so one bank mapping serves both. Only DataBean adds a selected flag, which lives beside
 * the parsed values in the same object.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root object that Gson creates from the whole response body. Both fields stay null when their
 * keys are absent or set to JSON null, so callers must check before use.
 */
public class StagingPlanBean {

    /**
     * Holds a single object, not a list. A JSON array under "custom" makes Gson fail the whole
     * parse rather than skip this field.
     */
    @SerializedName("custom")
    private CustomBean custom;
    /**
     * Gson builds this as a list for the interface type. An empty JSON array gives an empty list,
     * while a missing key gives null, and callers must treat the two cases differently.
     */
    @SerializedName("data")
    private List<DataBean> data;

    /**
     * Returns the parsed object itself, so any change made through its setters is seen by every
     * other holder of this root.
     */
    public CustomBean getCustom() {
        return custom;
    }

    public void setCustom(CustomBean custom) {
        this.custom = custom;
    }

    /**
     * Returns the list Gson created, not a copy. Adding, removing or reordering entries changes
     * what later callers of this getter see.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is. Passing null makes later reads of getData return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * One preset record with the same preset keys as DataBean, but without a selection flag. Its
     * fields are declared in a different order from DataBean's, which Gson ignores because it
     * matches by key name only.
     */
    public static class CustomBean {

        /**
         * A missing "preset_id" leaves this at 0, so a real id of 0 cannot be told apart from an
         * absent one.
         */
        @SerializedName("preset_id")
        private int presetId;
        @SerializedName("preset_title")
        private String presetTitle;
        @SerializedName("preset_sub_title")
        private String presetSubTitle;
        @SerializedName("preset_content")
        private String presetContent;
        @SerializedName("preset_image")
        private String presetImage;
        /**
         * The start and end values are kept as raw strings with no parsing or format check. Any
         * comparison of them must be done by the caller, after parsing.
         */
        @SerializedName("preset_start_at")
        private String presetStartAt;
        @SerializedName("preset_end_at")
        private String presetEndAt;
        @SerializedName("preset_recommend")
        private int presetRecommend;
        /**
         * Stored as a String, while the nested bank's own id is an int, so matching this against
         * getBankBean().getLoanBankId() needs a conversion. Gson's string reading also accepts a
         * bare JSON number here and keeps its text.
         */
        @SerializedName("preset_staging_bank_id")
        private String presetStagingBankId;
        @SerializedName("preset_staging_type")
        private int presetStagingType;
        /**
         * The deadline value and its min and max bounds are three separate ints. Nothing in this
         * class checks that min is no greater than max, or that the value lies between them.
         */
        @SerializedName("preset_staging_deadline")
        private int presetStagingDeadline;
        @SerializedName("preset_staging_deadline_min")
        private int presetStagingDeadlineMin;
        @SerializedName("preset_staging_deadline_max")
        private int presetStagingDeadlineMax;
        /**
         * Amounts are binary doubles, so decimal values such as 0.1 are stored only approximately.
         * Sums of several amounts can show small rounding errors unless they are rounded before
         * display.
         */
        @SerializedName("preset_staging_amount")
        private double presetStagingAmount;
        @SerializedName("preset_staging_amount_min")
        private double presetStagingAmountMin;
        @SerializedName("preset_staging_amount_max")
        private double presetStagingAmountMax;
        /**
         * The rate and its companion "_time" value are read as plain doubles, with no scaling
         * applied. A JSON value of 4.35 is stored as 4.35, not divided by 100.
         */
        @SerializedName("preset_staging_rate")
        private double presetStagingRate;
        @SerializedName("preset_staging_rate_time")
        private double presetStagingRateTime;
        /**
         * The discount and rebate keys are ints. A fractional JSON number such as 1.5 makes Gson
         * throw during parsing instead of truncating it to 1.
         */
        @SerializedName("preset_staging_discount")
        private int presetStagingDiscount;
        @SerializedName("preset_staging_rebate")
        private int presetStagingRebate;
        @SerializedName("preset_staging_rebate_vfs")
        private int presetStagingRebateVfs;
        @SerializedName("preset_staging_service_amount")
        private double presetStagingServiceAmount;
        @SerializedName("preset_staging_service_amount_time")
        private double presetStagingServiceAmountTime;
        /**
         * A separate key from "preset_staging_discount" above, and typed as a String, so the two
         * discount values are not interchangeable.
         */
        @SerializedName("preset_discount")
        private String presetDiscount;
        @SerializedName("preset_status")
        private int presetStatus;
        @SerializedName("preset_sequence")
        private int presetSequence;
        @SerializedName("preset_created_at")
        private String presetCreatedAt;
        @SerializedName("preset_created_by")
        private int presetCreatedBy;
        @SerializedName("preset_updated_at")
        private String presetUpdatedAt;
        @SerializedName("preset_updated_by")
        private int presetUpdatedBy;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON. Null stays null, a
         * string becomes a String, a number becomes a Double, and an object becomes a map.
         */
        @SerializedName("preset_deleted_at")
        private Object presetDeletedAt;
        @SerializedName("preset_deleted_by")
        private int presetDeletedBy;
        /**
         * Mapped with the nested type from DataBean, so a bank object reads the same way whether
         * it appears under "custom" or inside a "data" entry.
         */
        @SerializedName("bank")
        private DataBean.BankBean bankBean;

        /**
         * Returns null when the record had no "bank" key or the key was JSON null.
         */
        public DataBean.BankBean getBankBean() {
            return bankBean;
        }

        public void setBankBean(DataBean.BankBean bankBean) {
            this.bankBean = bankBean;
        }

        public int getPresetId() {
            return presetId;
        }

        public void setPresetId(int presetId) {
            this.presetId = presetId;
        }

        public String getPresetTitle() {
            return presetTitle;
        }

        public void setPresetTitle(String presetTitle) {
            this.presetTitle = presetTitle;
        }

        public String getPresetSubTitle() {
            return presetSubTitle;
        }

        public void setPresetSubTitle(String presetSubTitle) {
            this.presetSubTitle = presetSubTitle;
        }

        public String getPresetContent() {
            return presetContent;
        }

        public void setPresetContent(String presetContent) {
            this.presetContent = presetContent;
        }

        public String getPresetImage() {
            return presetImage;
        }

        public void setPresetImage(String presetImage) {
            this.presetImage = presetImage;
        }

        public String getPresetStartAt() {
            return presetStartAt;
        }

        public void setPresetStartAt(String presetStartAt) {
            this.presetStartAt = presetStartAt;
        }

        public String getPresetEndAt() {
            return presetEndAt;
        }

        public void setPresetEndAt(String presetEndAt) {
            this.presetEndAt = presetEndAt;
        }

        public int getPresetRecommend() {
            return presetRecommend;
        }

        public void setPresetRecommend(int presetRecommend) {
            this.presetRecommend = presetRecommend;
        }

        /**
         * Returns the text exactly as received, so a bank id sent as the number 12 comes back as
         * "12".
         */
        public String getPresetStagingBankId() {
            return presetStagingBankId;
        }

        public void setPresetStagingBankId(String presetStagingBankId) {
            this.presetStagingBankId = presetStagingBankId;
        }

        public int getPresetStagingType() {
            return presetStagingType;
        }

        public void setPresetStagingType(int presetStagingType) {
            this.presetStagingType = presetStagingType;
        }

        public int getPresetStagingDeadline() {
            return presetStagingDeadline;
        }

        public void setPresetStagingDeadline(int presetStagingDeadline) {
            this.presetStagingDeadline = presetStagingDeadline;
        }

        public int getPresetStagingDeadlineMin() {
            return presetStagingDeadlineMin;
        }

        public void setPresetStagingDeadlineMin(int presetStagingDeadlineMin) {
            this.presetStagingDeadlineMin = presetStagingDeadlineMin;
        }

        public int getPresetStagingDeadlineMax() {
            return presetStagingDeadlineMax;
        }

        public void setPresetStagingDeadlineMax(int presetStagingDeadlineMax) {
            this.presetStagingDeadlineMax = presetStagingDeadlineMax;
        }

        public double getPresetStagingAmount() {
            return presetStagingAmount;
        }

        public void setPresetStagingAmount(double presetStagingAmount) {
            this.presetStagingAmount = presetStagingAmount;
        }

        public double getPresetStagingAmountMin() {
            return presetStagingAmountMin;
        }

        public void setPresetStagingAmountMin(double presetStagingAmountMin) {
            this.presetStagingAmountMin = presetStagingAmountMin;
        }

        public double getPresetStagingAmountMax() {
            return presetStagingAmountMax;
        }

        public void setPresetStagingAmountMax(double presetStagingAmountMax) {
            this.presetStagingAmountMax = presetStagingAmountMax;
        }

        public double getPresetStagingRate() {
            return presetStagingRate;
        }

        public void setPresetStagingRate(double presetStagingRate) {
            this.presetStagingRate = presetStagingRate;
        }

        public double getPresetStagingRateTime() {
            return presetStagingRateTime;
        }

        public void setPresetStagingRateTime(double presetStagingRateTime) {
            this.presetStagingRateTime = presetStagingRateTime;
        }

        public double getPresetStagingServiceAmount() {
            return presetStagingServiceAmount;
        }

        public void setPresetStagingServiceAmount(double presetStagingServiceAmount) {
            this.presetStagingServiceAmount = presetStagingServiceAmount;
        }

        public double getPresetStagingServiceAmountTime() {
            return presetStagingServiceAmountTime;
        }

        public void setPresetStagingServiceAmountTime(double presetStagingServiceAmountTime) {
            this.presetStagingServiceAmountTime = presetStagingServiceAmountTime;
        }

        public int getPresetStagingDiscount() {
            return presetStagingDiscount;
        }

        public void setPresetStagingDiscount(int presetStagingDiscount) {
            this.presetStagingDiscount = presetStagingDiscount;
        }

        public int getPresetStagingRebate() {
            return presetStagingRebate;
        }

        public void setPresetStagingRebate(int presetStagingRebate) {
            this.presetStagingRebate = presetStagingRebate;
        }

        public int getPresetStagingRebateVfs() {
            return presetStagingRebateVfs;
        }

        public void setPresetStagingRebateVfs(int presetStagingRebateVfs) {
            this.presetStagingRebateVfs = presetStagingRebateVfs;
        }

        public String getPresetDiscount() {
            return presetDiscount;
        }

        public void setPresetDiscount(String presetDiscount) {
            this.presetDiscount = presetDiscount;
        }

        public int getPresetStatus() {
            return presetStatus;
        }

        public void setPresetStatus(int presetStatus) {
            this.presetStatus = presetStatus;
        }

        public int getPresetSequence() {
            return presetSequence;
        }

        public void setPresetSequence(int presetSequence) {
            this.presetSequence = presetSequence;
        }

        public String getPresetCreatedAt() {
            return presetCreatedAt;
        }

        public void setPresetCreatedAt(String presetCreatedAt) {
            this.presetCreatedAt = presetCreatedAt;
        }

        public int getPresetCreatedBy() {
            return presetCreatedBy;
        }

        public void setPresetCreatedBy(int presetCreatedBy) {
            this.presetCreatedBy = presetCreatedBy;
        }

        public String getPresetUpdatedAt() {
            return presetUpdatedAt;
        }

        public void setPresetUpdatedAt(String presetUpdatedAt) {
            this.presetUpdatedAt = presetUpdatedAt;
        }

        public int getPresetUpdatedBy() {
            return presetUpdatedBy;
        }

        public void setPresetUpdatedBy(int presetUpdatedBy) {
            this.presetUpdatedBy = presetUpdatedBy;
        }

        /**
         * Callers must test the runtime type (String, Double, map, or null) before using the
         * value, because Gson chose it from whatever JSON shape arrived.
         */
        public Object getPresetDeletedAt() {
            return presetDeletedAt;
        }

        public void setPresetDeletedAt(Object presetDeletedAt) {
            this.presetDeletedAt = presetDeletedAt;
        }

        /**
         * A missing or JSON-null "preset_deleted_by" leaves 0 here, because a primitive int cannot
         * hold null.
         */
        public int getPresetDeletedBy() {
            return presetDeletedBy;
        }

        public void setPresetDeletedBy(int presetDeletedBy) {
            this.presetDeletedBy = presetDeletedBy;
        }
    }

    /**
     * One entry of the "data" list. It has the same preset keys as CustomBean plus a selected
     * flag. Instances are created by Gson, one per array element, in the order the array lists
     * them.
     */
    public static class DataBean {

        /**
         * As in CustomBean, an absent id reads as 0.
         */
        @SerializedName("preset_id")
        private int presetId;
        @SerializedName("preset_title")
        private String presetTitle;
        @SerializedName("preset_sub_title")
        private String presetSubTitle;
        @SerializedName("preset_content")
        private String presetContent;
        @SerializedName("preset_image")
        private String presetImage;
        @SerializedName("preset_start_at")
        private String presetStartAt;
        @SerializedName("preset_end_at")
        private String presetEndAt;
        @SerializedName("preset_recommend")
        private int presetRecommend;
        @SerializedName("preset_staging_bank_id")
        private String presetStagingBankId;
        @SerializedName("preset_staging_type")
        private int presetStagingType;
        @SerializedName("preset_staging_deadline")
        private int presetStagingDeadline;
        @SerializedName("preset_staging_deadline_min")
        private int presetStagingDeadlineMin;
        @SerializedName("preset_staging_deadline_max")
        private int presetStagingDeadlineMax;
        /**
         * Double amount fields share the rounding behavior described for CustomBean. For example,
         * 0.1 + 0.2 evaluates to 0.30000000000000004, so round before display or comparison.
         */
        @SerializedName("preset_staging_amount")
        private double presetStagingAmount;
        @SerializedName("preset_staging_amount_min")
        private double presetStagingAmountMin;
        @SerializedName("preset_staging_amount_max")
        private double presetStagingAmountMax;
        @SerializedName("preset_staging_rate")
        private double presetStagingRate;
        @SerializedName("preset_staging_rate_time")
        private double presetStagingRateTime;
        /**
         * Declared before the discount fields here, unlike in CustomBean. This ordering has no
         * effect on parsing, since Gson matches fields by key name.
         */
        @SerializedName("preset_staging_service_amount")
        private double presetStagingServiceAmount;
        @SerializedName("preset_staging_service_amount_time")
        private double presetStagingServiceAmountTime;
        @SerializedName("preset_staging_discount")
        private int presetStagingDiscount;
        @SerializedName("preset_staging_rebate")
        private int presetStagingRebate;
        @SerializedName("preset_staging_rebate_vfs")
        private int presetStagingRebateVfs;
        @SerializedName("preset_discount")
        private String presetDiscount;
        @SerializedName("preset_status")
        private int presetStatus;
        @SerializedName("preset_sequence")
        private int presetSequence;
        @SerializedName("preset_created_at")
        private String presetCreatedAt;
        @SerializedName("preset_created_by")
        private int presetCreatedBy;
        @SerializedName("preset_updated_at")
        private String presetUpdatedAt;
        @SerializedName("preset_updated_by")
        private int presetUpdatedBy;
        /**
         * Same Object mapping as in CustomBean. The runtime type follows the JSON value, and a
         * JSON null gives null.
         */
        @SerializedName("preset_deleted_at")
        private Object presetDeletedAt;
        @SerializedName("preset_deleted_by")
        private int presetDeletedBy;
        /**
         * Has no annotation, so Gson binds it to a key named "selected". A response without that
         * key keeps the initializer's false, because the no-argument constructor runs before
         * fields are filled.
         */
        private boolean selected = false;
        /**
         * Uses this class's own nested BankBean, the same type CustomBean refers to.
         */
        @SerializedName("bank")
        private BankBean bankBean;

        public BankBean getBankBean() {
            return bankBean;
        }

        public void setBankBean(BankBean bankBean) {
            this.bankBean = bankBean;
        }

        /**
         * Reports only what was last set through setSelected, or parsed from a "selected" key.
         * Other entries in the list are not consulted, so keeping a single choice is up to the
         * caller.
         */
        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes only this entry. Clearing the flag on the other entries of getData, if only one
         * should stay selected, must be done by the caller.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getPresetId() {
            return presetId;
        }

        public void setPresetId(int presetId) {
            this.presetId = presetId;
        }

        public String getPresetTitle() {
            return presetTitle;
        }

        public void setPresetTitle(String presetTitle) {
            this.presetTitle = presetTitle;
        }

        public String getPresetSubTitle() {
            return presetSubTitle;
        }

        public void setPresetSubTitle(String presetSubTitle) {
            this.presetSubTitle = presetSubTitle;
        }

        public String getPresetContent() {
            return presetContent;
        }

        public void setPresetContent(String presetContent) {
            this.presetContent = presetContent;
        }

        public String getPresetImage() {
            return presetImage;
        }

        public void setPresetImage(String presetImage) {
            this.presetImage = presetImage;
        }

        public String getPresetStartAt() {
            return presetStartAt;
        }

        public void setPresetStartAt(String presetStartAt) {
            this.presetStartAt = presetStartAt;
        }

        public String getPresetEndAt() {
            return presetEndAt;
        }

        public void setPresetEndAt(String presetEndAt) {
            this.presetEndAt = presetEndAt;
        }

        public int getPresetRecommend() {
            return presetRecommend;
        }

        public void setPresetRecommend(int presetRecommend) {
            this.presetRecommend = presetRecommend;
        }

        /**
         * Returns the raw string form of the bank id. Compare it to a BankBean id only after
         * converting one side.
         */
        public String getPresetStagingBankId() {
            return presetStagingBankId;
        }

        public void setPresetStagingBankId(String presetStagingBankId) {
            this.presetStagingBankId = presetStagingBankId;
        }

        public int getPresetStagingType() {
            return presetStagingType;
        }

        public void setPresetStagingType(int presetStagingType) {
            this.presetStagingType = presetStagingType;
        }

        public int getPresetStagingDeadline() {
            return presetStagingDeadline;
        }

        public void setPresetStagingDeadline(int presetStagingDeadline) {
            this.presetStagingDeadline = presetStagingDeadline;
        }

        public int getPresetStagingDeadlineMin() {
            return presetStagingDeadlineMin;
        }

        public void setPresetStagingDeadlineMin(int presetStagingDeadlineMin) {
            this.presetStagingDeadlineMin = presetStagingDeadlineMin;
        }

        public int getPresetStagingDeadlineMax() {
            return presetStagingDeadlineMax;
        }

        public void setPresetStagingDeadlineMax(int presetStagingDeadlineMax) {
            this.presetStagingDeadlineMax = presetStagingDeadlineMax;
        }

        /**
         * Returns the stored double unrounded. Any money formatting is left to the caller.
         */
        public double getPresetStagingAmount() {
            return presetStagingAmount;
        }

        public void setPresetStagingAmount(double presetStagingAmount) {
            this.presetStagingAmount = presetStagingAmount;
        }

        public double getPresetStagingAmountMin() {
            return presetStagingAmountMin;
        }

        public void setPresetStagingAmountMin(double presetStagingAmountMin) {
            this.presetStagingAmountMin = presetStagingAmountMin;
        }

        public double getPresetStagingAmountMax() {
            return presetStagingAmountMax;
        }

        public void setPresetStagingAmountMax(double presetStagingAmountMax) {
            this.presetStagingAmountMax = presetStagingAmountMax;
        }

        public double getPresetStagingRate() {
            return presetStagingRate;
        }

        public void setPresetStagingRate(double presetStagingRate) {
            this.presetStagingRate = presetStagingRate;
        }

        public double getPresetStagingRateTime() {
            return presetStagingRateTime;
        }

        public void setPresetStagingRateTime(double presetStagingRateTime) {
            this.presetStagingRateTime = presetStagingRateTime;
        }

        public double getPresetStagingServiceAmount() {
            return presetStagingServiceAmount;
        }

        public void setPresetStagingServiceAmount(double presetStagingServiceAmount) {
            this.presetStagingServiceAmount = presetStagingServiceAmount;
        }

        public double getPresetStagingServiceAmountTime() {
            return presetStagingServiceAmountTime;
        }

        public void setPresetStagingServiceAmountTime(double presetStagingServiceAmountTime) {
            this.presetStagingServiceAmountTime = presetStagingServiceAmountTime;
        }

        public int getPresetStagingDiscount() {
            return presetStagingDiscount;
        }

        public void setPresetStagingDiscount(int presetStagingDiscount) {
            this.presetStagingDiscount = presetStagingDiscount;
        }

        public int getPresetStagingRebate() {
            return presetStagingRebate;
        }

        public void setPresetStagingRebate(int presetStagingRebate) {
            this.presetStagingRebate = presetStagingRebate;
        }

        public int getPresetStagingRebateVfs() {
            return presetStagingRebateVfs;
        }

        public void setPresetStagingRebateVfs(int presetStagingRebateVfs) {
            this.presetStagingRebateVfs = presetStagingRebateVfs;
        }

        public String getPresetDiscount() {
            return presetDiscount;
        }

        public void setPresetDiscount(String presetDiscount) {
            this.presetDiscount = presetDiscount;
        }

        public int getPresetStatus() {
            return presetStatus;
        }

        public void setPresetStatus(int presetStatus) {
            this.presetStatus = presetStatus;
        }

        public int getPresetSequence() {
            return presetSequence;
        }

        public void setPresetSequence(int presetSequence) {
            this.presetSequence = presetSequence;
        }

        public String getPresetCreatedAt() {
            return presetCreatedAt;
        }

        public void setPresetCreatedAt(String presetCreatedAt) {
            this.presetCreatedAt = presetCreatedAt;
        }

        public int getPresetCreatedBy() {
            return presetCreatedBy;
        }

        public void setPresetCreatedBy(int presetCreatedBy) {
            this.presetCreatedBy = presetCreatedBy;
        }

        public String getPresetUpdatedAt() {
            return presetUpdatedAt;
        }

        public void setPresetUpdatedAt(String presetUpdatedAt) {
            this.presetUpdatedAt = presetUpdatedAt;
        }

        public int getPresetUpdatedBy() {
            return presetUpdatedBy;
        }

        public void setPresetUpdatedBy(int presetUpdatedBy) {
            this.presetUpdatedBy = presetUpdatedBy;
        }

        /**
         * The returned value's type depends on the JSON received, so check it before casting.
         */
        public Object getPresetDeletedAt() {
            return presetDeletedAt;
        }

        public void setPresetDeletedAt(Object presetDeletedAt) {
            this.presetDeletedAt = presetDeletedAt;
        }

        public int getPresetDeletedBy() {
            return presetDeletedBy;
        }

        public void setPresetDeletedBy(int presetDeletedBy) {
            this.presetDeletedBy = presetDeletedBy;
        }

        /**
         * The bank record nested under "bank" in both CustomBean and DataBean. Its fields use the
         * "loan_bank_" key prefix and are filled by Gson the same way as the preset fields.
         */
        public static class BankBean {
            /**
             * An absent "loan_bank_id" reads as 0, the same as a real id of 0.
             */
            @SerializedName("loan_bank_id")
            private int loanBankId;
            @SerializedName("loan_bank_name")
            private String loanBankName;
            @SerializedName("loan_bank_abbreviation")
            private String loanBankAbbreviation;
            @SerializedName("loan_bank_area")
            private String loanBankArea;
            @SerializedName("loan_bank_branch")
            private String loanBankBranch;
            /**
             * The sign and state keys are read as plain ints. Any meaning given to their values is
             * decided by code that reads them, not here.
             */
            @SerializedName("loan_bank_sign")
            private int loanBankSign;
            @SerializedName("loan_bank_state")
            private int loanBankState;
            /**
             * Typed as int, so a whole number such as 5 parses. A fractional rate such as 4.35
             * makes Gson throw and stops parsing of the whole response.
             */
            @SerializedName("loan_bank_rate")
            private int loanBankRate;
            /**
             * Held as an int, not a boolean. A JSON true or false here fails the parse, while 0 or
             * 1 is accepted.
             */
            @SerializedName("loan_bank_is_bond")
            private int loanBankIsBond;
            /**
             * The create and update times are kept as raw strings with no parsing, so their format
             * is whatever the server sends.
             */
            @SerializedName("loan_bank_createtime")
            private String loanBankCreatetime;
            @SerializedName("loan_bank_updatetime")
            private String loanBankUpdatetime;

            public int getLoanBankId() {
                return loanBankId;
            }

            public void setLoanBankId(int loanBankId) {
                this.loanBankId = loanBankId;
            }

            public String getLoanBankName() {
                return loanBankName;
            }

            public void setLoanBankName(String loanBankName) {
                this.loanBankName = loanBankName;
            }

            public String getLoanBankAbbreviation() {
                return loanBankAbbreviation;
            }

            public void setLoanBankAbbreviation(String loanBankAbbreviation) {
                this.loanBankAbbreviation = loanBankAbbreviation;
            }

            public String getLoanBankArea() {
                return loanBankArea;
            }

            public void setLoanBankArea(String loanBankArea) {
                this.loanBankArea = loanBankArea;
            }

            public String getLoanBankBranch() {
                return loanBankBranch;
            }

            public void setLoanBankBranch(String loanBankBranch) {
                this.loanBankBranch = loanBankBranch;
            }

            public int getLoanBankSign() {
                return loanBankSign;
            }

            public void setLoanBankSign(int loanBankSign) {
                this.loanBankSign = loanBankSign;
            }

            public int getLoanBankState() {
                return loanBankState;
            }

            public void setLoanBankState(int loanBankState) {
                this.loanBankState = loanBankState;
            }

            /**
             * Returns a whole number, because the field cannot hold a fraction.
             */
            public int getLoanBankRate() {
                return loanBankRate;
            }

            public void setLoanBankRate(int loanBankRate) {
                this.loanBankRate = loanBankRate;
            }

            /**
             * Callers compare this int against specific values themselves. Gson does not convert
             * it to a boolean.
             */
            public int getLoanBankIsBond() {
                return loanBankIsBond;
            }

            public void setLoanBankIsBond(int loanBankIsBond) {
                this.loanBankIsBond = loanBankIsBond;
            }

            public String getLoanBankCreatetime() {
                return loanBankCreatetime;
            }

            public void setLoanBankCreatetime(String loanBankCreatetime) {
                this.loanBankCreatetime = loanBankCreatetime;
            }

            /**
             * Returns the raw string, which is null if the key was absent or null in the JSON.
             */
            public String getLoanBankUpdatetime() {
                return loanBankUpdatetime;
            }

            public void setLoanBankUpdatetime(String loanBankUpdatetime) {
                this.loanBankUpdatetime = loanBankUpdatetime;
            }
        }
    }
}
