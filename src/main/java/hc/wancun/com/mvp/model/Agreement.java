package hc.wancun.com.mvp.model;

public class Agreement extends BaseEntity {

    private boolean name;
    private boolean detail;

    public boolean getName() {
        return name;
    }

    public boolean getDetail() {
        return detail;
    }
}
