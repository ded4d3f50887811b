package hc.wancun.com.mvp.model;

public class OrderContract extends BaseEntity {

    private boolean content;
    private boolean name;
    private boolean type;

    public boolean getContent() {
        return content;
    }

    public boolean getName() {
        return name;
    }

    public boolean getType() {
        return type;
    }
}
