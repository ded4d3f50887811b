package hc.wancun.com.mvp.model;

public class CreateCar extends BaseEntity {

    private boolean orderId;

    public boolean getOrderId() {
        return orderId;
    }
}
