/*
 * Holds a car's detail: product data, extra brand/model data, an evaluation summary and a list of
 * question links. The root and every nested bean implement Serializable, which Java serialization
 * requires of each non-transient field's type; if one bean dropped it, serializing the whole
 * object would throw NotSerializableException. List fields are declared as interfaces, so the list
 * objects actually stored must also be serializable. Only ExtraBean has setters; the other beans
 * are read-only.
 */
package hc.wancun.com.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NowCarDetail extends BaseEntity implements Serializable {

    private ProductBean product;
    private ExtraBean extra;
    private EvaluationBean evaluation;
    private List<QuestionBean> question;

    public ProductBean getProduct() {
        return product;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public EvaluationBean getEvaluation() {
        return evaluation;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }

    /**
     * Prices are strings, status is an int, and imageList is a list of image strings.
     */
    public static class ProductBean implements Serializable {
        /**
         * parameter is a two-level table: each ParameterBean is a named group, and each SubBean
         * inside it is one name/value line.
         */
        private List<ParameterBean> parameter;
        private String official_price;
        private String price;
        private String title;
        private String productId;
        private List<String> imageList;
        private String color;
        private int status;
        private String detail;

        public List<ParameterBean> getParameter() {
            return parameter;
        }

        public String getOfficial_price() {
            return official_price;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getProductId() {
            return productId;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public String getColor() {
            return color;
        }

        public int getStatus() {
            return status;
        }

        public String getDetail() {
            return detail;
        }

        /**
         * Groups configuration lines under one name; sub holds the lines in list order.
         */
        public static class ParameterBean implements Serializable {
            private String name;
            private List<ProductBean.ParameterBean.SubBean> sub;

            public String getName() {
                return name;
            }

            public List<ProductBean.ParameterBean.SubBean> getSub() {
                return sub;
            }

            /**
             * One name/value line inside a parameter group.
             */
            public static class SubBean implements Serializable {
                private String name;
                private String val;

                public String getName() {
                    return name;
                }

                public String getVal() {
                    return val;
                }
            }
        }
    }

    /**
     * A question entry: a title and a url, both read-only.
     */
    public static class QuestionBean implements Serializable {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Brand, series, model and icon for the car; modelId is an int while the other fields are
     * strings, and each has a setter, so the values can be changed in place.
     */
    public static class ExtraBean implements Serializable {
        private String model;
        private String icon;
        private String brand;
        private int modelId;
        private String series;

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }
    }

    /**
     * total is an int count, images is an ArrayList of strings, and the creation time is kept as a
     * string.
     */
    public static class EvaluationBean implements Serializable {
        private int total;
        private String content;
        /**
         * Declared as ArrayList rather than List, so only an ArrayList can be stored here.
         */
        private ArrayList<String> images;
        private String customer;
        private String created;

        public int getTotal() {
            return total;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public String getCustomer() {
            return customer;
        }

        public String getCreated() {
            return created;
        }
    }
}
