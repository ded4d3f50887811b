package hc.wancun.com.mvp.model;

import java.io.Serializable;
import java.util.List;

public class CarModel extends BaseEntity {

    private String name;
    private String icon;
    private List<SubBeanX> sub;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<SubBeanX> getSub() {
        return sub;
    }

    public static class SubBeanX implements Serializable {
        private String name;
        private String picture;
        private List<SubBeanX.SubBean> sub;

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public List<SubBeanX.SubBean> getSub() {
            return sub;
        }

        public static class SubBean implements Serializable {
            private String name;
            private String price;
            private String category_id;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getCategory_id() {
                return category_id;
            }
        }
    }
}
