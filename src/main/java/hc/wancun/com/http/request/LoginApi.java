/*
 * Gathers the login parameters for user/Login/login through seven chained setters, each of which
 * stores its argument and returns this. Any field whose setter is not called stays null, so one
 * class can serve calls that fill different subsets of fields.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 登录接口
 */
public final class LoginApi implements IRequestApi {
    private String memberMobile;
    private String memberType;
    private String memeberRegisterArea;
    private String memberCode;
    private String memberInviter;
    private String alibabaToken;
    private String memberPass;


    /**
     * Each setter only stores its argument, with no check for null, empty or format, so the caller
     * alone decides which values are filled before the request is sent.
     */
    public LoginApi setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
        return this;
    }

    public LoginApi setMemberInviter(String memberInviter) {
        this.memberInviter = memberInviter;
        return this;
    }

    public LoginApi setMemeberRegisterArea(String memeberRegisterArea) {
        this.memeberRegisterArea = memeberRegisterArea;
        return this;
    }

    public LoginApi setMemberCode(String memberCode) {
        this.memberCode = memberCode;
        return this;
    }

    public LoginApi setMemberType(String memberType) {
        this.memberType = memberType;
        return this;
    }

    public LoginApi setAlibabaToken(String alibabaToken) {
        this.alibabaToken = alibabaToken;
        return this;
    }

    public LoginApi setMemberPass(String memberPass) {
        this.memberPass = memberPass;
        return this;
    }

    @Override
    public String getApi() {
        return "user/Login/login";
    }
}
