/*
 * Request to member/home/ArticleLike carrying one article id, which is set through a setter that
 * returns this for chaining.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class LikeCommentApi implements IRequestApi {

    private String articleId;

    public LikeCommentApi setArticleId(String articleId) {
        this.articleId = articleId;
        return this;
    }

    @Override
    public String getApi() {
        return "member/home/ArticleLike";
    }
}
