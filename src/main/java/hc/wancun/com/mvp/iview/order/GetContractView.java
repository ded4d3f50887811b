/*
 * Adds to BaseView one callback that receives a Contract bean.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.Contract;

public interface GetContractView extends BaseView {
    void getContractSuccess(Contract contract);
}
