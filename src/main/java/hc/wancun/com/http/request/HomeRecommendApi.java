/*
 * Describes the request for the home article list at path member/home/index. The fields hold
 * paging, keyword, category and filter values. Each setter returns the same instance, so the
 * values can be set in one chained expression before the request is sent.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 首页文章列表接口
 * */
public class HomeRecommendApi implements IRequestApi {
    /**
     * As an int, the page stays 0 if setPage is never called, so it is never null the way the
     * String fields can be; pagesize behaves the same way.
     */
    private int page;
    private int pagesize;
    private String kw;
    private String categoryId;
    private String articleType;
    private String isShow;          // 是否展示
    private String is_follow;       //是否是关注内容


    public HomeRecommendApi setIsShow(String isShow) {
        this.isShow = isShow;
        return this;
    }

    public HomeRecommendApi setIsFollow(String isFollow){
        this.is_follow = isFollow;
        return this;
    }

    public HomeRecommendApi setArticleType(String articleType) {
        this.articleType = articleType;
        return this;
    }

    public HomeRecommendApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    public HomeRecommendApi setKw(String kw) {
        this.kw = kw;
        return this;
    }

    public HomeRecommendApi setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    @Override
    public String getApi() {
        return "member/home/index";
    }

    public HomeRecommendApi setPage(int page) {
        this.page = page;
        return this;
    }
}
