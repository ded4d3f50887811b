package hc.wancun.com.http.response;

/**
 * One cover layout tab of the note preview (single, double, three or four pictures).
 */
public class NotePreviewBean {

    private String title;
    private boolean selected;

    public NotePreviewBean(String title, boolean selected) {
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
