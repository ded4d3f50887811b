/*
 * Report request to member/home/articleReport with an article id, a numeric type and a remark,
 * each set through a setter that returns this.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

public class ReportApi implements IRequestApi {

    private String articleId;
    /**
     * Stays 0 unless setType is called, while articleId and remark stay null when unset.
     */
    private int type;
    private String remark;

    public ReportApi setArticleId(String articleId) {
        this.articleId = articleId;
        return this;
    }

    public ReportApi setType(int type) {
        this.type = type;
        return this;
    }

    public ReportApi setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    @Override
    public String getApi() {
        return "member/home/articleReport";
    }
}
