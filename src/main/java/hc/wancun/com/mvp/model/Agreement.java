/*
 * Response bean with an agreement's name and detail text, plus BaseEntity's fields.
 */
package hc.wancun.com.mvp.model;

public class Agreement extends BaseEntity {

    private String name;
    private String detail;

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }
}
