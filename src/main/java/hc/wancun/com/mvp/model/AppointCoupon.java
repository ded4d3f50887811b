/*
 * Response bean for one coupon. id and periodType are ints; name, amount, deadline and rule are
 * strings; status is a boolean read through isStatus. amount stays a string, so any arithmetic
 * needs the caller to parse it.
 */
package hc.wancun.com.mvp.model;

public class AppointCoupon extends BaseEntity {

    private int id;
    private String name;
    private String amount;
    private int periodType;
    private String deadline;
    private String rule;
    private boolean status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public int getPeriodType() {
        return periodType;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getRule() {
        return rule;
    }

    public boolean isStatus() {
        return status;
    }
}
