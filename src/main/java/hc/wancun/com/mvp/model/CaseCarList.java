package hc.wancun.com.mvp.model;

public class CaseCarList extends BaseEntity {

    private String image;
    private String articleTitle;
    private String productTitle;
    private boolean id;

    public String getImage() {
        return image;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public boolean getId() {
        return id;
    }
}
