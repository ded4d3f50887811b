/*
 * Holds one experience voucher: name, amount, deadline, rule, instruction and two flags, all
 * read-only. It can pass through Java serialization.
 */
package hc.wancun.com.mvp.model;

import java.io.Serializable;

public class ExperienceList extends BaseEntity implements Serializable {

    private String name;
    private String amount;
    private String deadline;
    private String rule;
    /**
     * isUse and isExpire are separate flags with no rule linking them.
     */
    private boolean isUse;
    private boolean isExpire;
    private String instruction;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getRule() {
        return rule;
    }

    public boolean isIsUse() {
        return isUse;
    }

    public boolean isIsExpire() {
        return isExpire;
    }

    public String getInstruction() {
        return instruction;
    }
}
