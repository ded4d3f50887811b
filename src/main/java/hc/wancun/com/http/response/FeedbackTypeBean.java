package hc.wancun.com.http.response;

/**
 * One choice in the feedback type list. Built in the app with its label, its id as sent to the
 * server, and whether it starts selected.
 */
public class FeedbackTypeBean {

    private String name;
    private String id;
    private boolean selected;

    public FeedbackTypeBean(String name, String id, boolean selected) {
        this.name = name;
        this.id = id;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
