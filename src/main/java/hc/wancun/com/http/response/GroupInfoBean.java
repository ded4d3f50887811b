/*
 * Holds one server response with a "total" text value and a list of payment records, and each
 * payment record can carry one nested flow record. Gson fills each field by matching a JSON key to
 * the string in its @SerializedName annotation, so Java field names can change freely but the
 * annotation strings must match the JSON exactly. Data moves one way: JSON goes into
 * GroupInfoBean, its detail list holds DetailBean items, and each DetailBean's flow field holds
 * one FlowBean. The three classes only store and return values through plain getters and setters,
 * with no checks, parsing or derived values.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so an instance can go through Java serialization. At runtime this only
 * succeeds if every value it reaches is serializable too, including the list elements and the
 * Object-typed fields in DetailBean.
 */
public class GroupInfoBean implements Serializable {

    /**
     * Kept as a String rather than a number, so a caller that needs arithmetic must parse it and
     * handle a parse failure itself. If the key is missing from the JSON, the field stays null.
     */
    @SerializedName("total")
    private String total;
    /**
     * Gson builds this list from a JSON array of objects, one DetailBean per element. If the key
     * is absent or sent as null, the field stays null rather than becoming an empty list, so
     * callers must check for null before iterating.
     */
    @SerializedName("detail")
    private List<DetailBean> detail;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy. Adding, removing or replacing items through it
     * changes what this bean holds, and anyone else holding the same list sees the change.
     */
    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Static, so it can be created on its own without an enclosing GroupInfoBean object. Each
     * instance is filled from one element of the detail array, and it implements Serializable so
     * the outer bean's list can be serialized with it.
     */
    public static class DetailBean  implements  Serializable{

        /**
         * Identifiers and numbers in this class are kept as text. A JSON number sent for such a
         * key is read as its literal text, so no numeric range limit or rounding applies to it.
         */
        @SerializedName("order_payment_id")
        private String orderPaymentId;
        @SerializedName("order_payment_order_number")
        private String orderPaymentOrderNumber;
        @SerializedName("order_payment_order_flow_id")
        private String orderPaymentOrderFlowId;
        /**
         * The only primitive field in DetailBean. A missing key leaves it 0, so 0 cannot be told
         * apart from an absent value. A JSON value that Gson cannot read as an int makes it throw,
         * and that fails the whole response rather than just this field.
         */
        @SerializedName("order_payment_type")
        private int orderPaymentType;
        @SerializedName("order_payment_method")
        private String orderPaymentMethod;
        @SerializedName("order_payment_status")
        private String orderPaymentStatus;
        /**
         * The clerk, one and two groups share one layout: a status text, a "by" text and an "at"
         * value declared as Object. Code that handles one group can be written the same way for
         * the other two.
         */
        @SerializedName("order_payment_status_clerk")
        private String orderPaymentStatusClerk;
        @SerializedName("order_payment_status_clerk_by")
        private String orderPaymentStatusClerkBy;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON itself: a string
         * becomes String, a number becomes Double, an object becomes a map, an array becomes a
         * list, and null stays null. Callers must check the type with instanceof before casting.
         * For example, a JSON value of 5 arrives as the Double 5.0, and casting that to String
         * throws ClassCastException.
         */
        @SerializedName("order_payment_status_clerk_at")
        private Object orderPaymentStatusClerkAt;
        @SerializedName("order_payment_status_one")
        private String orderPaymentStatusOne;
        @SerializedName("order_payment_status_one_by")
        private String orderPaymentStatusOneBy;
        @SerializedName("order_payment_status_one_at")
        private Object orderPaymentStatusOneAt;
        @SerializedName("order_payment_status_two")
        private String orderPaymentStatusTwo;
        @SerializedName("order_payment_status_two_by")
        private String orderPaymentStatusTwoBy;
        @SerializedName("order_payment_status_two_at")
        private Object orderPaymentStatusTwoAt;
        /**
         * Filled from a JSON array of strings, one element per entry in the array. The field is
         * null when the key is absent and an empty list when the server sends an empty array, so
         * callers need to handle both cases.
         */
        @SerializedName("order_payment_image")
        private List<String> orderPaymentImage;
        @SerializedName("order_payment_out_trade_no")
        private String orderPaymentOutTradeNo;
        /**
         * Amount and fee values here and below are kept as String, so nothing is rounded when the
         * JSON is read. Any sum or comparison needs the caller to parse them first. For example,
         * parsing "0.10" and "0.20" with BigDecimal gives exactly 0.30, while adding them as
         * double does not give exactly 0.3.
         */
        @SerializedName("order_payment_amount")
        private String orderPaymentAmount;
        @SerializedName("order_payment_transaction_id")
        private String orderPaymentTransactionId;
        @SerializedName("order_payment_refund_id")
        private String orderPaymentRefundId;
        @SerializedName("order_payment_out_refund_no")
        private String orderPaymentOutRefundNo;
        @SerializedName("order_payment_total_fee")
        private String orderPaymentTotalFee;
        @SerializedName("order_payment_settlement_total_fee")
        private String orderPaymentSettlementTotalFee;
        @SerializedName("order_payment_refund_fee")
        private String orderPaymentRefundFee;
        @SerializedName("order_payment_settlement_refund_fee")
        private String orderPaymentSettlementRefundFee;
        @SerializedName("order_payment_refund_status")
        private String orderPaymentRefundStatus;
        @SerializedName("order_payment_success_time")
        private String orderPaymentSuccessTime;
        /**
         * The annotation text is matched against the JSON key exactly as written, letter for
         * letter. Editing that string would stop this value from being read, while renaming the
         * Java field has no effect on parsing.
         */
        @SerializedName("order_payment_refund_recv_accout")
        private String orderPaymentRefundRecvAccout;
        @SerializedName("order_payment_refund_account")
        private String orderPaymentRefundAccount;
        @SerializedName("order_payment_refund_request_source")
        private String orderPaymentRefundRequestSource;
        /**
         * Declared as Object for the same reason as the status "at" fields, while the created,
         * updated and deleted times below are String. A caller reading times from this bean must
         * therefore handle both kinds.
         */
        @SerializedName("order_payment_pay_at")
        private Object orderPaymentPayAt;
        @SerializedName("order_payment_created_at")
        private String orderPaymentCreatedAt;
        @SerializedName("order_payment_created_by")
        private String orderPaymentCreatedBy;
        @SerializedName("order_payment_updated_at")
        private String orderPaymentUpdatedAt;
        @SerializedName("order_payment_updated_by")
        private String orderPaymentUpdatedBy;
        @SerializedName("order_payment_deleted_at")
        private String orderPaymentDeletedAt;
        @SerializedName("order_payment_deleted_by")
        private String orderPaymentDeletedBy;
        /**
         * Holds a single nested JSON object, not a list. It stays null if the key is absent or the
         * server sends null, so callers must check for null before calling its getters.
         */
        @SerializedName("flow")
        private FlowBean flow;

        /**
         * Each getter and setter below reads or writes exactly one field. No setter checks its
         * argument, so null, empty or badly formed values are stored exactly as given.
         */
        public String getOrderPaymentId() {
            return orderPaymentId;
        }

        public void setOrderPaymentId(String orderPaymentId) {
            this.orderPaymentId = orderPaymentId;
        }

        public String getOrderPaymentOrderNumber() {
            return orderPaymentOrderNumber;
        }

        public void setOrderPaymentOrderNumber(String orderPaymentOrderNumber) {
            this.orderPaymentOrderNumber = orderPaymentOrderNumber;
        }

        public String getOrderPaymentOrderFlowId() {
            return orderPaymentOrderFlowId;
        }

        public void setOrderPaymentOrderFlowId(String orderPaymentOrderFlowId) {
            this.orderPaymentOrderFlowId = orderPaymentOrderFlowId;
        }

        public int getOrderPaymentType() {
            return orderPaymentType;
        }

        public void setOrderPaymentType(int orderPaymentType) {
            this.orderPaymentType = orderPaymentType;
        }

        public String getOrderPaymentMethod() {
            return orderPaymentMethod;
        }

        public void setOrderPaymentMethod(String orderPaymentMethod) {
            this.orderPaymentMethod = orderPaymentMethod;
        }

        public String getOrderPaymentStatus() {
            return orderPaymentStatus;
        }

        public void setOrderPaymentStatus(String orderPaymentStatus) {
            this.orderPaymentStatus = orderPaymentStatus;
        }

        public String getOrderPaymentStatusClerk() {
            return orderPaymentStatusClerk;
        }

        public void setOrderPaymentStatusClerk(String orderPaymentStatusClerk) {
            this.orderPaymentStatusClerk = orderPaymentStatusClerk;
        }

        public String getOrderPaymentStatusClerkBy() {
            return orderPaymentStatusClerkBy;
        }

        public void setOrderPaymentStatusClerkBy(String orderPaymentStatusClerkBy) {
            this.orderPaymentStatusClerkBy = orderPaymentStatusClerkBy;
        }

        /**
         * Returns the raw Object as Gson created it. See the field for the runtime types it can
         * hold and the need to check with instanceof before casting.
         */
        public Object getOrderPaymentStatusClerkAt() {
            return orderPaymentStatusClerkAt;
        }

        public void setOrderPaymentStatusClerkAt(Object orderPaymentStatusClerkAt) {
            this.orderPaymentStatusClerkAt = orderPaymentStatusClerkAt;
        }

        public String getOrderPaymentStatusOne() {
            return orderPaymentStatusOne;
        }

        public void setOrderPaymentStatusOne(String orderPaymentStatusOne) {
            this.orderPaymentStatusOne = orderPaymentStatusOne;
        }

        public String getOrderPaymentStatusOneBy() {
            return orderPaymentStatusOneBy;
        }

        public void setOrderPaymentStatusOneBy(String orderPaymentStatusOneBy) {
            this.orderPaymentStatusOneBy = orderPaymentStatusOneBy;
        }

        public Object getOrderPaymentStatusOneAt() {
            return orderPaymentStatusOneAt;
        }

        public void setOrderPaymentStatusOneAt(Object orderPaymentStatusOneAt) {
            this.orderPaymentStatusOneAt = orderPaymentStatusOneAt;
        }

        public String getOrderPaymentStatusTwo() {
            return orderPaymentStatusTwo;
        }

        public void setOrderPaymentStatusTwo(String orderPaymentStatusTwo) {
            this.orderPaymentStatusTwo = orderPaymentStatusTwo;
        }

        public String getOrderPaymentStatusTwoBy() {
            return orderPaymentStatusTwoBy;
        }

        public void setOrderPaymentStatusTwoBy(String orderPaymentStatusTwoBy) {
            this.orderPaymentStatusTwoBy = orderPaymentStatusTwoBy;
        }

        public Object getOrderPaymentStatusTwoAt() {
            return orderPaymentStatusTwoAt;
        }

        public void setOrderPaymentStatusTwoAt(Object orderPaymentStatusTwoAt) {
            this.orderPaymentStatusTwoAt = orderPaymentStatusTwoAt;
        }

        /**
         * Returns the stored list reference, not a copy, so adding or removing items through it
         * changes what this bean holds.
         */
        public List<String> getOrderPaymentImage() {
            return orderPaymentImage;
        }

        public void setOrderPaymentImage(List<String> orderPaymentImage) {
            this.orderPaymentImage = orderPaymentImage;
        }

        public String getOrderPaymentOutTradeNo() {
            return orderPaymentOutTradeNo;
        }

        public void setOrderPaymentOutTradeNo(String orderPaymentOutTradeNo) {
            this.orderPaymentOutTradeNo = orderPaymentOutTradeNo;
        }

        public String getOrderPaymentAmount() {
            return orderPaymentAmount;
        }

        public void setOrderPaymentAmount(String orderPaymentAmount) {
            this.orderPaymentAmount = orderPaymentAmount;
        }

        public String getOrderPaymentTransactionId() {
            return orderPaymentTransactionId;
        }

        public void setOrderPaymentTransactionId(String orderPaymentTransactionId) {
            this.orderPaymentTransactionId = orderPaymentTransactionId;
        }

        public String getOrderPaymentRefundId() {
            return orderPaymentRefundId;
        }

        public void setOrderPaymentRefundId(String orderPaymentRefundId) {
            this.orderPaymentRefundId = orderPaymentRefundId;
        }

        public String getOrderPaymentOutRefundNo() {
            return orderPaymentOutRefundNo;
        }

        public void setOrderPaymentOutRefundNo(String orderPaymentOutRefundNo) {
            this.orderPaymentOutRefundNo = orderPaymentOutRefundNo;
        }

        public String getOrderPaymentTotalFee() {
            return orderPaymentTotalFee;
        }

        public void setOrderPaymentTotalFee(String orderPaymentTotalFee) {
            this.orderPaymentTotalFee = orderPaymentTotalFee;
        }

        public String getOrderPaymentSettlementTotalFee() {
            return orderPaymentSettlementTotalFee;
        }

        public void setOrderPaymentSettlementTotalFee(String orderPaymentSettlementTotalFee) {
            this.orderPaymentSettlementTotalFee = orderPaymentSettlementTotalFee;
        }

        public String getOrderPaymentRefundFee() {
            return orderPaymentRefundFee;
        }

        public void setOrderPaymentRefundFee(String orderPaymentRefundFee) {
            this.orderPaymentRefundFee = orderPaymentRefundFee;
        }

        public String getOrderPaymentSettlementRefundFee() {
            return orderPaymentSettlementRefundFee;
        }

        public void setOrderPaymentSettlementRefundFee(String orderPaymentSettlementRefundFee) {
            this.orderPaymentSettlementRefundFee = orderPaymentSettlementRefundFee;
        }

        public String getOrderPaymentRefundStatus() {
            return orderPaymentRefundStatus;
        }

        public void setOrderPaymentRefundStatus(String orderPaymentRefundStatus) {
            this.orderPaymentRefundStatus = orderPaymentRefundStatus;
        }

        public String getOrderPaymentSuccessTime() {
            return orderPaymentSuccessTime;
        }

        public void setOrderPaymentSuccessTime(String orderPaymentSuccessTime) {
            this.orderPaymentSuccessTime = orderPaymentSuccessTime;
        }

        public String getOrderPaymentRefundRecvAccout() {
            return orderPaymentRefundRecvAccout;
        }

        public void setOrderPaymentRefundRecvAccout(String orderPaymentRefundRecvAccout) {
            this.orderPaymentRefundRecvAccout = orderPaymentRefundRecvAccout;
        }

        public String getOrderPaymentRefundAccount() {
            return orderPaymentRefundAccount;
        }

        public void setOrderPaymentRefundAccount(String orderPaymentRefundAccount) {
            this.orderPaymentRefundAccount = orderPaymentRefundAccount;
        }

        public String getOrderPaymentRefundRequestSource() {
            return orderPaymentRefundRequestSource;
        }

        public void setOrderPaymentRefundRequestSource(String orderPaymentRefundRequestSource) {
            this.orderPaymentRefundRequestSource = orderPaymentRefundRequestSource;
        }

        /**
         * Returns whatever type Gson chose for this field, which may be a String, a Double, a map,
         * a list or null.
         */
        public Object getOrderPaymentPayAt() {
            return orderPaymentPayAt;
        }

        public void setOrderPaymentPayAt(Object orderPaymentPayAt) {
            this.orderPaymentPayAt = orderPaymentPayAt;
        }

        public String getOrderPaymentCreatedAt() {
            return orderPaymentCreatedAt;
        }

        public void setOrderPaymentCreatedAt(String orderPaymentCreatedAt) {
            this.orderPaymentCreatedAt = orderPaymentCreatedAt;
        }

        public String getOrderPaymentCreatedBy() {
            return orderPaymentCreatedBy;
        }

        public void setOrderPaymentCreatedBy(String orderPaymentCreatedBy) {
            this.orderPaymentCreatedBy = orderPaymentCreatedBy;
        }

        public String getOrderPaymentUpdatedAt() {
            return orderPaymentUpdatedAt;
        }

        public void setOrderPaymentUpdatedAt(String orderPaymentUpdatedAt) {
            this.orderPaymentUpdatedAt = orderPaymentUpdatedAt;
        }

        public String getOrderPaymentUpdatedBy() {
            return orderPaymentUpdatedBy;
        }

        public void setOrderPaymentUpdatedBy(String orderPaymentUpdatedBy) {
            this.orderPaymentUpdatedBy = orderPaymentUpdatedBy;
        }

        public String getOrderPaymentDeletedAt() {
            return orderPaymentDeletedAt;
        }

        public void setOrderPaymentDeletedAt(String orderPaymentDeletedAt) {
            this.orderPaymentDeletedAt = orderPaymentDeletedAt;
        }

        public String getOrderPaymentDeletedBy() {
            return orderPaymentDeletedBy;
        }

        public void setOrderPaymentDeletedBy(String orderPaymentDeletedBy) {
            this.orderPaymentDeletedBy = orderPaymentDeletedBy;
        }

        public FlowBean getFlow() {
            return flow;
        }

        /**
         * Replaces the whole nested record at once. Passing null removes it, and later calls to
         * getFlow will then return null.
         */
        public void setFlow(FlowBean flow) {
            this.flow = flow;
        }

        /**
         * Static and Serializable like DetailBean. Each instance is filled from the one flow
         * object inside a DetailBean.
         */
        public static class FlowBean  implements Serializable {

            /**
             * Every FlowBean field is a String, including the amount and bank values. If the JSON
             * sends a boolean for one of these keys, Gson stores the text "true" or "false", and a
             * number is stored as its literal text, so comparisons must be made on that text.
             */
            @SerializedName("order_flow_id")
            private String orderFlowId;
            @SerializedName("order_flow_order_number")
            private String orderFlowOrderNumber;
            @SerializedName("order_flow_whether")
            private String orderFlowWhether;
            @SerializedName("order_flow_name")
            private String orderFlowName;
            @SerializedName("order_flow_type")
            private String orderFlowType;
            @SerializedName("order_flow_at")
            private String orderFlowAt;
            /**
             * Text, like the amounts in DetailBean, so exact arithmetic needs the caller to parse
             * it first.
             */
            @SerializedName("order_flow_amount")
            private String orderFlowAmount;
            @SerializedName("order_flow_bank_id")
            private String orderFlowBankId;
            @SerializedName("order_flow_bank_type")
            private String orderFlowBankType;
            @SerializedName("order_flow_init")
            private String orderFlowInit;
            @SerializedName("order_flow_bank_name")
            private String orderFlowBankName;
            @SerializedName("order_flow_bank_number")
            private String orderFlowBankNumber;
            @SerializedName("order_flow_bank_user")
            private String orderFlowBankUser;
            @SerializedName("order_flow_detail")
            private String orderFlowDetail;
            @SerializedName("order_flow_created_at")
            private String orderFlowCreatedAt;
            @SerializedName("order_flow_created_by")
            private String orderFlowCreatedBy;
            @SerializedName("order_flow_updated_at")
            private String orderFlowUpdatedAt;
            @SerializedName("order_flow_updated_by")
            private String orderFlowUpdatedBy;

            /**
             * These accessors, like those of DetailBean, only move one field in or out, with no
             * checks or conversion.
             */
            public String getOrderFlowId() {
                return orderFlowId;
            }

            public void setOrderFlowId(String orderFlowId) {
                this.orderFlowId = orderFlowId;
            }

            public String getOrderFlowOrderNumber() {
                return orderFlowOrderNumber;
            }

            public void setOrderFlowOrderNumber(String orderFlowOrderNumber) {
                this.orderFlowOrderNumber = orderFlowOrderNumber;
            }

            public String getOrderFlowWhether() {
                return orderFlowWhether;
            }

            public void setOrderFlowWhether(String orderFlowWhether) {
                this.orderFlowWhether = orderFlowWhether;
            }

            public String getOrderFlowName() {
                return orderFlowName;
            }

            public void setOrderFlowName(String orderFlowName) {
                this.orderFlowName = orderFlowName;
            }

            public String getOrderFlowType() {
                return orderFlowType;
            }

            public void setOrderFlowType(String orderFlowType) {
                this.orderFlowType = orderFlowType;
            }

            public String getOrderFlowAt() {
                return orderFlowAt;
            }

            public void setOrderFlowAt(String orderFlowAt) {
                this.orderFlowAt = orderFlowAt;
            }

            public String getOrderFlowAmount() {
                return orderFlowAmount;
            }

            public void setOrderFlowAmount(String orderFlowAmount) {
                this.orderFlowAmount = orderFlowAmount;
            }

            public String getOrderFlowBankId() {
                return orderFlowBankId;
            }

            public void setOrderFlowBankId(String orderFlowBankId) {
                this.orderFlowBankId = orderFlowBankId;
            }

            public String getOrderFlowBankType() {
                return orderFlowBankType;
            }

            public void setOrderFlowBankType(String orderFlowBankType) {
                this.orderFlowBankType = orderFlowBankType;
            }

            public String getOrderFlowInit() {
                return orderFlowInit;
            }

            public void setOrderFlowInit(String orderFlowInit) {
                this.orderFlowInit = orderFlowInit;
            }

            public String getOrderFlowBankName() {
                return orderFlowBankName;
            }

            public void setOrderFlowBankName(String orderFlowBankName) {
                this.orderFlowBankName = orderFlowBankName;
            }

            public String getOrderFlowBankNumber() {
                return orderFlowBankNumber;
            }

            public void setOrderFlowBankNumber(String orderFlowBankNumber) {
                this.orderFlowBankNumber = orderFlowBankNumber;
            }

            public String getOrderFlowBankUser() {
                return orderFlowBankUser;
            }

            public void setOrderFlowBankUser(String orderFlowBankUser) {
                this.orderFlowBankUser = orderFlowBankUser;
            }

            public String getOrderFlowDetail() {
                return orderFlowDetail;
            }

            public void setOrderFlowDetail(String orderFlowDetail) {
                this.orderFlowDetail = orderFlowDetail;
            }

            public String getOrderFlowCreatedAt() {
                return orderFlowCreatedAt;
            }

            public void setOrderFlowCreatedAt(String orderFlowCreatedAt) {
                this.orderFlowCreatedAt = orderFlowCreatedAt;
            }

            public String getOrderFlowCreatedBy() {
                return orderFlowCreatedBy;
            }

            public void setOrderFlowCreatedBy(String orderFlowCreatedBy) {
                this.orderFlowCreatedBy = orderFlowCreatedBy;
            }

            public String getOrderFlowUpdatedAt() {
                return orderFlowUpdatedAt;
            }

            public void setOrderFlowUpdatedAt(String orderFlowUpdatedAt) {
                this.orderFlowUpdatedAt = orderFlowUpdatedAt;
            }

            /**
             * Adding a field to this class needs an annotated field plus its own getter and
             * setter, because only the annotation ties a field to its JSON key.
             */
            public String getOrderFlowUpdatedBy() {
                return orderFlowUpdatedBy;
            }

            public void setOrderFlowUpdatedBy(String orderFlowUpdatedBy) {
                this.orderFlowUpdatedBy = orderFlowUpdatedBy;
            }
        }
    }
}
