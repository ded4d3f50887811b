/*
 * Request to member/home/articleShare carrying one article id, set through a setter that returns
 * this.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class ShareNumberApi implements IRequestApi {

    private String articleId;

    public ShareNumberApi setArticleId(String articleId) {
        this.articleId = articleId;
        return this;
    }

    @Override
    public String getApi() {
        return "member/home/articleShare";
    }
}
