/*
 * Request to member/home/likeCommont carrying a single articleCommontId, which is set by a
 * chaining setter that returns this instance.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class LikeSecondCommentApi implements IRequestApi {
    private String articleCommontId;

    public LikeSecondCommentApi setArticleCommontId(String articleCommontId) {
        this.articleCommontId = articleCommontId;
        return this;
    }

    @Override
    public String getApi() {
        return "member/home/likeCommont";
    }
}
