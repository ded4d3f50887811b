/*
 * Holds the full field set for creating a car order without a mileage product id: clerk and
 * customer data, licence place, quote, configuration and loan terms. Callers chain its setters,
 * each of which stores a value and returns this, and the HTTP library takes the relative path from
 * getApi. It carries the same fields as CreateOrderLoginApi minus mileageProductId. It targets the
 * order/create/single path rather than the customer order-create one.
 */
package hc.wancun.com.http.request.order;

import com.hjq.http.config.IRequestApi;

public class CreateOrderLogoutApi implements IRequestApi {

    /**
     * Each field here also exists in CreateOrderLoginApi with the same name and type, so a change
     * to one class should be checked against the other.
     */
    private String clerkId;
    private String orderType;
    private String orderCarType;
    private String categoryId;
    private String customerName;
    private String customerMobile;
    /**
     * This is the only int field: it reads 0 until set, where the String fields stay null.
     */
    private int intentionAmount;
    private String licenseProvince;
    private String licenseCity;
    private String source;
    private String firstCreator;
    private String hasQuote;
    private String store;
    /**
     * Price, config and loan values are plain Strings, so nothing in this class checks that they
     * hold numbers.
     */
    private String price;
    /**
     * The nine config values are independent of one another, and any that is never set remains
     * null.
     */
    private String configDecorate;
    private String configInsurance;
    private String configLicensing;
    private String configImage;
    private String configCode;
    private String configMarkup;
    private String configPrice;
    private String configMaintenance;
    private String configGift;
    /**
     * The seven loan values are set separately. This class does not require the amounts, period or
     * rate to agree with loanIs.
     */
    private String loanIs;
    private String loanFirstAmount;
    private String loanAmount;
    private String loanPeriod;
    private String loanRate;
    private String loanDiscount;
    private String loanOther;

    /**
     * Each setter overwrites its one field and returns this, so a chain may set fields in any
     * order, and the last call for a field wins.
     */
    public CreateOrderLogoutApi setClerkId(String clerkId) {
        this.clerkId = clerkId;
        return this;
    }

    public CreateOrderLogoutApi setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public CreateOrderLogoutApi setOrderCarType(String orderCarType) {
        this.orderCarType = orderCarType;
        return this;
    }

    public CreateOrderLogoutApi setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public CreateOrderLogoutApi setCustomerName(String customerName) {
        this.customerName = customerName;
        return this;
    }

    public CreateOrderLogoutApi setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
        return this;
    }

    /**
     * This setter takes an int rather than a String, matching the field's type, so text input must
     * be parsed before the call.
     */
    public CreateOrderLogoutApi setIntentionAmount(int intentionAmount) {
        this.intentionAmount = intentionAmount;
        return this;
    }

    public CreateOrderLogoutApi setLicenseProvince(String licenseProvince) {
        this.licenseProvince = licenseProvince;
        return this;
    }

    public CreateOrderLogoutApi setLicenseCity(String licenseCity) {
        this.licenseCity = licenseCity;
        return this;
    }

    public CreateOrderLogoutApi setSource(String source) {
        this.source = source;
        return this;
    }

    public CreateOrderLogoutApi setFirstCreator(String firstCreator) {
        this.firstCreator = firstCreator;
        return this;
    }

    public CreateOrderLogoutApi setHasQuote(String hasQuote) {
        this.hasQuote = hasQuote;
        return this;
    }

    public CreateOrderLogoutApi setStore(String store) {
        this.store = store;
        return this;
    }

    public CreateOrderLogoutApi setPrice(String price) {
        this.price = price;
        return this;
    }

    public CreateOrderLogoutApi setConfigDecorate(String configDecorate) {
        this.configDecorate = configDecorate;
        return this;
    }

    public CreateOrderLogoutApi setConfigInsurance(String configInsurance) {
        this.configInsurance = configInsurance;
        return this;
    }

    public CreateOrderLogoutApi setConfigLicensing(String configLicensing) {
        this.configLicensing = configLicensing;
        return this;
    }

    public CreateOrderLogoutApi setConfigImage(String configImage) {
        this.configImage = configImage;
        return this;
    }

    public CreateOrderLogoutApi setConfigCode(String configCode) {
        this.configCode = configCode;
        return this;
    }

    public CreateOrderLogoutApi setConfigMarkup(String configMarkup) {
        this.configMarkup = configMarkup;
        return this;
    }

    public CreateOrderLogoutApi setConfigPrice(String configPrice) {
        this.configPrice = configPrice;
        return this;
    }

    public CreateOrderLogoutApi setConfigMaintenance(String configMaintenance) {
        this.configMaintenance = configMaintenance;
        return this;
    }

    public CreateOrderLogoutApi setConfigGift(String configGift) {
        this.configGift = configGift;
        return this;
    }

    public CreateOrderLogoutApi setLoanIs(String loanIs) {
        this.loanIs = loanIs;
        return this;
    }

    public CreateOrderLogoutApi setLoanFirstAmount(String loanFirstAmount) {
        this.loanFirstAmount = loanFirstAmount;
        return this;
    }

    public CreateOrderLogoutApi setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
        return this;
    }

    public CreateOrderLogoutApi setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
        return this;
    }

    public CreateOrderLogoutApi setLoanRate(String loanRate) {
        this.loanRate = loanRate;
        return this;
    }

    public CreateOrderLogoutApi setLoanDiscount(String loanDiscount) {
        this.loanDiscount = loanDiscount;
        return this;
    }

    public CreateOrderLogoutApi setLoanOther(String loanOther) {
        this.loanOther = loanOther;
        return this;
    }

    /**
     * This fixed path is the only behavioural difference from CreateOrderLoginApi apart from the
     * missing mileage product field.
     */
    @Override
    public String getApi() {
        return "order/create/single";
    }
}
