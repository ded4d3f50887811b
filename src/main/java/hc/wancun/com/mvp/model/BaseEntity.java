package hc.wancun.com.mvp.model;

/**
 * Base of the response beans. On a failed response HttpResultFunc reads msg and login_expired from it.
 */
public class BaseEntity {

    private String msg;
    private boolean login_expired;

    public String getMsg() {
        return msg;
    }

    public boolean isLogin_expired() {
        return login_expired;
    }
}
