/*
 * Plain holder for account figures: three String amount values, a boolean bank flag and a creation
 * time. It is filled and read only through its getters and setters.
 */
package hc.wancun.com.mvp.model;

public class AccountInfo {

    /**
     * Amounts are kept as Strings, so callers must parse them before doing arithmetic. An unset
     * value stays null, while bank defaults to false.
     */
    private String amount;
    private String amount_shift;
    private String auto_shift;
    private boolean bank;
    private String created_time;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount_shift() {
        return amount_shift;
    }

    public void setAmount_shift(String amount_shift) {
        this.amount_shift = amount_shift;
    }

    public String getAuto_shift() {
        return auto_shift;
    }

    public void setAuto_shift(String auto_shift) {
        this.auto_shift = auto_shift;
    }

    public boolean isBank() {
        return bank;
    }

    public void setBank(boolean bank) {
        this.bank = bank;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }



}
