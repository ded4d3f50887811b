package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to publishing a post. A code of 1000011 means the post waits for review.
 */
public class SendBean {

    @SerializedName("code")
    private int code;

    public int getCode() {
        return code;
    }
}
