package hc.wancun.com.http.response;

/**
 * One reason in the report list, with whether the user picked it.
 */
public class ReportBean {

    private String title;
    private boolean selected;

    public ReportBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
