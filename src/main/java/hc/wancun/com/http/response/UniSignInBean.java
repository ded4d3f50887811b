package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-in task tapped in the mini program; its type picks the page the app opens. Parsed with
 * fastjson, which fills the beans through their setters.
 */
public class UniSignInBean {

    @SerializedName("signin")
    private SigninBean signin;

    public SigninBean getSignin() {
        return signin;
    }

    public void setSignin(SigninBean signin) {
        this.signin = signin;
    }

    public static class SigninBean {

        @SerializedName("type")
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
