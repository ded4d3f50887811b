/*
 * Logout request with no parameters; its only content is the path user/Login/logout.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 退出登录接口
 */
public final class LogoutApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/Login/logout";
    }
}
