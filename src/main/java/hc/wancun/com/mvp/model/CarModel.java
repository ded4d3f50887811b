/*
 * Response bean holding a three-level tree. The top level carries brand_id and a list of SubBeanX.
 * Each SubBeanX carries series_id and a list of SubBean, and each SubBean carries category_id and
 * a price string. Only the two nested levels implement Serializable; CarModel and BaseEntity do
 * not.
 */
package hc.wancun.com.mvp.model;

import java.io.Serializable;
import java.util.List;

public class CarModel extends BaseEntity {

    private String name;
    private String icon;
    private String image;
    private int brand_id;
    private List<SubBeanX> sub;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public List<SubBeanX> getSub() {
        return sub;
    }

    /**
     * Implements Serializable, so one entry can be written with Java serialization without the
     * non-serializable CarModel around it.
     */
    public static class SubBeanX implements Serializable {
        private String name;
        private String picture;
        private int series_id;
        private List<SubBeanX.SubBean> sub;

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public int getSeries_id() {
            return series_id;
        }

        public List<SubBeanX.SubBean> getSub() {
            return sub;
        }

        public static class SubBean implements Serializable {
            private String name;
            private String price;
            private int category_id;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getCategory_id() {
                return category_id;
            }
        }
    }
}
