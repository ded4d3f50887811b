/*
 * Holds one coupon's display fields, two state flags and a rule text, and can pass through Java
 * serialization. Amounts and deadlines are kept as strings.
 */
package hc.wancun.com.mvp.model;

import java.io.Serializable;

public class CouponList extends BaseEntity implements Serializable {

    private String name;
    private String amount;
    private String deadline;
    private String desc;
    /**
     * isUse and isExpire are independent flags, so a coupon can report used and expired at once;
     * nothing here ties them together.
     */
    private boolean isUse;
    private boolean isExpire;
    private String id;
    /**
     * from_phone, instruction and order_type have getters but no setters, so only the object's
     * creator fills them.
     */
    private String from_phone;
    private String rule;
    private String instruction;
    private int order_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The boolean getters are named isIsUse and isIsExpire, so callers must use these exact names.
     */
    public boolean isIsUse() {
        return isUse;
    }

    public void setIsUse(boolean isUse) {
        this.isUse = isUse;
    }

    public boolean isIsExpire() {
        return isExpire;
    }

    public void setIsExpire(boolean isExpire) {
        this.isExpire = isExpire;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom_phone() {
        return from_phone;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getInstruction() {
        return instruction;
    }

    public int getOrder_type() {
        return order_type;
    }
}
