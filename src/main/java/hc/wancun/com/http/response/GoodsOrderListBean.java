package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the member's mall orders: paging data (under "pagination") and the orders.
 */
public class GoodsOrderListBean {

    @SerializedName("pagination")
    private PaginationBean pagination;
    @SerializedName("list")
    private List<ListBean> list;

    public PaginationBean getPagination() {
        return pagination;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only the page count is read: the list stops loading when it reaches the last page.
     */
    public static class PaginationBean {

        @SerializedName("page_total")
        private int pageTotal;

        public int getPageTotal() {
            return pageTotal;
        }
    }

    /**
     * One mall order. Amounts are the strings the server sends, "0" when a part is not used;
     * logisticsCount says whether there is tracking to show.
     */
    public static class ListBean {

        @SerializedName("mileage_order_number")
        private String mileageOrderNumber;
        @SerializedName("mileage_order_state")
        private String mileageOrderState;
        @SerializedName("mileage_order_title")
        private String mileageOrderTitle;
        @SerializedName("mileage_order_image")
        private String mileageOrderImage;
        @SerializedName("mileage_order_parameters")
        private String mileageOrderParameters;
        @SerializedName("mileage_order_price")
        private String mileageOrderPrice;
        @SerializedName("mileage_order_quantity")
        private String mileageOrderQuantity;
        @SerializedName("mileage_order_mileage")
        private String mileageOrderMileage;
        @SerializedName("mileage_order_account")
        private String mileageOrderAccount;
        @SerializedName("logistics_count")
        private boolean logisticsCount;

        public String getMileageOrderNumber() {
            return mileageOrderNumber;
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

        public String getMileageOrderMileage() {
            return mileageOrderMileage;
        }

        public String getMileageOrderAccount() {
            return mileageOrderAccount;
        }

        public boolean isLogisticsCount() {
            return logisticsCount;
        }
    }
}
