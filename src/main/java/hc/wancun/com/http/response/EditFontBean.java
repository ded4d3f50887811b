package hc.wancun.com.http.response;

/**
 * One button of the editor's font bar: a drawable resource and whether it is active. Built in the
 * app, not parsed from JSON.
 */
public class EditFontBean {

    private int icon;
    private boolean selected;

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
