/*
 * Parameterless request whose only content is the path user/frontMember/getPersonalInfo.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 用户信息接口
 */
public final class UserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/frontMember/getPersonalInfo";
    }
}
