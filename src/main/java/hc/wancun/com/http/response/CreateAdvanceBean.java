/*
 * Holds an order record that Gson reads from JSON, with each order_* key mapped onto a private
 * field through @SerializedName. Gson sets the fields by reflection, and the app then reads them
 * through the getters. Nothing is computed or checked here: ids and codes arrive as ints, and the
 * IP, customer name, contract id, source and order number arrive as Strings, exactly as sent.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

public class CreateAdvanceBean {

    @SerializedName("order_created_ip")
    private String orderCreatedIp;
    @SerializedName("order_created_by")
    private int orderCreatedBy;
    /**
     * The customer id is an int, so the JSON value must be a number within 32 bits. A missing key
     * leaves 0.
     */
    @SerializedName("order_customer_id")
    private int orderCustomerId;
    @SerializedName("order_customer_name")
    private String orderCustomerName;
    /**
     * The contract id is a String even though the customer id is an int, so it keeps its exact
     * text and is never parsed.
     */
    @SerializedName("order_contract_id")
    private String orderContractId;
    @SerializedName("order_source")
    private String orderSource;
    /**
     * Type, car type, car status, category and customer status are raw int codes that this class
     * does not interpret. A missing key yields 0, which looks the same as a code of 0.
     */
    @SerializedName("order_type")
    private int orderType;
    @SerializedName("order_car_type")
    private int orderCarType;
    @SerializedName("order_car_status")
    private int orderCarStatus;
    @SerializedName("order_category_id")
    private int orderCategoryId;
    @SerializedName("order_customer_status")
    private int orderCustomerStatus;
    /**
     * The order number is text, so any leading zeros or letters are kept exactly as received.
     */
    @SerializedName("order_number")
    private String orderNumber;
    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderCustomerStatus() {
        return orderCustomerStatus;
    }

    public void setOrderCustomerStatus(int orderCustomerStatus) {
        this.orderCustomerStatus = orderCustomerStatus;
    }

    public int getOrderCarStatus() {
        return orderCarStatus;
    }

    public void setOrderCarStatus(int orderCarStatus) {
        this.orderCarStatus = orderCarStatus;
    }

    public String getOrderCreatedIp() {
        return orderCreatedIp;
    }

    public void setOrderCreatedIp(String orderCreatedIp) {
        this.orderCreatedIp = orderCreatedIp;
    }

    public int getOrderCreatedBy() {
        return orderCreatedBy;
    }

    public void setOrderCreatedBy(int orderCreatedBy) {
        this.orderCreatedBy = orderCreatedBy;
    }

    public int getOrderCustomerId() {
        return orderCustomerId;
    }

    public void setOrderCustomerId(int orderCustomerId) {
        this.orderCustomerId = orderCustomerId;
    }

    public String getOrderContractId() {
        return orderContractId;
    }

    public void setOrderContractId(String orderContractId) {
        this.orderContractId = orderContractId;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderCarType() {
        return orderCarType;
    }

    public void setOrderCarType(int orderCarType) {
        this.orderCarType = orderCarType;
    }

    public int getOrderCategoryId() {
        return orderCategoryId;
    }

    public void setOrderCategoryId(int orderCategoryId) {
        this.orderCategoryId = orderCategoryId;
    }

    public String getOrderCustomerName() {
        return orderCustomerName;
    }

    public void setOrderCustomerName(String orderCustomerName) {
        this.orderCustomerName = orderCustomerName;
    }
}
