/*
 * Holds one step of an order's progress: title, time, detail, image and an int code.
 */
package hc.wancun.com.mvp.model;

public class OrderProcess extends BaseEntity {

    private String title;
    private String time;
    private String detail;
    private int code;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getDetail() {
        return detail;
    }

    public int getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }
}
