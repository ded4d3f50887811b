/*
 * Holds a user's profile and status fields: identity, mobile number, creation time, several order,
 * loan and coupon values, and two boolean flags. It extends BaseEntity and has no logic beyond
 * plain getters and setters, so every value is exactly what the caller last set.
 */
package hc.wancun.com.mvp.model;

public class UserInfo extends BaseEntity {

    /**
     * The boolean flags car_plan and pay_passwd default to false when never set, so an unset flag
     * cannot be told apart from an explicit false.
     */
    private boolean car_plan;
    /**
     * Count-like and yes/no-like values such as coupon_num and have_order are kept as Strings.
     * Comparing or summing them needs parsing, and a value that was never set stays null.
     */
    private String coupon_num;
    private String created_time;
    private String experience_num;
    private String freeze;
    private String have_loan;
    private String have_order;
    /**
     * The id is kept as a String, so it is compared with equals, not ==.
     */
    private String id;
    private String mobile;
    private boolean pay_passwd;
    private String unfinished_order;

    public boolean isCar_plan() {
        return car_plan;
    }

    public void setCar_plan(boolean car_plan) {
        this.car_plan = car_plan;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(String coupon_num) {
        this.coupon_num = coupon_num;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getExperience_num() {
        return experience_num;
    }

    public void setExperience_num(String experience_num) {
        this.experience_num = experience_num;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public String getHave_loan() {
        return have_loan;
    }

    public void setHave_loan(String have_loan) {
        this.have_loan = have_loan;
    }

    public String getHave_order() {
        return have_order;
    }

    public void setHave_order(String have_order) {
        this.have_order = have_order;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isPay_passwd() {
        return pay_passwd;
    }

    public void setPay_passwd(boolean pay_passwd) {
        this.pay_passwd = pay_passwd;
    }

    public String getUnfinished_order() {
        return unfinished_order;
    }

    public void setUnfinished_order(String unfinished_order) {
        this.unfinished_order = unfinished_order;
    }
}
