/*
 * Request to member/home/articleNode carrying the text fields of a note plus a list of image
 * strings. Each value is set through a setter that returns this.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class PushNoteApi implements IRequestApi {

    private String title;
    private String connect;
    private List<String> imgList;
    private String description;
    private String address;

    public PushNoteApi setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Only the list reference is stored, so later changes the caller makes to that same list are
     * visible through this object.
     */
    public PushNoteApi setImgList(List<String> imgList) {
        this.imgList = imgList;
        return this;
    }

    public PushNoteApi setConnect(String connect) {
        this.connect = connect;
        return this;
    }

    public PushNoteApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public PushNoteApi setDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public String getApi() {
        return "member/home/articleNode";
    }
}
