/*
 * Holds one address choice: title, address, id and a check flag. Only the flag has a setter, so a
 * list can change which address is checked in place.
 */
package hc.wancun.com.mvp.model;

public class OneselfAddress extends BaseEntity {

    private String title;
    private String address;
    private boolean check;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }
}
