/*
 * Request to user/frontMember/setMemberIntro whose single data field holds the text, set by a
 * setter that returns this.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class SaveUserIntroApi implements IRequestApi {

    private String data;

    public SaveUserIntroApi setData(String data) {
        this.data = data;
        return this;
    }

    @Override
    public String getApi() {
        return "user/frontMember/setMemberIntro";
    }

}
