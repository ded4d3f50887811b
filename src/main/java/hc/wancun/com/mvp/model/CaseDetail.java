/*
 * Response bean for one case's detail. The titles, color, image and article content are strings,
 * and so are productId and articleId. The extra field reuses the ExtraBean type nested in
 * NowCarDetail, so both beans parse that object the same way.
 */
package hc.wancun.com.mvp.model;

public class CaseDetail extends BaseEntity {

    private String articleTitle;
    private String productTitle;
    private String color;
    private String image;
    private String articleContent;
    private String productId;
    private String articleId;
    private NowCarDetail.ExtraBean extra;

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getColor() {
        return color;
    }

    public String getImage() {
        return image;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getProductId() {
        return productId;
    }

    public String getArticleId() {
        return articleId;
    }

    public NowCarDetail.ExtraBean getExtra() {
        return extra;
    }
}
