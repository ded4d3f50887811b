/*
 * Request to user/login/memberPayPasswd carrying a pay password, its type value and a memberCode.
 * The setters store each value as given and return this for chaining, and any field left unset
 * stays null.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class PayPasswordApi implements IRequestApi {
    private String payPasswd;
    private String payPasswdType;
    private String memberCode;

    public PayPasswordApi setPayPasswd(String payPasswd) {
        this.payPasswd = payPasswd;
        return this;
    }

    public PayPasswordApi setPayPasswdType(String payPasswdType) {
        this.payPasswdType = payPasswdType;
        return this;
    }

    public PayPasswordApi setMemberCode(String memberCode) {
        this.memberCode = memberCode;
        return this;
    }

    @Override
    public String getApi() {
        return "user/login/memberPayPasswd";
    }
}
