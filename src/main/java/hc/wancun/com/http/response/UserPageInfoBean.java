/*
 * Holds the data for a member's public page as Gson reads it from JSON. Each field is filled by
 * reflection from the key in its @SerializedName, and medal_info becomes a nested MedalInfoBean.
 * The accessors only get and set fields, with no checks. Counts and flags are ints that stay 0
 * when a key is missing or null, while strings and the medal object stay null.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

public class UserPageInfoBean {

    @SerializedName("remark")
    private String remark;
    @SerializedName("content_like_num")
    private int contentLikeNum;
    /**
     * Nested object that is null when medal_info is absent or null, so getMedalInfo() may return
     * null and needs a check before its getters are called.
     */
    @SerializedName("medal_info")
    private MedalInfoBean medalInfo;
    /**
     * Read as int: a JSON number or numeric string parses, but a boolean value for this key makes
     * Gson throw a JsonSyntaxException while parsing.
     */
    @SerializedName("care_state")
    private int careState;
    @SerializedName("content_num")
    private int contentNum;
    @SerializedName("member_avatar")
    private String memberAvatar;
    /**
     * Counts are ints, so a value above 2147483647 in the JSON fails to parse rather than wrapping
     * around.
     */
    @SerializedName("care_count")
    private int careCount;
    @SerializedName("is_vtype")
    private int isVtype;
    @SerializedName("member_id")
    private int memberId;
    @SerializedName("fans_count")
    private int fansCount;
    @SerializedName("member_background")
    private String memberBackground;

    @SerializedName("member_location")
    private String memberLocation;

    @SerializedName("member_sex")
    private int memberSex;

    @SerializedName("member_intro")
    private String memberIntro;

    @SerializedName("member_nick_name")
    private String memberNickName;

    @SerializedName("is_author")
    private int isAuthor;

    public String getMemberLocation() {
        return memberLocation;
    }

    public void setMemberLocation(String memberLocation) {
        this.memberLocation = memberLocation;
    }

    public int getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(int memberSex) {
        this.memberSex = memberSex;
    }

    public String getMemberIntro() {
        return memberIntro;
    }

    public void setMemberIntro(String memberIntro) {
        this.memberIntro = memberIntro;
    }

    public int getCareState() {
        return careState;
    }

    public void setCareState(int careState) {
        this.careState = careState;
    }

    public int getCareCount() {
        return careCount;
    }

    public void setCareCount(int careCount) {
        this.careCount = careCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }


    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getMemberBackground() {
        return memberBackground;
    }

    public void setMemberBackground(String memberBackground) {
        this.memberBackground = memberBackground;
    }

    public int getIsVtype() {
        return isVtype;
    }

    public void setIsVtype(int isVtype) {
        this.isVtype = isVtype;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getContentNum() {
        return contentNum;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public int getContentLikeNum() {
        return contentLikeNum;
    }

    public void setContentLikeNum(int contentLikeNum) {
        this.contentLikeNum = contentLikeNum;
    }

    public MedalInfoBean getMedalInfo() {
        return medalInfo;
    }

    public void setMedalInfo(MedalInfoBean medalInfo) {
        this.medalInfo = medalInfo;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    /**
     * Static nested, so Gson can instantiate it without an enclosing page object; medalId defaults
     * to 0 when medal_info is present but has no medal_id key.
     */
    public static class MedalInfoBean {

        @SerializedName("medal_id")
        private int medalId;
        @SerializedName("medal_name")
        private String medalName;
        @SerializedName("medal_img_url")
        private String medalImgUrl;

        public int getMedalId() {
            return medalId;
        }

        public void setMedalId(int medalId) {
            this.medalId = medalId;
        }

        public String getMedalName() {
            return medalName;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        /**
         * Returned as sent, and null when medal_img_url is absent.
         */
        public String getMedalImgUrl() {
            return medalImgUrl;
        }

        public void setMedalImgUrl(String medalImgUrl) {
            this.medalImgUrl = medalImgUrl;
        }
    }
}
