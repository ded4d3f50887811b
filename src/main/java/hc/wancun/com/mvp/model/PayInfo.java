/*
 * Holds payment status and account details: a status flag with its text, images, type, amount,
 * account name, account number, bank and a remaining time.
 */
package hc.wancun.com.mvp.model;

import java.util.ArrayList;

public class PayInfo extends BaseEntity {

    private String status_txt;
    private boolean status;
    /**
     * images is declared as ArrayList rather than List.
     */
    private ArrayList<String> images;
    private String type;
    private String amount;
    private String name;
    private String account;
    private String bank;
    /**
     * leftTime is the only long field.
     */
    private long leftTime;

    public String getStatus_txt() {
        return status_txt;
    }

    public boolean isStatus() {
        return status;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getBank() {
        return bank;
    }

    public long getLeftTime() {
        return leftTime;
    }
}
