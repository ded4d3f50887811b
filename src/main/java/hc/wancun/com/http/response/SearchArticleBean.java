/*
 * Holds one page of search results as Gson parses them: a pagination block plus a list whose
 * elements reuse SearchBean.ArticleBean.InfoBean instead of a type of their own. Getters return
 * the stored references and setters replace them without copying or checks.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchArticleBean {

    @SerializedName("pagenation")
    private PagenationBean pagenation;
    /**
     * Each element is filled by SearchBean.ArticleBean.InfoBean's own key mappings; a missing
     * "list" key leaves this null rather than empty.
     */
    @SerializedName("list")
    private List<SearchBean.ArticleBean.InfoBean> list;

    public PagenationBean getPagenation() {
        return pagenation;
    }

    public void setPagenation(PagenationBean pagenation) {
        this.pagenation = pagenation;
    }

    public List<SearchBean.ArticleBean.InfoBean> getList() {
        return list;
    }

    public void setList(List<SearchBean.ArticleBean.InfoBean> list) {
        this.list = list;
    }



    /**
     * Distinct from HomeRecommendBean.PagenationBean: this one also reads page_offset and does not
     * implement Serializable, so the two types cannot be swapped for each other.
     */
    public static class PagenationBean {

        @SerializedName("total")
        private int total;
        @SerializedName("page")
        private int page;
        @SerializedName("pagesize")
        private int pagesize;
        /**
         * All five values are primitive int, so any missing key reads as 0; nothing relates
         * page_offset to page or pagesize here.
         */
        @SerializedName("page_offset")
        private int pageOffset;
        @SerializedName("page_total")
        private int pageTotal;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPagesize() {
            return pagesize;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public int getPageOffset() {
            return pageOffset;
        }

        public void setPageOffset(int pageOffset) {
            this.pageOffset = pageOffset;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }
    }
}
