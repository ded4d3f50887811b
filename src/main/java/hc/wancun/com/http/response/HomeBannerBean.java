/*
 * Holds one banner entry read by Gson from JSON: a link target, an image address, share text and
 * several yes/no flags. Each @SerializedName string fixes which JSON key its field is read from,
 * and the getters and setters only store and return values, with no checks.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the beans in GroupInfoBean, this class does not implement Serializable, so its instances
 * cannot go through Java serialization as they are.
 */
public class HomeBannerBean {

    @SerializedName("link")
    private String link;
    /**
     * A primitive int, like linkKey below. A missing key leaves it 0, so an absent value and 0
     * look the same, and a value Gson cannot read as an int makes parsing fail.
     */
    @SerializedName("link_type")
    private int linkType;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("link_key")
    private int linkKey;
    /**
     * The four boolean flags default to false when their keys are missing, so an absent flag acts
     * exactly like an explicit false.
     */
    @SerializedName("token")
    private boolean token;
    @SerializedName("header")
    private boolean header;
    @SerializedName("share")
    private boolean share;
    @SerializedName("share_name")
    private String shareName;
    @SerializedName("share_describe")
    private String shareDescribe;
    @SerializedName("need_invicode")
    private boolean needInvicode;
    @SerializedName("share_img")
    private String shareImg;
    @SerializedName("banner_suspension")
    private String bannerSuspension;


    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getLinkKey() {
        return linkKey;
    }

    public void setLinkKey(int linkKey) {
        this.linkKey = linkKey;
    }

    public boolean isToken() {
        return token;
    }

    public void setToken(boolean token) {
        this.token = token;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public void setShareDescribe(String shareDescribe) {
        this.shareDescribe = shareDescribe;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getBannerSuspension() {
        return bannerSuspension;
    }

    public void setBannerSuspension(String bannerSuspension) {
        this.bannerSuspension = bannerSuspension;
    }

    /**
     * The needInvicode accessors come last even though its field is declared among the share
     * fields. The order of declarations has no effect on parsing.
     */
    public boolean isNeedInvicode() {
        return needInvicode;
    }

    public void setNeedInvicode(boolean needInvicode) {
        this.needInvicode = needInvicode;
    }
}
