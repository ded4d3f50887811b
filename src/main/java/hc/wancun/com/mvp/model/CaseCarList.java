/*
 * Response bean for one case list entry: image, articleTitle, productTitle and id, all kept as
 * strings. BaseEntity adds msg and login_expired.
 */
package hc.wancun.com.mvp.model;

public class CaseCarList extends BaseEntity {

    private String image;
    private String articleTitle;
    private String productTitle;
    private String id;

    public String getImage() {
        return image;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getId() {
        return id;
    }
}
