/*
 * Request to member/info/getInfo carrying one memberId, set through a setter that returns this for
 * chaining.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class UserPageInfoApi implements IRequestApi {
    private String memberId;

    public UserPageInfoApi setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    @Override
    public String getApi() {
        return "member/info/getInfo";
    }
}
