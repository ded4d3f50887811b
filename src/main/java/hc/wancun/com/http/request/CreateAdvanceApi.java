/*
 * Deposit order request for a luxury car offer, carrying the offer id, customer name, mobile
 * number and licence city as strings. Each setter stores one value and returns this, so the four
 * can be chained in any order.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  精品车超低活动订金
 */
public class CreateAdvanceApi implements IRequestApi {
    private String luxuryId;
    private String customerName;
    private String customerMobile;
    private String licenseCity;
    public CreateAdvanceApi setLuxuryId(String luxuryId) {
        this.luxuryId = luxuryId;
        return this;
    }

    public CreateAdvanceApi setCustomerName(String customerName) {
        this.customerName = customerName;
        return this;
    }

    public CreateAdvanceApi setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
        return this;
    }

    public CreateAdvanceApi setLicenseCity(String licenseCity) {
        this.licenseCity = licenseCity;
        return this;
    }

    @Override
    public String getApi() {
        return "order/luxury/create";
    }

}
