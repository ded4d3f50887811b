/*
 * Request for one article detail. The constructor fills version from AppConfig.getVersionName()
 * when the object is created, and setId chains in the article id before getApi supplies the path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

import hc.wancun.com.other.AppConfig;

/**
 * 描述  获取文章详情
 */
public class ArticleDetailApi implements IRequestApi {
    private String version;
    private String id;

    public ArticleDetailApi() {
        version = AppConfig.getVersionName();
    }

    public ArticleDetailApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "member/home/articleInfo";
    }
}
