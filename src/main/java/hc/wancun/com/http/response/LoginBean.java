package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a login: the session token and what is kept about the member in the preferences.
 */
public class LoginBean {

    @SerializedName("token")
    private String token;
    @SerializedName("uid")
    private String uid;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("member_auth_name")
    private String member_auth_name;
    @SerializedName("inviter")
    private String inviter;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMember_auth_name() {
        return member_auth_name;
    }

    public String getInviter() {
        return inviter;
    }
}
