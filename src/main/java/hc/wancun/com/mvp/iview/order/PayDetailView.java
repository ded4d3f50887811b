/*
 * Adds to BaseView one callback that receives a PayDetail bean.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.PayDetail;

public interface PayDetailView extends BaseView {
    void getPayDetailSuccess(PayDetail payDetail);
}
