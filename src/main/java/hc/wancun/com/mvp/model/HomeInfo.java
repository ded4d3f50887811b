package hc.wancun.com.mvp.model;

public class HomeInfo extends BaseEntity {

    public static class CasesBean {
        private String image;
        private String title;
        private String desc;
        private boolean id;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public boolean getId() {
            return id;
        }
    }

    public static class ArticlesBean {
        private boolean image;
        private String title;
        private String desc;
        private boolean url;
        private boolean desc_share;
        private boolean title_share;

        public boolean getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public boolean getUrl() {
            return url;
        }

        public boolean getDesc_share() {
            return desc_share;
        }

        public boolean getTitle_share() {
            return title_share;
        }
    }

    public static class ProductBean {
        private String image;
        private String title;
        private String subtitle;
        private String subdesc;
        private boolean productId;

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

        public boolean getProductId() {
            return productId;
        }
    }
}
