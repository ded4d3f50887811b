package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Payment request posted by the mini program: the mall order to pay. Parsed with fastjson, which
 * fills the beans through their setters.
 */
public class UniAppPayBean {

    @SerializedName("orderdetail")
    private OrderdetailBean orderdetail;

    public OrderdetailBean getOrderdetail() {
        return orderdetail;
    }

    public void setOrderdetail(OrderdetailBean orderdetail) {
        this.orderdetail = orderdetail;
    }

    public static class OrderdetailBean {

        @SerializedName("mileage_order_number")
        private String mileageOrderNumber;

        public String getMileageOrderNumber() {
            return mileageOrderNumber;
        }

        public void setMileageOrderNumber(String mileageOrderNumber) {
            this.mileageOrderNumber = mileageOrderNumber;
        }
    }
}
