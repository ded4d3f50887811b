/*
 * Request to user/frontMember/setMemberSex carrying one int value, which is 0 if setSex is never
 * called.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class SaveUserSexApi implements IRequestApi {

    private int sex;

    public SaveUserSexApi setSex(int sex) {
        this.sex = sex;
        return this;
    }

    @Override
    public String getApi() {
        return "user/frontMember/setMemberSex";
    }
}
