/*
 * Request for adding a comment. Its four string parameters (parent id, text, record id and
 * articleId) are set by setters that return this, so a call can read new
 * CommentAddApi().setInfo(text).setObjId(id).
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  添加评论
 */
public class CommentAddApi implements IRequestApi {
    //评论父id
    private String id;
    //评论内容
    private String info;
    //探车记录id
    private String objId;

    private String articleId;

    public CommentAddApi setId(String id) {
        this.id = id;
        return this;
    }

    public CommentAddApi setInfo(String info) {
        this.info = info;
        return this;
    }

    public CommentAddApi setObjId(String objId) {
        this.objId = objId;
        return this;
    }

    public CommentAddApi setArticleId(String articleId) {
        this.articleId = articleId;
        return this;
    }

    @Override
    public String getApi() {
        return "member/home/addCommont";
    }
}
