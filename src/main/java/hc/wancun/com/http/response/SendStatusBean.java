package hc.wancun.com.http.response;

import java.util.List;

/**
 * A post waiting to be uploaded and published, handed to the status page as an event. type is the
 * media kind (0 no media, 1 pictures, 2 video); sendType says how it is sent (0 a status, 1 a
 * new note, 2 an edit of the note whose article id is id); noteId is the draft to delete once it
 * is published, 0 for none.
 */
public class SendStatusBean {

    private String title;
    private String titleShort;
    private String content;
    private List<String> imgList;
    private String videoUrl;
    private String address;
    private int type;
    private int sendType;
    private String id;
    private int noteId;

    public SendStatusBean(String title, String titleShort, String content, List<String> imgList,
                          String videoUrl, String address, int type, int sendType, String id,
                          int noteId) {
        this.title = title;
        this.titleShort = titleShort;
        this.content = content;
        this.imgList = imgList;
        this.videoUrl = videoUrl;
        this.address = address;
        this.type = type;
        this.sendType = sendType;
        this.id = id;
        this.noteId = noteId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleShort() {
        return titleShort;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }

    public int getSendType() {
        return sendType;
    }

    public String getId() {
        return id;
    }

    public int getNoteId() {
        return noteId;
    }
}
