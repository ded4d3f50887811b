/*
 * Holds one contract: its content, name and type, all read-only strings; type is a string, not a
 * number.
 */
package hc.wancun.com.mvp.model;

public class OrderContract extends BaseEntity {

    private String content;
    private String name;
    private String type;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
