package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsOrderListBean {

    @SerializedName("pagination")
    private PaginationBean pagination;
    @SerializedName("list")
    private List<ListBean> list;

    public static class PaginationBean {

        @SerializedName("total")
        private int total;
        @SerializedName("page")
        private int page;
        @SerializedName("pagesize")
        private int pagesize;
        @SerializedName("page_total")
        private int pageTotal;

        public int getTotal() {
            return total;
        }

        public int getPage() {
            return page;
        }

        public int getPagesize() {
            return pagesize;
        }

        public int getPageTotal() {
            return pageTotal;
        }
    }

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

    public PaginationBean getPagination() {
        return pagination;
    }

    public List<ListBean> getList() {
        return list;
    }
}
