/*
 * Holds the fee parts of a payment detail, plus a date limit. It extends BaseEntity and exposes
 * each field only through a getter and setter pair, with no logic or validation. Only the cash fee
 * is numeric.
 */
package hc.wancun.com.mvp.model;

public class PayDetail extends BaseEntity
{
    private String dateLimit;

    private String fee69;

    /**
     * The only numeric fee. It defaults to 0.0 when never set, and because it is a double, sums
     * built on it carry binary rounding error.
     */
    private double feeCash;

    /**
     * Like the other String fees, this is null until set, so callers must null-check and parse it
     * before any calculation.
     */
    private String feeInsurance;

    private String feeLicense;

    private String feeManufacturer;

    private String feeOther;

    private String feeTax;

    public String getDateLimit()
    {
        return dateLimit;
    }

    public void setDateLimit(String dateLimit)
    {
        this.dateLimit = dateLimit;
    }

    public String getFee69()
    {
        return fee69;
    }

    public void setFee69(String fee69)
    {
        this.fee69 = fee69;
    }

    public double getFeeCash()
    {
        return feeCash;
    }

    public void setFeeCash(double feeCash)
    {
        this.feeCash = feeCash;
    }

    public String getFeeInsurance()
    {
        return feeInsurance;
    }

    public void setFeeInsurance(String feeInsurance)
    {
        this.feeInsurance = feeInsurance;
    }

    public String getFeeLicense()
    {
        return feeLicense;
    }

    public void setFeeLicense(String feeLicense)
    {
        this.feeLicense = feeLicense;
    }

    public String getFeeManufacturer()
    {
        return feeManufacturer;
    }

    public void setFeeManufacturer(String feeManufacturer)
    {
        this.feeManufacturer = feeManufacturer;
    }

    public String getFeeOther()
    {
        return feeOther;
    }

    public void setFeeOther(String feeOther)
    {
        this.feeOther = feeOther;
    }

    public String getFeeTax()
    {
        return feeTax;
    }

    public void setFeeTax(String feeTax)
    {
        this.feeTax = feeTax;
    }
}
