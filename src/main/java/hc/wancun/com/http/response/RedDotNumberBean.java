package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Unread message counts by kind; any count above 0 shows the red dot.
 */
public class RedDotNumberBean {

    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("system_count")
    private int systemCount;
    @SerializedName("care_count")
    private int careCount;

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getSystemCount() {
        return systemCount;
    }

    public int getCareCount() {
        return careCount;
    }
}
