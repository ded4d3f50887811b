/*
 * Gson-mapped advertising entry: link, link type, image path, the int flags need_invicode, token,
 * header and share, and the share title, text and icon. Each field is read from the snake-case key
 * in its @SerializedName.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Not Serializable, unlike AddressListBean, so it cannot be passed as a Serializable Intent extra.
 */
public class AdvertisingBean {


    /**
     * link : baidu.com
     * banner_suspension :
     * link_type : 3
     * img_url : /hc_oss/images/2020/09/04/0_2020090417291499NiX.jpg
     * need_invicode : 0
     * link_key : 0
     * token : 1
     * header : 0
     * share : 1
     * share_name : 分享标题
     * share_describe : 分享内容
     * share_img : 分享图标
     */

    @SerializedName("link")
    private String link;
    /**
     * The sample value is empty; a present but empty key gives an empty string, while an absent
     * key gives null.
     */
    @SerializedName("banner_suspension")
    private String bannerSuspension;
    /**
     * Int codes such as link_type read 0 when absent; the sample uses 3.
     */
    @SerializedName("link_type")
    private int linkType;
    /**
     * The sample value is a path starting with a slash, not a full URL.
     */
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("need_invicode")
    private int needInvicode;
    @SerializedName("link_key")
    private int linkKey;
    /**
     * An int flag despite the name; the sample value is 1, not a token string.
     */
    @SerializedName("token")
    private int token;
    @SerializedName("header")
    private int header;
    /**
     * The sample pairs 1 with filled share fields below; nothing here enforces that pairing.
     */
    @SerializedName("share")
    private int share;
    @SerializedName("share_name")
    private String shareName;
    @SerializedName("share_describe")
    private String shareDescribe;
    /**
     * Last field; like the other strings, it is null when the key is missing.
     */
    @SerializedName("share_img")
    private String shareImg;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBannerSuspension() {
        return bannerSuspension;
    }

    public void setBannerSuspension(String bannerSuspension) {
        this.bannerSuspension = bannerSuspension;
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

    public int getNeedInvicode() {
        return needInvicode;
    }

    public void setNeedInvicode(int needInvicode) {
        this.needInvicode = needInvicode;
    }

    public int getLinkKey() {
        return linkKey;
    }

    public void setLinkKey(int linkKey) {
        this.linkKey = linkKey;
    }

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public int getHeader() {
        return header;
    }

    public void setHeader(int header) {
        this.header = header;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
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
}
