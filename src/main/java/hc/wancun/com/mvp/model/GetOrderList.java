/*
 * Holds one order in a list: a detail bean, a status bean, a process bean and a cancel flag. The
 * nested types share names with OrderDetail's nested types but are different classes, so imports
 * must name the right one.
 */
package hc.wancun.com.mvp.model;

public class GetOrderList extends BaseEntity {

    private DetailBean detail;
    private StatusBean status;
    private boolean cancel;
    private ProcessBean process;

    public DetailBean getDetail() {
        return detail;
    }

    public StatusBean getStatus() {
        return status;
    }

    public boolean isCancel() {
        return cancel;
    }

    public ProcessBean getProcess() {
        return process;
    }

    public static class DetailBean {
        private String title;
        private int type;
        private String color;
        /**
         * price is an int while feeShipping is a string, so the two are read and formatted in
         * different ways.
         */
        private int price;
        private String image;
        private String orderId;
        private String feeShipping;

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getColor() {
            return color;
        }

        public int getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getFeeShipping() {
            return feeShipping;
        }
    }

    public static class StatusBean {
        private String title;
        /**
         * code is an int status value and title is its text; callers can branch on code.
         */
        private int code;

        public String getTitle() {
            return title;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Holds only a description string for the order's current step.
     */
    public static class ProcessBean {
        private String desc;

        public String getDesc() {
            return desc;
        }
    }
}
