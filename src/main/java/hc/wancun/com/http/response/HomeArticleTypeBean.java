package hc.wancun.com.http.response;

/**
 * One picture cell of an article card: the article type (10 for a video article), the picture
 * (or the video cover) and, for videos, the video address. Built in the app.
 */
public class HomeArticleTypeBean {

    private int type;
    private String imageUrl;
    private String videoUrl;

    public HomeArticleTypeBean(int type, String imageUrl, String videoUrl) {
        this.type = type;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public int getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
