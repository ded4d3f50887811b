/*
 * Holds the login result: a token and an invite code, both read-only.
 */
package hc.wancun.com.mvp.model;

public class Login extends BaseEntity {

    private String token;
    private String invite_code;

    public String getToken() {
        return token;
    }

    public String getInvite_code() {
        return invite_code;
    }
}
