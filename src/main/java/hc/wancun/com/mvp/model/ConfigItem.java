package hc.wancun.com.mvp.model;

/**
 * One name/value line of a car configuration group.
 */
public class ConfigItem {

    private String name;
    private String val;

    public ConfigItem(String name, String val) {
        this.name = name;
        this.val = val;
    }

    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }
}
