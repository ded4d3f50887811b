package hc.wancun.com.http.response;

import java.io.Serializable;

/**
 * What the browser page shares: title, description, picture and link. Built in the app and passed
 * to the browser page as a Serializable extra.
 */
public class ShareBean implements Serializable {

    private String shareTitle;
    private String shareDesc;
    private String shareImg;
    private String shareUrl;

    public ShareBean(String shareTitle, String shareDesc, String shareImg, String shareUrl) {
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareImg = shareImg;
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
