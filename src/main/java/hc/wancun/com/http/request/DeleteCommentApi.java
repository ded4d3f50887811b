/*
 * Request carrying one comment id. setId stores its argument in commentId and returns this for
 * chaining.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  删除评论
 */
public class DeleteCommentApi implements IRequestApi {
    private String commentId;
    @Override
    public String getApi() {
        return "member/home/delComment";
    }

    public DeleteCommentApi setId(String commentId) {
        this.commentId = commentId;
        return this;
    }
}
