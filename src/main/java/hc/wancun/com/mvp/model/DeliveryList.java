/*
 * Holds one delivery entry: image, title, phone, address and id, all strings and read-only.
 */
package hc.wancun.com.mvp.model;

public class DeliveryList extends BaseEntity {

    private String image;
    private String title;
    private String phone;
    private String address;
    private String id;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }
}
