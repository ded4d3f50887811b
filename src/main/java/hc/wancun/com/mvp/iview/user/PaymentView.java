/*
 * Extends BaseView with one void callback that takes no arguments.
 */
package hc.wancun.com.mvp.iview.user;

import hc.wancun.com.mvp.iview.BaseView;

public interface PaymentView extends BaseView {
    void paymentSuccess();
}
