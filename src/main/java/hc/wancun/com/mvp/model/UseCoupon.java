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
        private boolean name;
        private boolean amount;
        private String deadline;
        private boolean id;
        private String rule;
        private String desc;

        public boolean getName() {
            return name;
        }

        public boolean getAmount() {
            return amount;
        }

        public String getDeadline() {
            return deadline;
        }

        public boolean getId() {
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
