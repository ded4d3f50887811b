package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to creating a car order: only the new order's number, used to open and poll its detail.
 */
public class CreateOrderBean {

    @SerializedName("order_number")
    private String orderNumber;

    public String getOrderNumber() {
        return orderNumber;
    }
}
