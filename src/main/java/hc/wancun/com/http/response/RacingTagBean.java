package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * One tag of the racing car channel. The id and name come from the server; selected is only the
 * list's own state and is false after parsing.
 */
public class RacingTagBean {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
