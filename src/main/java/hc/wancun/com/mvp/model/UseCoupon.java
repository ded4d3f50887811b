/*
 * Holds coupons that can be applied: a list of entries in data and a separate max entry with its
 * own id, amount and name. Amounts are strings, so comparing them needs parsing first. Nothing
 * here checks whether max also appears in data.
 */
package hc.wancun.com.mvp.model;

import java.util.List;

public class UseCoupon extends BaseEntity {

    private List<DataBean> data;
    private MaxBean max;

    public List<DataBean> getData() {
        return data;
    }

    public MaxBean getMax() {
        return max;
    }

    public static class DataBean {
        private String name;
        private String amount;
        private String deadline;
        private String id;
        private String rule;
        private String desc;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getId() {
            return id;
        }

        public String getRule() {
            return rule;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class MaxBean {
        private String id;
        private String amount;
        private String name;

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }
    }
}
