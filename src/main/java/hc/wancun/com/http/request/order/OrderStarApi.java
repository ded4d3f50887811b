/*
 * Submits a customer's evaluation of an order to the order-evaluation path via chained setters: a
 * score, text and a list of annexes.
 */
package hc.wancun.com.http.request.order;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class OrderStarApi implements IRequestApi {
    private String orderNumber;
    /**
     * The score is a String, so no numeric range is enforced here.
     */
    private String score;
    private String context;
    /**
     * Like the other fields, the list is stored by reference, not copied.
     */
    private List<String> annex;

    public OrderStarApi setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public OrderStarApi setScore(String score) {
        this.score = score;
        return this;
    }

    public OrderStarApi setContext(String context) {
        this.context = context;
        return this;
    }

    public OrderStarApi setAnnex(List<String> annex) {
        this.annex = annex;
        return this;
    }

    @Override
    public String getApi() {
        return "order/customer/evaluation";
    }
}
