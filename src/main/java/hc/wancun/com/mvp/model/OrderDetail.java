/*
 * Holds a full order view in three parts: status, detail and process. The detail bean nests
 * expenses, car, address, order and plan beans, plus a phone string and a cancel flag. The nested
 * classes share simple names with GetOrderList's and OrderServiceList's nested classes but are
 * separate types, so imports and qualified names must pick the right one. None of these beans
 * implements Serializable.
 */
package hc.wancun.com.mvp.model;

import java.util.List;

public class OrderDetail extends BaseEntity {

    private StatusBean status;
    private DetailBean detail;
    private ProcessBean process;

    public StatusBean getStatus() {
        return status;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public ProcessBean getProcess() {
        return process;
    }

    /**
     * Groups every part of the order shown on a detail view; cancel here is separate from the flag
     * on GetOrderList.
     */
    public static class DetailBean {
        private ExpensesBean expenses;
        private CarBean car;
        private String phone;
        private AddrBean addr;
        private OrderBean order;
        private PlanBean plan;
        private boolean cancel;

        public ExpensesBean getExpenses() {
            return expenses;
        }

        public CarBean getCar() {
            return car;
        }

        public String getPhone() {
            return phone;
        }

        public AddrBean getAddr() {
            return addr;
        }

        public OrderBean getOrder() {
            return order;
        }

        public PlanBean getPlan() {
            return plan;
        }

        public boolean isCancel() {
            return cancel;
        }

        /**
         * Holds the shipping fee and a list of other charges; all money values are strings.
         */
        public static class ExpensesBean {
            /**
             * Each OtherBean is one extra charge; the list keeps the order it was filled in.
             */
            private List<DetailBean.ExpensesBean.OtherBean> other;
            private String feeShipping;

            public List<DetailBean.ExpensesBean.OtherBean> getOther() {
                return other;
            }

            public String getFeeShipping() {
                return feeShipping;
            }

            /**
             * name, amount and detail have setters, so a charge can be edited in place; desc is
             * read-only.
             */
            public static class OtherBean {
                private String name;
                private String amount;
                private String detail;
                private String desc;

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
            }
        }

        /**
         * The car line on the order: title, colour, image, product id, price and coupon, all as
         * strings.
         */
        public static class CarBean {
            private String coupon;
            private String price;
            private String title;
            private String color;
            private String image;
            private String productId;

            public String getCoupon() {
                return coupon;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getColor() {
                return color;
            }

            public String getImage() {
                return image;
            }

            public String getProductId() {
                return productId;
            }
        }

        /**
         * The delivery address: type is an int code and typeName is its text, so both are kept and
         * read separately.
         */
        public static class AddrBean {
            private String phone;
            private int type;
            private String name;
            private String typeName;
            private String address;

            public String getPhone() {
                return phone;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * Order facts: type is an int code, while seekPriceTime, orderNumber and intentionStatus
         * are kept as strings.
         */
        public static class OrderBean {
            private int type;
            private String seekPriceTime;
            private String orderNumber;
            private String intentionStatus;

            public int getType() {
                return type;
            }

            public String getSeekPriceTime() {
                return seekPriceTime;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getIntentionStatus() {
                return intentionStatus;
            }
        }

        /**
         * A payment plan: down payment, per-period fee, period count, yearly ratio and monthly fee
         * are all strings and are shown as received, with no arithmetic here.
         */
        public static class PlanBean {
            private String name;
            private String feeDownPayment;
            private String feePeriod;
            private String period;
            private String ratioYear;
            private String feeMonthly;

            public String getName() {
                return name;
            }

            public String getFeeDownPayment() {
                return feeDownPayment;
            }

            public String getFeePeriod() {
                return feePeriod;
            }

            public String getPeriod() {
                return period;
            }

            public String getRatioYear() {
                return ratioYear;
            }

            public String getFeeMonthly() {
                return feeMonthly;
            }
        }
    }

    /**
     * Order status: an int code with a title and a description.
     */
    public static class StatusBean {
        private int code;
        private String title;
        private String desc;

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * The latest process step: a description and a time string.
     */
    public static class ProcessBean {
        private String desc;
        private String time;

        public String getDesc() {
            return desc;
        }

        public String getTime() {
            return time;
        }
    }
}
