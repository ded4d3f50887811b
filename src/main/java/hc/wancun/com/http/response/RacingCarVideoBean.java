/*
 * Maps one JSON object with five banner_living_* keys onto fields through Gson's @SerializedName
 * and exposes them with plain getters and setters that neither validate nor convert.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

public class RacingCarVideoBean {

    /**
     * The only int here, so a missing key reads as 0 while the four string fields stay null;
     * unlike the beans in HomeRecommendBean, this class is not Serializable.
     */
    @SerializedName("banner_living_type")
    private int bannerLivingType;
    @SerializedName("banner_living_title")
    private String bannerLivingTitle;
    @SerializedName("banner_living_url")
    private String bannerLivingUrl;
    @SerializedName("banner_living_img_url")
    private String bannerLivingImgUrl;
    @SerializedName("banner_living_link")
    private String bannerLivingLink;

    public int getBannerLivingType() {
        return bannerLivingType;
    }

    public void setBannerLivingType(int bannerLivingType) {
        this.bannerLivingType = bannerLivingType;
    }

    public String getBannerLivingTitle() {
        return bannerLivingTitle;
    }

    public void setBannerLivingTitle(String bannerLivingTitle) {
        this.bannerLivingTitle = bannerLivingTitle;
    }

    public String getBannerLivingUrl() {
        return bannerLivingUrl;
    }

    public void setBannerLivingUrl(String bannerLivingUrl) {
        this.bannerLivingUrl = bannerLivingUrl;
    }

    public String getBannerLivingImgUrl() {
        return bannerLivingImgUrl;
    }

    public void setBannerLivingImgUrl(String bannerLivingImgUrl) {
        this.bannerLivingImgUrl = bannerLivingImgUrl;
    }

    public String getBannerLivingLink() {
        return bannerLivingLink;
    }

    public void setBannerLivingLink(String bannerLivingLink) {
        this.bannerLivingLink = bannerLivingLink;
    }


}
