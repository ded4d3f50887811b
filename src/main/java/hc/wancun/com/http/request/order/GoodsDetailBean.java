/*
 * Gson fills this tree from an order-detail response. Each field is bound to the JSON key in its
 * SerializedName annotation, so a field can be renamed in Java but a key change breaks the
 * mapping. Only getters are exposed. The nested classes hold the address, each parcel with its
 * tracking steps, and the refund records. A key missing from the response leaves the field at its
 * Java default: null for strings, objects and lists, 0 for ints and false for booleans.
 */
package hc.wancun.com.http.request.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one mall order paid with mileage and/or money: the goods, the amounts (kept as the
 * strings the server sends, "0" when a part is not used), the delivery address, the parcel
 * tracking and any refund requests. The refund pages receive it as a Serializable extra, so every
 * nested class is Serializable too.
 */
public class GoodsDetailBean implements Serializable {

    /**
     * Order identifier as text; it is not parsed here.
     */
    @SerializedName("mileage_order_number")
    private String mileageOrderNumber;
    @SerializedName("mileage_order_type")
    private int mileageOrderType;   // 2 for goods that are not shipped
    @SerializedName("mileage_order_state")
    private String mileageOrderState;   // pending, shipped, refunded, cancelled ...
    @SerializedName("mileage_order_title")
    private String mileageOrderTitle;
    @SerializedName("mileage_order_image")
    private String mileageOrderImage;
    @SerializedName("mileage_order_parameters")
    private String mileageOrderParameters;
    /**
     * Price, quantity, freight, mileage and account are plain text, so callers parse them before
     * adding or comparing. A null here means the key was absent, not that the part is zero.
     */
    @SerializedName("mileage_order_price")
    private String mileageOrderPrice;
    @SerializedName("mileage_order_quantity")
    private String mileageOrderQuantity;
    @SerializedName("mileage_order_freight")
    private String mileageOrderFreight;
    @SerializedName("mileage_order_mileage")
    private String mileageOrderMileage;
    @SerializedName("mileage_order_account")
    private String mileageOrderAccount;
    /**
     * Free text as sent; null when the key is absent.
     */
    @SerializedName("mileage_order_remark")
    private String mileageOrderRemark;
    /**
     * The three timestamps stay as the server's text. This class neither parses nor validates
     * them, and one for a step not yet reached is null if the key is left out.
     */
    @SerializedName("mileage_order_account_at")
    private String mileageOrderAccountAt;
    @SerializedName("mileage_order_successful_at")
    private String mileageOrderSuccessfulAt;
    @SerializedName("mileage_order_cancelled_at")
    private String mileageOrderCancelledAt;
    /**
     * Null when the response has no address object, so callers check it before reading any part.
     */
    @SerializedName("mileage_order_address")
    private MileageOrderAddressBean mileageOrderAddress;
    /**
     * Gson builds the list from the JSON array in its given order. A missing key leaves it null
     * rather than empty, so callers check for both.
     */
    @SerializedName("logistics")
    private List<LogisticsBean> logistics;
    /**
     * Same rule as the parcel list: null when the key is absent, empty when the array is empty.
     */
    @SerializedName("refund")
    private List<RefundBean> refund;

    public String getMileageOrderNumber() {
        return mileageOrderNumber;
    }

    public int getMileageOrderType() {
        return mileageOrderType;
    }

    public String getMileageOrderState() {
        return mileageOrderState;
    }

    public String getMileageOrderTitle() {
        return mileageOrderTitle;
    }

    public String getMileageOrderImage() {
        return mileageOrderImage;
    }

    public String getMileageOrderParameters() {
        return mileageOrderParameters;
    }

    public String getMileageOrderPrice() {
        return mileageOrderPrice;
    }

    public String getMileageOrderQuantity() {
        return mileageOrderQuantity;
    }

    public String getMileageOrderFreight() {
        return mileageOrderFreight;
    }

    public String getMileageOrderMileage() {
        return mileageOrderMileage;
    }

    public String getMileageOrderAccount() {
        return mileageOrderAccount;
    }

    public String getMileageOrderRemark() {
        return mileageOrderRemark;
    }

    public String getMileageOrderAccountAt() {
        return mileageOrderAccountAt;
    }

    public String getMileageOrderSuccessfulAt() {
        return mileageOrderSuccessfulAt;
    }

    public String getMileageOrderCancelledAt() {
        return mileageOrderCancelledAt;
    }

    public MileageOrderAddressBean getMileageOrderAddress() {
        return mileageOrderAddress;
    }

    public List<LogisticsBean> getLogistics() {
        return logistics;
    }

    public List<RefundBean> getRefund() {
        return refund;
    }

    /**
     * The delivery address, split into recipient, phone and the province, city, district and
     * street parts. Joining them for display is left to the caller.
     */
    public static class MileageOrderAddressBean implements Serializable {

        @SerializedName("name")
        private String name;
        @SerializedName("phone")
        private String phone;
        @SerializedName("province")
        private String province;
        @SerializedName("city")
        private String city;
        @SerializedName("district")
        private String district;
        @SerializedName("address")
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * One parcel: the carrier, its tracking number and the tracking steps.
     */
    public static class LogisticsBean implements Serializable {

        @SerializedName("company")
        private String company;
        /**
         * Tracking number kept as a string so leading zeros and letters are not lost.
         */
        @SerializedName("mileage_order_logistics_logistics_number")
        private String mileageOrderLogisticsLogisticsNumber;
        /**
         * Steps are kept in the order of the JSON array; this class does not sort them by time.
         */
        @SerializedName("mileage_order_logistics_desc")
        private List<MileageOrderLogisticsDescBean> mileageOrderLogisticsDesc;

        public String getCompany() {
            return company;
        }

        public String getMileageOrderLogisticsLogisticsNumber() {
            return mileageOrderLogisticsLogisticsNumber;
        }

        public List<MileageOrderLogisticsDescBean> getMileageOrderLogisticsDesc() {
            return mileageOrderLogisticsDesc;
        }

        /**
         * One tracking step. statusCode 3 and 301 to 304 mean delivered.
         */
        public static class MileageOrderLogisticsDescBean implements Serializable {

            @SerializedName("time")
            private String time;
            @SerializedName("status")
            private String status;
            /**
             * Read as an int, so a quoted number such as "301" still parses, but a non-numeric
             * value makes Gson fail the whole response. The test against the delivered codes is
             * left to callers.
             */
            @SerializedName("status_code")
            private int statusCode;
            /**
             * Description text of the step as sent by the carrier feed.
             */
            @SerializedName("context")
            private String context;

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }

            public int getStatusCode() {
                return statusCode;
            }

            public String getContext() {
                return context;
            }
        }
    }

    /**
     * One refund request against the order. An order may carry several, each with its own number,
     * state, remark and times.
     */
    public static class RefundBean implements Serializable {

        @SerializedName("mileage_order_refund_no")
        private String mileageOrderRefundNo;
        @SerializedName("mileage_order_refund_state")
        private String mileageOrderRefundState;
        /**
         * Remark and failure text are passed through untouched and are null when absent.
         */
        @SerializedName("mileage_order_refund_remark")
        private String mileageOrderRefundRemark;
        @SerializedName("mileage_order_refund_failure")
        private String mileageOrderRefundFailure;
        /**
         * Read from a JSON true or false; a missing key gives false.
         */
        @SerializedName("mileage_order_refund_is_shipped")
        private boolean mileageOrderRefundIsShipped;
        @SerializedName("mileage_order_refund_created_at")
        private String mileageOrderRefundCreatedAt;
        /**
         * Created, updated and done times stay as text, and done is null while the server omits
         * it.
         */
        @SerializedName("mileage_order_refund_updated_at")
        private String mileageOrderRefundUpdatedAt;
        @SerializedName("mileage_order_refund_done_at")
        private String mileageOrderRefundDoneAt;

        public String getMileageOrderRefundNo() {
            return mileageOrderRefundNo;
        }

        public String getMileageOrderRefundState() {
            return mileageOrderRefundState;
        }

        public String getMileageOrderRefundRemark() {
            return mileageOrderRefundRemark;
        }

        public String getMileageOrderRefundFailure() {
            return mileageOrderRefundFailure;
        }

        public boolean isMileageOrderRefundIsShipped() {
            return mileageOrderRefundIsShipped;
        }

        public String getMileageOrderRefundCreatedAt() {
            return mileageOrderRefundCreatedAt;
        }

        public String getMileageOrderRefundUpdatedAt() {
            return mileageOrderRefundUpdatedAt;
        }

        public String getMileageOrderRefundDoneAt() {
            return mileageOrderRefundDoneAt;
        }
    }
}
