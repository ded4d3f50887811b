/*
 * Holds one value, orderId, which can be read here but not set.
 */
package hc.wancun.com.mvp.model;

public class CreateCar extends BaseEntity {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
