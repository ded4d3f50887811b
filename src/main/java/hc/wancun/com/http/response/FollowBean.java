package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to following or unfollowing a member: the new care state of that member. The uid is
 * filled in by the app with the member that was followed, so that screens receiving the bean
 * can find the member's rows.
 */
public class FollowBean {

    @SerializedName("uid")
    private int uid;
    @SerializedName("state")
    private int state;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getState() {
        return state;
    }
}
