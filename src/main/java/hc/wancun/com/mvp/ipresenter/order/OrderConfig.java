/*
 * Gson-mapped bean for an order's car configuration: a configure string, two string lists and one
 * AppointBean, plus msg and login_expired inherited from BaseEntity. There is no @SerializedName,
 * so each JSON key must equal its field name; for example, sale_phone reads the key "sale_phone".
 * price is kept as a string, exactly as sent.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.model.BaseEntity;

import java.util.List;

public class OrderConfig extends BaseEntity {

    private String configure;
    private List<String> images;
    private AppointBean appoint;
    private List<String> priceImage;

    public String getConfigure() {
        return configure;
    }

    public List<String> getImages() {
        return images;
    }

    public AppointBean getAppoint() {
        return appoint;
    }

    public List<String> getPriceImage() {
        return priceImage;
    }

    public static class AppointBean {
        private String addr;
        private String store;
        private String sale;
        private String sale_phone;
        private String price;
        private String other;

        public String getAddr() {
            return addr;
        }

        public String getStore() {
            return store;
        }

        public String getSale() {
            return sale;
        }

        public String getSale_phone() {
            return sale_phone;
        }

        public String getPrice() {
            return price;
        }

        public String getOther() {
            return other;
        }
    }
}
