/*
 * Plain holder for one media entry: URL, video flag and show-delete flag. The constructor sets all
 * three, and each can be changed afterwards.
 */
package hc.wancun.com.http.response;

public class AddPhotoBean {

    private boolean isShowDelete;
    private String url;
    private boolean isVideo;

    /**
     * Argument order differs from field order: url, show-delete, then video.
     */
    public AddPhotoBean(String url,boolean isShowDelete,boolean isVideo) {
        this.url = url;
        this.isShowDelete = isShowDelete;
        this.isVideo = isVideo;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
