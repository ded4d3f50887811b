/*
 * Response bean that carries only an orderId string beyond BaseEntity's fields.
 */
package hc.wancun.com.mvp.model;

public class AddOrder extends BaseEntity {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
