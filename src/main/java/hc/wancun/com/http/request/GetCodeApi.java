/*
 * Request for an SMS verification code, holding the mobile number and a type string, both set
 * through chained setters; getApi returns the sendVcode path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述 获取短信验证码
 */
public final class GetCodeApi implements IRequestApi {
    private String memberSmsMobile;
    private String memberSmsType;
    public GetCodeApi setMemberSmsMobile(String memberSmsMobile) {
        this.memberSmsMobile= memberSmsMobile;
        return this;
    }
    public GetCodeApi setMemberSmsType(String memberSmsType) {
        this.memberSmsType= memberSmsType;
        return this;
    }    @Override
    public String getApi() {
        return "user/Login/sendVcode";
    }
}
