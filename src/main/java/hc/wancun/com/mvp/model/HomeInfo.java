/*
 * HomeInfo declares no fields of its own and only groups three nested beans for case, article and
 * product entries. Each nested bean is a read-only set of strings. None of them implements
 * Serializable, so they cannot pass through Java serialization as they are.
 */
package hc.wancun.com.mvp.model;

public class HomeInfo extends BaseEntity {

    /**
     * A case entry: image, title, description and an id string that can identify the case later.
     */
    public static class CasesBean {
        private String image;
        private String title;
        private String desc;
        private String id;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * An article entry with a url, and separate share title and share description alongside the
     * title and description it shows.
     */
    public static class ArticlesBean {
        private String image;
        private String title;
        private String desc;
        private String url;
        private String desc_share;
        private String title_share;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public String getDesc_share() {
            return desc_share;
        }

        public String getTitle_share() {
            return title_share;
        }
    }

    /**
     * A product entry with a title, subtitle and sub-description, and a productId string that
     * refers to the product.
     */
    public static class ProductBean {
        private String image;
        private String title;
        private String subtitle;
        private String subdesc;
        private String productId;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getSubdesc() {
            return subdesc;
        }

        public String getProductId() {
            return productId;
        }
    }
}
