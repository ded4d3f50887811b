/*
 * Holds one car in a listing: brand, title, prices, icon, image, tags and product id, all
 * read-only. Both prices are strings and status is an int code.
 */
package hc.wancun.com.mvp.model;

import java.util.List;

public class NowCarList extends BaseEntity {

    private String brand;
    private String title;
    private int status;
    private String official_price;
    private String price;
    private String icon;
    private String image;
    /**
     * tag is a list of strings; it can be empty or null depending on what filled the object.
     */
    private List<String> tag;
    private String productId;

    public String getBrand() {
        return brand;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public String getOfficial_price() {
        return official_price;
    }

    public String getPrice() {
        return price;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getProductId() {
        return productId;
    }
}
