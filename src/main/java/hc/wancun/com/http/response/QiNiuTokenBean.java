package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Upload token for the Qiniu storage.
 */
public class QiNiuTokenBean {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
