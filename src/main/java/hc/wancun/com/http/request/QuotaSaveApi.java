/*
 * Saves a reckoning result to customer/reckon/save. It holds two result fields, a category and
 * several applicant details, all as strings, filled through ten chained setters that each return
 * this.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class QuotaSaveApi implements IRequestApi {

    /**
     * The amount and percent are strings, so this class does no number parsing or rounding; the
     * text the caller computed is what is stored.
     */
    private String resultAmount;
    private String resultPercent;
    private String categoryId;
    private String job;
    private String income;
    private String fund;
    /**
     * estate, estateAddress and estateArea are independent fields, and nothing here ties the
     * address or area to estate being set.
     */
    private String estate;
    private String estateAddress;
    private String estateArea;
    private String otherCar;

    public QuotaSaveApi setResultAmount(String resultAmount) {
        this.resultAmount = resultAmount;
        return this;
    }

    public QuotaSaveApi setResultPercent(String resultPercent) {
        this.resultPercent = resultPercent;
        return this;
    }

    public QuotaSaveApi setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public QuotaSaveApi setJob(String job) {
        this.job = job;
        return this;
    }

    public QuotaSaveApi setIncome(String income) {
        this.income = income;
        return this;
    }

    public QuotaSaveApi setFund(String fund) {
        this.fund = fund;
        return this;
    }

    public QuotaSaveApi setEstate(String estate) {
        this.estate = estate;
        return this;
    }

    public QuotaSaveApi setEstateAddress(String estateAddress) {
        this.estateAddress = estateAddress;
        return this;
    }

    public QuotaSaveApi setEstateArea(String estateArea) {
        this.estateArea = estateArea;
        return this;
    }

    public QuotaSaveApi setOtherCar(String otherCar) {
        this.otherCar = otherCar;
        return this;
    }

    @Override
    public String getApi() {
        return "customer/reckon/save";
    }
}
