/*
 * Holds wallet details that Gson reads from JSON: two boolean flags, the account balance as text,
 * and the bank name and card number as strings. Booleans stay false and strings stay null when
 * their keys are missing.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

public class WalletInfoBean {

    /**
     * This key is camelCase, unlike the others, so the JSON must use exactly checkBond for Gson to
     * fill the field.
     */
    @SerializedName("checkBond")
    private boolean checkBond;
    @SerializedName("member_bank_bank")
    private String memberBankBank;
    @SerializedName("member_account_amount")
    private String memberAccountAmount;

    @SerializedName("member_bank_card_number")
    private String memberBankCardNumber;

    /**
     * Gson reads a JSON boolean here, or a string it parses with Boolean.parseBoolean; a number
     * such as 1 makes parsing fail.
     */
    @SerializedName("pay_passwd")
    private boolean payPasswd;

    public boolean isPayPasswd() {
        return payPasswd;
    }

    public void setPayPasswd(boolean payPasswd) {
        this.payPasswd = payPasswd;
    }

    public boolean isCheckBond() {
        return checkBond;
    }

    public void setCheckBond(boolean checkBond) {
        this.checkBond = checkBond;
    }

    public String getMemberBankCardNumber() {
        return memberBankCardNumber;
    }

    public void setMemberBankCardNumber(String memberBankCardNumber) {
        this.memberBankCardNumber = memberBankCardNumber;
    }

    public String getMemberAccountAmount() {
        return memberAccountAmount;
    }

    public void setMemberAccountAmount(String memberAccountAmount) {
        this.memberAccountAmount = memberAccountAmount;
    }

    public String getMemberBankBank() {
        return memberBankBank;
    }

    public void setMemberBankBank(String memberBankBank) {
        this.memberBankBank = memberBankBank;
    }

}
