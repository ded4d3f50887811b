/*
 * Adds to BaseView one callback that receives the parsed AddrList bean.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.AddrList;

public interface GetAddrListView extends BaseView {
    void getAddrListSuccess(AddrList addrList);
}
