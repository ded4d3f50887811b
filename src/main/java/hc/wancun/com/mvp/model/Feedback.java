package hc.wancun.com.mvp.model;

/**
 * A feedback type choice; select marks the checked one.
 */
public class Feedback {

    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }
}
