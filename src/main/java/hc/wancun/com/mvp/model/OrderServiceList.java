/*
 * Holds the shipping fee and a list of extra services that can be picked for an order. Each
 * service carries a select flag with a setter, so a list can toggle choices in place and then read
 * back the selected ids.
 */
package hc.wancun.com.mvp.model;

import java.io.Serializable;
import java.util.List;

public class OrderServiceList extends BaseEntity {

    private String feeShipping;
    private List<OtherBean> other;

    public String getFeeShipping() {
        return feeShipping;
    }

    public List<OtherBean> getOther() {
        return other;
    }

    /**
     * Unlike the outer class, OtherBean implements Serializable, so a single service or a list of
     * them can pass through Java serialization on its own.
     */
    public static class OtherBean implements Serializable {
        private String name;
        private String amount;
        private String detail;
        private String desc;
        /**
         * select is false unless something sets it.
         */
        private boolean select;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }
    }
}
