package hc.wancun.com.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * What a list already knows about an article, handed to the detail page (as a Serializable
 * extra) so it can show the header, pictures or video at once, before the detail arrives. index is
 * the picture that was tapped; type is the article type (10 pictures, 20 video); objId is the
 * author's member id.
 */
public class ArticleDetailIntentBean implements Serializable {

    private String id;
    private String objId;
    private int type;
    private String title;
    private String create;
    private String userName;
    private String userAvatar;
    private String videoImage;
    private String videoUrl;
    private List<String> imageList;
    private int index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
