/*
 * Updates profile data through user/frontMember/setPersonalInfo. It carries nickname, avatar and
 * background strings, each set by a setter that returns this.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class UpdateUserInfoApi implements IRequestApi {
    private String memberNickName;
    /**
     * Avatar and background are plain strings; this class stores whatever value the caller passes
     * and does not upload or check any image itself.
     */
    private String memberAvatar;
    private String memberBackground;

    public UpdateUserInfoApi setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
        return this;
    }

    public UpdateUserInfoApi setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
        return this;
    }

    public UpdateUserInfoApi setMemberBackground(String memberBackground) {
        this.memberBackground = memberBackground;
        return this;
    }

    @Override
    public String getApi() {
        return "user/frontMember/setPersonalInfo";
    }
}
