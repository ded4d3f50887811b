/*
 * Decodes a response whose "signin" object becomes a SigninBean, which in turn holds a nested
 * "group_subsidy" object decoded into GroupSubsidyBean. Gson binds each level through
 * @SerializedName, so a caller goes through getSignin() and then getGroupSubsidy() to reach the
 * inner strings. Any level can be null when its key is absent, so each step needs a check.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

public class UniAppGroupBuyBean {
    /**
     * This is null when "signin" is missing or null, and then getSignin().getGroupSubsidy() throws
     * NullPointerException unless it is guarded.
     */
    @SerializedName("signin")
    private SigninBean signin;

    public SigninBean getSignin() {
        return signin;
    }

    public void setSignin(SigninBean signin) {
        this.signin = signin;
    }

    public static class SigninBean {
        @SerializedName("titletop")
        private String titletop;

        /**
         * type, state and number are boxed Integers, so they are null rather than 0 when absent,
         * and in that case a comparison such as getState() == 1 unboxes the null and throws
         * NullPointerException.
         */
        @SerializedName("type")
        private Integer type;

        @SerializedName("state")
        private Integer state;

        @SerializedName("number")
        private Integer number;

        @SerializedName("title")
        private String title;

        /**
         * This stays null if the JSON omits "group_subsidy", even when the rest of signin is
         * present.
         */
        @SerializedName("group_subsidy")
        private GroupSubsidyBean groupSubsidy;

        public GroupSubsidyBean getGroupSubsidy() {
            return groupSubsidy;
        }

        public void setGroupSubsidy(GroupSubsidyBean groupSubsidy) {
            this.groupSubsidy = groupSubsidy;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitletop() {
            return titletop;
        }

        public void setTitletop(String titletop) {
            this.titletop = titletop;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * All six fields are Strings taken exactly as sent, with no URL or image checks; a missing
         * key gives null and an empty value gives "".
         */
        public static class GroupSubsidyBean {
            @SerializedName("page_url")
            private String pageUrl;

            @SerializedName("activity_page_share_image")
            private String activityPageShareImage;

            @SerializedName("activity_key_rename")
            private String activityKeyRename;

            @SerializedName("activity_page_banner_image")
            private String activityPageBannerImage;

            @SerializedName("activity_page_share_title")
            private String activityPageShareTitle;

            @SerializedName("activity_page_share_intro")
            private String activityPageShareIntro;

            public String getActivityKeyRename() {
                return activityKeyRename;
            }

            public void setActivityKeyRename(String activityKeyRename) {
                this.activityKeyRename = activityKeyRename;
            }

            public String getActivityPageBannerImage() {
                return activityPageBannerImage;
            }

            public void setActivityPageBannerImage(String activityPageBannerImage) {
                this.activityPageBannerImage = activityPageBannerImage;
            }

            public String getActivityPageShareImage() {
                return activityPageShareImage;
            }

            public void setActivityPageShareImage(String activityPageShareImage) {
                this.activityPageShareImage = activityPageShareImage;
            }

            public String getActivityPageShareIntro() {
                return activityPageShareIntro;
            }

            public void setActivityPageShareIntro(String activityPageShareIntro) {
                this.activityPageShareIntro = activityPageShareIntro;
            }

            public String getActivityPageShareTitle() {
                return activityPageShareTitle;
            }

            public void setActivityPageShareTitle(String activityPageShareTitle) {
                this.activityPageShareTitle = activityPageShareTitle;
            }

            public String getPageUrl() {
                return pageUrl;
            }

            public void setPageUrl(String pageUrl) {
                this.pageUrl = pageUrl;
            }
        }
    }
}
