/*
 * Request holding one articleId, stored by a chained setter; getApi returns the article delete
 * path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  删除帖子
 */
public class DeleteStatusApi implements IRequestApi {
    private String articleId;

    public DeleteStatusApi setArticleId(String articleId) {
        this.articleId = articleId;
        return this;
    }

    @Override
    public String getApi() {
        return "member/home/articleDelete";
    }
}
