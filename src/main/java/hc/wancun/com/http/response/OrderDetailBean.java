/*
 * Holds the parsed reply behind one car order's detail page as a tree of Gson beans, each nested
 * class mapping one sub-object of the JSON by the keys in its @SerializedName. The top level
 * carries the order's ids and texts, and its fields point to the pay state, brand, product, clerk,
 * delivery, customer address, contract, quote, intention money and subsidy, and to the fare bill,
 * service bill and logistics lists. Several nested classes reuse the simple names PaymentBean and
 * LogisticsBean; inside each one the nearest declaration wins, so the same name means a different
 * class depending on where it is written. The quote groups and the top-level logistics steps
 * implement Serializable so they can be handed to other pages, and FlowBean and ServiceBean add
 * two unannotated fields that the bill list sets through setters.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one car order: the car and its price quote, the payment state shown at the top, the
 * intention money, the buying subsidy, the fare bills (flow) and service bills, the delivery and
 * customer address, the sales clerk, the contract and the car's logistics. A part the order does
 * not have yet is null (clerk, delivery, customerAddress, product, quote, intentional, subsidy).
 */
public class OrderDetailBean {

    /**
     * The order number as a String; each bill also carries its own order_flow_order_number, which
     * is read separately.
     */
    @SerializedName("order_number")
    private String orderNumber;
    /**
     * A missing key leaves 0, which cannot be told apart from a real category 0.
     */
    @SerializedName("order_category_id")
    private int orderCategoryId;
    @SerializedName("order_car_type")
    private int orderCarType;   // 4 for a group buy order
    @SerializedName("order_car_type_text")
    private String orderCarTypeText;
    @SerializedName("order_created_at")
    private String orderCreatedAt;
    /**
     * A count, not a flag; a missing key also reads as 0.
     */
    @SerializedName("certificate_count")
    private int certificateCount;
    /**
     * Not in the class comment's list of nullable parts, yet Gson still leaves it null if the
     * reply omits pay, so check it before reading the status, text or button.
     */
    @SerializedName("pay")
    private PayBean pay;
    @SerializedName("brand")
    private BrandBean brand;
    @SerializedName("product")
    private ProductBean product;
    @SerializedName("clerk")
    private ClerkBean clerk;
    @SerializedName("delivery")
    private DeliveryBean delivery;
    /**
     * Null until an address is set; each part is a separate string, so the caller must join the
     * parts to form a full address line.
     */
    @SerializedName("customer_address")
    private CustomerAddressBean customerAddress;
    /**
     * Likewise not listed as nullable, but a missing sign key leaves it null; check it before
     * reading the contract URL.
     */
    @SerializedName("sign")
    private SignBean sign;
    @SerializedName("quote")
    private QuoteBean quote;
    @SerializedName("intentional")
    private IntentionalBean intentional;
    @SerializedName("subsidy")
    private SubsidyBean subsidy;
    /**
     * Gson builds an ArrayList for a List field, so the bill list can change entries in place; the
     * field is null, not empty, when flow is missing.
     */
    @SerializedName("flow")
    private List<FlowBean> flow;
    /**
     * Holds ServiceBean items, whose PaymentBean parses no amount, mileage or coupon, unlike
     * FlowBean's.
     */
    @SerializedName("service")
    private List<ServiceBean> service;
    /**
     * Resolves to the top-level, Serializable OrderDetailBean.LogisticsBean, not to the payment
     * LogisticsBean classes nested deeper that share its simple name.
     */
    @SerializedName("logistics")
    private List<LogisticsBean> logistics;

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderCategoryId() {
        return orderCategoryId;
    }

    public int getOrderCarType() {
        return orderCarType;
    }

    public String getOrderCarTypeText() {
        return orderCarTypeText;
    }

    public String getOrderCreatedAt() {
        return orderCreatedAt;
    }

    public int getCertificateCount() {
        return certificateCount;
    }

    public PayBean getPay() {
        return pay;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public ProductBean getProduct() {
        return product;
    }

    public ClerkBean getClerk() {
        return clerk;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public CustomerAddressBean getCustomerAddress() {
        return customerAddress;
    }

    public SignBean getSign() {
        return sign;
    }

    public QuoteBean getQuote() {
        return quote;
    }

    public IntentionalBean getIntentional() {
        return intentional;
    }

    public SubsidyBean getSubsidy() {
        return subsidy;
    }

    /**
     * Returns the parsed list itself, not a copy, so edits a caller makes to it show up in this
     * bean.
     */
    public List<FlowBean> getFlow() {
        return flow;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public List<LogisticsBean> getLogistics() {
        return logistics;
    }

    /**
     * The order state line and the action it offers: text is the state, button the label of the
     * bottom button and status the code that decides what the button does.
     */
    public static class PayBean {

        /**
         * A missing key leaves 0, the same value a real status 0 would give; text and button are
         * display strings only.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("text")
        private String text;
        @SerializedName("button")
        private String button;

        public int getStatus() {
            return status;
        }

        public String getText() {
            return text;
        }

        public String getButton() {
            return button;
        }
    }

    public static class BrandBean {

        @SerializedName("brand_name")
        private String brandName;
        @SerializedName("brand_short")
        private String brandShort;
        @SerializedName("model_name")
        private String modelName;
        @SerializedName("model_price")
        private String modelPrice;   // official price in yuan
        @SerializedName("model_image")
        private String modelImage;

        public String getBrandName() {
            return brandName;
        }

        public String getBrandShort() {
            return brandShort;
        }

        public String getModelName() {
            return modelName;
        }

        public String getModelPrice() {
            return modelPrice;
        }

        public String getModelImage() {
            return modelImage;
        }
    }

    public static class ProductBean {

        /**
         * The only field parsed from product. Its wrapper is null until the order has a product,
         * so check getProduct() for null first.
         */
        @SerializedName("order_product_quotation_hypercar")
        private int orderProductQuotationHypercar;

        public int getOrderProductQuotationHypercar() {
            return orderProductQuotationHypercar;
        }
    }

    public static class ClerkBean {

        /**
         * The only field parsed from clerk; other keys in that object are dropped.
         */
        @SerializedName("admin_users_phone")
        private String adminUsersPhone;

        public String getAdminUsersPhone() {
            return adminUsersPhone;
        }
    }

    public static class DeliveryBean {

        @SerializedName("delivery_title")
        private String deliveryTitle;
        /**
         * A raw String as sent; nothing here parses it as a date, so its format is whatever the
         * server returns.
         */
        @SerializedName("delivery_updated_at")
        private String deliveryUpdatedAt;

        public String getDeliveryTitle() {
            return deliveryTitle;
        }

        public String getDeliveryUpdatedAt() {
            return deliveryUpdatedAt;
        }
    }

    public static class CustomerAddressBean {

        @SerializedName("member_address_name")
        private String memberAddressName;
        @SerializedName("member_address_phone")
        private String memberAddressPhone;
        @SerializedName("member_address_province")
        private String memberAddressProvince;
        @SerializedName("member_address_city")
        private String memberAddressCity;
        @SerializedName("member_address_district")
        private String memberAddressDistrict;
        @SerializedName("member_address_address")
        private String memberAddressAddress;
        /**
         * Also kept as raw text, so any check on it is a text check: compare against null and
         * empty rather than parsing it.
         */
        @SerializedName("member_address_deleted_at")
        private String memberAddressDeletedAt;

        public String getMemberAddressName() {
            return memberAddressName;
        }

        public String getMemberAddressPhone() {
            return memberAddressPhone;
        }

        public String getMemberAddressProvince() {
            return memberAddressProvince;
        }

        public String getMemberAddressCity() {
            return memberAddressCity;
        }

        public String getMemberAddressDistrict() {
            return memberAddressDistrict;
        }

        public String getMemberAddressAddress() {
            return memberAddressAddress;
        }

        public String getMemberAddressDeletedAt() {
            return memberAddressDeletedAt;
        }
    }

    public static class SignBean {

        @SerializedName("order_sign_sign_url")
        private String orderSignSignUrl;   // empty until there is a contract to sign or read

        public String getOrderSignSignUrl() {
            return orderSignSignUrl;
        }
    }

    /**
     * The price quote: totals as display strings, the summary rows (other) and the detailed groups
     * (detail) that the price detail page receives as a Serializable list.
     */
    public static class QuoteBean {

        /**
         * Totals arrive as display strings and are never parsed here, so they must be converted
         * before any arithmetic.
         */
        @SerializedName("total")
        private String total;
        @SerializedName("total_pay")
        private String totalPay;
        @SerializedName("total_paid")
        private String totalPaid;
        /**
         * The key detail holds DetailBeanX groups here and DetailBean rows one level down; the
         * Java types, not the key, tell the levels apart.
         */
        @SerializedName("detail")
        private List<DetailBeanX> detail;
        /**
         * Summary rows as OtherBeanX, which does not implement Serializable, unlike the OtherBean
         * closing row inside each group.
         */
        @SerializedName("other")
        private List<OtherBeanX> other;

        public String getTotal() {
            return total;
        }

        public String getTotalPay() {
            return totalPay;
        }

        public String getTotalPaid() {
            return totalPaid;
        }

        public List<DetailBeanX> getDetail() {
            return detail;
        }

        public List<OtherBeanX> getOther() {
            return other;
        }

        /**
         * One price group: its title, its rows and an optional closing row.
         */
        public static class DetailBeanX implements Serializable {

            @SerializedName("title")
            private String title;
            /**
             * DetailBean and OtherBean implement Serializable too. Java serialization walks these
             * fields, so a field of a non-serializable type here would throw
             * NotSerializableException when the list is written into an intent.
             */
            @SerializedName("detail")
            private List<DetailBean> detail;
            /**
             * A single object, not a list; null when the group has no closing row.
             */
            @SerializedName("other")
            private OtherBean other;

            public String getTitle() {
                return title;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            public OtherBean getOther() {
                return other;
            }

            /**
             * A class of its own though shaped like OtherBean, so both must keep Serializable for
             * a group to serialize.
             */
            public static class DetailBean implements Serializable {

                @SerializedName("key")
                private String key;
                @SerializedName("value")
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }

            public static class OtherBean implements Serializable {

                @SerializedName("key")
                private String key;
                @SerializedName("value")
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        public static class OtherBeanX {

            @SerializedName("key")
            private String key;
            @SerializedName("value")
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * The intention money: its amount (a whole number of yuan, as a string), its flow id and payment.
     */
    public static class IntentionalBean {

        /**
         * Same key and int type as FlowBean.orderFlowId, so the two ids can be compared directly.
         */
        @SerializedName("order_flow_id")
        private int orderFlowId;
        /**
         * Same key as FlowBean.orderFlowAmount, but a String here where FlowBean reads an int; a
         * JSON number fills this field too, as Gson writes the number's text into it.
         */
        @SerializedName("order_flow_amount")
        private String orderFlowAmount;
        /**
         * Null when the reply omits payment; check it before reading the status or refund steps.
         */
        @SerializedName("payment")
        private PaymentBean payment;

        public int getOrderFlowId() {
            return orderFlowId;
        }

        public String getOrderFlowAmount() {
            return orderFlowAmount;
        }

        public PaymentBean getPayment() {
            return payment;
        }

        /**
         * orderPaymentStatus ends in 0 while waiting for review, 1 when done and 2 when refused.
         */
        public static class PaymentBean {

            /**
             * The last digit carries the state, found with orderPaymentStatus % 10; for example, a
             * value of 12 gives 2 (refused) and 11 gives 1 (done).
             */
            @SerializedName("order_payment_status")
            private int orderPaymentStatus;
            @SerializedName("order_payment_mileage")
            private String orderPaymentMileage;
            /**
             * The key is logistics_bean here, unlike the plain logistics key in the subsidy
             * payment; the element type resolves to the nested PaymentBean.LogisticsBean below,
             * not to the top-level class.
             */
            @SerializedName("logistics_bean")
            private List<LogisticsBean> logisticsBean;

            public int getOrderPaymentStatus() {
                return orderPaymentStatus;
            }

            public String getOrderPaymentMileage() {
                return orderPaymentMileage;
            }

            public List<LogisticsBean> getLogisticsBean() {
                return logisticsBean;
            }

            /**
             * One step of the refund of the intention money.
             */
            public static class LogisticsBean {

                /**
                 * Matches the subsidy payment's LogisticsBean key for key, but the two are
                 * distinct types, so a list of one cannot be assigned to a list of the other.
                 */
                @SerializedName("order_payment_logistics_title")
                private String orderPaymentLogisticsTitle;
                @SerializedName("order_payment_logistics_content")
                private String orderPaymentLogisticsContent;
                @SerializedName("order_payment_logistics_updated_at")
                private String orderPaymentLogisticsUpdatedAt;

                public String getOrderPaymentLogisticsTitle() {
                    return orderPaymentLogisticsTitle;
                }

                public String getOrderPaymentLogisticsContent() {
                    return orderPaymentLogisticsContent;
                }

                public String getOrderPaymentLogisticsUpdatedAt() {
                    return orderPaymentLogisticsUpdatedAt;
                }
            }
        }
    }

    /**
     * The buying subsidy: its name and the payment that carries the amount, the voucher pictures and
     * the progress steps.
     */
    public static class SubsidyBean {

        @SerializedName("order_flow_name")
        private String orderFlowName;
        /**
         * Null when the reply omits payment, which leaves no amount, vouchers or progress steps to
         * read.
         */
        @SerializedName("payment")
        private PaymentBean payment;

        public String getOrderFlowName() {
            return orderFlowName;
        }

        public PaymentBean getPayment() {
            return payment;
        }

        public static class PaymentBean {

            /**
             * A String here, while the fare and service bill payments hold order_payment_id as an
             * int.
             */
            @SerializedName("order_payment_id")
            private String orderPaymentId;
            @SerializedName("order_payment_amount")
            private String orderPaymentAmount;
            /**
             * Voucher picture addresses; null rather than empty when the key is missing.
             */
            @SerializedName("order_payment_image")
            private List<String> orderPaymentImage;
            /**
             * Resolves to SubsidyBean.PaymentBean.LogisticsBean below, the nearest class of that
             * name, and not to the top-level LogisticsBean.
             */
            @SerializedName("logistics")
            private List<LogisticsBean> logistics;

            public String getOrderPaymentId() {
                return orderPaymentId;
            }

            public String getOrderPaymentAmount() {
                return orderPaymentAmount;
            }

            public List<String> getOrderPaymentImage() {
                return orderPaymentImage;
            }

            public List<LogisticsBean> getLogistics() {
                return logistics;
            }

            /**
             * One step of the subsidy payout.
             */
            public static class LogisticsBean {

                @SerializedName("order_payment_logistics_title")
                private String orderPaymentLogisticsTitle;
                @SerializedName("order_payment_logistics_content")
                private String orderPaymentLogisticsContent;
                @SerializedName("order_payment_logistics_updated_at")
                private String orderPaymentLogisticsUpdatedAt;

                public String getOrderPaymentLogisticsTitle() {
                    return orderPaymentLogisticsTitle;
                }

                public String getOrderPaymentLogisticsContent() {
                    return orderPaymentLogisticsContent;
                }

                public String getOrderPaymentLogisticsUpdatedAt() {
                    return orderPaymentLogisticsUpdatedAt;
                }
            }
        }
    }

    /**
     * One fare bill (a payment stage of the car price). imageList and showAdd are not read from the
     * server: the bill list keeps there the vouchers being uploaded and whether the add slot shows.
     */
    public static class FlowBean {

        @SerializedName("order_flow_id")
        private int orderFlowId;
        @SerializedName("order_flow_order_number")
        private String orderFlowOrderNumber;
        @SerializedName("order_flow_name")
        private String orderFlowName;
        /**
         * An int, where the intention money reads the same key as a String; Gson throws on a
         * fractional number such as 1000.5 here, which fails the whole parse.
         */
        @SerializedName("order_flow_amount")
        private int orderFlowAmount;
        @SerializedName("order_flow_at")
        private String orderFlowAt;
        @SerializedName("order_flow_bank_user")
        private String orderFlowBankUser;
        @SerializedName("order_flow_bank_name")
        private String orderFlowBankName;
        @SerializedName("order_flow_bank_number")
        private String orderFlowBankNumber;
        @SerializedName("order_flow_bank_type")
        private int orderFlowBankType;   // 2 for a company account
        @SerializedName("payment")
        private PaymentBean payment;
        private List<String> imageList;
        /**
         * Set through setShowAdd; until then it holds false, the default for a boolean field.
         */
        private boolean showAdd;

        public int getOrderFlowId() {
            return orderFlowId;
        }

        public String getOrderFlowOrderNumber() {
            return orderFlowOrderNumber;
        }

        public String getOrderFlowName() {
            return orderFlowName;
        }

        public int getOrderFlowAmount() {
            return orderFlowAmount;
        }

        public String getOrderFlowAt() {
            return orderFlowAt;
        }

        public String getOrderFlowBankUser() {
            return orderFlowBankUser;
        }

        public String getOrderFlowBankName() {
            return orderFlowBankName;
        }

        public String getOrderFlowBankNumber() {
            return orderFlowBankNumber;
        }

        public int getOrderFlowBankType() {
            return orderFlowBankType;
        }

        public PaymentBean getPayment() {
            return payment;
        }

        public List<String> getImageList() {
            return imageList;
        }

        /**
         * Stores the given list itself, not a copy, so later edits by the caller change this
         * bill's list too.
         */
        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setShowAdd(boolean showAdd) {
            this.showAdd = showAdd;
        }

        /**
         * The payment of a bill. orderPaymentStatus is 0 before any voucher, then ends in 0 while
         * waiting for review, 1 when done and 2 when refused. Amounts are strings in yuan; the coupon,
         * if one was used, holds its amount in cents.
         */
        public static class PaymentBean {

            /**
             * An int here, unlike the subsidy payment's String id under the same key.
             */
            @SerializedName("order_payment_id")
            private int orderPaymentId;
            @SerializedName("order_payment_method")
            private String orderPaymentMethod;   // bankpay, ...
            /**
             * A missing key also gives 0, so an absent status and the before-any-voucher state
             * read the same.
             */
            @SerializedName("order_payment_status")
            private int orderPaymentStatus;
            /**
             * A string in yuan, left unparsed, so it must be converted before any arithmetic.
             */
            @SerializedName("order_payment_amount")
            private String orderPaymentAmount;
            @SerializedName("order_payment_mileage")
            private String orderPaymentMileage;
            @SerializedName("order_payment_pay_at")
            private String orderPaymentPayAt;
            /**
             * Voucher pictures as parsed; the uploads in progress are kept in FlowBean.imageList
             * instead.
             */
            @SerializedName("order_payment_image")
            private List<String> orderPaymentImage;
            /**
             * Null when no coupon was used. Its amount is in cents while the bill amounts are in
             * yuan, so "5000" there means 50 yuan.
             */
            @SerializedName("coupon_bean")
            private CouponBeanBean couponBean;

            public int getOrderPaymentId() {
                return orderPaymentId;
            }

            public String getOrderPaymentMethod() {
                return orderPaymentMethod;
            }

            public int getOrderPaymentStatus() {
                return orderPaymentStatus;
            }

            public String getOrderPaymentAmount() {
                return orderPaymentAmount;
            }

            public String getOrderPaymentMileage() {
                return orderPaymentMileage;
            }

            public String getOrderPaymentPayAt() {
                return orderPaymentPayAt;
            }

            public List<String> getOrderPaymentImage() {
                return orderPaymentImage;
            }

            public CouponBeanBean getCouponBean() {
                return couponBean;
            }

            /**
             * Wraps a single String; the wrapper being null is the case of a bill without a
             * coupon.
             */
            public static class CouponBeanBean {

                @SerializedName("card_coupon_amount")
                private String cardCouponAmount;

                public String getCardCouponAmount() {
                    return cardCouponAmount;
                }
            }
        }
    }

    /**
     * One service bill. imageList and showAdd are list state, as in FlowBean.
     */
    public static class ServiceBean {

        @SerializedName("order_flow_id")
        private int orderFlowId;
        @SerializedName("order_flow_order_number")
        private String orderFlowOrderNumber;
        @SerializedName("order_flow_name")
        private String orderFlowName;
        /**
         * An int like FlowBean's amount, with the same parse failure on a fractional number.
         */
        @SerializedName("order_flow_amount")
        private int orderFlowAmount;
        @SerializedName("order_flow_at")
        private String orderFlowAt;
        @SerializedName("order_flow_bank_user")
        private String orderFlowBankUser;
        @SerializedName("order_flow_bank_name")
        private String orderFlowBankName;
        @SerializedName("order_flow_bank_number")
        private String orderFlowBankNumber;
        @SerializedName("order_flow_bank_type")
        private int orderFlowBankType;   // 1 and 2 are the two account kinds; 2 for a company account
        @SerializedName("payment")
        private PaymentBean payment;
        /**
         * Unannotated list state, as in FlowBean, left to the bill list, which sets it through
         * setImageList.
         */
        private List<String> imageList;
        private boolean showAdd;

        public int getOrderFlowId() {
            return orderFlowId;
        }

        public String getOrderFlowOrderNumber() {
            return orderFlowOrderNumber;
        }

        public String getOrderFlowName() {
            return orderFlowName;
        }

        public int getOrderFlowAmount() {
            return orderFlowAmount;
        }

        public String getOrderFlowAt() {
            return orderFlowAt;
        }

        public String getOrderFlowBankUser() {
            return orderFlowBankUser;
        }

        public String getOrderFlowBankName() {
            return orderFlowBankName;
        }

        public String getOrderFlowBankNumber() {
            return orderFlowBankNumber;
        }

        public int getOrderFlowBankType() {
            return orderFlowBankType;
        }

        public PaymentBean getPayment() {
            return payment;
        }

        public List<String> getImageList() {
            return imageList;
        }

        /**
         * Keeps the caller's list, not a copy, like FlowBean.setImageList.
         */
        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setShowAdd(boolean showAdd) {
            this.showAdd = showAdd;
        }

        /**
         * Narrower than FlowBean.PaymentBean: amount, mileage and coupon keys are dropped for a
         * service bill if sent.
         */
        public static class PaymentBean {

            /**
             * An int, matching the fare bill payment's id type.
             */
            @SerializedName("order_payment_id")
            private int orderPaymentId;
            @SerializedName("order_payment_method")
            private String orderPaymentMethod;
            @SerializedName("order_payment_status")
            private int orderPaymentStatus;
            @SerializedName("order_payment_pay_at")
            private String orderPaymentPayAt;
            /**
             * Voucher pictures of the service payment; null when the key is missing.
             */
            @SerializedName("order_payment_image")
            private List<String> orderPaymentImage;

            public int getOrderPaymentId() {
                return orderPaymentId;
            }

            public String getOrderPaymentMethod() {
                return orderPaymentMethod;
            }

            public int getOrderPaymentStatus() {
                return orderPaymentStatus;
            }

            public String getOrderPaymentPayAt() {
                return orderPaymentPayAt;
            }

            public List<String> getOrderPaymentImage() {
                return orderPaymentImage;
            }
        }
    }

    /**
     * One logistics step of the car, passed to the logistics page as a Serializable list.
     */
    public static class LogisticsBean implements Serializable {

        /**
         * Holds only an int and Strings, so the list serializes as is; adding a field of a
         * non-serializable type would make passing the list to the logistics page throw.
         */
        @SerializedName("order_logistics_status")
        private int orderLogisticsStatus;
        @SerializedName("order_logistics_desc")
        private String orderLogisticsDesc;
        /**
         * Raw time text as sent; nothing here parses or sorts by it, so the steps keep the
         * server's order.
         */
        @SerializedName("order_logistics_created_at")
        private String orderLogisticsCreatedAt;

        public int getOrderLogisticsStatus() {
            return orderLogisticsStatus;
        }

        public String getOrderLogisticsDesc() {
            return orderLogisticsDesc;
        }

        public String getOrderLogisticsCreatedAt() {
            return orderLogisticsCreatedAt;
        }
    }
}
