/*
 * Article search request to customer/search/articleSearch with a query plus page and pagesize. The
 * int paging fields stay 0 when their setters are not called, while q stays null.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class SearchArticleApi implements IRequestApi {

    private String q;
    private int page;
    private int pagesize;

    public SearchArticleApi setQ(String q) {
        this.q = q;
        return this;
    }

    public SearchArticleApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SearchArticleApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    @Override
    public String getApi() {
        return "customer/search/articleSearch";
    }
}
