package hc.wancun.com.ui.adapter.price;

/**
 * One row under a price item: its label, its amount and the row kind (MultipleItem.DETAIL or
 * MultipleItem.OTHER).
 */
public class PriceDetailChild {

    private String key;
    private String value;
    private int type;

    public PriceDetailChild(String key, String value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
