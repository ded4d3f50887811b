package hc.wancun.com.http.response;

/**
 * One loan term choice, in months (12, 24, 36 ...), and whether it is the chosen one.
 */
public class StagingNumberBean {

    private int name;
    private boolean selected;

    public StagingNumberBean(int name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public int getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
