/*
 * Request for a page of comments. page and pagesize are ints that default to 0 when not set, and
 * the three ids are strings left null unless set. Every setter returns this, so parameters chain
 * before getApi supplies the path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  获取评论列表
 */
public class CommentListApi implements IRequestApi {
    private String articleCommontId;//评论id（有则获取子评论列表）
    private int page;//页数
    private int pagesize;//条数
    private String id;//父评论id
    private String objId;//me_home_item表id

    public CommentListApi setArticleCommontId(String articleCommontId) {
        this.articleCommontId = articleCommontId;
        return this;
    }

    public CommentListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CommentListApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    public CommentListApi setId(String id) {
        this.id = id;
        return this;
    }

    public CommentListApi setObjId(String objId) {
        this.objId = objId;
        return this;
    }

    @Override
    public String getApi() {
        return "member/home/getComment";
    }
}
