/*
 * Gathers every field of a new car order, from clerk, customer and licence place to quote,
 * configuration and loan terms, and names the customer order-create path for it. Callers chain the
 * setters, each of which stores one value and returns this same object, and then hand the object
 * to the HTTP library, which takes the relative path from getApi. It matches CreateOrderLogoutApi
 * field for field, except for the extra mileageProductId and a different path.
 */
package hc.wancun.com.http.request.order;

import com.hjq.http.config.IRequestApi;

public class CreateOrderLoginApi implements IRequestApi {

    /**
     * This is the only field this class has beyond CreateOrderLogoutApi, and it stays null unless
     * setMileageProductId is called.
     */
    private String mileageProductId;
    private String clerkId;
    private String orderType;
    private String orderCarType;
    private String categoryId;
    private String customerName;
    private String customerMobile;
    /**
     * This is the single numeric field: as an int it reads 0 when never set, while every other
     * field is a String that stays null.
     */
    private int intentionAmount;
    private String licenseProvince;
    private String licenseCity;
    private String source;
    private String firstCreator;
    private String hasQuote;
    private String store;
    /**
     * Price and all config and loan amounts are kept as Strings, so nothing in this class checks
     * their number format or range.
     */
    private String price;
    /**
     * The nine config fields are set independently: none depends on another, and any left unset
     * stays null.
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
     * The seven loan fields follow the same pattern. Nothing here ties loanIs to the other loan
     * values, so callers decide which of them to fill.
     */
    private String loanIs;
    private String loanFirstAmount;
    private String loanAmount;
    private String loanPeriod;
    private String loanRate;
    private String loanDiscount;
    private String loanOther;

    /**
     * Every setter assigns one field and returns this, so calls can be chained in any order, and a
     * later call for the same field overwrites the earlier value.
     */
    public CreateOrderLoginApi setMileageProductId(String mileageProductId) {
        this.mileageProductId = mileageProductId;
        return this;
    }

    public CreateOrderLoginApi setClerkId(String clerkId) {
        this.clerkId = clerkId;
        return this;
    }

    public CreateOrderLoginApi setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public CreateOrderLoginApi setOrderCarType(String orderCarType) {
        this.orderCarType = orderCarType;
        return this;
    }

    public CreateOrderLoginApi setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public CreateOrderLoginApi setCustomerName(String customerName) {
        this.customerName = customerName;
        return this;
    }

    public CreateOrderLoginApi setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
        return this;
    }

    /**
     * Unlike the other setters, this one takes an int, so callers holding a text amount must parse
     * it first.
     */
    public CreateOrderLoginApi setIntentionAmount(int intentionAmount) {
        this.intentionAmount = intentionAmount;
        return this;
    }

    public CreateOrderLoginApi setLicenseProvince(String licenseProvince) {
        this.licenseProvince = licenseProvince;
        return this;
    }

    public CreateOrderLoginApi setLicenseCity(String licenseCity) {
        this.licenseCity = licenseCity;
        return this;
    }

    public CreateOrderLoginApi setSource(String source) {
        this.source = source;
        return this;
    }

    public CreateOrderLoginApi setFirstCreator(String firstCreator) {
        this.firstCreator = firstCreator;
        return this;
    }

    public CreateOrderLoginApi setHasQuote(String hasQuote) {
        this.hasQuote = hasQuote;
        return this;
    }

    public CreateOrderLoginApi setStore(String store) {
        this.store = store;
        return this;
    }

    public CreateOrderLoginApi setPrice(String price) {
        this.price = price;
        return this;
    }

    public CreateOrderLoginApi setConfigDecorate(String configDecorate) {
        this.configDecorate = configDecorate;
        return this;
    }

    public CreateOrderLoginApi setConfigInsurance(String configInsurance) {
        this.configInsurance = configInsurance;
        return this;
    }

    public CreateOrderLoginApi setConfigLicensing(String configLicensing) {
        this.configLicensing = configLicensing;
        return this;
    }

    public CreateOrderLoginApi setConfigImage(String configImage) {
        this.configImage = configImage;
        return this;
    }

    public CreateOrderLoginApi setConfigCode(String configCode) {
        this.configCode = configCode;
        return this;
    }

    public CreateOrderLoginApi setConfigMarkup(String configMarkup) {
        this.configMarkup = configMarkup;
        return this;
    }

    public CreateOrderLoginApi setConfigPrice(String configPrice) {
        this.configPrice = configPrice;
        return this;
    }

    public CreateOrderLoginApi setConfigMaintenance(String configMaintenance) {
        this.configMaintenance = configMaintenance;
        return this;
    }

    public CreateOrderLoginApi setConfigGift(String configGift) {
        this.configGift = configGift;
        return this;
    }

    public CreateOrderLoginApi setLoanIs(String loanIs) {
        this.loanIs = loanIs;
        return this;
    }

    public CreateOrderLoginApi setLoanFirstAmount(String loanFirstAmount) {
        this.loanFirstAmount = loanFirstAmount;
        return this;
    }

    public CreateOrderLoginApi setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
        return this;
    }

    public CreateOrderLoginApi setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
        return this;
    }

    public CreateOrderLoginApi setLoanRate(String loanRate) {
        this.loanRate = loanRate;
        return this;
    }

    public CreateOrderLoginApi setLoanDiscount(String loanDiscount) {
        this.loanDiscount = loanDiscount;
        return this;
    }

    public CreateOrderLoginApi setLoanOther(String loanOther) {
        this.loanOther = loanOther;
        return this;
    }

    /**
     * Returns a fixed relative path that differs from CreateOrderLogoutApi's path, which is how
     * the two order-creation requests reach different endpoints.
     */
    @Override
    public String getApi() {
        return "order/customer/create";
    }
}
