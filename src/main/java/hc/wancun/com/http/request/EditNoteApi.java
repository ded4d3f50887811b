/*
 * Request for editing an article. Six parameters (id, title, image list, connect, address and
 * description) are each stored by a setter that returns this, so they chain before getApi supplies
 * the edit path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class EditNoteApi implements IRequestApi {
    private String articleId;
    private String title;
    private List<String> imgList;
    private String connect;
    private String address;
    private String description;

    public EditNoteApi setArticleId(String articleId) {
        this.articleId = articleId;
        return this;
    }

    public EditNoteApi setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The list reference is stored as given rather than copied, so later changes to the caller's
     * list are also seen here.
     */
    public EditNoteApi setImgList(List<String> imgList) {
        this.imgList = imgList;
        return this;
    }

    public EditNoteApi setConnect(String connect) {
        this.connect = connect;
        return this;
    }

    public EditNoteApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public EditNoteApi setDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public String getApi() {
        return "member/home/editArticle";
    }



}
