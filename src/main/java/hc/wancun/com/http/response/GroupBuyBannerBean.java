/*
 * Carries the strings one activity banner and its share card need, read from a single JSON object
 * by Gson. Gson sets each field from its @SerializedName key by reflection. Any key missing from
 * the JSON leaves its field null, so code that loads these images or opens the page must check for
 * null first.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

public class GroupBuyBannerBean {

    @SerializedName("activity_page_banner_image")
    private String activityPageBannerImage;
    @SerializedName("activity_key_rename")
    private String activityKeyRename;
    /**
     * The share title, intro and image are separate keys, so any one of them can be null while the
     * others are set.
     */
    @SerializedName("activity_page_share_title")
    private String activityPageShareTitle;
    @SerializedName("activity_page_share_intro")
    private String activityPageShareIntro;
    @SerializedName("activity_page_share_image")
    private String activityPageShareImage;
    /**
     * The page URL is stored exactly as received. Nothing here checks that it is a valid or
     * absolute URL.
     */
    @SerializedName("page_url")
    private String pageUrl;

    public String getActivityPageBannerImage() {
        return activityPageBannerImage;
    }

    public void setActivityPageBannerImage(String activityPageBannerImage) {
        this.activityPageBannerImage = activityPageBannerImage;
    }

    public String getActivityKeyRename() {
        return activityKeyRename;
    }

    public void setActivityKeyRename(String activityKeyRename) {
        this.activityKeyRename = activityKeyRename;
    }

    public String getActivityPageShareTitle() {
        return activityPageShareTitle;
    }

    public void setActivityPageShareTitle(String activityPageShareTitle) {
        this.activityPageShareTitle = activityPageShareTitle;
    }

    public String getActivityPageShareIntro() {
        return activityPageShareIntro;
    }

    public void setActivityPageShareIntro(String activityPageShareIntro) {
        this.activityPageShareIntro = activityPageShareIntro;
    }

    public String getActivityPageShareImage() {
        return activityPageShareImage;
    }

    public void setActivityPageShareImage(String activityPageShareImage) {
        this.activityPageShareImage = activityPageShareImage;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
