/*
 * Holds the settings of one form row. The constructor sets every field, and afterwards only
 * clickable can change, through setClickable.
 */
package hc.wancun.com.mvp.model;

/**
 * One row of the buy-car configuration form. type picks the row layout in QuickMultipleEntity.
 */
public class AddConfig {

    private String title;
    private boolean clickable;
    private String hit;
    private int type;
    private String request;

    /**
     * The argument order is title, clickable, type, hit, request. hit and request are both
     * strings, so swapping them still compiles.
     */
    public AddConfig(String title, boolean clickable, int type, String hit, String request) {
        this.title = title;
        this.clickable = clickable;
        this.type = type;
        this.hit = hit;
        this.request = request;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public String getHit() {
        return hit;
    }

    public int getType() {
        return type;
    }

    public String getRequest() {
        return request;
    }
}
